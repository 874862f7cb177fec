/*
 * Requests payment information for WeChat and Alipay, looked up either by order id or by order
 * number, and confirms an offline payment, then reports each outcome to the view. Every public
 * method builds a call from the RetrofitHelper singleton's service, runs it on the RxJava io
 * scheduler and delivers results on the Android main thread, so view callbacks happen on the UI
 * thread. Each onNext reads the "code" field of the JSON reply: "101" passes the raw reply with a
 * per-method type, "202" passes ERROR_TOKEN with 202, and any other code passes ERROR_MSG with
 * 102. Errors become type 1022 for socket timeouts and 102 otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.GoPayAModelImpl;
import com.up.upcbmls.model.inter.IGoPayAModel;
import com.up.upcbmls.presenter.inter.IGoPayAPresenter;
import com.up.upcbmls.view.inter.IGoPayAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Bound to one view for its lifetime; every request subscribes a fresh observer, so several calls
 * can be in flight at once and each answers the view independently.
 */
public class GoPayAPresenterImpl implements IGoPayAPresenter{

    private IGoPayAModel mIGoPayAModel;
    /**
     * Receives every outcome as response(text, type); because of observeOn, those calls always run
     * on the Android main thread.
     */
    private IGoPayAView mIGoPayAView;
    private String TAG = "GoPayAPresenterImpl";
    /**
     * Generic text sent with type 102, both for replies whose code is neither 101 nor 202 and for
     * errors other than a socket timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Sent with type 202 whenever the reply's code is 202; its text tells the user the login has
     * expired and to log in again.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Sent with type 1022, only when onError receives a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * Stores the view that will receive every callback and creates a GoPayAModelImpl; no request
     * is issued here.
     */
    public GoPayAPresenterImpl(IGoPayAView mIGoPayAView) {
        this.mIGoPayAView = mIGoPayAView;
        this.mIGoPayAModel = new GoPayAModelImpl();
    }

    /**
     * 微信 app支付,用户的支付，
     * @param userid
     * @param token
     * @param bmtOrderId
     */
    @Override
    public void appWeChatPayId(String userid, String token, String  bmtOrderId) {
        Log.e(TAG, "showInfo------->微信id支付返回信息");
        // Nothing is sent until subscribe: subscribeOn moves the network call to the io scheduler,
        // and observeOn returns onNext, onError and onComplete to the main thread so the view can
        // update UI.
        RetrofitHelper.getInstance().getRetrofitService().getAppWxChatPayById(userid,token, bmtOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String info) {
                        Log.e(TAG, "showInfo--onNext---41-->"+"获取总的数据:"+info);
                        // The reply is parsed only to read "code"; on success the whole raw string
                        // goes on so the view can read the payment fields itself. Example:
                        // {"code":"101",...} leads to response(info, 2), while {"code":"202"}
                        // leads to response(ERROR_TOKEN, 202).
                        String code = JSONObject.parseObject(info).getString("code");
                        if (code.equals("101")){
                            // Type 2 marks a WeChat reply fetched by order id; the other methods
                            // use 3, 4, 5 and 9, so one view callback can tell the five requests
                            // apart.
                            mIGoPayAView.response(info,2);
                        }else if (code.equals("202")){
                            mIGoPayAView.response(ERROR_TOKEN,202);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->"+e);
                        // A SocketTimeoutException is reported as a timeout. Any other error is
                        // reported with the generic busy message.
                        if (e instanceof SocketTimeoutException){
                            mIGoPayAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; a completed stream sends nothing further to the view.
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

    /**
     * 支付宝 支付
     * @param userid
     * @param token
     * @param bmtOrderId
     */
    @Override
    public void appAliPayId(String userid, String token, String bmtOrderId) {
        Log.e(TAG, "showInfo------->支付宝id支付返回信息");
        // Same flow as appWeChatPayId against the Alipay endpoint, keyed by order id; a 101 reply
        // is tagged type 4.
        RetrofitHelper.getInstance().getRetrofitService().getAppAliPayById(userid,token, bmtOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String info) {
                        Log.e(TAG, "showInfo--onNext---41-->"+"获取总的数据:"+info);
                        String code = JSONObject.parseObject(info).getString("code");
                        if (code.equals("101")){
                            mIGoPayAView.response(info,4);
                        }else if (code.equals("202")){
                            mIGoPayAView.response(ERROR_TOKEN,202);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->"+e);
                        // Same error mapping as every method here: a SocketTimeoutException gives
                        // ERROR_TIMEOUT with 1022, any other throwable gives ERROR_MSG with 102.
                        if (e instanceof SocketTimeoutException){
                            mIGoPayAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

    /**
     * 微信 订单支付
     * @param userid
     * @param token
     * @param bmtOrderNo
     */
    @Override
    public void appWeChatPayOrder(String userid, String token, String bmtOrderNo) {
        Log.e(TAG, "showInfo------->微信订单支付返回信息");
        // WeChat lookup by order number instead of order id; a 101 reply is forwarded unchanged as
        // type 3.
        RetrofitHelper.getInstance().getRetrofitService().getAppWxChatPayByOrderNo(userid,token, bmtOrderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String info) {
                        Log.e(TAG, "showInfo--onNext---41-->"+"获取总的数据:"+info);
                        String code = JSONObject.parseObject(info).getString("code");
                        if (code.equals("101")){
                            mIGoPayAView.response(info,3);
                        }else if (code.equals("202")){
                            mIGoPayAView.response(ERROR_TOKEN,202);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->"+e);
                        if (e instanceof SocketTimeoutException){
                            mIGoPayAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

    /**
     * 支付宝 订单 支付
     * @param userid
     * @param token
     * @param bmtOrderNo
     */
    @Override
    public void appAliPayOrder(String userid, String token, String bmtOrderNo) {
        Log.e(TAG, "showInfo------->支付宝订单支付返回信息");
        // Alipay lookup by order number; a 101 reply is forwarded unchanged as type 5.
        RetrofitHelper.getInstance().getRetrofitService().getAppAliPayByOrderNo(userid,token, bmtOrderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String info) {
                        Log.e(TAG, "showInfo--onNext---41-->"+"获取总的数据:"+info);
                        String code = JSONObject.parseObject(info).getString("code");
                        if (code.equals("101")){
                            mIGoPayAView.response(info,5);
                        }else if (code.equals("202")){
                            mIGoPayAView.response(ERROR_TOKEN,202);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->"+e);
                        if (e instanceof SocketTimeoutException){
                            mIGoPayAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

    /**
     * 商品确认线下支付
     *  @param token
     */
    @Override
    public void appXxPayOrder(String token) {
        Log.e(TAG, "showInfo------->线下支付订单支付返回信息");
        // Unlike the four payment lookups, this request carries only the token, with no user id or
        // order key.
        RetrofitHelper.getInstance().getRetrofitService().appXxPayOrder(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String info) {
                        Log.e(TAG, "showInfo--onNext---41-->"+"获取总的数据:"+info);

                        String code = JSONObject.parseObject(info).getString("code");
                        if (code.equals("101")){
                            // A 101 reply confirming the offline payment is forwarded as type 9;
                            // 202 and other codes follow the same mapping as the payment calls.
                            mIGoPayAView.response(info,9);
                        }else if (code.equals("202")){
                            mIGoPayAView.response(ERROR_TOKEN,202);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->"+e);
                        if (e instanceof SocketTimeoutException){
                            mIGoPayAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }
}
