/*
 * Submits a company identity registration and reports the server's answer to the view. The eight
 * form values go to the identity service call in the order received, on an IO thread, with
 * callbacks on the Android main thread. A code of 101 forwards the raw reply with tag 1, 202 sends
 * the expired-login message with 202, and any other code sends the busy message with 102. A
 * timeout gives 1022 and other errors give 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.AgentEntryCompanyAModelImpl;
import com.up.upcbmls.model.inter.IAgentEntryCompanyAModel;
import com.up.upcbmls.presenter.inter.IAgentEntryCompanyAPresenter;
import com.up.upcbmls.view.inter.IAgentEntryCompanyAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class AgentEntryCompanyAPresenterImpl  implements IAgentEntryCompanyAPresenter{

    private String TAG = "AgentEntryCompanyAPresenterImpl";
    private IAgentEntryCompanyAModel mIAgentEntryCompanyAModel;
    private IAgentEntryCompanyAView mIAgentEntryCompanyAView;
    /**
     * Messages for a busy server, an expired login and a timeout; the view gets them with tags
     * 102, 202 and 1022.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    public AgentEntryCompanyAPresenterImpl(IAgentEntryCompanyAView iAgentEntryCompanyAView) {
        this.mIAgentEntryCompanyAView = iAgentEntryCompanyAView;
        mIAgentEntryCompanyAModel = new AgentEntryCompanyAModelImpl();
    }

    /**
     * Arguments are forwarded by position, so their order here must match the service method's
     * parameter order; swapping two strings would still compile.
     */
    @Override
    public void identity(String userType,String corporateCity,String corporateName,String corporateImg,String phone,String corporateNames,String accountName,String cityId) {
        Log.e(TAG, "findShopRentSearch------->公司注册，type:3");
        RetrofitHelper.getInstance().getRetrofitService().
                identity(userType,corporateCity,corporateName,corporateImg,
                        phone,corporateNames,accountName,cityId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:"+value);
                        String code = JSONObject.parseObject(value).getString("code");
                        // For a reply like {"code":"202"} the view receives ERROR_TOKEN with tag
                        // 202, while a success passes the whole JSON string with tag 1.
                        if(code.equals("101")){
                            // 成功
                            mIAgentEntryCompanyAView.response(value,1);
                        }else if(code.equals("202")){
                            //您的登录已过期，请重新登录
                            mIAgentEntryCompanyAView.response(ERROR_TOKEN,202);
                        }else {
                            // Codes other than 101 and 202, such as 102, all map to the busy
                            // message.
                            mIAgentEntryCompanyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->"+e);
                        // A timeout is reported as 1022, any other error as the busy message
                        // with 102.
                        if(e instanceof SocketTimeoutException){
                            mIAgentEntryCompanyAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIAgentEntryCompanyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->" );
                    }

                });

    }
}
