/*
 * Loads one order's details and submits a review decision for it, reporting each outcome to the
 * details view with a tag. getOrderDetails gets a reply already mapped to
 * BusinessManagerDetailsEntity, while approve gets plain text, reads its "code" field with
 * fastjson and sends a fixed success text. Both methods report a server refusal and a network
 * failure the same way, so the view cannot tell them apart. Requests run on an IO thread and
 * report on the main thread, and the two methods share no state besides the view and the error
 * text.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.BusinessManagerDetailsEntity;
import com.up.upcbmls.presenter.inter.IBusinessManagerDetailsAPresenter;
import com.up.upcbmls.view.inter.IBusinessManagerAView;
import com.up.upcbmls.view.inter.IBusinessManagerDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BusinessManagerDetailsAPresenterImpl implements IBusinessManagerDetailsAPresenter {
    private IBusinessManagerAView managerAView;
    private IBusinessManagerDetailsAView mIBusinessManagerDetailsAView;
    /**
     * The only failure text in this class, sent with tag 102 by both methods for non-"101" codes
     * and for request errors.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";

    public BusinessManagerDetailsAPresenterImpl(IBusinessManagerDetailsAView iBusinessManagerDetailsAView) {
        // Only the details view is stored here, and every callback in both methods writes to it.
        mIBusinessManagerDetailsAView = iBusinessManagerDetailsAView;
    }


    //获取订单详情
    @Override
    public void getOrderDetails(String orderNo) {
        Log.e("BusinessMaDetailImpl", "orderStatusCount-----40-->某一个业务的某个订单详细信息" );
        // orderNo is sent as given. The reply is mapped to BusinessManagerDetailsEntity before
        // onNext, so a body that cannot be mapped arrives in onError instead.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getOrderDetails(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BusinessManagerDetailsEntity>() {
                               @Override
                               public void onNext(BusinessManagerDetailsEntity entity) {
                                   Log.e("BusinessMaDetailImpl","getOrderDetails--onNext---41-->获取总的数据:" + entity);
                                   // Only "101" sends the details entity with tag 1. Other codes
                                   // and errors send the busy message with tag 102.
                                   if (entity.getCode().equals("101")){
                                       // The entity goes to the view whole, so the view reads the
                                       // order fields from it directly.
                                       mIBusinessManagerDetailsAView.response(entity,1);
                                   }else {
                                       mIBusinessManagerDetailsAView.response(ERROR_MSG,102);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("BusinessMaDetailImpl", "getOrderDetails--onError---46-->getOrderDetails" + e);
                                   mIBusinessManagerDetailsAView.response(ERROR_MSG,102);
                               }
                               @Override
                               public void onComplete() {
                                   Log.e("BusinessMaDetailImpl", "getOrderDetails--onComplete---41-->getOrderDetails");
                               }
                           }
                );
    }

    /**
     * This sends the review decision (status and period) for order orderNo. The reply comes back as
     * raw JSON text and is parsed here instead of being mapped to an entity.
     */
    @Override
    public void approve(String orderNo, int status,String period) {
        Log.e("BusinessMaDetailImpl", "orderStatusCount-----40-->审核报备");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .approveSh(orderNo,status,period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                               @Override
                               public void onNext(String rs) {
                                   Log.e("BusinessMaDetailImpl","approve--onNext---41-->获取总的数据:" + rs);
                                   // The reply must be a JSON object with a "code" field.
                                   // getString turns a numeric 101 into "101", so the comparison
                                   // below matches either JSON form.
                                   JSONObject jsonObject = JSONObject.parseObject(rs);
                                   String code = jsonObject.getString("code");
                                   if (code.equals("101")){
                                       // On success the view gets a fixed text with tag 2. Any
                                       // other code, and any error, sends the busy message with tag 102.
                                       mIBusinessManagerDetailsAView.response("审核报备成功",2);
                                   }else {
                                       mIBusinessManagerDetailsAView.response(ERROR_MSG,102);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("BusinessMaDetailImpl", "approve--onError---46-->approve" + e);
                                   mIBusinessManagerDetailsAView.response(ERROR_MSG,102);
                               }
                               @Override
                               public void onComplete() {
                                   // The single reply has been handled in onNext by the time this
                                   // runs, so it only logs.
                                   Log.e("BusinessMaDetailImpl", "approve--onComplete---41-->approve");
                               }
                           }
                );
    }


}
