/*
 * Loads a paged list for a city through the shared Retrofit service and hands the result back to
 * the view as a string and an int flag. Both public methods send the same request and decode the
 * reply the same way. They differ only in the success flag: getAticleList uses 1 and loadBrandList
 * uses 2, so the view can tell which call answered. The network work runs on an RxJava IO thread,
 * and every callback lands on the Android main thread, so the view is touched only there.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.ActiicleListAModelImpl;
import com.up.upcbmls.model.inter.IAtticleListAModel;
import com.up.upcbmls.presenter.inter.IAticleListAPresenter;
import com.up.upcbmls.view.inter.IAticleListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

import static android.content.ContentValues.TAG;

public class AticleListAPresenteImpl implements IAticleListAPresenter {

    /**
     * Set once in the constructor. Every onNext and onError below reports to this view, which is
     * the only way results leave this class.
     */
    private IAticleListAView iAticleListAView;
    private IAtticleListAModel iAtticleListAModel;

    /**
     * Keeps the view for the callbacks and builds its own model instance.
     */
    public AticleListAPresenteImpl(IAticleListAView iAticleListAView) {
        this.iAticleListAView = iAticleListAView;
        iAtticleListAModel = new ActiicleListAModelImpl();
    }

    /**
     * Requests page pageNum of size pageSize for cityId, always with "1" as the fourth argument.
     * The method returns at once, and the outcome reaches the view later through the observer.
     */
    @Override
    public void getAticleList(String pageNum, String pageSize, String cityId) {
        // subscribeOn moves the HTTP call to the IO scheduler. observeOn moves onNext, onError and
        // onComplete to the main thread, because Android views may only be changed from that
        // thread.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getAticleList(pageNum, pageSize,cityId,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // 打印获取的数据
                        Log.e(TAG, "addCutomer--onNext---41-->获取总的数据:" + response);
                        // The reply is a JSON object whose "code" field holds the server status.
                        // Only that field is read to pick the branch, and the body is left
                        // untouched.
                        String resultCode = JSONObject.parseObject(response).getString("code");
                        // For example, code "101" forwards the whole raw JSON with flag 1, "202"
                        // sends an empty string with 202, and any other code such as "500" sends
                        // an empty string with 102. The view has to parse the JSON itself.
                        if (resultCode.equals("101")) {
                            String msg = JSONObject.parseObject(response).getString("msg");
                            iAticleListAView.response(response, 1);
                        } else if (resultCode.equals("202")) {
                            iAticleListAView.response("", 202);
                        } else {
                            iAticleListAView.response("", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 打印错误信息
                        Log.e(TAG, "addCutomer--onError----->" + e);

                        // A timeout reaches the view as flag 1022, any other failure as flag 102.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时，请稍后再试
                            iAticleListAView.response("", 1022);
                        } else {
                            iAticleListAView.response("", 102);
                        }
                    }

                    // Only logs. The view already got its answer in onNext, and RxJava does not
                    // call onComplete after onError, so this is no place for work that must always
                    // run.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "addCutomer--onComplete----->");
                    }
                });
    }

    /**
     * Same endpoint, arguments and decoding as getAticleList, but success is reported with flag 2
     * instead of 1. This lets the view handle this reply apart from a getAticleList reply.
     */
    @Override
    public void loadBrandList(String pageNum, String pageSize, String cityId) {
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getAticleList(pageNum, pageSize,cityId,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // 打印获取的数据
                        Log.e(TAG, "addCutomer--onNext---41-->获取总的数据:" + response);
                        String resultCode = JSONObject.parseObject(response).getString("code");
                        if (resultCode.equals("101")) {
                            String msg = JSONObject.parseObject(response).getString("msg");
                            // Flag 2 is the only line that differs from the matching branch in
                            // getAticleList.
                            iAticleListAView.response(response, 2);
                        } else if (resultCode.equals("202")) {
                            iAticleListAView.response("", 202);
                        } else {
                            iAticleListAView.response("", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 打印错误信息
                        Log.e(TAG, "addCutomer--onError----->" + e);

                        // Timeouts and other failures map exactly as in getAticleList, so both
                        // list calls show the same error states.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时，请稍后再试
                            iAticleListAView.response("", 1022);
                        } else {
                            iAticleListAView.response("", 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "addCutomer--onComplete----->");
                    }
                });
    }

}
