/*
 * Presenter that asks the backend for the user's type and for the approval status of a given user
 * app id, then reports each outcome to the view as a value plus an integer tag. Both requests take
 * their service from the shared RetrofitHelper singleton, run on the RxJava io scheduler and
 * deliver on the Android main thread, so the view callbacks run on the UI thread. Each response
 * body is parsed as JSON and branched on its "code" field, and the view tells the replies apart
 * only by tag: 222 for user type, 333 for approval status, and 202, 102 and 1022 for both.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.WorkFModelImpl;
import com.up.upcbmls.model.inter.IWorkFModel;
import com.up.upcbmls.presenter.inter.IWorkFPresenter;
import com.up.upcbmls.view.inter.IWorkFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class WorkFPresenterImpl implements IWorkFPresenter {
    /**
     * Receives every outcome through response(value, tag); it is set once in the constructor.
     */
    private IWorkFView mIWorkFView;
    private IWorkFModel mIWorkFModel;
    private String TAG = "WorkFPresenterImpl";
    /**
     * Fixed texts sent to the view in place of the server body: busy with tag 102, login expired
     * with tag 202 and timeout with tag 1022.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public WorkFPresenterImpl(IWorkFView mIWorkFView) {
        this.mIWorkFView = mIWorkFView;
        mIWorkFModel = new WorkFModelImpl();
    }

    @Override
    public void judgeUserType() {
        Log.e(TAG, "showInfo------->获取用户userType");
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(mainThread) lets onNext and onError call the view directly.
        RetrofitHelper.getInstance().getRetrofitService().judgeUserType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:" + data);
                        //获取code的值
                        String code = JSONObject.parseObject(data).getString("code");
                        // Example: a body {"code":"101",...} goes to the view whole, as the raw
                        // string with tag 222, so the view must parse it again. {"code":"202"}
                        // sends the login-expired text with tag 202, and any other code sends the
                        // busy text with tag 102.
                        if (code.equals("101")) {
                            mIWorkFView.response(data, 222);
                        } else if (code.equals("202")) {
                            mIWorkFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIWorkFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->" + e);
                        // A socket timeout reaches the view with tag 1022. Every other failure
                        // sends the busy message with tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIWorkFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIWorkFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; every view callback happens in onNext or onError.
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

    @Override
    public void selectApproveStatus(String userAppId) {
        Log.e(TAG, "showInfo------->获取当前用户是否电子签");
        RetrofitHelper.getInstance().getRetrofitService().selectApproveStatus(userAppId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:" + data);
                        //获取code的值
                        String code = JSONObject.parseObject(data).getString("code");
                        // Same code mapping as judgeUserType, but success carries tag 333, which
                        // is how the view knows this reply is the approval status and not the user
                        // type.
                        if (code.equals("101")) {
                            mIWorkFView.response(data, 333);
                        } else if (code.equals("202")) {
                            mIWorkFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIWorkFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIWorkFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIWorkFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs, as in judgeUserType.
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }
}
