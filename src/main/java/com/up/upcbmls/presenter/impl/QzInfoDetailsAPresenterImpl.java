/*
 * Fetches the details of one rental-request listing, the member status of a user and the contact
 * phone of a listing from the server, and turns each JSON reply into a call of the view's
 * response(message, code). Each request is subscribed on an io thread and observed on the Android
 * main thread, so the view callbacks run on the main thread. In every onNext, a reply code of
 * "101" counts as success, "202" sends ERROR_TOKEN with 202, and any other code sends ERROR_MSG
 * with 102. The three methods share only the view reference and the constant strings, so they can
 * be called in any order and more than once.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.QzInfoDetailsAModelImpl;
import com.up.upcbmls.model.inter.IQzInfoDetailsAModel;
import com.up.upcbmls.presenter.inter.IQzInfoDetailsAPresenter;
import com.up.upcbmls.view.inter.IQzInfoDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Each public method starts its own request and subscribes a new observer, and no subscription is
 * kept, so a request in flight is not cancelled by this class.
 */
public class QzInfoDetailsAPresenterImpl implements IQzInfoDetailsAPresenter {
    private String TAG = "QzInfoDetailsAPresenterImpl";
    private String ERROR_MSG = "";
    /**
     * Sent with code 202 whenever the server reports that the login token has expired.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Sent with code 1022 when a request fails with SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    private IQzInfoDetailsAModel mIQzInfoDetailsAModel;
    private IQzInfoDetailsAView mIQzInfoDetailsAView;

    /**
     * The view passed here receives every result for the life of this presenter, and a new model
     * instance is created for each presenter.
     */
    public QzInfoDetailsAPresenterImpl(IQzInfoDetailsAView view) {
        this.mIQzInfoDetailsAView = view;
        mIQzInfoDetailsAModel = new QzInfoDetailsAModelImpl();
    }

    /**
     * Success hands the whole raw JSON string to the view with code 1, so the detail fields are
     * parsed by the view, not here.
     */
    @Override
    public void selectSolicitDetail(String id) {
        Log.e(TAG, "selectSolicitDetail------->获取求租信息详情");
        RetrofitHelperZu.getInstance().getRetrofitService().selectSolicitDetail(id)
                .subscribeOn(Schedulers.io()) // 指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定观察者的线程
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String value) {
                        Log.e(TAG, "selectSolicitDetail--onNext---41-->获取总的数据:" + value);
                        // The reply is parsed with fastjson and code is read as text, so a numeric
                        // 101 in the JSON also matches "101".
                        String code = JSONObject.parseObject(value).getString("code");
                        if (code.equals("101")) {//成功
                            mIQzInfoDetailsAView.response(value, 1);
                        } else if (code.equals("202")) {//失败：token失效
                            mIQzInfoDetailsAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIQzInfoDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "selectSolicitDetail--onError----->" + e);
                        // A timeout reaches the view as code 1022. Any other failure reaches the
                        // view as code 102.
                        if (e instanceof SocketTimeoutException) {
                            mIQzInfoDetailsAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIQzInfoDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectSolicitDetail--onComplete----->");
                    }
                });
    }

    /**
     * The view acts on the status field of a successful reply, not on a message; the message for
     * every status is the same fixed text.
     */
    @Override
    public void isZhrVip(String userId, String type) {
        Log.e(TAG, "isZhrVip------->判断用户是否是求租会员");
        RetrofitHelperZu.getInstance().getRetrofitService().isZhrVip(userId, type)
                .subscribeOn(Schedulers.io()) // 指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定观察者的线程
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String value) {
                        Log.e(TAG, "isZhrVip--onNext---41-->获取总的数据:" + value);
                        String code = JSONObject.parseObject(value).getString("code");
                        if (code.equals("101")) {//成功
                            //按用户的不同状态分别回调：ok、exceed、fail、release
                            String status = JSONObject.parseObject(value).getString("status");
                            if (status.equals("ok")) {
                                mIQzInfoDetailsAView.response("成功", 2);
                            } else if (status.equals("exceed")) {
                                mIQzInfoDetailsAView.response("成功", 3);
                            } else if (status.equals("fail")) {
                                mIQzInfoDetailsAView.response("成功", 4);
                            } else if (status.equals("release")) {
                                mIQzInfoDetailsAView.response("成功", 5);
                            }
                        } else if (code.equals("202")) {//失败：token失效
                            // Token expiry is reported with 202 in the same way as the other
                            // requests in this class.
                            mIQzInfoDetailsAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIQzInfoDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "isZhrVip--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIQzInfoDetailsAView.response(ERROR_TIMEOUT, 1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "isZhrVip--onComplete----->");
                    }
                });
    }

    /**
     * Success passes only the phone field of the reply to the view with code 6, so the view
     * receives the bare value rather than the JSON.
     */
    @Override
    public void selectPhone(String userId, String id) {
        Log.e(TAG, "selectPhone------->获取求租手机号码");
        RetrofitHelperZu.getInstance().getRetrofitService().selectPhone(userId, id)
                .subscribeOn(Schedulers.io()) // 指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定观察者的线程
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String value) {
                        Log.e(TAG, "saveCollection--onNext---41-->获取总的数据:" + value);
                        String code = JSONObject.parseObject(value).getString("code");
                        if (code.equals("101")) {//成功
                            // fastjson returns null for a missing phone key, and that null is what
                            // reaches the view.
                            String phone = JSONObject.parseObject(value).getString("phone");
                            mIQzInfoDetailsAView.response(phone, 6);
                        } else if (code.equals("202")) {//失败：token失效
                            mIQzInfoDetailsAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIQzInfoDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "saveCollection--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIQzInfoDetailsAView.response(ERROR_TIMEOUT, 1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "saveCollection--onComplete----->");
                    }
                });
    }
}
