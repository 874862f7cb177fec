/*
 * Loads the current user's information for a profile screen and lets the user leave their team,
 * both through the RetrofitHelper singleton. Each request runs on the IO scheduler, and its reply
 * is handled on the main thread, where the "code" field decides what reaches the view. A
 * successful load passes the whole JSON reply with tag 1, and a successful leave passes it with
 * tag 2. Code 202 sends an expired-login text with tag 202, and other codes send a generic text
 * with tag 102. Failures send tag 1022 for a timeout or 102 otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.EssentialInformationUserAModelImpl;
import com.up.upcbmls.model.inter.IEssentialInformationUserAModel;
import com.up.upcbmls.presenter.inter.IEssentialInformationUserAPresenter;
import com.up.upcbmls.view.inter.IEssentialInformationUserAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class EssentialInformationUserAPresenterImpl implements IEssentialInformationUserAPresenter {

    /**
     * Both requests share these texts. The tag passed with each, not the text, is how the view
     * tells a token expiry (202) from a general failure (102) or a timeout (1022).
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";

    private String TAG = "EssentialInformationUserAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * Both requests answer this one view, so it receives tags 1 and 2 from different calls and
     * must switch on the tag.
     */
    private IEssentialInformationUserAView mIEssentialInformationUserAView;
    private IEssentialInformationUserAModel mIEssentialInformationUserAModel;

    public EssentialInformationUserAPresenterImpl(IEssentialInformationUserAView mIEssentialInformationUserAView) {
        this.mIEssentialInformationUserAView = mIEssentialInformationUserAView;
        this.mIEssentialInformationUserAModel = new EssentialInformationUserAModelImpl();
    }

    @Override
    public void getUser() {
        Log.e(TAG, "getShopDetails----------------个人信息页面经纪人非公司");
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
                            // Passes the raw reply, not just its data part, so the view must parse
                            // it again.
                            mIEssentialInformationUserAView.response(jsonResult, 1);
                        } else if (code.equals("202")) {
                            mIEssentialInformationUserAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIEssentialInformationUserAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->" + e);
                        // A timeout is forwarded with tag 1022, any other error with tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIEssentialInformationUserAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIEssentialInformationUserAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }

    @Override
    public void deleteUser(String id, String cityId) {
        Log.e(TAG, "getShopDetails----------------个人信息页面自己退出团队");
        // Leaving the team sends id and cityId rather than a session token, on the same
        // threads as getUser.
        RetrofitHelper.getInstance().getRetrofitService().deleteUser(id, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonResult) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + jsonResult);
                        String code = JSONObject.parseObject(jsonResult).getString("code");
                        // A successful leave sends the whole reply with tag 2. The view can then
                        // tell it from a profile load, which uses tag 1, even though both carry
                        // raw JSON.
                        if (code.equals("101")) {
                            mIEssentialInformationUserAView.response(jsonResult, 2);
                        } else if (code.equals("202")) {
                            mIEssentialInformationUserAView.response(ERROR_TOKEN, 202);
                        } else {
                            // Any code other than 101 or 202 gives the generic text with tag 102,
                            // matching a non-timeout failure in onError.
                            mIEssentialInformationUserAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->" + e);
                        // Same timeout match. Any other failure is reported with tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIEssentialInformationUserAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIEssentialInformationUserAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs. Every view update for this request happens in onNext or
                        // onError.
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }
}
