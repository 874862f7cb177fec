/*
 * Fetches the number of orders in each status for one project, filtered by pt and cityId, and
 * passes the OrderStatusCountEntity to the view. Both methods hit the same orderStatusCount
 * endpoint on an IO thread and report on the main thread. They differ only in the success tag, 1
 * for the first load and 2 for a refresh, so the view can tell them apart. Only a "101" reply
 * reaches the view; other codes and request errors are only logged.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.OrderStatusCountEntity;
import com.up.upcbmls.model.impl.BusinessManagerAModelImpl;
import com.up.upcbmls.model.inter.IBusinessManagerAModel;
import com.up.upcbmls.presenter.inter.IBusinessManagerAPresenter;
import com.up.upcbmls.view.inter.IBusinessManagerAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BusinessManagerAPresenterImpl implements IBusinessManagerAPresenter {
    private IBusinessManagerAModel mIBusinessManagerAModel;
    /**
     * Set once in the constructor and used by every callback, so it must be non-null before either
     * method is called.
     */
    private IBusinessManagerAView mIBusinessManagerAView;

    public BusinessManagerAPresenterImpl(IBusinessManagerAView iBusinessManagerAView) {
        mIBusinessManagerAView = iBusinessManagerAView;
        mIBusinessManagerAModel = new BusinessManagerAModelImpl();
    }


    //获取每个状态数量
    @Override
    public void orderStatusCount(String projectId, String pt,String cityId) {
        Log.e("BusinessManagerImpl", "orderStatusCount-----40-->某一个业务的每个订单状态的数量");
        // projectId, pt and cityId are passed to the service unchanged; nothing here checks them
        // for empty values.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .orderStatusCount(projectId,pt,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OrderStatusCountEntity>() {
                               @Override
                               public void onNext(OrderStatusCountEntity entity) {
                                   Log.e("BusinessManagerImpl","orderStatusCount--onNext---41-->获取总的数据:" + entity);
                                   // For example, a reply whose code is "101" calls the view with
                                   // tag 1, while any other code skips the view entirely.
                                   if (entity.getCode().equals("101")){
                                       mIBusinessManagerAView.response(entity,1);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Failures are only logged, and no error tag is sent, so the
                                   // view is never told that the count failed to load.
                                   Log.e("BusinessManagerImpl", "orderStatusCount--onError---46-->orderStatusCount" + e);
                               }
                               @Override
                               public void onComplete() {
                                   Log.e("BusinessManagerImpl", "orderStatusCount--onComplete---41-->orderStatusCount");
                               }
                           }
                );
    }


    @Override
    public void updateTab(String projectId, String pt,String cityId) {
        // Same request as orderStatusCount, used for refreshing the counts. It writes no start
        // log, and a success is tagged 2 instead of 1.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .orderStatusCount(projectId,pt,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OrderStatusCountEntity>() {
                               @Override
                               public void onNext(OrderStatusCountEntity entity) {
                                   Log.e("BusinessManagerImpl","orderStatusCount--onNext---41-->更新页面:" + entity);
                                   if (entity.getCode().equals("101")){
                                       mIBusinessManagerAView.response(entity,2);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("BusinessManagerImpl", "orderStatusCount--onError---46-->orderStatusCount" + e);
                               }
                               @Override
                               public void onComplete() {
                                   // The service call emits one reply, so this follows onNext and
                                   // only logs.
                                   Log.e("BusinessManagerImpl", "orderStatusCount--onComplete---41-->orderStatusCount");
                               }
                           }
                );
    }


}
