/*
 * Sends the SMS-code, sign-up and password-reset requests through the shared Retrofit service and
 * turns each result into one call of the view's response(text, tag). Each method runs its request
 * on the IO scheduler and delivers the result on the Android main thread. It then reads the
 * reply's "code": 101 passes the raw reply with the method's own tag (1, 2 or 3), 202 passes the
 * login-expiry text, 102 passes the server's "message", and any other code passes the busy text as
 * 103. Transport errors become 1022 for a socket timeout and 103 otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.RegisterRetrieveAModelImpl;
import com.up.upcbmls.model.inter.IRegisterRetrieveAModel;
import com.up.upcbmls.presenter.inter.IRegisterRetrieveAPresenter;
import com.up.upcbmls.view.inter.IRegisterRetrieveAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class RegisterRetrieveAPresenterImpl implements IRegisterRetrieveAPresenter {
    /**
     * Receives every outcome of all three requests; it is set once in the constructor and called
     * from the observer callbacks on the main thread.
     */
    private IRegisterRetrieveAView mIRegisterRetrieveAView;
    private IRegisterRetrieveAModel mIRegisterRetrieveAModel;
    /**
     * Busy text used for unknown reply codes and for non-timeout errors, in every case paired with
     * tag 103.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "RegisterRetrieveAPresenterImpl";
    /**
     * Paired with tag 1022 when a request fails with SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public RegisterRetrieveAPresenterImpl(IRegisterRetrieveAView iRegisterRetrieveAView) {
        mIRegisterRetrieveAView = iRegisterRetrieveAView;
        mIRegisterRetrieveAModel = new RegisterRetrieveAModelImpl();
    }

    /**
     * 获取用户注册发送短信验证码-1
     */
    @Override
    public void sendsms(String mobile, String type) {
        Log.e(TAG, "sendsms------->获取短信验证码");
        // subscribeOn moves the network call off the caller's thread, and observeOn brings the
        // callbacks back to the main thread so the view can update UI. Each call opens an
        // independent request, so overlapping calls may reply in any order and are told apart only
        // by tag.
        RetrofitHelper.getInstance().getRetrofitService().sendsms(mobile, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "sendsms--onNext---41-->获取总的数据:" + s);
                        // The reply is parsed here for the code and parsed again in the 102 branch
                        // for the message. For example, {"code":"102","message":"x"} reaches the
                        // view as "x" with tag 102, while {"code":"500"} yields the busy text with
                        // 103.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//请求成功
                            // On success the view gets the whole JSON string, not a parsed object.
                            mIRegisterRetrieveAView.response(s, 1);
                        } else if (code.equals("202")) {//登录过期
                            mIRegisterRetrieveAView.response(ERROR_TOKEN, 202);
                        } else if (code.equals("102")) {
                            String message = JSONObject.parseObject(s).getString("message");
                            mIRegisterRetrieveAView.response(message, 102);//102:请求失败
                        } else {
                            mIRegisterRetrieveAView.response(ERROR_MSG, 103);//103:请求失败
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The 103 used here matches the unknown-code branch, so by tag alone the
                        // view cannot tell a transport failure from an unrecognized reply code.
                        Log.e(TAG, "sendsms--onError----->" + e);
                        // Any SocketTimeoutException produces tag 1022, whatever its message.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时
                            mIRegisterRetrieveAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRegisterRetrieveAView.response(ERROR_MSG, 103);//103:请求失败
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; all view updates happen in onNext or onError.
                        Log.e(TAG, "sendsms--onComplete----->");
                    }
                });
    }

    /**
     * 注册-提交信息-2
     */
    @Override
    public void register(String account, String validCode, String provinceId, String cityId, String password, String channel) {
        Log.e(TAG, "register------->用户注册接口");
        // Sends the six sign-up values in the order received. The reply is classified exactly as
        // in sendsms, except that success carries tag 2.
        RetrofitHelper.getInstance().getRetrofitService().register(account, validCode, provinceId, cityId, password, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "register--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//请求成功
                            // Tag 2 separates a finished registration from the SMS reply (1) and
                            // the reset reply (3).
                            mIRegisterRetrieveAView.response(s, 2);
                        } else if (code.equals("202")) {//登录过期
                            mIRegisterRetrieveAView.response(ERROR_TOKEN, 202);
                        } else if (code.equals("102")) {
                            String message = JSONObject.parseObject(s).getString("message");
                            mIRegisterRetrieveAView.response(message, 102);//102:请求失败
                        } else {
                            mIRegisterRetrieveAView.response(ERROR_MSG, 103);//103:请求失败
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "register--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            //请求超时
                            mIRegisterRetrieveAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRegisterRetrieveAView.response(ERROR_MSG, 103);//103:请求失败
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "register--onComplete----->");
                    }
                });
    }

    /**
     * 用户找回密码-3
     */
    @Override
    public void retrieve(String account, String validCode, String password) {
        Log.e(TAG, "retrieve------->用户找回密码");
        // Sends the account, SMS code and new password. Classification matches the other two
        // methods, with tag 3 on success.
        RetrofitHelper.getInstance().getRetrofitService().retrieve(account, validCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "retrieve--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//请求成功
                            mIRegisterRetrieveAView.response(s, 3);
                        } else if (code.equals("202")) {//登录过期
                            mIRegisterRetrieveAView.response(ERROR_TOKEN, 202);
                        } else if (code.equals("102")) {
                            String message = JSONObject.parseObject(s).getString("message");
                            mIRegisterRetrieveAView.response(message, 102);//102:请求失败
                        } else {
                            mIRegisterRetrieveAView.response(ERROR_MSG, 103);//103:请求失败
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "retrieve--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            //请求超时
                            mIRegisterRetrieveAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRegisterRetrieveAView.response(ERROR_MSG, 103);//103:请求失败
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "retrieve--onComplete----->");
                    }
                });
    }
}
