/*
 * Fetches the details of one record, keyed by pot_id and a city id, and hands the outcome to the
 * view as response(String, int). A reply whose "code" is "101" passes the raw JSON body with tag
 * 1. Code "202" sends the expired-login text with tag 202, and any other code sends the busy text
 * with tag 102. Transport failures reach onError, which splits them into timeouts and other
 * errors.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.FunctionRgQyDetailsAModelImpl;
import com.up.upcbmls.model.inter.IFunctionRgQyDetailsAModel;
import com.up.upcbmls.presenter.inter.IFunctionRgQyDetailsAPresenter;
import com.up.upcbmls.view.inter.IFunctionRgQyDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * 签约，认购详情FunctionRgQyDetailsA类
 */
public class FunctionRgQyDetailsAPresenterImpl implements IFunctionRgQyDetailsAPresenter {

    /**
     * Receives every outcome of signDetail. It is set once in the constructor.
     */
    private IFunctionRgQyDetailsAView mIFunctionRgQyDetailsAView;
    private IFunctionRgQyDetailsAModel mIFunctionRgQyDetailsAModel;

    /**
     * Used with tag 102 both for a reply code other than "101" or "202" and for a failure that is
     * not a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "FunctionRgQyDetailsAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~"; //超时错误信息


    /**
     * The view is kept for later callbacks, which arrive on the main thread after the request
     * finishes.
     */
    public FunctionRgQyDetailsAPresenterImpl(IFunctionRgQyDetailsAView IFunctionRgQyDetailsAView) {
        this.mIFunctionRgQyDetailsAView = IFunctionRgQyDetailsAView;
        this.mIFunctionRgQyDetailsAModel = new FunctionRgQyDetailsAModelImpl();
    }

    //签约，认购详情
    @Override
    public void signDetail(String pot_id, String cityId) {
        Log.e(TAG, "getShopDetails------->签约，认购详情，pot_id:" + pot_id);
        // pot_id and cityId are passed to signDetail unchanged. The request runs on an io thread and
        // the callbacks run on the main thread.
        RetrofitHelper.getInstance().getRetrofitService().signDetail(pot_id, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + result);
                        //解析数据
                        String code = JSONObject.parseObject(result).getString("code");
                        // Example: {"code":"101",...} gives response(result, 1) with the full body
                        // for the view to parse. {"code":"500"} gives response(ERROR_MSG, 102).
                        if (code.equals("101")) {
                            mIFunctionRgQyDetailsAView.response(result, 1);
                        } else if (code.equals("202")) {
                            mIFunctionRgQyDetailsAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIFunctionRgQyDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->" + e);
                        // A timeout reaches the view with tag 1022.
                        // Other errors reach the view as the busy text with tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIFunctionRgQyDetailsAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIFunctionRgQyDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }


}
