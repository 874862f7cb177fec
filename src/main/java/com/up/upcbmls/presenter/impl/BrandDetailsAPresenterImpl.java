/*
 * Fetches one brand's details and sends a phone record for a brand and user, both through the
 * shared Retrofit service. Each request runs on an RxJava IO thread, and the answer is handled on
 * the main thread. Details reach the view as the raw JSON string with flag 1. The phone-record
 * call reads its own status codes: "666666" counts as success, and "101" maps to a separate flag.
 * The view therefore must tell the two methods' replies apart only by flag value.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.BrandDetailsAModelImpl;
import com.up.upcbmls.model.inter.IBrandDetailsAModel;
import com.up.upcbmls.presenter.inter.IBrandDetailsAPresenter;
import com.up.upcbmls.view.inter.IBrandDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class BrandDetailsAPresenterImpl implements IBrandDetailsAPresenter {

    /**
     * Log tag for every message in this class.
     */
    private String TAG = "BrandDetailsAPresenterImpl";

    private IBrandDetailsAView mIBrandDetailsAView;
    private IBrandDetailsAModel mIBrandDetailsAModel;
    /**
     * These texts go out as the first argument of view.response, each paired with its error flag.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * Keeps the view for all callbacks and builds its own model instance.
     */
    public BrandDetailsAPresenterImpl(IBrandDetailsAView iBrandDetailsAView) {
        this.mIBrandDetailsAView = iBrandDetailsAView;
        this.mIBrandDetailsAModel = new BrandDetailsAModelImpl();
    }


    /**
     * Asks for the details of brandId. On success the view receives the unparsed JSON and decodes
     * the fields it needs itself.
     */
    @Override
    public void findBrandDetail(String brandId) {
        Log.e(TAG, "findBrandDetail------->品牌详情获取");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .findBrandDetail(brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // 打印获取的数据
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + response);

                        // For example, code "101" forwards the full reply with flag 1, "202" sends
                        // ERROR_TOKEN with 202, and "404" sends ERROR_MSG with 102.
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            mIBrandDetailsAView.response(response, 1);
                        } else if (code.equals("202")) {
                            mIBrandDetailsAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIBrandDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 打印错误信息
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);

                        // A timeout yields ERROR_TIMEOUT with 1022, and every other failure yields
                        // ERROR_MSG with 102.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时，请稍后再试
                            mIBrandDetailsAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIBrandDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /**
     * Sends brandId, userId and phoneNumber in that order. The status codes it accepts differ from
     * findBrandDetail, as the branches below show.
     */
    @Override
    public void savePhoneRecord(String brandId, String userId, String phoneNumber) {
        Log.e(TAG, "findBrandDetail------->品牌详情获取");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .savePhoneRecord(brandId, userId, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // 打印获取的数据
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + response);

                        String code = JSONObject.parseObject(response).getString("code");
                        // Here "101" is not success. "666666" forwards the raw reply with flag
                        // 666666, "101" sends ERROR_MSG with 777777, and anything else, "202"
                        // included, sends ERROR_MSG with 102, because this method has no
                        // expired-login branch.
                        if (code.equals("666666")) {
                            mIBrandDetailsAView.response(response, 666666);
                        } else if (code.equals("101")) {
                            mIBrandDetailsAView.response(ERROR_MSG, 777777);
                        } else {
                            mIBrandDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 打印错误信息
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);

                        // A timeout yields 1022. Every other error sends the busy text with 102.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时，请稍后再试
                            mIBrandDetailsAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIBrandDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    // Only logs. The outcome has already reached the view.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

}
