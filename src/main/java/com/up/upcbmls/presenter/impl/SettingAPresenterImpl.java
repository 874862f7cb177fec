/*
 * Asks the server for the current user's type and passes the outcome to the settings view through
 * response(text, tag). The request runs on the RxJava IO scheduler, and its callbacks run on the
 * Android main thread. The JSON "code" field picks the reply: "101" gives the raw body with tag 1,
 * "202" gives the login-expired text with tag 202, and other codes give the busy text with tag
 * 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.SettingAModelImpl;
import com.up.upcbmls.model.inter.ISettingAModel;
import com.up.upcbmls.presenter.inter.ISettingAPresenter;
import com.up.upcbmls.view.inter.ISettingAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class SettingAPresenterImpl implements ISettingAPresenter {
    private ISettingAView mISettingAView;
    private ISettingAModel mISettingAModel;
    private String TAG = "SettingAPresenterImpl";

    private String  ERROR_MSG ="系统繁忙~请稍后再试";
    private String  ERROR_TOKEN ="您的登录已过期，请重新登录";
    private String  ERROR_TIMEOUT ="请求超时，请稍后再试~";


    /**
     * Keeps the view and builds a model instance of its own; the request itself goes through
     * RetrofitHelper.
     */
    public SettingAPresenterImpl(ISettingAView mISettingAView) {
        this.mISettingAView = mISettingAView;
        mISettingAModel = new SettingAModelImpl();
    }


    /**
     * This presenter passes no parameters into the request.
     */
    @Override
    public void judgeUserType() {
        Log.e(TAG, "findShopRentSearch------->设置获取用户类型");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .judgeUserType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:"+s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")) {
                            // Example: {"code":"101"} is forwarded whole with tag 1.
                            mISettingAView.response(s,1);
                        }else if(code.equals("202")) {
                            // Here the expired-login code is "202", not "102" as in
                            // SendMessageImpl, and the tag repeats it.
                            mISettingAView.response(ERROR_TOKEN,202);
                        }else{
                            mISettingAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->"+e);
                        // A socket timeout is reported as 1022. Other errors get the busy message
                        // as 102.
                        if(e instanceof SocketTimeoutException){
                            mISettingAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mISettingAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }
}
