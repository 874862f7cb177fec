/*
 * Drives the login screen's three server calls: requesting an SMS code, logging in with that code,
 * and logging in with a password. Each request runs on an IO thread and reports on the main thread
 * through one view callback, response(text, tag). A successful reply (code 101) passes the raw
 * reply with tag 1, 2 or 3, depending on the call, so the view can tell them apart. Code 202 gives
 * the login-expired text, and code 103 for the SMS-based calls or 104 for password login passes
 * the server's own message. Any other code yields 102, and timeouts yield 1022.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.LoginAModelImpl;
import com.up.upcbmls.model.inter.ILoginAModel;
import com.up.upcbmls.presenter.inter.ILoginAPresenter;
import com.up.upcbmls.view.inter.ILoginAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Holds one view and the shared error texts; each public method starts an independent request, and
 * its observer reports to that view.
 */
public class LoginAPresenterImpl implements ILoginAPresenter {
    /**
     * Model层
     */
    private ILoginAModel mILoginAModel;
    /**
     * 视图层
     */
    private ILoginAView mILoginAView;
    /**
     * 错误提示文本
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * 登录过期提示文本
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";

    /**
     * 打印Log的TAG
     */
    private String TAG = "LoginAPresenterImpl";
    /**
     * Text sent with tag 1022 when a request fails with SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    /**
     * Every result of every call goes to the view given here, which the callbacks use without a
     * null check.
     */
    public LoginAPresenterImpl(ILoginAView mILoginAView) {
        this.mILoginAView = mILoginAView;
        mILoginAModel = new LoginAModelImpl();
    }


    /**
     * Passes phone and type to the sendsms service exactly as given; no empty or format check
     * happens here.
     */
    @Override
    public void sendsms(String phone, String type) {
        Log.e(TAG,"sendsms------->获取短信验证码");
        RetrofitHelper.getInstance().getRetrofitService().sendsms(phone, type
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "sendsms--onNext---41-->获取总的数据:" + s);
                        // Example: code "101" gives response(s,1), code "202" gives the
                        // login-expired text with 202, and code "500" gives the busy text with
                        // 102.
                        String code= JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mILoginAView.response(s,1);
                        } else if (code.equals("202")) {
                            mILoginAView.response(ERROR_TOKEN,202);
                        }else if (code.equals("103")){
                            // For 103, the reply is parsed a second time to read message, which
                            // replaces the fixed busy text; if message is absent, fastjson returns
                            // null and the view receives null with tag 103.
                            String message= JSONObject.parseObject(s).getString("message");
                            mILoginAView.response(message,103);
                        }else {
                            mILoginAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "sendsms--onError----->" + e);
                        // Any timeout is reported as such. Any other error gets the general
                        // message.
                        if(e instanceof SocketTimeoutException){
                            mILoginAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mILoginAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "sendsms--onComplete----->");
                    }
                });
    }

    /**
     * Sends account, code and cityId together; success tag 2 separates this login from the SMS
     * request's tag 1.
     */
    @Override
    public void loginVaildCode(String account, String validCode, String cityId) {
        Log.e(TAG,"loginVaildCode------->验证码登录");
        RetrofitHelper.getInstance().getRetrofitService().loginVaildCode(account, validCode,cityId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // In this callback, code is the server's result code.
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "loginVaildCode--onNext---41-->获取总的数据:" + s);
                        String code= JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // The raw reply goes to the view, so any login data in it must be
                            // parsed there.
                            mILoginAView.response(s,2);
                        } else if (code.equals("202")) {
                            mILoginAView.response(ERROR_TOKEN,202);
                        }else if (code.equals("103")){
                            String message= JSONObject.parseObject(s).getString("message");
                            mILoginAView.response(message,103);
                        }else {
                            mILoginAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loginVaildCode--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mILoginAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mILoginAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loginVaildCode--onComplete----->");
                    }
                });
    }

    /**
     * Calls the service's loginPassword method with the account and password as given.
     */
    @Override
    public void loginPasswrod(String account, String password) {
        Log.e(TAG,"loginPasswrod------->密码登录");
        RetrofitHelper.getInstance().getRetrofitService().loginPassword(account,password
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "loginVaildCode--onNext---41-->获取总的数据:" + s);
                        String code= JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Tag 3 marks a successful password login.
                            mILoginAView.response(s,3);
                        } else if (code.equals("202")) {
                            mILoginAView.response(ERROR_TOKEN,202);
                        }else if (code.equals("104")){
                            String message= JSONObject.parseObject(s).getString("message");
                            mILoginAView.response(message,104);
                        }else {
                            mILoginAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timeout reaches the view as 1022, and any other failure as 102, the
                        // same as the two code-based calls.
                        Log.e(TAG, "loginVaildCode--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mILoginAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mILoginAView.response(ERROR_MSG,102);
                        }
                    }

                    // Only logs; the view has already been told the result.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loginVaildCode--onComplete----->");
                    }
                });
    }


}
