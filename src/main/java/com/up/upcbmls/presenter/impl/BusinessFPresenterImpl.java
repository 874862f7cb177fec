/*
 * Loads paged project lists for a view, either the city listing or a keyword search, and hands
 * each reply to the view through response(object, tag). Every method builds the same chain: it
 * takes the service from the RetrofitHelper singleton, runs the request on an RxJava IO thread and
 * observes on the Android main thread, so the view callback runs on the UI thread. The tag tells
 * the view which request answered: 1 and 3333333 for the first city page and its later pages, 77
 * and 78 for search and its later pages, 201 for a not-logged-in reply, and 102 for a failed
 * request. Calls are independent, and nothing in the class tracks page numbers or pending
 * requests.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.MyBusinesEntity;
import com.up.upcbmls.model.impl.BusinessFModelImpl;
import com.up.upcbmls.model.inter.IBusinessFModel;
import com.up.upcbmls.presenter.inter.IBusinessFPresenter;
import com.up.upcbmls.view.inter.IBusinessFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Every result, success or failure, goes back through the single view reference passed to the
 * constructor.
 */
public class BusinessFPresenterImpl implements IBusinessFPresenter {
    private IBusinessFModel mIBusinessFModel;
    private IBusinessFView mIBusinessFView;
    /**
     * This text goes to the view with tag 102 whenever a request in this class ends in onError.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";

    public BusinessFPresenterImpl(IBusinessFView iBusinessFView) {
        // The view must be non-null, because every callback below calls it with no null check.
        mIBusinessFView = iBusinessFView;
        mIBusinessFModel = new BusinessFModelImpl();
    }

    //首页数据获取
    @Override
    public void getProjectList(int pageSize,int pageNum,String cityId) {
        Log.e("BusinessFPresenterImpl", "brandReleasedPage-----40-->我的项目--》首页数据获取--》");
        // First page of the city listing. It uses the same endpoint as loadSaleData, but a success
        // carries tag 1 so the view can tell the two apart.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getProjectList(pageSize,pageNum,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyBusinesEntity>() {
                               @Override
                               public void onNext(MyBusinesEntity entity) {
                                   // Only codes "101" and "201" reach the view. Any other code
                                   // ends without a view call, so the view gets no signal for it.
                                   if (entity.getCode().equals("101")){
                                       //成功
                                       mIBusinessFView.response(entity,1);
                                       // This log runs after the view already has the entity, and
                                       // getProjectList() must be non-null here or toString
                                       // throws.
                                       Log.e("------------", entity.getProjectList().toString());
                                   }else if(entity.getCode().equals("201")){
                                       //未登录
                                       mIBusinessFView.response("未登录",201);
                                   }
                               }

                               // Network and parse failures send the busy message with tag 102.
                               @Override
                               public void onError(Throwable e) {
                                   Log.e("BusinessFPresenterImpl", "getProjectList--onError---46-->getProjectList" + e);
                                   mIBusinessFView.response(ERROR_MSG,102);
                               }
                               @Override
                               public void onComplete() {
                                   // Retrofit's RxJava call emits one reply and then completes, so
                                   // this runs only after onNext and only logs; the view is told
                                   // nothing here.
                                   Log.e("BusinessFPresenterImpl", "getProjectList--onComplete---41-->getProjectList");
                               }
                           }
                );
    }

    //加载更多
    @Override
    public void loadSaleData(int pageSize,int pageNum,String cityId) {
        Log.e("BusinessFPresenterImpl", "brandReleasedPage-----40-->我的项目--》加载更多--》");
        // Later pages of the same listing: pageNum is whatever the caller passes. Unlike
        // getProjectList, a "201" reply is not forwarded, so a not-logged-in reply on a later page
        // produces no view call.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getProjectList(pageSize,pageNum,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyBusinesEntity>() {
                               @Override
                               public void onNext(MyBusinesEntity entity) {
                                   Log.e("BusinessFPresenterImpl","getProjectList--onNext---41-->加载更多数据:" + entity);
                                   // Serializes the whole entity with fastjson only for the log,
                                   // which is a full extra JSON pass on every page.
                                   Log.e("BusinessFPresenterImpl","getProjectList--onNext---41-->加载更多数据Json:" + JSON.toJSONString(entity));
                                   if (entity.getCode().equals("101")){
                                       mIBusinessFView.response(entity,3333333);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("BusinessFPresenterImpl", "getProjectList--onError---46-->getProjectList" + e);
                                   // Same failure path as the first page: tag 102 does not say
                                   // which of the four requests failed.
                                   mIBusinessFView.response(ERROR_MSG,102);
                               }
                               @Override
                               public void onComplete() {
                                   Log.e("BusinessFPresenterImpl", "getProjectList--onComplete---41-->getProjectList");
                               }
                           }
                );
    }

    //搜索
    @Override
    public void getSearchBusinessList(int pageSize,int pageNum,String key) {
        Log.e("BusinessFPresenterImpl", "brandReleasedPage-----40-->我的项目--》首页数据获取--》");
        // Keyword search through getSearchProjectList, with key in place of cityId. A "101" reply
        // is tagged 77, and other codes, "201" included, send nothing to the view.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getSearchProjectList(pageSize,pageNum,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyBusinesEntity>() {
                               @Override
                               public void onNext(MyBusinesEntity entity) {
                                   Log.e("BusinessFPresenterImpl","getProjectList--onNext---41-->获取总的数据:" + entity);
                                   if (entity.getCode().equals("101")){
                                       mIBusinessFView.response(entity,77);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("BusinessFPresenterImpl", "getProjectList--onError---46-->getProjectList" + e);
                                   mIBusinessFView.response(ERROR_MSG,102);
                               }
                               @Override
                               public void onComplete() {
                                   Log.e("BusinessFPresenterImpl", "getProjectList--onComplete---41-->getProjectList");
                               }
                           }
                );
    }


    //加载更多
    @Override
    public void loadSearchSaleData(int pageSize,int pageNum,String key) {
        Log.e("BusinessFPresenterImpl", "brandReleasedPage-----40-->我的项目--》首页数据获取--》");
        // Later search pages use the same call, tagged 78 on success. The caller supplies key and
        // pageNum each time because nothing here remembers them.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getSearchProjectList(pageSize,pageNum,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyBusinesEntity>() {
                               @Override
                               public void onNext(MyBusinesEntity entity) {
                                   Log.e("BusinessFPresenterImpl","getProjectList--onNext---41-->获取总的数据:" + entity);
                                   if (entity.getCode().equals("101")){
                                       mIBusinessFView.response(entity,78);
                                   }
                               }

                               // Failures send the busy message with tag 102.
                               @Override
                               public void onError(Throwable e) {
                                   Log.e("BusinessFPresenterImpl", "getProjectList--onError---46-->getProjectList" + e);
                                   mIBusinessFView.response(ERROR_MSG,102);
                               }
                               @Override
                               public void onComplete() {
                                   Log.e("BusinessFPresenterImpl", "getProjectList--onComplete---41-->getProjectList");
                               }
                           }
                );
    }



}
