/*
 * Loads the trade track records of one order, given orderNo and projectType, and passes the raw
 * JSON text to the view. The request comes from the shared Retrofit service, runs on an IO thread
 * and is observed on the main thread. The body arrives as a plain String. onNext parses it just
 * far enough to read the code field and then hands the untouched string on, so the view does the
 * real parsing.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.GuestSourceListInfoAModelImpl;
import com.up.upcbmls.model.inter.IGuestSourceListInfoAModel;
import com.up.upcbmls.presenter.inter.IGuestSourceListInfoAPresenter;
import com.up.upcbmls.view.inter.IGuestSourceListInfoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class GuestSourceListInfoAPresenterImpl implements IGuestSourceListInfoAPresenter {
    private IGuestSourceListInfoAModel mIGuestSourceListInfoAModel;
    private IGuestSourceListInfoAView mIGuestSourceListInfoAView;


    /**
     * The view given here receives every result. The model is created alongside it.
     */
    public GuestSourceListInfoAPresenterImpl(IGuestSourceListInfoAView iGuestSourceListInfoAView) {
        this.mIGuestSourceListInfoAView=iGuestSourceListInfoAView;
        this.mIGuestSourceListInfoAModel=new GuestSourceListInfoAModelImpl();

    }

    @Override
    public void getProjectOrderTrackList(String orderNo, String projectType) {
        Log.e("GuestSourceListAImpl","getUserDetails-----40-->客源，客户交易，详情，交易记录");


        RetrofitHelper.getInstance().getRetrofitService().getProjectOrderTrackList(orderNo,projectType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e("GuestSourceFImpl","getUserDetails--onNext---41-->获取总的数据:"+response);

                        // The body is parsed only to read code. The view still receives the
                        // original string and must parse it again itself.
                        String code=JSONObject.parseObject(response).getString("code");
                        // Only "101" is forwarded, with tag 1. Other codes and request errors are
                        // only logged, and the view hears nothing for them.
                        if(code.equals("101")){
                            mIGuestSourceListInfoAView.response(response,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("GuestSourceListAImpl","getUserDetails--onError---46-->getUserDetails"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("GuestSourceListAImpl","getUserDetails--onComplete---41-->getUserDetails");
                    }
                });

    }
}
