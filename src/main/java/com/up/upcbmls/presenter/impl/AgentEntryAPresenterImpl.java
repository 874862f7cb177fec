/*
 * Asks the server for the current user's type and reports the outcome to the view with a numeric
 * tag. The request runs on an IO thread and its callbacks on the Android main thread. The reply's
 * code picks the tag: 101 forwards the raw reply with 1, 202 sends the expired-login message with
 * 202, and anything else sends the busy message with 102. A timeout is reported with 1022.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.AgentEntryAModelImpl;
import com.up.upcbmls.model.inter.IAgentEntryAModel;
import com.up.upcbmls.presenter.inter.IAgentEntryAPresenter;
import com.up.upcbmls.view.inter.IAgentEntryAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class AgentEntryAPresenterImpl  implements IAgentEntryAPresenter{

    private String TAG = "AgentEntryAPresenterImpl";
    private IAgentEntryAModel mIAgentEntryAModel;
    private IAgentEntryAView mIAgentEntryAView;
    /**
     * Fixed messages for a busy server, an expired login and a timeout, in that order.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public AgentEntryAPresenterImpl(IAgentEntryAView iAgentEntryAView) {
        this.mIAgentEntryAView = iAgentEntryAView;
        mIAgentEntryAModel = new AgentEntryAModelImpl();
    }

    /**
     * On success the view receives the unparsed JSON string and must read the user type from it.
     */
    @Override
    public void judgeUserType() {
        Log.e(TAG, "showInfo------->获取用户userType");
        RetrofitHelper.getInstance().getRetrofitService().judgeUserType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:"+value);

                        // getString yields the code as text, so a 101 sent as a number or as a
                        // string both match.
                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){
                            // 成功
                            mIAgentEntryAView.response(value,1);
                        }else if(code.equals("202")) {
                            //您的登录已过期，请重新登录
                            mIAgentEntryAView.response(ERROR_TOKEN,202);
                        }else {
                            // Any code besides 101 and 202 counts as a busy server; for example,
                            // 102 gives ERROR_MSG with tag 102.
                            mIAgentEntryAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->"+e);
                        // A timeout is recognised by its exception type. Any other error gets the
                        // generic busy message with tag 102.
                        if(e instanceof SocketTimeoutException){
                            mIAgentEntryAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIAgentEntryAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->" );
                    }
                });
    }
}
