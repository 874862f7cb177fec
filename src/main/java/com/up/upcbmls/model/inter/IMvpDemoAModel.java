package com.up.upcbmls.model.inter;

import com.up.upcbmls.entity.ResponseBody;
import com.up.upcbmls.model.callback.CallBack;

public interface IMvpDemoAModel {

    /**
     * The user data comes back through callBack as a ResponseBody holding the code and the raw JSON.
     */
    void getUserData(CallBack<ResponseBody> callBack);
}
