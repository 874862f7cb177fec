/*
 * Fetches a paged list from the Retrofit service through RetrofitHelperZu and passes each outcome
 * to the view given to the constructor. getPhotoList and loadPhotoList send the same request with
 * the same arguments. They differ only in the tag sent with a successful body: 1 for getPhotoList
 * and 2 for loadPhotoList, so the view can tell the two apart by that number. Each call subscribes
 * on the IO scheduler and observes on the Android main thread. Every outcome, success or failure,
 * reaches the view through its single response(String, int) method.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.PdShzFModelImpl;
import com.up.upcbmls.model.inter.IPdShzFModel;
import com.up.upcbmls.presenter.inter.IPdShzFPresenter;
import com.up.upcbmls.view.inter.IPdShzFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class PdShzFPresenterImpl implements IPdShzFPresenter {

    /**
     * Receives every result; each branch below calls its response(String, int), passing either the
     * raw response body or one of the message fields, together with a numeric tag.
     */
    private IPdShzFView mPhotoListView;
    private IPdShzFModel mIPdShzFModel;
    private String TAG = "PdShzFPresenterImpl";
    /**
     * Sent with tag 102, both when the body carries a code other than "101" or "202" and when the
     * request fails with anything but a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Sent with tag 202, only when the body's code is "202".
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Sent with tag 1022, only when the request fails with a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * 构造函数
     *
     * @param iPdShzFView 视图层
     */
    public PdShzFPresenterImpl(IPdShzFView iPdShzFView) {
        this.mPhotoListView = iPdShzFView;
        mIPdShzFModel = new PdShzFModelImpl();
    }

    @Override
    public void getPhotoList(String cityId, int pageSize, int pageNum, String type, String account) {
        Log.e(TAG, "getPhotoList------->获取拍店数据");

        // The network call runs on Schedulers.io() and the callbacks run on the main thread, so
        // onNext and onError can update the view directly.
        RetrofitHelperZu.getInstance().getRetrofitService().getPhotoList(cityId, pageSize, pageNum, type,account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "getPhotoList--onNext---41-->获取总的数据:" + response);
                        // The body is parsed as a JSON object with a string field code, but on
                        // success the view gets the original string, not the parsed object.
                        // Example: {"code":"101",...} gives response(body, 1), {"code":"202"}
                        // gives response(ERROR_TOKEN, 202), and {"code":"500"} gives
                        // response(ERROR_MSG, 102).
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            mPhotoListView.response(response, 1);
                        } else {
                            if (code.equals("202")) {
                                mPhotoListView.response(ERROR_TOKEN, 202);
                            } else {
                                mPhotoListView.response(ERROR_MSG, 102);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getPhotoList--onError----->" + e);
                        // A timeout reaches the view as a timeout. Any other error reaches the view
                        // as a general failure.
                        if (e instanceof SocketTimeoutException) {
                            mPhotoListView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mPhotoListView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; the view was already told the outcome in onNext, and
                        // completion itself sends nothing.
                        Log.e(TAG, "getPhotoList--onComplete----->");
                    }
                });
    }

    @Override
    public void loadPhotoList(String cityId, int pageSize, int pageNum, String type, String account) {
        Log.e(TAG, "loadPhotoList------->加载拍店数据");

        // Same request as getPhotoList; pageNum is passed through unchanged, so the caller must
        // supply the page it wants next.
        RetrofitHelperZu.getInstance().getRetrofitService().getPhotoList(cityId, pageSize, pageNum, type,account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "loadPhotoList--onNext---41-->获取总的数据:" + response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            // Tag 2 marks a successful body from this method, where getPhotoList
                            // uses 1; the failure tags are the same as in getPhotoList.
                            mPhotoListView.response(response, 2);
                        } else {
                            if (code.equals("202")) {
                                mPhotoListView.response(ERROR_TOKEN, 202);
                            } else {
                                mPhotoListView.response(ERROR_MSG, 102);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadPhotoList--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mPhotoListView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mPhotoListView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadPhotoList--onComplete----->");
                    }
                });
    }
}
