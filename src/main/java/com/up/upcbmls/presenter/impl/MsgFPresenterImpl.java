/*
 * Fetches the message list a page at a time and marks messages read or deleted, handing every
 * outcome to one view callback as a payload plus an integer tag. Each of the three public methods
 * builds its request through the shared RetrofitHelper service, runs it on the IO scheduler and
 * delivers the result on the Android main thread. The JSON reply is read only for its code field.
 * Code 101 passes the whole text on with the method's own tag, 202 sends the expired-login text,
 * and other codes send the busy text.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.MsgFModelImpl;
import com.up.upcbmls.model.inter.IMsgFModel;
import com.up.upcbmls.presenter.inter.IMsgFPresenter;
import com.up.upcbmls.view.inter.IMsgFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * The view receives these tags: 1 for the first page, 2 for a next page, 3 for a read/delete
 * result, 202 for an expired login, 102 for busy and 1022 for a timeout. The payload is a String
 * in every case, so only the tag tells the view whether it holds the reply JSON or a message text.
 */
public class MsgFPresenterImpl implements IMsgFPresenter {

    /**
     * Set once in the constructor. Every callback below calls it on the main thread because of
     * observeOn.
     */
    private IMsgFView mIMsgFView;
    private IMsgFModel mIMsgFModel;
    private String TAG = MsgFPresenterImpl.class.getSimpleName();
    private String ERROR_MSG = "系统繁忙~请稍后再试";    //系统异常
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";  //登录已过期
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";  //请求超时

    public MsgFPresenterImpl(IMsgFView iMsgFView){
        this.mIMsgFView = iMsgFView;
        mIMsgFModel = new MsgFModelImpl();
    }
    //消息列表获取
    @Override
    public void findMsgList(int pageSize, int pageNum) {
        // Requests page pageNum of pageSize messages. A 101 reply reaches the view unparsed with
        // tag 1.
        Log.e(TAG, "findMsgList------->消息列表获取");
        // subscribeOn moves the HTTP call to an IO thread. Because observeOn comes before
        // subscribe, onNext and onError run on the Android main thread, where the view may be
        // updated.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .findMsgList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + result);
                        // The reply is parsed only to read its code field, and on success the
                        // original text, not this object, is passed on. For example, a reply with
                        // code "202" sends ERROR_TOKEN with tag 202, and the reply text is
                        // dropped.
                        JSONObject object = JSONObject.parseObject(result);
                        String code = object.getString("code");
                        // getString returns the value's text form, so a code stored as the number
                        // 101 still matches here.
                        if (code.equals("101")) {
                            mIMsgFView.response(result, 1);
                        } else if (code.equals("202")) {
                            mIMsgFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMsgFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // A socket timeout is reported with tag 1022. Every other error is
                        // reported with the busy message and tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIMsgFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMsgFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion only logs, so the tagged response is the view's only
                        // end-of-request signal.
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }
    //加载消息列表获取
    @Override
    public void loadFindMsgList(int pageSize, int pageNum) {
        // Same request and code handling as findMsgList. The success tag 2 is the only thing that
        // lets the view tell a next-page reply from a first-page reply.
        Log.e(TAG, "findMsgList------->加载消息列表获取");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .findMsgList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + result);
                        JSONObject object = JSONObject.parseObject(result);
                        String code = object.getString("code");
                        if (code.equals("101")) {
                            mIMsgFView.response(result, 2);
                        } else if (code.equals("202")) {
                            mIMsgFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMsgFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIMsgFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMsgFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }
    //消息已读及删除
    @Override
    public void readAndDelete(String type, String id) {
        // type and id are passed to the service as given. A 101 reply comes back with tag 3 and
        // the raw text, and failures use the same 202, 102 and 1022 tags as the list calls.
        Log.e(TAG, "findMsgList------->消息已读");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .readAndDelete(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + result);
                        JSONObject object = JSONObject.parseObject(result);
                        String code = object.getString("code");
                        if (code.equals("101")) {
                            mIMsgFView.response(result, 3);
                        } else if (code.equals("202")) {
                            mIMsgFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMsgFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIMsgFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMsgFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }
}
