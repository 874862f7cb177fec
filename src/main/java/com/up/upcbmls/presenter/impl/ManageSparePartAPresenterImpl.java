/*
 * Requests spare-part management data for an order number through the shared Retrofit service and
 * forwards successful results to the view. getPicManager runs the network call on RxJava's io
 * scheduler and delivers the callbacks on the Android main thread, so the view's response method
 * is invoked on the UI thread. Only a response whose code is "101" reaches the view, tagged 1.
 * Other codes, errors and completion are only written to the log.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.ManageSparePartEntity;
import com.up.upcbmls.model.impl.ManageSparePartAModelImpl;
import com.up.upcbmls.model.inter.IManageSparePartAModel;
import com.up.upcbmls.presenter.inter.IManageSparePartAPresenter;
import com.up.upcbmls.view.inter.IManageSparePartAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches spare-part management data for the given orderNo and hands the entity to the view.
 */
public class ManageSparePartAPresenterImpl implements IManageSparePartAPresenter {

    private IManageSparePartAModel mIManageSparePartAModel;//M
    private IManageSparePartAView mIManageSparePartAView;//V

    /**
     * Keeps the view for the callbacks and builds its own ManageSparePartAModelImpl. The view must
     * be supplied here, because onNext calls it directly.
     */
    public ManageSparePartAPresenterImpl(IManageSparePartAView IManageSparePartAView) {
        mIManageSparePartAView = IManageSparePartAView;
        mIManageSparePartAModel = new ManageSparePartAModelImpl();
    }

    @Override
    public void getPicManager(String orderNo) {
        Log.e("ManageSparePartImpl",  "getPicManager-----40-->管理备件获取信息");

        RetrofitHelper.getInstance().
                getRetrofitService().
                getPicManager(orderNo).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<ManageSparePartEntity>() {
                    @Override
                    public void onNext(ManageSparePartEntity json) {
                        Log.e("ManageSparePartImpl", "getPicManager--onNext---41-->JSON:" + json);
                        // Logs the entity twice: first through its toString, then serialized by
                        // fastjson so that its JSON fields show.
                        Log.e("ManageSparePartImpl", "getPicManager--onNext---41-->JSON:" + JSON.toJSONString(json));
                        // The code is compared with String equals, so it must be exactly "101". A
                        // response with any other code produces no view callback.
                        if (json.getCode().equals("101")) {
                            mIManageSparePartAView.response(json,1);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("ManageSparePartImpl", "getPicManager--onError---46-->getPicManager" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("ManageSparePartImpl", "getPicManager--onComplete---41-->getPicManager");
                    }
                });

    }


}
