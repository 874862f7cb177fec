/*
 * Sends a detailOut request for a project and logs the server's reply. The constructor stores the
 * view and creates a DetailOutFModelImpl. detailOut calls the Retrofit service from RetrofitHelper
 * on the io scheduler and reads the reply on the main thread. Log lines use the tag
 * "HomeFPresenterImpl", with "equalsCityName" in the message text, so search logcat for those
 * strings rather than the class name.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.DetailOutFModelImpl;
import com.up.upcbmls.model.inter.IDetailOutFModel;
import com.up.upcbmls.presenter.inter.IDetailOutFPresenter;
import com.up.upcbmls.view.inter.IDetailOutFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class DetailOutImpl implements IDetailOutFPresenter {

    private IDetailOutFView detailOutFView ;

    private IDetailOutFModel detailOutFModel;

    private static final String TAG = "HomeFPresenterImpl";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_MSG = "";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public DetailOutImpl(IDetailOutFView iDetailOutFView) {
        this.detailOutFView = iDetailOutFView ;
        detailOutFModel = new DetailOutFModelImpl() ;
    }

    @Override
    public void detailOut(String projectId) {
        // projectId goes to the service unchanged. The request runs on io and its callbacks run on
        // the main thread.
        RetrofitHelper.getInstance().getRetrofitService().detailOut(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "equalsCityName--onNext---41-->获取总的数据:"
                                + s);
                        // "code" is read from the raw JSON reply, and the branches split on "101",
                        // "102" and anything else.
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")){//请求成功
                        }else if(code.equals("102")){//其他错误
                        }else {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each failure is logged with the exception's toString text, which
                        // includes its class name and message.
                        Log.e(TAG, "equalsCityName--onError----->"
                                + e);
                        if(e.toString().equals("java.net.SocketTimeoutException: timeout")){
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });
    }
}
