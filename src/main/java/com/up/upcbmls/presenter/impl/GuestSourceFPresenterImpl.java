/*
 * Loads the customer-reporting customer list and a list filtered by customer name, and hands each
 * result to an IGuestSourceFView. Both requests run on the io scheduler and are observed on the
 * Android main thread, and both yield a CustomerPreparationEntity. Only an entity whose code is
 * "101" reaches the view, as type 1 for the full list and type 2 for the filtered one; other codes
 * and errors are only logged, so the view gets no callback for them.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.CustomerPreparationEntity;
import com.up.upcbmls.model.impl.GuestSourceFModelImpl;
import com.up.upcbmls.model.inter.IGuestSourceFModel;
import com.up.upcbmls.presenter.inter.IGuestSourceFPresenter;
import com.up.upcbmls.view.inter.IGuestSourceFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds one view for its lifetime; each request subscribes its own observer.
 */
public class GuestSourceFPresenterImpl implements IGuestSourceFPresenter{

    private IGuestSourceFModel mIGuestSourceFModel;
    private IGuestSourceFView mIGuestSourceFView;

    public GuestSourceFPresenterImpl(IGuestSourceFView mIGuestSourceFView) {
        this.mIGuestSourceFView = mIGuestSourceFView;
        this.mIGuestSourceFModel = new GuestSourceFModelImpl();
    }

    /**
     * 客户报备客户列表加载
     * @param token
     */
    @Override
    public void getUserList(String token) {
        Log.e("GuestSourceFImpl", "orderStatusCount-----40-->客户报备客户列表");
        // Retrofit delivers the reply already converted to CustomerPreparationEntity, so no JSON
        // parsing happens here; the token is the only argument.
        RetrofitHelper.getInstance().getRetrofitService().getUserList2(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CustomerPreparationEntity>() {
                    @Override
                    public void onNext(CustomerPreparationEntity huoktsqListEntity) {
                        Log.e("GuestSourceFImpl", "getUserList--onNext---41-->"+"获取总的数据:"+huoktsqListEntity);
                        // Any code other than 101 is dropped: the view receives no call for it.
                        if (huoktsqListEntity.getCode().equals("101")){
                            mIGuestSourceFView.response(huoktsqListEntity,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; no response call follows, so neither request
                        // ever reports a failure type to the view.
                        Log.e("GuestSourceFImpl", "getUserList--onError---46-->getUserList"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("GuestSourceFImpl", "getUserList--onComplete---41-->getUserList");
                    }
                });

    }

    /**
     * 加载筛选列表
     * @param customerName
     */
    @Override
    public void getSearchUserList(String customerName) {
        // The filter request sends only customerName, with no token, and its result is reported
        // as type 2.
        RetrofitHelper.getInstance().getRetrofitService().getSearchUserList(customerName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CustomerPreparationEntity>() {
                    @Override
                    public void onNext(CustomerPreparationEntity huoktsqListEntity) {
                        Log.e("GuestSourceFImpl", "getUserList--onNext---41-->"+"筛选数据:"+huoktsqListEntity);
                        if (huoktsqListEntity.getCode().equals("101")){
                            // A 101 filter result is tagged type 2 so the view can tell it from
                            // the full list, type 1.
                            mIGuestSourceFView.response(huoktsqListEntity,2);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("GuestSourceFImpl", "getUserList--onError---46-->getUserList"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("GuestSourceFImpl", "getUserList--onComplete---41-->getUserList");
                    }
                });
    }
}
