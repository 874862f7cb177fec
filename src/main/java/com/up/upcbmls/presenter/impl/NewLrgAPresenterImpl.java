/*
 * Submits subscription and contract entries and loads an order's signing data back for display on
 * the entry screen, with each result going to the view given at construction. Each method forwards
 * its string arguments in order to the matching RetrofitHelper service call, runs it on an io
 * thread and handles the reply on the main thread. The observer reads "code" from the JSON body.
 * "101" passes the body on with a tag; "202" sends the expired-login text with 202; any other code
 * sends the busy text with 102. A SocketTimeoutException is reported as 1022 and any other error
 * as 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.NewLrgAModelImpl;
import com.up.upcbmls.model.inter.INewLrgAModel;
import com.up.upcbmls.presenter.inter.INewLrgAPresenter;
import com.up.upcbmls.view.inter.INewLrgAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

//新增录入　presenter实现类
public class NewLrgAPresenterImpl implements INewLrgAPresenter {

    private String TAG = "NewLrgAPresenterImpl";
    /**
     * Busy text, used with tag 102 for any reply code other than "101" or "202", and for any
     * non-timeout error.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Expired-login text, used with tag 202 and only when the code is exactly "202".
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Timeout text, used with tag 1022 and only when the error is a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    private INewLrgAModel mINewLrgAModel;
    /**
     * Set once in the constructor and used by all three requests. It is called without a null
     * check, so it must not be null.
     */
    private INewLrgAView mINewLrgAView;

    public NewLrgAPresenterImpl(INewLrgAView mINewLrgAView) {
        this.mINewLrgAView = mINewLrgAView;
        this.mINewLrgAModel = new NewLrgAModelImpl();
    }

    /**
     * Fifteen strings go to the service in exactly this order. Because they are all Strings,
     * swapping two of them still compiles but sends the wrong fields. No value is checked or
     * converted here, so price, acreage and houseMoneyTotal travel as text.
     */
    @Override
    public void approve(String orderNo, String orderStatus, String customerName, String mobile, String identityCard, String roomNo, String price, String subscribeTime, String houseMoneyTotal, String picPath, String description, String customerPosition, String customerBusiness, String brandName, String acreage) {
        Log.e(TAG, "findMsgList------->录认购");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .approve(orderNo, orderStatus, customerName, mobile, identityCard, roomNo, price, subscribeTime, houseMoneyTotal, picPath, description, customerPosition, customerBusiness, brandName, acreage)
                .subscribeOn(Schedulers.io())//调度线程在io线程，处理耗时操作。
                .observeOn(AndroidSchedulers.mainThread())//调度在主线程，在主线程收到数据刷新界面
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + s);
                        String code = com.alibaba.fastjson.JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Tag 1 is also what approveLqy sends on success, so the tag alone
                            // does not say which of the two submissions replied.
                            mINewLrgAView.response(s, 1);
                        } else if (code.equals("202")){
                            mINewLrgAView.response(ERROR_TOKEN, 202);
                        } else {
                            mINewLrgAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // A SocketTimeoutException reaches the view as code 1022, any other error
                        // as 102.
                        if (e instanceof SocketTimeoutException) {
                            mINewLrgAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mINewLrgAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; the view has already received the result from onNext or will
                        // get it from onError.
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }

    @Override
    public void findOrderEntity(String orderNo) {
        Log.e(TAG, "findMsgList------->录签约信息回显");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .findOrderEntity(orderNo)
                .subscribeOn(Schedulers.io())//调度线程在io线程，处理耗时操作。
                .observeOn(AndroidSchedulers.mainThread())//调度在主线程，在主线程收到数据刷新界面
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + s);
                        // Example: a body with "code":"101" gives response(body, 2); "code":"202"
                        // gives the expired-login text with 202; any other code gives the busy
                        // text with 102.
                        String code = com.alibaba.fastjson.JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mINewLrgAView.response(s, 2);
                        } else if (code.equals("202")){
                            mINewLrgAView.response(ERROR_TOKEN, 202);
                        } else {
                            mINewLrgAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mINewLrgAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mINewLrgAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }

    @Override
    public void approveLqy(String orderNo, String orderStatus, String customerName, String mobile, String identityCard, String roomNo, String price, String signTime, String acreage, String picPath, String description, String brandName, String customerPosition) {
        Log.e(TAG, "findMsgList------->录签约");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .approveLqy(orderNo, orderStatus, customerName, mobile, identityCard, roomNo, price, signTime, acreage, picPath, description, brandName, customerPosition)
                .subscribeOn(Schedulers.io())//调度线程在io线程，处理耗时操作。
                .observeOn(AndroidSchedulers.mainThread())//调度在主线程，在主线程收到数据刷新界面
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + s);
                        String code = com.alibaba.fastjson.JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Example: a "101" reply here gives response(body, 1), the same call
                            // approve makes, so a view waiting on both cannot tell which one it
                            // is.
                            mINewLrgAView.response(s, 1);
                        } else if (code.equals("202")){
                            mINewLrgAView.response(ERROR_TOKEN, 202);
                        } else {
                            mINewLrgAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mINewLrgAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mINewLrgAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; it adds no response after the result already passed to the
                        // view.
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }

}
