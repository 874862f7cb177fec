/*
 * Asks the server for the user's type through the shared Retrofit service and hands the reply to a
 * CallBack. The request runs on an RxJava IO thread, and results are delivered on the Android main
 * thread, where callers may update views directly. On success the code field is read from the raw
 * JSON and sent along with the full string; failures go straight to onError.
 */
package com.up.upcbmls.model.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.ResponseBody;
import com.up.upcbmls.model.callback.CallBack;
import com.up.upcbmls.model.inter.IWorkFModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WorkFModelImpl implements IWorkFModel {
    public String TAG = "WorkFModelImpl";

    public WorkFModelImpl(){}

    @Override
    public void judgeUserType(final CallBack<ResponseBody> callBack) {
        Log.e(TAG,"ModeImpl层:showInfo------->获取用户userType");
        RetrofitHelper.getInstance().getRetrofitService().judgeUserType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(String s) {
                        // The code goes along with the raw JSON so the caller can parse the rest.
                        String code = JSONObject.parseObject(s).getString("code");
                        callBack.onSuccess(new ResponseBody<>(code,s));
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is passed on unchanged; no retry or logging happens here.
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {}
                });
    }
}
