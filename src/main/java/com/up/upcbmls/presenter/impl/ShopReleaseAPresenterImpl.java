/*
 * Fetches dictionary data for a city and passes it to a view through response(String, int). The
 * single request runs on the IO scheduler and is observed on the main thread. Reply code 101
 * forwards the raw JSON with code 1, 202 sends the expired-login text, and any other reply sends
 * the busy message with 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.ShopReleaseAModelImpl;
import com.up.upcbmls.model.inter.IShopReleaseAModel;
import com.up.upcbmls.presenter.inter.IShopReleaseAPresenter;
import com.up.upcbmls.view.inter.IShopReleaseAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class ShopReleaseAPresenterImpl implements IShopReleaseAPresenter {


    /**
     * Fixed text sent with code 102 for any reply code other than 101 and 202, and for errors
     * other than a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private IShopReleaseAView mIShopReleaseAView;
    private IShopReleaseAModel mIShopReleaseAModel;
    private String TAG = "ShopReleaseAPresenterImpl";

    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    /**
     * Keeps the view; its response method is the only place results are delivered.
     */
    public ShopReleaseAPresenterImpl(IShopReleaseAView mIShopReleaseAView) {
        this.mIShopReleaseAView=mIShopReleaseAView;
        this.mIShopReleaseAModel=new ShopReleaseAModelImpl();
    }

    /**
     * 房源发布字典数据获取
     * @param cityId
     */
    @Override
    public void getDictionary(String cityId) {
        Log.e(TAG, "getDictionary------->房源发布字典数据获取 商铺");
        RetrofitHelper.getInstance().getRetrofitService()
                .getDictionary(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "getDictionary--onNext---41-->获取总的数据:" + value );
                        String code=JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){
                            // The whole JSON body goes out with code 1; reading the dictionary
                            // entries out of it is left to the view.
                            mIShopReleaseAView.response(value,1);
                        }else if(code.equals("202")){
                            mIShopReleaseAView.response(ERROR_TOKEN,202);
                        }else{
                            mIShopReleaseAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getDictionary--onError----->"+e);
                        // A socket timeout reaches the view as 1022. Other errors get the busy
                        // message as 102.
                        if(e instanceof SocketTimeoutException){
                            mIShopReleaseAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopReleaseAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Logging only; nothing reaches the view on completion.
                        Log.e(TAG, "getDictionary--onComplete----->");
                    }

                });
    }
}
