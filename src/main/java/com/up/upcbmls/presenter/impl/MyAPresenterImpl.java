/*
 * Loads a paged list for a view and passes each outcome to its response callback, with a parsed
 * entity on success and a busy text otherwise. Both public methods issue the same
 * myActivityActivity request through the shared RetrofitHelper service on the IO scheduler and
 * report on the main thread. They differ only in the success tag: 1 for the first load and 2 for
 * loading more. Unlike the string-only views, this view receives a MyActivityEntity object on
 * success.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.MyActivityEntity;
import com.up.upcbmls.model.impl.MyAModelImpl;
import com.up.upcbmls.model.inter.IMyAModel;
import com.up.upcbmls.presenter.inter.IMyAPresenter;
import com.up.upcbmls.view.inter.IMyAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The view receives these tags: 1 with a MyActivityEntity for the first page, 2 with one for a
 * next page, and 102 with the busy text for both a 102 code and any error.
 */
public class MyAPresenterImpl implements IMyAPresenter {
    private IMyAView mIMyAView;
    private IMyAModel mIMyAModel;
    private String TAG = MyAPresenterImpl.class.getSimpleName();

    public MyAPresenterImpl(IMyAView iMyAView){
        this.mIMyAView = iMyAView;
        mIMyAModel = new MyAModelImpl();
    }

    //精彩回顾列表获取
    @Override
    public void selectCollectList(int pageSize, int pageNum) {
        // Requests page pageNum of pageSize items on an IO thread and handles the reply on the
        // main thread.
        Log.e(TAG, "------->获取精彩回顾列表");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .myActivityActivity(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + result);
                        // The same text is parsed twice: first into a generic object just to read
                        // code, then, only for 101, into MyActivityEntity.
                        JSONObject object = JSONObject.parseObject(result);
                        String code = object.getString("code");
                        if(code.equals("101")){
                            MyActivityEntity message = JSON.parseObject(result, MyActivityEntity.class);
                            mIMyAView.response(message, 1);
                        }else if(code.equals("102")){
                            mIMyAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, timeouts included, are logged and reported to the view with the
                        // busy text, so the view is told the request ended.
                        Log.e(TAG, "--onError----->"+e);
                        mIMyAView.response("系统繁忙~", 102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    //加载精彩回顾列表获取
    @Override
    public void loadDataList(int pageSize, int pageNum) {
        // Same request and handling as selectCollectList. Only the success tag differs, 2 instead
        // of 1.
        Log.e(TAG, "------->获取精彩回顾列表加载更多");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .myActivityActivity(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + result);
                        JSONObject object = JSONObject.parseObject(result);
                        String code = object.getString("code");
                        if(code.equals("101")){
                            MyActivityEntity message = JSON.parseObject(result, MyActivityEntity.class);
                            mIMyAView.response(message, 2);
                        }else if(code.equals("102")){
                            mIMyAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->"+e);
                        // Every error here, timeouts included, uses tag 102. There is no separate
                        // 1022 timeout tag as in the message and collection presenters.
                        mIMyAView.response("系统繁忙~", 102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
