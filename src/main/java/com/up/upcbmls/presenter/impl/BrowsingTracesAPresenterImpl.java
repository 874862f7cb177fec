/*
 * Requests pages of browsing records for a project through the RetrofitHelper service and delivers
 * each outcome to an IBrowsingTracesAView. findPage and loadFfindPage send the same findPage
 * request with the same (pageSize, pageNum, projectId) arguments, run it on the io scheduler and
 * observe it on the Android main thread. Each reply's "code" field picks the callback: "101"
 * forwards the raw JSON tagged 1 or 2 depending on the method, "202" sends ERROR_TOKEN with 202,
 * and any other code sends ERROR_MSG with 102. A SocketTimeoutException is reported as
 * ERROR_TIMEOUT with 1022, and any other failure as ERROR_MSG with 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.BrowsingTracesAModelImpl;
import com.up.upcbmls.model.inter.IBrowsingTracesAModel;
import com.up.upcbmls.presenter.inter.IBrowsingTracesAPresenter;
import com.up.upcbmls.view.inter.IBrowsingTracesAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class BrowsingTracesAPresenterImpl implements IBrowsingTracesAPresenter {
    /**
     * Fixed user-facing texts that take the place of the server JSON on every non-"101" outcome.
     */
    private String ERROR_MSG="系统繁忙~请稍后再试";
    private String ERROR_TOKEN="您的登录已过期，请重新登录";
    private String TAG="BrowsingTracesAPresenterImpl";
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";

    /**
     * The only state both methods share. It is assigned in the constructor and called from the
     * main thread by each observer.
     */
    private IBrowsingTracesAView mIBrowsingTracesAView;
    private IBrowsingTracesAModel mIBrowsingTracesAModel;
    public BrowsingTracesAPresenterImpl(IBrowsingTracesAView iBrowsingTracesAView) {
        this.mIBrowsingTracesAView = iBrowsingTracesAView;
        mIBrowsingTracesAModel = new BrowsingTracesAModelImpl();
    }

    @Override
    public void findPage(int pageSize, int pageNum, String projectId) {
        Log.e(TAG, "findMsgList------->项目浏览痕迹");
        RetrofitHelper.getInstance().getRetrofitService().findPage(pageSize, pageNum, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonObject) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + jsonObject);
                        //将json字符串转成json对象
                        String code = JSONObject.parseObject(jsonObject).getString("code");
                        if (code.equals("101")) {
                            // Tag 1 marks a findPage result. loadFfindPage sends an identical
                            // request and tags its success 2, so the tag is the only way the view
                            // tells the two apart.
                            mIBrowsingTracesAView.response(jsonObject,1);
                        }else if(code.equals("202")){
                            mIBrowsingTracesAView.response(ERROR_TOKEN,202);
                        }else{
                            mIBrowsingTracesAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // A SocketTimeoutException is reported as a timeout. Every other error is
                        // reported as a general failure.
                        if(e instanceof SocketTimeoutException){
                            mIBrowsingTracesAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIBrowsingTracesAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }

                });
    }

    @Override
    public void loadFfindPage(int pageSize, int pageNum, String projectId) {
        Log.e(TAG, "findMsgList------->项目浏览痕迹");
        RetrofitHelper.getInstance().getRetrofitService().findPage(pageSize, pageNum, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonObject) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + jsonObject);
                        //将json字符串转成json对象
                        String code = JSONObject.parseObject(jsonObject).getString("code");
                        if (code.equals("101")) {
                            // The raw JSON goes to the view tagged 2.
                            mIBrowsingTracesAView.response(jsonObject,2);
                        }else if(code.equals("202")){
                            mIBrowsingTracesAView.response(ERROR_TOKEN,202);
                        }else{
                            mIBrowsingTracesAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mIBrowsingTracesAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIBrowsingTracesAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }

                });
    }
}
