/*
 * Fetches an office listing's details and records a phone-call count through the shared Retrofit
 * service, and turns each reply into a call to the view's response(String, int). Both requests run
 * on the io scheduler and deliver on the Android main thread, so the view's callbacks run there. A
 * JSON "code" of "101" sends the raw body with a success tag (1 for details, 400400 for the phone
 * count). "202" sends the expired-login message with 202, and any other code sends the busy
 * message with 102. A failed request sends 1022 for a socket timeout and 102 otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.RentBuyOfficeDetailsAModelImpl;
import com.up.upcbmls.model.inter.IRentBuyOfficeDetailsAModel;
import com.up.upcbmls.presenter.inter.IRentBuyOfficeDetailsAPresenter;
import com.up.upcbmls.view.inter.IRentBuyOfficeDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * 写字楼
 */

public class RentBuyOfficeDetailsAPresenterImpl implements IRentBuyOfficeDetailsAPresenter {
    /**
     * The screen that receives every result. It is set once in the constructor.
     */
    private IRentBuyOfficeDetailsAView mIRentBuyOfficeDetailsAView;
    private IRentBuyOfficeDetailsAModel mIRentBuyOfficeDetailsAModel;
    /**
     * Sent with tag 102 for any code other than "101" or "202", and for any failure that is not a
     * timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Sent with tag 202 when the server answers with code "202".
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = RentBuyOfficeDetailsAPresenterImpl.class.getSimpleName();
    /**
     * Sent with tag 1022 when the request fails with a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * The caller supplies the view that will receive results, and the model is built here rather
     * than passed in.
     */
    public RentBuyOfficeDetailsAPresenterImpl(IRentBuyOfficeDetailsAView view) {
        this.mIRentBuyOfficeDetailsAView = view;
        mIRentBuyOfficeDetailsAModel = new RentBuyOfficeDetailsAModelImpl();
    }

    @Override
    public void getShopDetails(String shopId, String cityId) {
        Log.e(TAG, "getShopDetails------->获取写字楼的 详情信息");
        // Calls the office details endpoint with the caller's ids unchanged. observeOn comes
        // before subscribe so that onNext and onError reach the view on the main thread.
        RetrofitHelper.getInstance().getRetrofitService().getOfficeDetails(shopId, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + s);
                        // getString gives the code as text, so both {"code":101} and
                        // {"code":"101"} yield "101" and match below.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // On success the whole body is passed through, and the view parses the
                            // details itself, recognising them by tag 1.
                            mIRentBuyOfficeDetailsAView.response("" + s, 1);
                        } else if (code.equals("202")) {
                            mIRentBuyOfficeDetailsAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIRentBuyOfficeDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "getShopDetails--onError----->" + throwable);
                        // Any SocketTimeoutException gets the timeout message. Any other error gets
                        // the generic busy message.
                        if (throwable instanceof SocketTimeoutException) {
                            mIRentBuyOfficeDetailsAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRentBuyOfficeDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }

    @Override
    public void phoneCount(String shopId, String projectType, String orderStatus, String id, String cityId) {
        Log.e(TAG, "getShopDetails------->详情页面记录电话次数");
        // The fifth argument is fixed to "yes". The ids pass through unchanged, with cityId last
        // after "yes".
        RetrofitHelper.getInstance().getRetrofitService().phoneCount(shopId, projectType, orderStatus, id, "yes", cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Tag 400400 lets the view tell a recorded phone count from the
                            // details reply, because both arrive through the same response method.
                            mIRentBuyOfficeDetailsAView.response("" + s, 400400);
                        } else if (code.equals("202")) {
                            mIRentBuyOfficeDetailsAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIRentBuyOfficeDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "getShopDetails--onError----->" + throwable);
                        // Uses the same split as the details request: 1022 for a socket timeout
                        // and 102 for anything else.
                        if (throwable instanceof SocketTimeoutException) {
                            mIRentBuyOfficeDetailsAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRentBuyOfficeDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }
}
