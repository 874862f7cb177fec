/*
 * Presenter behind the phone-binding and login screen: it requests SMS codes, logs in by SMS code,
 * by password or through a WeChat openId, and reports every outcome to the view as response(value,
 * tag). Each call takes a service from the RetrofitHelper singleton, runs on the io scheduler and
 * is observed on the main thread. onNext parses the JSON body and switches on "code": "101" is
 * success, "202" is login expired, a server-message code ("103" or "104", depending on the call)
 * forwards the server's "message", and anything else becomes the busy text. Success payloads
 * differ: SMS and code login send the raw body string, while password and WeChat login send a
 * parsed UserTokenInfoEntity, so the view must cast by tag.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.model.impl.WxBindPhoneAModelImpl;
import com.up.upcbmls.model.inter.IWxBindPhoneAModel;
import com.up.upcbmls.presenter.inter.IWxBindPhoneAPresenter;
import com.up.upcbmls.view.inter.IWxBindPhoneAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class WxBindPhoneAPresenterImpl implements IWxBindPhoneAPresenter {
    /**
     * Sole receiver of results; it is set once in the constructor and shared by all four requests.
     */
    private IWxBindPhoneAView mIWxBindPhoneAView;
    private IWxBindPhoneAModel mIWxBindPhoneAModel;
    private String TAG = "WxBindPhoneAPresenterImpl";
    /**
     * Fixed texts used instead of the server body: busy with tag 102, login expired with tag 202
     * and timeout with tag 1022.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public WxBindPhoneAPresenterImpl(IWxBindPhoneAView mIWxBindPhoneAView) {
        this.mIWxBindPhoneAView = mIWxBindPhoneAView;
        mIWxBindPhoneAModel = new WxBindPhoneAModelImpl();
    }

    /**
     * Requests an SMS code for phone; smsType is passed unchanged to the service. On code 101 the
     * raw JSON string reaches the view with tag 1.
     */
    @Override
    public void sendsms(String phone, String smsType) {
        Log.e(TAG, "sendsms------->获取短信验证码");
        RetrofitHelper.getInstance().getRetrofitService().sendsms(phone, smsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "sendsms--onNext---41-->获取总的数据:" + data);
                        //获取code的值
                        String code = JSONObject.parseObject(data).getString("code");
                        if (code.equals("101")) {
                            //返回成功，code=101时，IWxBindPhoneAView回调成功
                            mIWxBindPhoneAView.response(data, 1);
                        } else if (code.equals("202")) {
                            //登录过期
                            mIWxBindPhoneAView.response(ERROR_TOKEN, 202);
                        } else if (code.equals("103")) {
                            //返回服务端的提示信息
                            String result = JSONObject.parseObject(data).getString("message");
                            // Example: {"code":"103","message":"..."} sends the message text
                            // itself with tag 103, so the view shows the server's wording rather
                            // than the fixed busy text.
                            mIWxBindPhoneAView.response(result, 103);
                        } else {
                            //系统繁忙，请稍后重试~
                            mIWxBindPhoneAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "sendsms--onError----->" + e);
                        // A socket timeout is reported as 1022. Any other error gets the busy
                        // message as 102.
                        if (e instanceof SocketTimeoutException) {
                            mIWxBindPhoneAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIWxBindPhoneAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; the view has already been called from onNext or onError.
                        Log.e(TAG, "sendsms--onComplete----->");
                    }
                });
    }

    /**
     * Logs in with account, SMS validation code and city id. On code 101 the view gets the raw
     * body string with tag 2, not a parsed entity.
     */
    @Override
    public void loginVaildCode(String account, String validCode, String cityId) {
        Log.e(TAG, "loginVaildCode------->验证码登录");
        RetrofitHelper.getInstance().getRetrofitService().loginVaildCode(account, validCode, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "loginVaildCode--onNext---41-->获取总的数据:" + data);
                        //获取code的值
                        String code = JSONObject.parseObject(data).getString("code");
                        if (code.equals("101")) {
                            //返回成功，code=101时，IWxBindPhoneAView回调成功
                            mIWxBindPhoneAView.response(data, 2);
                        } else if (code.equals("202")) {
                            //登录过期
                            mIWxBindPhoneAView.response(ERROR_TOKEN, 202);
                        } else if (code.equals("103")) {
                            //返回服务端的提示信息
                            String result = JSONObject.parseObject(data).getString("message");
                            mIWxBindPhoneAView.response(result, 103);
                        } else {
                            //系统繁忙，请稍后重试~
                            mIWxBindPhoneAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loginVaildCode--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIWxBindPhoneAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIWxBindPhoneAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs.
                        Log.e(TAG, "loginVaildCode--onComplete----->");
                    }
                });
    }

    /**
     * Calls loginPassword on the service. Here the server message arrives under code 104 instead
     * of 103, so a 103 reply falls to the busy branch with tag 102.
     */
    @Override
    public void loginPasswrod(String account, String password) {
        Log.e(TAG, "loginPasswrod------->密码登录");
        RetrofitHelper.getInstance().getRetrofitService().loginPassword(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "loginVaildCode--onNext---41-->获取总的数据:" + data);
                        //获取code的值
                        String code = JSONObject.parseObject(data).getString("code");
                        // On 101 the whole body is parsed into UserTokenInfoEntity before it
                        // reaches the view with tag 3, so the receiver gets an object and not a
                        // string.
                        if (code.equals("101")) {
                            //返回成功，code=101时，IWxBindPhoneAView回调成功
                            mIWxBindPhoneAView.response(JSONObject.parseObject(data, UserTokenInfoEntity.class), 3);
                        } else if (code.equals("202")) {
                            //登录过期
                            mIWxBindPhoneAView.response(ERROR_TOKEN, 202);
                        } else if (code.equals("104")) {
                            //返回服务端的提示信息
                            String result = JSONObject.parseObject(data).getString("message");
                            // The server's "message" text is forwarded with tag 104, which is
                            // distinct from the 103 used by the SMS and code-login calls.
                            mIWxBindPhoneAView.response(result, 104);
                        } else {
                            //系统繁忙，请稍后重试~
                            mIWxBindPhoneAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loginVaildCode--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIWxBindPhoneAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIWxBindPhoneAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs.
                        Log.e(TAG, "loginVaildCode--onComplete----->");
                    }
                });
    }

    /**
     * All six arguments are passed to the service in the same order. There is no server-message
     * branch: only 101 and 202 are recognised, and any other code gives the busy text.
     */
    @Override
    public void weChatLogin(String openId, String password, String account, String provinceId, String cityId, String channel) {
        // The password is masked as *** in this log line while the other parameters are printed in
        // full. The log tag here is "WXEntryActivity" and not TAG.
        Log.e("WXEntryActivity", "微信登录参数打印openId:" + openId + ";password:" + "***" + ";account:" + account + ";provinceId:" + provinceId + ";cityId:" + cityId + ";channel:" + channel);
        RetrofitHelper.getInstance().getRetrofitService().weChatLogin(openId, password, account, provinceId, cityId, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e("WXEntryActivity", "微信登录login--onNext---41-->获取总的数据:" + data);
                        //获取code的值
                        String code = JSONObject.parseObject(data).getString("code");
                        if (code.equals("101")) {
                            // Success sends a parsed UserTokenInfoEntity with tag 2.
                            // loginVaildCode also uses tag 2 but sends a String, so code handling
                            // tag 2 receives one type or the other depending on which call
                            // replied.
                            UserTokenInfoEntity userTokenInfoEntity = JSONObject.parseObject(data, UserTokenInfoEntity.class);
                            mIWxBindPhoneAView.response(userTokenInfoEntity, 2);
                        } else if (code.equals("202")) {
                            //登录过期
                            mIWxBindPhoneAView.response(ERROR_TOKEN, 202);
                        } else {
                            //系统繁忙，请稍后重试~
                            mIWxBindPhoneAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and completion log under TAG, not the "WXEntryActivity" tag used
                        // in onNext.
                        Log.e(TAG, "login--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIWxBindPhoneAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIWxBindPhoneAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs.
                        Log.e(TAG, "login--onComplete----->");
                    }
                });
    }
}
