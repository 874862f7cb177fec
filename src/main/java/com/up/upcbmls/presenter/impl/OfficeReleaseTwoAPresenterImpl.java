/*
 * Sends an office listing for rent or sale and runs two lookups, an approval-status query and a
 * user-type query, for one view through the shared Retrofit service. Each request is subscribed on
 * the IO scheduler, and its reply is delivered on the Android main thread. The JSON reply's "code"
 * field picks one of three outcomes: "101" passes the raw body on with a tag for that call, "202"
 * sends the expired-login text with 202, and any other code sends the busy text with 102. Network
 * errors go through onError instead. The view is the only thing the three calls share, and none of
 * them needs another to run first.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.OfficeReleaseTwoAModelImpl;
import com.up.upcbmls.model.inter.IOfficeReleaseTwoAModel;
import com.up.upcbmls.presenter.inter.IOfficeReleaseTwoAPresenter;
import com.up.upcbmls.view.inter.IOfficeReleaseTwoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

public class OfficeReleaseTwoAPresenterImpl implements IOfficeReleaseTwoAPresenter {

    /**
     * Sent with tag 102 in two cases: a reply whose code is neither "101" nor "202", or any error
     * that is not a socket timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Sent with tag 202 when the server answers with code "202".
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Sent with tag 1022 only when the request fails with SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    /**
     * Every Log.e call in this class uses this tag, so one logcat filter shows all three calls,
     * whatever prefix each message carries.
     */
    private String TAG = "OfficeReleaseTwoAPresenterImpl";

    private IOfficeReleaseTwoAModel mIOfficeReleaseTwoAModel;
    /**
     * Receives every result and error text through response(String, int). The observer runs on the
     * main thread, so the view can update the UI directly from that callback.
     */
    private IOfficeReleaseTwoAView mIOfficeReleaseTwoAView;

    /**
     * Keeps the view for the callbacks and builds a fresh model for each presenter instance.
     */
    public OfficeReleaseTwoAPresenterImpl(IOfficeReleaseTwoAView mView) {
        this.mIOfficeReleaseTwoAView = mView;
        this.mIOfficeReleaseTwoAModel = new OfficeReleaseTwoAModelImpl();
    }

    /***
     *  写字楼出租/出售
     *  (发布来源固定传 "2")
     */

    @Override
    public void publishOffice(String cityId, String areaId, final String businessAreaId, final String name, String lpmc,
                              String rz, String rcdh, String unitPrice, String singleFamily, String floorCurrent, String floorTotal,
                              String matchArr, String station1, String station2, String developer, String feeProperty,
                              String decorate, String register, String separate, String labelArr, String introduce, String imgs,
                              String imgPaper, String entrustPaper, String commission, String expired, String linkman,
                              String hxjg, String rentType, String agentId, String supportProfile, String dailyRent, String ywmp,
                              String sfqy) {
        // Logs only rentType and floorCurrent. The other arguments of the listing are not written
        // to the log.
        Log.e(TAG, "publishOffice------->写字楼出租出售：type:" + rentType + ":::::v_szlc_dc_v:" + floorCurrent);
        Log.e(TAG, "v_szlc_dc_dc_v------->写字楼出租出售：type:" + rentType + ":::::v_szlc_dc_v:" + floorCurrent);
        // The service arguments are positional and must follow the service method's order. The
        // fixed release source "2" sits between supportProfile and dailyRent.
        RetrofitHelper.getInstance().getRetrofitService().
                publishOffice(cityId, areaId, businessAreaId, name, lpmc, rz, rcdh, unitPrice, singleFamily, floorCurrent, floorTotal,
                        matchArr, station1, station2, developer, feeProperty,
                        decorate, register, separate, labelArr, introduce, imgs,imgPaper, entrustPaper, commission,
                        expired, linkman, hxjg, rentType,agentId, supportProfile, "2",  dailyRent, ywmp, sfqy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // Worked cases: {"code":"101",...} calls response(body, 1) with the whole body
                    // unchanged. {"code":"202"} calls response(ERROR_TOKEN, 202). {"code":"500"}
                    // calls response(ERROR_MSG, 102).
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "submitShopLease--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIOfficeReleaseTwoAView.response(s, 1);
                        } else if (code.equals("202")) {
                            mIOfficeReleaseTwoAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "submitShopLease--onError----->" + e);
                        // A SocketTimeoutException reaches the view as tag 1022. Any other error
                        // sends the generic busy message with tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIOfficeReleaseTwoAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }

                    // Completion only writes a log entry. The view learns the outcome from onNext
                    // or onError alone, never from completion.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "submitShopLease--onComplete----->");
                    }
                });
    }

    /**
     * Sends userAppId unchanged. A "101" reply reaches the view tagged 9001, which keeps it apart
     * from publish replies (1) and user-type replies (9000) that arrive through the same response
     * method.
     */
    @Override
    public void selectApproveStatus(String userAppId) {
        Log.e(TAG, "findMyPublishShopPage------->写字楼获取用户合同有没有签署过");
        RetrofitHelper.getInstance().getRetrofitService().
                selectApproveStatus(userAppId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // The tag and message text here carry other method names. Search logcat by
                        // the "onNext" text rather than by method name.
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIOfficeReleaseTwoAView.response(s, 9001);
                        } else if (code.equals("202")) {
                            mIOfficeReleaseTwoAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // Same error split as the other calls: a timeout gives 1022, and
                        // everything else gives 102.
                        if (e instanceof SocketTimeoutException) {
                            mIOfficeReleaseTwoAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * Takes no arguments and sends none. The only thing this code adds is the routing of a "101"
     * reply to the view under tag 9000.
     */
    @Override
    public void judgeUserType() {
        Log.e(TAG, "showInfo------->获取用户userType");
        RetrofitHelper.getInstance().getRetrofitService().
                judgeUserType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Logs the raw reply body before parsing, so the body can be seen even
                        // when the code check picks an error branch.
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIOfficeReleaseTwoAView.response(s, 9000);
                        } else if (code.equals("202")) {
                            mIOfficeReleaseTwoAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIOfficeReleaseTwoAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }

                    // As in the other calls, completion gives the view nothing and only logs.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

}
