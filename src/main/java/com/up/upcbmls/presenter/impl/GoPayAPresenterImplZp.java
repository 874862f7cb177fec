/*
 * Fetches an order's payment amount and WeChat or Alipay payment information, looked up by product
 * id or by order number, through the RetrofitHelperZu singleton's service, and reports each result
 * to an IGoPayAViewZp. Each method runs its request on the io scheduler and observes on the
 * Android main thread, so view callbacks land on the UI thread. The JSON reply's "code" field
 * decides the outcome: "101" is success, "202" yields ERROR_TOKEN with 202, and any other code
 * yields ERROR_MSG with 102. Successes are tagged 1 for the amount, 2 and 3 for WeChat by id and
 * by order number, and 4 and 5 for Alipay by id and by order number; socket timeouts become 1022.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.GoPayAModelImplZp;
import com.up.upcbmls.model.inter.IGoPayAModelZp;
import com.up.upcbmls.presenter.inter.IGoPayAPresenterZp;
import com.up.upcbmls.view.inter.IGoPayAViewZp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Uses the same success types 2 to 5 as GoPayAPresenterImpl for the four payment calls and adds
 * type 1 for the amount lookup.
 */
public class GoPayAPresenterImplZp implements IGoPayAPresenterZp {

    private IGoPayAModelZp mIGoPayAModel;
    /**
     * Receives every outcome as response(text, type), always on the main thread.
     */
    private IGoPayAViewZp mIGoPayAView;
    /**
     * Holds the same value as the tag in GoPayAPresenterImpl, so one logcat filter shows the log
     * lines of both presenters.
     */
    private static final String TAG = "GoPayAPresenterImpl";
    /**
     * Generic text sent with type 102 for unexpected codes and for errors other than a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Sent with type 202 when the reply's code is 202, telling the user the login has expired.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Sent with type 1022 only for a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * Keeps the view for all later callbacks and creates a GoPayAModelImplZp; no request starts
     * here.
     */
    public GoPayAPresenterImplZp(IGoPayAViewZp mIGoPayAView) {
        this.mIGoPayAView = mIGoPayAView;
        this.mIGoPayAModel = new GoPayAModelImplZp();
    }

    /**
     * 根据id查询，wc订单 金额
     * @param userid
     * @param token
     * @param wcOrderNo
     */
    @Override
    public void getPayAmount(String userid, String token, String  wcOrderNo) {
        Log.e(TAG, "getPayAmount------->根据id查询订单价格");
        // The request is sent on subscribe; it is the only one in this class whose success passes
        // a single field instead of the whole reply.
        RetrofitHelperZu.getInstance().getRetrofitService().getPayAmount(userid,token, wcOrderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String info) {
                        Log.e(TAG, "getPayAmount--onNext---41-->"+"获取总的数据:"+info);
                        // Example: a reply {"code":"500"} matches neither branch, so the view
                        // receives ERROR_MSG with type 102.
                        String code = JSONObject.parseObject(info).getString("code");
                        if (code.equals("101")){
                            // The reply is parsed a second time to pull "amount" as a string, e.g.
                            // {"code":"101","amount":"88.00"} yields response("88.00", 1); if the
                            // key is absent, fastjson's getString returns null and null reaches
                            // the view.
                            String amount = JSONObject.parseObject(info).getString("amount");
                            mIGoPayAView.response(amount,1);
                        }else if (code.equals("202")){
                            mIGoPayAView.response(ERROR_TOKEN,202);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getPayAmount--onError----->"+e);
                        // A SocketTimeoutException is reported as 1022. Every other error goes to
                        // the view as type 102.
                        if (e instanceof SocketTimeoutException){
                            mIGoPayAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        // Only logs; completion sends nothing to the view.
                        Log.e(TAG, "getPayAmount--onComplete----->");
                    }
                });
    }

    /**
     * 获取微信订单编号支付信息
     * @param userid
     * @param token
     * @param bmtOrderId
     */
    @Override
    public void appWeChatPayOrder(String userid, String token, String bmtOrderId) {
        Log.e(TAG, "appWeChatPayOrder------->获取微信订单编号支付信息");
        // Sends the third argument to the order-number endpoint; a 101 reply is forwarded
        // unchanged as type 3, the same type GoPayAPresenterImpl uses for its WeChat order-number
        // call.
        RetrofitHelperZu.getInstance().getRetrofitService().appWeChatPayOrder(userid,token, bmtOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String info) {
                        Log.e(TAG, "appWeChatPayOrder--onNext---41-->"+"获取总的数据:"+info);
                        // Only "code" is read here; payment fields stay in the raw string for the
                        // view to parse.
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
                        Log.e(TAG, "appWeChatPayOrder--onError----->"+e);
                        if (e instanceof SocketTimeoutException){
                            mIGoPayAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "appWeChatPayOrder--onComplete----->");
                    }
                });
    }

    /**
     * 加载微信 产品id支付信息
     * @param userid
     * @param token
     * @param bmtOrderId
     */
    @Override
    public void appWeChatPayId(String userid, String token, String bmtOrderId) {
        Log.e(TAG, "appWeChatPayId------->获取微信产品id支付信息");
        // WeChat lookup by product id; a 101 reply is forwarded unchanged as type 2.
        RetrofitHelperZu.getInstance().getRetrofitService().appWeChatPayId(userid,token, bmtOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String info) {
                        Log.e(TAG, "appWeChatPayId--onNext---41-->"+"获取总的数据:"+info);
                        String code = JSONObject.parseObject(info).getString("code");
                        if (code.equals("101")){
                            mIGoPayAView.response(info,2);
                        }else if (code.equals("202")){
                            mIGoPayAView.response(ERROR_TOKEN,202);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "appWeChatPayId--onError----->"+e);
                        // Same mapping as every method here: a timeout gives ERROR_TIMEOUT with
                        // 1022, any other throwable gives ERROR_MSG with 102.
                        if (e instanceof SocketTimeoutException){
                            mIGoPayAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "appWeChatPayId--onComplete----->");
                    }
                });
    }

    /**
     * 获取支付宝 产品id支付信息
     * @param userid
     * @param token
     * @param bmtOrderId
     */
    @Override
    public void appAliPayId(String userid, String token, String bmtOrderId) {
        Log.e(TAG, "appAliPayId------->获取支付宝产品id支付信息");
        // Alipay lookup by product id; a 101 reply goes to the view unchanged as type 4.
        RetrofitHelperZu.getInstance().getRetrofitService().appAliPayId(userid,token, bmtOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String info) {
                        Log.e(TAG, "appAliPayId--onNext---41-->"+"获取总的数据:"+info);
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
                        Log.e(TAG, "appAliPayId--onError----->"+e);
                        if (e instanceof SocketTimeoutException){
                            mIGoPayAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "appAliPayId--onComplete----->");
                    }
                });
    }

    /**
     * 获取支付宝 订单编号支付信息
     * @param userid
     * @param token
     * @param bmtOrderId
     */
    @Override
    public void appAliPayOrder(String userid, String token, String bmtOrderId) {
        Log.e(TAG, "appAliPayOrder------->获取支付宝订单编号支付信息");
        // Alipay lookup by order number; a 101 reply goes to the view unchanged as type 5.
        RetrofitHelperZu.getInstance().getRetrofitService().appAliPayOrder(userid,token, bmtOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String info) {
                        Log.e(TAG, "appAliPayOrder--onNext---41-->"+"获取总的数据:"+info);
                        String code = JSONObject.parseObject(info).getString("code");
                        if (code.equals("101")){
                            mIGoPayAView.response(info,5);
                        }else if (code.equals("202")){
                            // A 202 reply carries no payment data, so the view gets ERROR_TOKEN
                            // instead of the raw reply.
                            mIGoPayAView.response(ERROR_TOKEN,202);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "appAliPayOrder--onError----->"+e);
                        if (e instanceof SocketTimeoutException){
                            mIGoPayAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIGoPayAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        // Only logs, as in the other methods; nothing reaches the view.
                        Log.e(TAG, "appAliPayOrder--onComplete----->");
                    }
                });
    }
}
