/*
 * Drives a publishing screen through four requests on RetrofitHelper's service: loading a
 * dictionary, submitting a form, reading the user type and reading approval status. Each request
 * runs on the RxJava IO scheduler, its callbacks run on the Android main thread, and every outcome
 * goes to the single IUserReleaseBuyAView as a string and an integer tag. A reply code of "101"
 * sends the raw body with a tag that identifies the request (1, 2, 9000 or 9001), "202" sends a
 * login-expired text with tag 202, and other codes send a busy text with 102. Errors become 1022
 * for socket timeouts and 102 otherwise. No method here depends on another having run first.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.UserReleaseBuyAModelImpl;
import com.up.upcbmls.model.inter.IUserReleaseBuyAModel;
import com.up.upcbmls.presenter.inter.IUserReleaseBuyAPresenter;
import com.up.upcbmls.view.inter.IUserReleaseBuyAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class UserReleaseBuyAPresenterImpl implements IUserReleaseBuyAPresenter {
    private String TAG = "UserReleaseBuyAPresenterImpl";
    private IUserReleaseBuyAView mIUserReleaseBuyAView;
    private IUserReleaseBuyAModel mIUserReleaseBuyAModel;
    /**
     * Fixed texts sent instead of a body: a busy notice for unknown codes and errors, a
     * login-expired notice for code 202, and a timeout notice for socket timeouts.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    /**
     * Stores the view that receives all four results and builds a model of its own.
     */
    public UserReleaseBuyAPresenterImpl(IUserReleaseBuyAView iUserReleaseBuyAView){
        this.mIUserReleaseBuyAView = iUserReleaseBuyAView;
        mIUserReleaseBuyAModel = new UserReleaseBuyAModelImpl();
    }

    /**
     * Loads the publishing dictionary for a cityId and recruitType. Success arrives as tag 1.
     */
    @Override
    public void getEntrustApp(String cityId, String recruitType) {
        Log.e(TAG, "findShopRentSearch------->客源发布字典获取，type:"+recruitType);
        // Both parameters are passed straight to getEntrustApp in the same order; the method
        // returns at once and the dictionary reaches the view later.
        RetrofitHelper.getInstance().getRetrofitService().getEntrustApp(cityId,recruitType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String shopDetails) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + shopDetails);
                        // The reply is read as a JSON object and only its "code" is inspected; on
                        // 101 the view receives the full unparsed text, not a parsed form.
                        String code = JSONObject.parseObject(shopDetails).getString("code");
                        if(code.equals("101")){
                            mIUserReleaseBuyAView.response(shopDetails,1);
                        }else if(code.equals("202")){
                            mIUserReleaseBuyAView.response(ERROR_TOKEN,202);
                        }else {
                            mIUserReleaseBuyAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        // A socket timeout reaches the view as tag 1022. Any other error gets
                        // the busy message as tag 102.
                        if(e instanceof SocketTimeoutException){
                            mIUserReleaseBuyAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIUserReleaseBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    // onComplete only logs; all view updates happen in onNext or onError, so a
                    // stream that completes without emitting leaves the view without any response.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /**
     * Sends all nineteen form fields as strings, in the declared order, to submitUser; the
     * presenter does no checking or conversion, so empty or malformed values are passed on exactly
     * as given.
     */
    @Override
    public void submitShop(String cityId,
                           String name,
                           String account,
                           String shopType,
                           String wantArea,
                           String wantRegion,
                           String priceMin,
                           String priceMax,
                           String priceDayMin,
                           String priceDayMax,
                           String wantAreaMin,
                           String wantAreaMax,
                           String remarks,
                           String entrustImg,
                           String commission,
                           String commissionDate,
                           String createUser,
                           String createTel,
                           String recruitType) {
        Log.e(TAG, "findShopRentSearch------->客源租发布，type:"+recruitType);
        // The argument order must line up with submitUser's parameter list exactly, because every
        // value is a String and a swapped pair would still compile.
        RetrofitHelper.getInstance().getRetrofitService().submitUser(cityId,
                name,
                account,
                shopType,
                wantArea,
                wantRegion,
                priceMin,
                priceMax,
                priceDayMin,
                priceDayMax,
                wantAreaMin,
                wantAreaMax,
                remarks,
                entrustImg,
                commission,
                commissionDate,
                createUser,
                createTel,
                recruitType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String shopDetails) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + shopDetails);
                        // A 101 reply is tagged 2, which keeps a submission result apart from the
                        // dictionary result (tag 1); codes 202 and others map as in getEntrustApp.
                        String code = JSONObject.parseObject(shopDetails).getString("code");
                        if(code.equals("101")){
                            mIUserReleaseBuyAView.response(shopDetails,2);
                        }else if(code.equals("202")){
                            mIUserReleaseBuyAView.response(ERROR_TOKEN,202);
                        }else {
                            mIUserReleaseBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mIUserReleaseBuyAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIUserReleaseBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    @Override
    public void judgeUserType() {
        Log.e(TAG, "showInfo------->获取用户userType");
        RetrofitHelper.getInstance().getRetrofitService().judgeUserType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String storeDetails) {
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:" + storeDetails);
                        String code = JSONObject.parseObject(storeDetails).getString("code");
                        if(code.equals("101")){
                            // Tag 9000 keeps this answer apart from tags 1 and 2 and from 9001,
                            // which selectApproveStatus uses, so the view can route each body by
                            // tag alone.
                            mIUserReleaseBuyAView.response(storeDetails,9000);
                        }else if(code.equals("202")){
                            mIUserReleaseBuyAView.response(ERROR_TOKEN,202);
                        }else {
                            mIUserReleaseBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->" + e);
                        // Timeouts are matched by exception type, so only a SocketTimeoutException
                        // itself, or a subclass of it, takes the 1022 branch.
                        if(e instanceof SocketTimeoutException){
                            mIUserReleaseBuyAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIUserReleaseBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

    /**
     * Looks up approval status by userAppId. On success the body goes to the view as tag 9001.
     */
    @Override
    public void selectApproveStatus(String userAppId) {
        Log.e(TAG, "findMyPublishShopPage------->写字楼获取用户合同有没有签署过");
        RetrofitHelper.getInstance().getRetrofitService().selectApproveStatus(userAppId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String storeDetails) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + storeDetails);
                        // Only "code" decides the branch; the approval status itself stays inside
                        // the body for the view to read.
                        String code = JSONObject.parseObject(storeDetails).getString("code");
                        if(code.equals("101")){
                            mIUserReleaseBuyAView.response(storeDetails,9001);
                        }else if(code.equals("202")){
                            mIUserReleaseBuyAView.response(ERROR_TOKEN,202);
                        }else {
                            mIUserReleaseBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // As in the other requests, a socket timeout is forwarded as 1022 and
                        // other errors as 102.
                        if(e instanceof SocketTimeoutException){
                            mIUserReleaseBuyAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIUserReleaseBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }
}
