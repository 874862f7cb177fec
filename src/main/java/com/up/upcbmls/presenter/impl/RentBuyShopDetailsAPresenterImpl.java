/*
 * Fetches a shop listing's details and records a phone-call count through the shared Retrofit
 * service, and turns each reply into a call to the view's response(String, int). Both requests run
 * on the io scheduler and deliver on the Android main thread. A JSON "code" of "101" sends the raw
 * body with a success tag (1 for details, 400400 for the phone count). "202" sends the
 * expired-login message with 202, and any other code sends the busy message with 102. A failed
 * request sends 1022 for a socket timeout and 102 otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.RentBuyShopDetailsAModelImpl;
import com.up.upcbmls.model.inter.IRentBuyShopDetailsAModel;
import com.up.upcbmls.presenter.inter.IRentBuyShopDetailsAPresenter;
import com.up.upcbmls.view.inter.IRentBuyShopDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class RentBuyShopDetailsAPresenterImpl implements IRentBuyShopDetailsAPresenter {
    /**
     * The details screen that receives every result. It is set once in the constructor.
     */
    private IRentBuyShopDetailsAView mIRentBuyShopDetailsAView;
    private IRentBuyShopDetailsAModel mIRentBuyShopDetailsAModel;
    /**
     * Sent with tag 102 for any code other than "101" or "202", and for any non-timeout failure.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Sent with tag 202 when the server answers with code "202".
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = RentBuyShopDetailsAPresenterImpl.class.getSimpleName();
    /**
     * Sent with tag 1022 when the request fails with a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * The caller must pass the view that receives results. The model is built here rather than
     * injected.
     */
    public RentBuyShopDetailsAPresenterImpl(IRentBuyShopDetailsAView view) {
        this.mIRentBuyShopDetailsAView = view;
        mIRentBuyShopDetailsAModel = new RentBuyShopDetailsAModelImpl();
    }

    @Override
    public void getShopDetails(String shopId, String cityId) {
        Log.e(TAG, "getShopDetails------->获取商铺的 详情信息");
        // Calls the shop details endpoint with the caller's ids unchanged. observeOn placed before
        // subscribe makes the view callbacks run on the main thread.
        RetrofitHelper.getInstance().getRetrofitService().getShopDetails(shopId, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + s);
                        // getString gives the code as text, so a numeric 101 in the JSON still
                        // matches "101".
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // On success the whole body goes to the view untouched, tagged 1 so
                            // the view knows it holds the shop details.
                            mIRentBuyShopDetailsAView.response("" + s, 1);
                        } else if (code.equals("202")) {
                            mIRentBuyShopDetailsAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIRentBuyShopDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "getShopDetails--onError----->" + throwable);
                        // A SocketTimeoutException gets the timeout message. Other errors send the
                        // busy message.
                        if (throwable instanceof SocketTimeoutException) {
                            mIRentBuyShopDetailsAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRentBuyShopDetailsAView.response(ERROR_MSG, 102);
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
        // Logs every id sent, which makes the request's inputs visible when tracing a phone-count
        // call.
        Log.e(TAG, "getShopDetails------->详情页面记录电话次数shopId:"+shopId+",,,projectType:"+projectType+",,,orderStatus:"+orderStatus+",,,id:"+id);
        // The fifth argument is fixed to "yes", and cityId goes last after it. The other ids pass
        // through unchanged.
        RetrofitHelper.getInstance().getRetrofitService().phoneCount(shopId, projectType, orderStatus, id, "yes", cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Tag 400400 keeps the phone-count reply apart from the details reply
                            // (tag 1), because both use the same response method.
                            mIRentBuyShopDetailsAView.response("" + s, 400400);
                        } else if (code.equals("202")) {
                            mIRentBuyShopDetailsAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIRentBuyShopDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "getShopDetails--onError----->" + throwable);
                        // Uses the same split as the details request: 1022 for a socket timeout
                        // and 102 for anything else.
                        if (throwable instanceof SocketTimeoutException) {
                            mIRentBuyShopDetailsAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRentBuyShopDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });

    }
}
