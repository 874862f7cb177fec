/*
 * Declares one asynchronous user-type check whose ResponseBody result arrives through a CallBack.
 */
package com.up.upcbmls.model.inter;

import com.up.upcbmls.entity.ResponseBody;
import com.up.upcbmls.model.callback.CallBack;

public interface IWorkFModel {

    void judgeUserType(CallBack<ResponseBody> callBack);
}
