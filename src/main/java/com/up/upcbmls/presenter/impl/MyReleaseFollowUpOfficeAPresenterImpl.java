/*
 * Loads an agent's published and followed office listings page by page and switches a listing
 * online or offline, each through the shared Retrofit service. Every outcome reaches one view
 * through response(String, int). Each request runs on the IO scheduler and delivers its callbacks
 * on the Android main thread. For server code "101" the raw JSON goes to the view with a code for
 * the kind of call: 1 for the find methods, 2 for the load methods and 3 for houseOut. Code "202"
 * sends the expired-login text with 202, any other code sends ERROR_MSG with 102, a timeout sends
 * 1022 and any other failure sends 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.MyReleaseFollowUpOfficeAModelImpl;
import com.up.upcbmls.model.inter.IMyReleaseFollowUpOfficeAModel;
import com.up.upcbmls.presenter.inter.IMyReleaseFollowUpOfficeAPresenter;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpOfficeAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

/**
 * All five methods share the same observer shape and the same view, so results of overlapping
 * requests reach the view in whatever order they finish, told apart only by their int code.
 */
public class MyReleaseFollowUpOfficeAPresenterImpl implements IMyReleaseFollowUpOfficeAPresenter {

    /**
     * Receives every outcome of every request; it is set once in the constructor and kept for the
     * presenter's lifetime.
     */
    private IMyReleaseFollowUpOfficeAView mIMyReleaseFollowUpOfficeAView;
    private IMyReleaseFollowUpOfficeAModel mIMyReleaseFollowUpOfficeAModel;
    /**
     * The three texts below are the only messages this presenter creates itself; success paths
     * pass the server's JSON through unchanged.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "MyReleaseFollowUpOfficeAPresenterImpl";
    /**
     * Sent only when onError receives a SocketTimeoutException, always with code 1022.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MyReleaseFollowUpOfficeAPresenterImpl(IMyReleaseFollowUpOfficeAView iMyReleaseFollowUpOfficeAView) {
        this.mIMyReleaseFollowUpOfficeAView = iMyReleaseFollowUpOfficeAView;
        mIMyReleaseFollowUpOfficeAModel = new MyReleaseFollowUpOfficeAModelImpl();

    }

    /**
     * Sends the same request as loadFindMyPublishOfficePage; the two differ only in the success
     * code, 1 here and 2 there.
     */
    @Override
    public void findMyPublishOfficePage(String cityId, String agentId, int pageSize, int pageNum, String auditStatus, String sourceType) {
        Log.e(TAG, "findMyPublishShopPage------->跟进的商铺");
        // Nothing here checks cityId, agentId, pageSize, pageNum, auditStatus or sourceType; they
        // go to the service in the order received.
        RetrofitHelper.getInstance().getRetrofitService().findMyPublishOfficePage(cityId, agentId, pageSize, pageNum, auditStatus, sourceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        // Example: a body whose code is "101" reaches the view unchanged as s with
                        // 1; this presenter reads no field but code.
                        if (code.equals("101")) {
                            mIMyReleaseFollowUpOfficeAView.response(s, 1);
                        } else if (code.equals("202")) {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // A SocketTimeoutException reaches the view as 1022. Any other failure
                        // reaches the view as ERROR_MSG with 102.
                        if (e instanceof SocketTimeoutException) {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * Uses the same endpoint and arguments as loadFindMyFollowOfficePage; this method reports
     * success as 1.
     */
    @Override
    public void findMyFollowOfficePage(String cityId, String agentId, int pageSize, int pageNum) {
        Log.e(TAG, "findMyPublishShopPage------->跟进的商铺");
        RetrofitHelper.getInstance().getRetrofitService().findMyFollowOfficePage(cityId, agentId, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Code 1 matches findMyPublishOfficePage's success code, so the view
                            // cannot tell a followed-office page from a published-office page by
                            // the code alone.
                            mIMyReleaseFollowUpOfficeAView.response(s, 1);
                        } else if (code.equals("202")) {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_MSG, 102);
                        }
                    }

                    // No response body exists on this path, so the code sent depends only on the
                    // exception type.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * Requests the same followed-office page as findMyFollowOfficePage but reports success as 2;
     * the caller chooses which method to call, and the presenter keeps no page state of its own.
     */
    @Override
    public void loadFindMyFollowOfficePage(String cityId, String agentId, int pageSize, int pageNum) {
        Log.e(TAG, "findMyPublishShopPage------->加载跟进的商铺");
        RetrofitHelper.getInstance().getRetrofitService().findMyFollowOfficePage(cityId, agentId, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Example: pageNum 1 and pageNum 2 both give code 2 here, unlike
                            // MyDelegationAPresenterImpl, which derives its code from pageNum.
                            mIMyReleaseFollowUpOfficeAView.response(s, 2);
                        } else if (code.equals("202")) {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * Published-office counterpart of loadFindMyFollowOfficePage, taking the same auditStatus and
     * sourceType filters as findMyPublishOfficePage.
     */
    @Override
    public void loadFindMyPublishOfficePage(String cityId, String agentId, int pageSize, int pageNum, String auditStatus, String sourceType) {
        Log.e(TAG, "findMyPublishShopPage------->加载跟进的商铺");
        RetrofitHelper.getInstance().getRetrofitService().findMyPublishOfficePage(cityId, agentId, pageSize, pageNum, auditStatus, sourceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Shares code 2 with loadFindMyFollowOfficePage, so as with code 1 the
                            // view gets no marker of which list the page belongs to.
                            mIMyReleaseFollowUpOfficeAView.response(s, 2);
                        } else if (code.equals("202")) {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * Changes the online status of one office listing; onlineStatus is passed through as a string
     * without checking its value.
     */
    @Override
    public void houseOut(String id, String onlineStatus, String cityId) {
        Log.e(TAG, "findMyPublishShopPage------->写字楼上下架操作，id：" + id + ";type:" + onlineStatus);
        // Calls the service's officeOut with id, onlineStatus and cityId in the order received.
        RetrofitHelper.getInstance().getRetrofitService().officeOut(id, onlineStatus, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Success uses code 3, apart from the list codes, but failure codes
                            // are shared with the list requests, so a 102 after a status change
                            // looks the same to the view as a failed page load.
                            mIMyReleaseFollowUpOfficeAView.response(s, 3);
                        } else if (code.equals("202")) {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyReleaseFollowUpOfficeAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }


}
