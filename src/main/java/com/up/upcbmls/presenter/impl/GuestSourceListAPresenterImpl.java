/*
 * Requests one customer's details by customer id and city id and hands a successful result to the
 * view. The constructor stores the view and creates a model. getUserDetails then builds the call
 * on the shared Retrofit service, runs it on an IO thread and delivers its callbacks on the
 * Android main thread, so the view can be touched from onNext. The reply arrives already typed as
 * GuestSourceInfoListEntity, so no manual JSON parsing happens here.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.GuestSourceInfoListEntity;
import com.up.upcbmls.model.impl.GuestSourceListAModelImpl;
import com.up.upcbmls.model.inter.IGuestSourceListAModel;
import com.up.upcbmls.presenter.inter.IGuestSourceListAPresenter;
import com.up.upcbmls.view.inter.IGuestSourceListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class GuestSourceListAPresenterImpl implements IGuestSourceListAPresenter {
    private IGuestSourceListAModel mIGuestSourceListAModel;
    private IGuestSourceListAView mIGuestSourceListAView;


    /**
     * The view passed in here is the only receiver of results from this presenter.
     */
    public GuestSourceListAPresenterImpl(IGuestSourceListAView iGuestSourceListAView) {
        this.mIGuestSourceListAView=iGuestSourceListAView;
        this.mIGuestSourceListAModel=new GuestSourceListAModelImpl();

    }

    @Override
    public void getUserDetails(String customerId, String cityId) {
        Log.e("GuestSourceListAImpl","getUserDetails-----40-->获取客户详细信息");

        // Nothing is sent until subscribe runs at the end of this chain, and each call to
        // getUserDetails issues a fresh request with its own observer.
        RetrofitHelper.getInstance().getRetrofitService().getUserDetails(customerId,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<GuestSourceInfoListEntity>() {
                    @Override
                    public void onNext(GuestSourceInfoListEntity response) {
                        Log.e("GuestSourceFImpl","getUserDetails--onNext---41-->获取总的数据:"+response);
                        Log.e("GuestSourceFImpl","getUserDetails--onNext---41-->获取总的数据JSON:"+JSON.toJSONString(response));

                        // Only code "101" reaches the view, with tag 1. Any other code, and every
                        // request error, is only logged, so in those cases the view gets no
                        // callback at all.
                        if(response.getCode().equals("101")){
                            mIGuestSourceListAView.response(response,1);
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
