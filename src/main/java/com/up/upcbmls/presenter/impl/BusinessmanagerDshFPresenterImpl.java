/*
 * Fetches one page of orders for one project and order status and hands the
 * BusinessOrderListEntity to the view. orderList and loadData send the same six parameters to the
 * same endpoint on an IO thread and report on the main thread. They differ in the success tag, 1
 * for the first load and 2 for a later page, and orderList also logs the request and the JSON of
 * each reply. Only a "101" reply reaches the view, and request errors are only logged.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.BusinessOrderListEntity;
import com.up.upcbmls.model.impl.BusinessmanagerDshFModelImpl;
import com.up.upcbmls.model.inter.IBusinessmanagerDshFModel;
import com.up.upcbmls.presenter.inter.IBusinessmanagerDshFPresenter;
import com.up.upcbmls.view.inter.IBusinessmanagerDshFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the order list under one order status, filtered by projectId, pt and cityId.
 */
public class BusinessmanagerDshFPresenterImpl implements IBusinessmanagerDshFPresenter {
    private IBusinessmanagerDshFModel mIBusinessmanagerDshFModel;
    /**
     * Set once in the constructor, and every success in both methods goes to it.
     */
    private IBusinessmanagerDshFView mIBusinessmanagerDshFView;

    public BusinessmanagerDshFPresenterImpl(IBusinessmanagerDshFView view) {
        mIBusinessmanagerDshFView = view;
        mIBusinessmanagerDshFModel = new BusinessmanagerDshFModelImpl();
    }


    //获取每个状态下的列表信息
    @Override
    public void orderList(String projectId, String orderStatus, int pageSize, int pageNum,String pt,String cityId) {
        Log.e("BusinessmanagerDshFImpl", "orderStatusCount-----40-->每个状态下的列表信息:" + projectId +"-----OS:" + orderStatus );
        // pageSize and pageNum come from the caller. Nothing here records which page was last
        // loaded, so the caller must pass the next page number to loadData itself.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .orderList(projectId,orderStatus,pageSize,pageNum,pt,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BusinessOrderListEntity>() {
                               @Override
                               public void onNext(BusinessOrderListEntity entity) {
                                   Log.e("BusinessmanagerDshFImpl","orderList--onNext---41-->获取总的数据:" + entity);
                                   // This second log serializes the entity with fastjson, an extra
                                   // full pass over the list on every page.
                                   Log.e("BusinessmanagerDshFImpl","orderList--onNext---41-->获取总的数据JSON:" + JSON.toJSONString(entity));
                                   // Any other code is dropped, so the view gets no call at all
                                   // for that reply.
                                   if (entity.getCode().equals("101")){
                                       mIBusinessmanagerDshFView.response(entity,1);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // No view call on failure: after a timeout or a mapping error
                                   // the view receives nothing, and no tag for it.
                                   Log.e("BusinessmanagerDshFImpl", "orderList--onError---46-->orderList" + e);
                               }
                               @Override
                               public void onComplete() {
                                   Log.e("BusinessmanagerDshFImpl", "orderList--onComplete---41-->orderList");
                               }
                           }
                );
    }

    //加载数据
    @Override
    public void loadData(String projectId, String orderStatus, int pageSize, int pageNum,String pt,String cityId) {
        // Same request as orderList, but without the start log. A success goes to the view with
        // tag 2, so it can be told apart from the first load.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .orderList(projectId,orderStatus,pageSize,pageNum,pt,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BusinessOrderListEntity>() {
                               @Override
                               public void onNext(BusinessOrderListEntity entity) {
                                   Log.e("BusinessmanagerDshFImpl","orderList--onNext---41-->加载数据:" + entity);
                                   if (entity.getCode().equals("101")){
                                       mIBusinessmanagerDshFView.response(entity,2);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // As in orderList, the failure is only logged.
                                   Log.e("BusinessmanagerDshFImpl", "orderList--onError---46-->orderList" + e);
                               }
                               @Override
                               public void onComplete() {
                                   Log.e("BusinessmanagerDshFImpl", "orderList--onComplete---41-->orderList");
                               }
                           }
                );
    }

}
