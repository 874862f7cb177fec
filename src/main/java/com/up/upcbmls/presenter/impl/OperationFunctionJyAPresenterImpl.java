/*
 * Fetches commission information for an order through the shared Retrofit service and reports the
 * result to one view. The JSON reply's "code" field decides the outcome: "101" passes the raw body
 * with tag 1, "202" sends the expired-login text with 202, and anything else sends the busy text
 * with 102. A timeout gives 1022.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.OperationFunctionJyAModelImpl;
import com.up.upcbmls.model.inter.IOperationFunctionJyAModel;
import com.up.upcbmls.presenter.inter.IOperationFunctionJyAPresenter;
import com.up.upcbmls.view.inter.IOperationFunctionJyAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class OperationFunctionJyAPresenterImpl implements IOperationFunctionJyAPresenter {

    /**
     * Sent with 102 for unexpected reply codes and for errors other than timeouts.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    /**
     * Log tag for every entry here, whatever method name the message text carries.
     */
    private String TAG = "OperationFunctionJyAPresenterImpl";

    private IOperationFunctionJyAModel mIOperationFunctionJyAModel;
    /**
     * Receives each outcome on the main thread through response(String, int).
     */
    private IOperationFunctionJyAView mIOperationFunctionJyAView;

    public OperationFunctionJyAPresenterImpl(IOperationFunctionJyAView mView) {
        this.mIOperationFunctionJyAView = mView;
        this.mIOperationFunctionJyAModel = new OperationFunctionJyAModelImpl();
    }

    /***
     *  查询佣金信息
     */
    @Override
    public void findYjByOrderNo(String orderNO, String cityId) {
        // Logs only orderNO. cityId is sent but not logged.
        Log.e(TAG, "findShopRentSearch------->发布人结佣：" + orderNO);
        // The request runs on an IO thread and the reply is handled on the main thread. orderNO
        // and cityId are passed through unchanged.
        RetrofitHelper.getInstance().getRetrofitService().
                findYjByOrderNo(orderNO, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // Worked cases: {"code":"101"} gives response(body, 1). {"code":"202"} gives
                    // response(ERROR_TOKEN, 202). Any other code gives response(ERROR_MSG, 102).
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIOperationFunctionJyAView.response(s, 1);
                        } else if (code.equals("202")) {
                            mIOperationFunctionJyAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOperationFunctionJyAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        // A timeout is reported as 1022, any other error as a general failure.
                        if (e instanceof SocketTimeoutException) {
                            mIOperationFunctionJyAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOperationFunctionJyAView.response(ERROR_MSG, 102);
                        }
                    }

                    // Completion only logs and does not notify the view.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

}
