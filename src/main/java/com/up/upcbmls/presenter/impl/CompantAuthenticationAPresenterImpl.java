/*
 * Requests an e-signature certification signing address for a user and company, and turns the
 * server's reply into a message plus a numeric flag for the view. contractStart passes its eight
 * arguments unchanged to the Retrofit service from the RetrofitHelper singleton. The request runs
 * on the io scheduler, and its callbacks run on the Android main thread. onNext maps the reply's
 * "code" field to a view call, and onError maps failures. The view given to the constructor
 * receives every result, and each call subscribes a new observer.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.CompantAuthenticationAModelImpl;
import com.up.upcbmls.model.inter.ICompantAuthenticationAModel;
import com.up.upcbmls.presenter.inter.ICompantAuthenticationAPresenter;
import com.up.upcbmls.view.inter.ICompantAuthenticationAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class CompantAuthenticationAPresenterImpl implements ICompantAuthenticationAPresenter {
    private ICompantAuthenticationAView mICompantAuthenticationAView;
    private ICompantAuthenticationAModel mICompantAuthenticationAModel;

    private String TAG = "CompantAuthenticationAPresenterImpl";
    /**
     * These three texts are what the view receives on token expiry, general failure and timeout.
     * On success the view gets the raw reply instead.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    public CompantAuthenticationAPresenterImpl(ICompantAuthenticationAView mICompantAuthenticationAView) {
        this.mICompantAuthenticationAView = mICompantAuthenticationAView;
        this.mICompantAuthenticationAModel = new CompantAuthenticationAModelImpl();
    }

    @Override
    public void contractStart(String userAppId, String origin, String name
            , String idNumber, String companyName, String companyNumber, String orgLegalIdNumber,String orgLegalName) {
        Log.e(TAG, "getShopDetails------->获取电子签认证签署地址");
        RetrofitHelper.getInstance().getRetrofitService().contractStart(userAppId,origin,name
                ,idNumber,companyName,companyNumber,orgLegalIdNumber,orgLegalName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:"
                                + s);
                        // Worked cases: a reply of {"code":"101",...} hands the whole raw JSON
                        // string to the view with flag 1, so the view parses the payload itself.
                        // "202" sends ERROR_TOKEN with flag 202. Any other code, such as "500",
                        // sends ERROR_MSG with flag 102.
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")){//请求成功
                            mICompantAuthenticationAView.response(s,1);
                        }else if(code.equals("202")){//Token已过期
                            mICompantAuthenticationAView.response(ERROR_TOKEN,202);
                        }else {//其他错误
                            mICompantAuthenticationAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->"
                                + e);
                        // A timeout reaches the view as 1022. Other failures reach the view as
                        // 102.
                        if(e instanceof SocketTimeoutException){
                            mICompantAuthenticationAView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mICompantAuthenticationAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }
}
