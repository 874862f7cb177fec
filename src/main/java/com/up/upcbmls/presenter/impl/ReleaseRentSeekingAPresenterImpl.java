/*
 * Fetches the dropdown values for the rent-seeking form and submits a rent-seeking post through
 * the RetrofitHelperZu service, reporting outcomes to the view as response(text, tag). Requests
 * run on the IO scheduler, and results arrive on the Android main thread. A 101 reply passes the
 * raw JSON with tag 1 for the lookup or tag 2 for the submission, and 202 passes the login-expiry
 * text. Any other code passes ERROR_MSG with tag 102. Transport errors give 1022 for a socket
 * timeout and 102 otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.ReleaseRentSeekingAModelImpl;
import com.up.upcbmls.model.inter.IReleaseRentSeekingAModel;
import com.up.upcbmls.presenter.inter.IReleaseRentSeekingAPresenter;
import com.up.upcbmls.view.inter.IReleaseRentSeekingAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class ReleaseRentSeekingAPresenterImpl implements IReleaseRentSeekingAPresenter {
    /**
     * Receives the results of both requests; it is set once in the constructor.
     */
    private IReleaseRentSeekingAView mIReleaseRentSeekingAView;
    private IReleaseRentSeekingAModel mIReleaseRentSeekingAModel;
    private String TAG = "ReleaseRentSeekingAPresenterImpl";
    /**
     * Sent with tag 102 for unrecognized reply codes and for non-timeout errors.
     */
    private String ERROR_MSG = "";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public ReleaseRentSeekingAPresenterImpl(IReleaseRentSeekingAView view) {
        mIReleaseRentSeekingAView = view;
        mIReleaseRentSeekingAModel = new ReleaseRentSeekingAModelImpl();
    }

    /**
     * 获取省市区-1
     */
    @Override
    public void getAreasAll(String cityId, String type) {
        Log.e(TAG, "getAreasAll------->获取发布求租页面下拉框的值");
        // cityId and type are forwarded unchanged to getAreas. On success the raw reply reaches
        // the view with tag 1.
        RetrofitHelperZu.getInstance().getRetrofitService().getAreas(cityId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getAreasAll--onNext---41-->获取总的数据:" + s);
                        // Only the code field is inspected. The rest of the reply is passed on
                        // unparsed with tag 1, so reading the area data is left to the view.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//请求成功
                            mIReleaseRentSeekingAView.response(s, 1);
                        } else if (code.equals("202")) {//登录过期
                            mIReleaseRentSeekingAView.response(ERROR_TOKEN, 202);
                        } else {
                            // No message is read from the reply, so every failing code looks the
                            // same to the view.
                            mIReleaseRentSeekingAView.response(ERROR_MSG, 102);//102:请求失败
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getAreasAll--onError----->" + e);
                        // Any SocketTimeoutException becomes tag 1022.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时
                            mIReleaseRentSeekingAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIReleaseRentSeekingAView.response(ERROR_MSG, 102);//102:请求失败
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getAreasAll--onComplete----->");
                    }
                });
    }

    /**
     * 发布求租信息-2
     */
    @Override
    public void saveData(String cityId,
                         String type,
                         String parentManageType,
                         String sonManageType,
                         String areaLower,
                         String areaUpper,
                         String monthlyRentLower,
                         String monthlyRentUpper,
                         String areaId,
                         String businessAreaId,
                         String shopType,
                         String linkMan) {
        Log.e(TAG, "saveData------->发布求租信息");
        // Twelve values are sent positionally to saveInfoQz. The lower and upper bounds for area
        // and monthly rent travel as separate strings, passed on as given.
        RetrofitHelperZu.getInstance().getRetrofitService().saveInfoQz(cityId,
                type,
                parentManageType,
                sonManageType,
                areaLower,
                areaUpper,
                monthlyRentLower,
                monthlyRentUpper,
                areaId,
                businessAreaId,
                shopType,
                linkMan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "saveData--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//请求成功
                            // Tag 2 separates a saved post from the area lookup's tag 1 when both
                            // requests are in flight.
                            mIReleaseRentSeekingAView.response(s, 2);
                        } else if (code.equals("202")) {//登录过期
                            mIReleaseRentSeekingAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIReleaseRentSeekingAView.response(ERROR_MSG, 102);//102:请求失败
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "saveData--onError----->" + e);
                        // Same mapping as getAreasAll: a timeout gives 1022, and any other failure
                        // gives 102, the same tag as a bad reply code.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时
                            mIReleaseRentSeekingAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIReleaseRentSeekingAView.response(ERROR_MSG, 102);//102:请求失败
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; all view updates happen in onNext or onError.
                        Log.e(TAG, "saveData--onComplete----->");
                    }
                });
    }
}
