/*
 * Sends three publishing requests (area choices, transfer post, lease post) over the network and
 * reports each outcome to the view through one callback, response(text, tag). Each method builds
 * its call with RetrofitHelperZu, runs it on an RxJava io thread and handles the result on the
 * Android main thread, so the view is only called from the main thread. Each reply is parsed as
 * JSON and its "code" field picks the outcome: "101" forwards the raw reply with a per-method tag
 * (1 areas, 2 transfer, 3 lease), "202" sends ERROR_TOKEN with 202, and any other code sends
 * ERROR_MSG with 102. Because calls can finish in any order, the view must tell results apart by
 * tag alone.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.inter.IReleaseTransferLeaseAModel;
import com.up.upcbmls.presenter.inter.IReleaseTransferLeaseAPresenter;
import com.up.upcbmls.view.inter.IReleaseTransferLeaseAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * getAreas()---用来获取发布页面区域下拉框的值
 * saveInfoZhr()---发布转让
 * saveInfoCz()---发布出租
 */
public class ReleaseTransferLeaseAPresenterImpl implements IReleaseTransferLeaseAPresenter {

    //部分常量的定义
    private String TAG = "ReleaseTransferLeaseAPresenterImpl";
    /**
     * This message is empty, so every tag-102 result from this presenter carries no text and the
     * view has only the tag to act on.
     */
    private String ERROR_MSG = "";
    /**
     * Passed with tag 202 whenever a reply's "code" is "202", in all three request methods.
     */
    private String ERROR_TOKEN="您的登录已过期，请重新登录";
    /**
     * Passed with tag 1022 when a call fails with a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";

    //对象的定义
    private IReleaseTransferLeaseAView mIReleaseTransferLeaseAView;
    private IReleaseTransferLeaseAModel mIReleaseTransferLeaseAModel;

    //构造函数的定义
    public ReleaseTransferLeaseAPresenterImpl(IReleaseTransferLeaseAView iReleaseTransferLeaseAView) {
        // The view is kept for the presenter's whole life and receives every success and failure
        // callback.
        this.mIReleaseTransferLeaseAView =iReleaseTransferLeaseAView;
        this.mIReleaseTransferLeaseAModel = new ReleaseTransferLeaseAModelImpl();
    }

    //接口的定义
    //获取发布页面区域下拉框的值
    @Override
    public void getAreas(String cityId, String type) {
        Log.e(TAG, "getAreas------->获取发布页面区域下拉框的值");
        // subscribeOn(io) keeps the HTTP call off the main thread, and observeOn(mainThread) moves
        // onNext and onError back so the view is updated on the UI thread.
        RetrofitHelperZu.getInstance().getRetrofitService()
                .getAreas(cityId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "getAreas--onNext---41-->获取总的数据:"+response);
                        // The reply is parsed only to read "code". For example, {"code":"101",...}
                        // passes the whole unparsed string on, and the view must parse the body
                        // again itself.
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")){
                            // Tag 1 separates the area data from the two publish results, which
                            // use tags 2 and 3.
                            mIReleaseTransferLeaseAView.response(response,1);
                        }else if (code.equals("202")){
                            mIReleaseTransferLeaseAView.response(ERROR_TOKEN,202);
                        }else {
                            mIReleaseTransferLeaseAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getAreas--onError----->"+e);
                        // Any SocketTimeoutException gets tag 1022. Any other error reaches the
                        // view with tag 102 and ERROR_MSG.
                        if (e instanceof SocketTimeoutException){
                            mIReleaseTransferLeaseAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIReleaseTransferLeaseAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete only logs. All view callbacks come from onNext or onError.
                        Log.e(TAG, "getAreas--onComplete----->");
                    }
                });
    }

    //发布转让
    @Override
    public void saveInfoZhr(String cityId, String type, String imgs, String areaId, String businessAreaId, String address, String area, String monthlyRent, String transfee, String transfeeFlag, String linkMan) {
        Log.e(TAG, "saveInfoZhr------->发布转让");
        // All eleven values are passed to the service exactly as given, with no checks or
        // conversion here.
        RetrofitHelperZu.getInstance().getRetrofitService()
                .saveInfoZhr(cityId,type,imgs,areaId,businessAreaId, address, area,monthlyRent,transfee,transfeeFlag,linkMan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "saveInfoZhr--onNext---41-->获取总的数据:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")){
                            // Tag 2 marks a successful transfer post. The raw reply goes to the
                            // view unchanged.
                            mIReleaseTransferLeaseAView.response(response,2);
                        }else if (code.equals("202")){
                            mIReleaseTransferLeaseAView.response(ERROR_TOKEN,202);
                        }else {
                            mIReleaseTransferLeaseAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "saveInfoZhr--onError----->"+e);
                        // Same mapping as getAreas: a timeout gives ERROR_TIMEOUT with 1022, and
                        // anything else gives the empty ERROR_MSG with 102.
                        if (e instanceof SocketTimeoutException){
                            mIReleaseTransferLeaseAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIReleaseTransferLeaseAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "saveInfoZhr--onComplete----->");
                    }
                });
    }

    //发布出租
    @Override
    public void saveInfoCz(String cityId, String type, String imgs, String areaId, String businessAreaId, String address, String area, String monthlyRent, String linkMan) {
        Log.e(TAG, "saveInfoCz------->发布出租");
        // The lease post sends fewer fields than the transfer post. It has no transfee or
        // transfeeFlag.
        RetrofitHelperZu.getInstance().getRetrofitService()
                .saveInfoCz(cityId,type,imgs,areaId,businessAreaId, address, area,monthlyRent,linkMan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "saveInfoCz--onNext---41-->获取总的数据:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")){
                            // Tag 3 marks a successful lease post, so one view can handle both
                            // publish flows and tell them apart.
                            mIReleaseTransferLeaseAView.response(response,3);
                        }else if (code.equals("202")){
                            mIReleaseTransferLeaseAView.response(ERROR_TOKEN,202);
                        }else {
                            mIReleaseTransferLeaseAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "saveInfoCz--onError----->"+e);
                        if (e instanceof SocketTimeoutException){
                            // Timeouts and other failures are mapped the same way as in the other
                            // two methods, so the view handles 1022 and 102 alike for all three
                            // requests.
                            mIReleaseTransferLeaseAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIReleaseTransferLeaseAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "saveInfoCz--onComplete----->");
                    }
                });
    }

}
