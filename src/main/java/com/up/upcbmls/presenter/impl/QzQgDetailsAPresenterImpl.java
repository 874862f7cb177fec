/*
 * Fetches the details of a rent-or-buy request and records a phone-call count for a client detail
 * page, both through RetrofitHelper, and passes each outcome to the view's response(message,
 * code). Requests are subscribed on an io thread and observed on the main thread. In onNext, a
 * reply code of "101" is success, "202" sends ERROR_TOKEN with 202, and any other code sends
 * ERROR_MSG, here a visible busy message, with 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.QzQgDetailsAModelImpl;
import com.up.upcbmls.model.inter.IQzQgDetailsAModel;
import com.up.upcbmls.presenter.inter.IQzQgDetailsAPresenter;
import com.up.upcbmls.view.inter.IQzQgDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Both methods report to one view, so the success codes 1 and 400400 are what let the view tell
 * the two results apart.
 */
public class QzQgDetailsAPresenterImpl implements IQzQgDetailsAPresenter {
    private String TAG = "QzQgDetailsAPresenterImpl";
    /**
     * Sent with code 102 for any reply code other than "101" or "202", and in getEntrustDetails
     * also for a failure that is not a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    private IQzQgDetailsAModel mIQzQgDetailsAModel;
    private IQzQgDetailsAView mIQzQgDetailsAView;

    /**
     * The view is kept for the presenter's lifetime, and a new details model is created here.
     */
    public QzQgDetailsAPresenterImpl(IQzQgDetailsAView view) {
        this.mIQzQgDetailsAView = view;
        mIQzQgDetailsAModel = new QzQgDetailsAModelImpl();
    }


    /**
     * Success passes the raw JSON reply to the view with code 1. A timeout gives ERROR_TIMEOUT
     * with 1022, and any other failure gives ERROR_MSG with 102.
     */
    @Override
    public void getEntrustDetails(String id,String cityId) {
        Log.e(TAG, "findShopRentSearch------->求租求购详情获取");
        RetrofitHelper.getInstance().getRetrofitService().getEntrustDetails(id,cityId)
                .subscribeOn(Schedulers.io()) // 指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定观察者的线程
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String value) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + value);
                        // code is read as text from the parsed reply before the three-way branch
                        // on "101", "202" and anything else.
                        String code = JSONObject.parseObject(value).getString("code");
                        if (code.equals("101")) {//成功
                            mIQzQgDetailsAView.response(value,1);
                        } else if (code.equals("202")) {//失败：token失效
                            mIQzQgDetailsAView.response(ERROR_TOKEN,202);
                        } else {
                            mIQzQgDetailsAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIQzQgDetailsAView.response(ERROR_TIMEOUT,1022);
                        } else {
                            mIQzQgDetailsAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /**
     * The five arguments are forwarded unchanged, with a fixed extra argument added before cityId.
     */
    @Override
    public void ephoneCount(String id, String projectType, String orderStatus, String agentId, String cityId) {
        Log.e(TAG, "getShopDetails------->客源详情页面记录电话次数");
        // The literal "yes" is always sent in the fifth position, between agentId and cityId, so
        // callers cannot change it.
        RetrofitHelper.getInstance().getRetrofitService().phoneCount(id, projectType, orderStatus, agentId, "yes",cityId)
                .subscribeOn(Schedulers.io()) // 指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定观察者的线程
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String value) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + value);
                        String code = JSONObject.parseObject(value).getString("code");
                        if (code.equals("101")) {//成功
                            // Success returns the raw reply with 400400, which keeps it apart from
                            // the details result with code 1 when both arrive at the same view.
                            mIQzQgDetailsAView.response(value,400400);
                        } else if (code.equals("202")) {//失败：token失效
                            mIQzQgDetailsAView.response(ERROR_TOKEN,202);
                        } else {
                            mIQzQgDetailsAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->" + e);
                        // A timeout gets code 1022, and other errors reach only the log.
                        if (e instanceof SocketTimeoutException) {
                            mIQzQgDetailsAView.response(ERROR_TIMEOUT,1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }
}
