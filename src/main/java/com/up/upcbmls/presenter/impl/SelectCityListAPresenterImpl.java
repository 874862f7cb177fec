/*
 * Loads the list of opened cities and passes the whole parsed reply to the view. getOpenedCityList
 * takes no arguments, fetches through the RetrofitHelper service on an IO thread and handles the
 * reply on the main thread. Unlike the search presenters, a 101 reply is turned into a
 * SelectCityListEntity and delivered with code 1, so the view's first argument is an entity for
 * code 1 and a String for codes 202, 102 and 1022.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.SelectCityListEntity;
import com.up.upcbmls.model.impl.SelectCityListAModelImpl;
import com.up.upcbmls.model.inter.ISelectCityListAModel;
import com.up.upcbmls.presenter.inter.ISelectCityListAPresenter;
import com.up.upcbmls.view.inter.ISelectCityListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class SelectCityListAPresenterImpl implements ISelectCityListAPresenter {
    private ISelectCityListAView mISelectCityListAView;
    private ISelectCityListAModel mISelectCityListAModel;
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";//token过期
    private String TAG = SelectCityListAPresenterImpl.class.getSimpleName();//日志TAG
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    /**
     * Binds the presenter to one view; every getOpenedCityList call reports to it.
     */
    public SelectCityListAPresenterImpl(ISelectCityListAView mISelectCityListAView) {
        this.mISelectCityListAView = mISelectCityListAView;
        this.mISelectCityListAModel = new SelectCityListAModelImpl();

    }

    //获取开通的城市列表
    @Override
    public void getOpenedCityList() {
        Log.e(TAG,"getOpenedCityList------->获取开通城市列表");
        RetrofitHelper.getInstance().getRetrofitService().getOpenedCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getOpenedCityList--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // The full response text is parsed a second time straight into the
                            // entity, so the entity is built from the same top-level object whose
                            // code was just checked.
                            SelectCityListEntity mSelectCityListEntity = JSONObject.parseObject(s,SelectCityListEntity.class);
                         mISelectCityListAView.response(mSelectCityListEntity,1);
                        } else if(code.equals("202")){//token过期
                            mISelectCityListAView.response(ERROR_TOKEN,202);
                        }else {
                            mISelectCityListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getOpenedCityList--onError----->" + e);
                        // A timeout is reported as 1022, any other error as ERROR_MSG with 102.
                        if(e instanceof SocketTimeoutException){
                            mISelectCityListAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mISelectCityListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });
    }

}
