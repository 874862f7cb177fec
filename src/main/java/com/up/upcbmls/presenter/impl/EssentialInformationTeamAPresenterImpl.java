/*
 * Fetches the current user's information with a request that takes no arguments and hands the
 * result to the view. The request goes through the RetrofitHelper singleton on the IO scheduler,
 * and its reply is read on the main thread. There the "code" field picks the view response: the
 * whole reply with tag 1, an expired-login text with tag 202, or a generic text with tag 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.EssentialInformationTeamAModelImpl;
import com.up.upcbmls.model.inter.IEssentialInformationTeamAModel;
import com.up.upcbmls.presenter.inter.IEssentialInformationTeamAPresenter;
import com.up.upcbmls.view.inter.IEssentialInformationTeamAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class EssentialInformationTeamAPresenterImpl implements IEssentialInformationTeamAPresenter {

    /**
     * These are fixed texts for the view. Which one is sent, and with which tag, depends only on
     * the reply code or the exception type.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";

    private String TAG = "EssentialInformationTeamAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    private IEssentialInformationTeamAView mIEssentialInformationTeamAView;
    private IEssentialInformationTeamAModel mIEssentialInformationTeamAModel;

    public EssentialInformationTeamAPresenterImpl(IEssentialInformationTeamAView mIEssentialInformationTeamAView) {
        this.mIEssentialInformationTeamAView = mIEssentialInformationTeamAView;
        this.mIEssentialInformationTeamAModel = new EssentialInformationTeamAModelImpl();
    }

    @Override
    public void getUser() {
        Log.e(TAG, "getShopDetails----------------个人信息页面公司");
        RetrofitHelper.getInstance().getRetrofitService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonResult) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + jsonResult);
                        String code = JSONObject.parseObject(jsonResult).getString("code");
                        /*** 1.状态 101 说明数据正常获取*/
                        if (code.equals("101")) {
                            // The full raw JSON body is passed on, not a single field, so the view
                            // must parse it again to read anything beyond "code".
                            mIEssentialInformationTeamAView.response(jsonResult, 1);
                        } else if (code.equals("202")) {
                            mIEssentialInformationTeamAView.response(ERROR_TOKEN, 202);
                        } else {
                            // Codes other than 101 and 202 get the generic text and tag 102, the
                            // same pair a non-timeout failure gives.
                            mIEssentialInformationTeamAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->" + e);
                        // A timeout reaches the view as 1022, any other failure as 102.
                        if (e instanceof SocketTimeoutException) {
                            mIEssentialInformationTeamAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIEssentialInformationTeamAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs. The view has already been answered in onNext or onError.
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }
}
