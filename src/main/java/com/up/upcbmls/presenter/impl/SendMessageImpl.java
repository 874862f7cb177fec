/*
 * Sends two kinds of message request to a remote service and reports each outcome to one view
 * through response(text, tag). Each method builds its call from a Retrofit service, subscribes on
 * the RxJava IO scheduler and observes on the Android main thread, so the view is called back on
 * the UI thread. fastjson parses the body, and its "code" field picks the reply: "101" is success,
 * "102" means the login expired, and other codes give the busy text. The integer tag tells the
 * view which request answered: 2 for sendMessage, 3 for sendMessageNew, 102 for either failure and
 * 1022 for a timeout.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.SendMessageFModelImpl;
import com.up.upcbmls.model.inter.ISenderMessageFModel;
import com.up.upcbmls.presenter.inter.ISenfMessageFPresenter;
import com.up.upcbmls.view.inter.ISendMessageFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class SendMessageImpl implements ISenfMessageFPresenter{
    private static final String TAG = "HomeFPresenterImpl";
    /**
     * Receives every result; set once in the constructor and shared by both request methods.
     */
    private ISendMessageFView sendMessageFView;
    private ISenderMessageFModel senderMessageFModel;
    /**
     * These are the texts handed to the view: busy, login expired and timeout, paired with tags
     * 102, 102 and 1022.
     */
    private String  ERROR_MSG ="系统繁忙~请稍后再试";
    private String  ERROR_TOKEN ="您的登录已过期，请重新登录";
    private String  ERROR_TIMEOUT ="请求超时，请稍后再试~";

    /**
     * Keeps the given view and creates its own model instance; the requests below go straight to
     * the Retrofit helpers.
     */
    public SendMessageImpl(ISendMessageFView sendMessageFView) {
        this.sendMessageFView = sendMessageFView;
        senderMessageFModel = new SendMessageFModelImpl();
    }
    @Override
    public void sendMessage(String account, String targetIds, String type,
                            String shopId, String cityId, String sourceType, String senderId) {
        Log.e(TAG, "equalsCityName------->判断当前定位城市否在开通列表");
        // The seven arguments are passed through unchanged in this order, and nothing is sent
        // until subscribe starts the request on an IO thread.
        RetrofitHelperZu.getInstance()
                .getRetrofitService()
                .sendMessage(account,targetIds,
                        type,shopId,cityId,sourceType,senderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "equalsCityName--onNext---41-->获取总的数据:"+s);
                        // Any code other than "101" and "102" gets the busy message with 102.
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")) {
                            // Success forwards the whole unparsed body, not a field of it, with
                            // tag 2.
                            sendMessageFView.response(s,2);
                        }else if(code.equals("102")) {
                            sendMessageFView.response(ERROR_TOKEN,102);
                        }else {
                            sendMessageFView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A socket timeout gets 1022, any other exception 102.
                        if(e instanceof SocketTimeoutException){
                            sendMessageFView.response(ERROR_TIMEOUT,1022);
                        }else {
                            sendMessageFView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });

    }

    /**
     * Uses the same code mapping as sendMessage, but the success tag is 3 so the view can tell the
     * two replies apart. Example: {"code":"101"} gives response(body, 3); {"code":"102"} gives
     * response(login-expired text, 102).
     */
    @Override
    public void sendMessageNew(String from,String target, String projectId, String pType, String cityId) {
        Log.e(TAG, "equalsCityName------->判断当前定位城市否在开通列表");
        // Unlike sendMessage, this uses RetrofitHelper.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .sendMessageNew(from,target,projectId,pType,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "equalsCityName--onNext---41-->获取总的数据:"+s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")) {
                            sendMessageFView.response(s,3);
                        }else if(code.equals("102")) {
                            sendMessageFView.response(ERROR_TOKEN,102);
                        }else {
                            sendMessageFView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Logs the throwable before mapping it, which sendMessage's onError does
                        // not do.
                        Log.e(TAG, "equalsCityName--onError----->"+e);
                        // A socket timeout gets 1022, any other exception 102.
                        if(e instanceof SocketTimeoutException){
                            sendMessageFView.response(ERROR_TIMEOUT,1022);
                        }else {
                            sendMessageFView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });

    }

}
