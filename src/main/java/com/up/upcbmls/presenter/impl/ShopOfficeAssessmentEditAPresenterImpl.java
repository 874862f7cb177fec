/*
 * Backs an assessment form for offices and shops: it loads dropdown values, requests an SMS
 * verification code and submits either an office or a shop assessment, each as one Retrofit
 * request run on the IO scheduler and observed on the main thread. Every reply goes to the view's
 * response(String, int). Server code 101 forwards the raw JSON with a code set per call: 333 for
 * dropdowns, 2 for the SMS, 4 for either submit. 202 sends the expired-login text, and 103 on the
 * SMS and submit calls forwards the server's own message. Other replies and errors send a fixed
 * busy or timeout message. The order in which the form makes these calls is left to the view; this
 * class keeps no per-request state.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.ShopOfficeAssessmentEditAModelImpl;
import com.up.upcbmls.model.inter.IShopOfficeAssessmentEditAModel;
import com.up.upcbmls.presenter.inter.IShopOfficeAssessmentEditAPresenter;
import com.up.upcbmls.view.inter.IShopOfficeAssessmentEditAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class ShopOfficeAssessmentEditAPresenterImpl implements IShopOfficeAssessmentEditAPresenter {

    /**
     * Fixed text sent with code 102 for any reply code a method does not handle, and for every
     * error other than a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Sent with code 202 whenever the server reply carries code 202.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private IShopOfficeAssessmentEditAView mIShopOfficeAssessmentEditAView;
    private IShopOfficeAssessmentEditAModel mIShopOfficeAssessmentEditAModel;
    /**
     * Tag for every Log.e in this class, including the full raw reply bodies logged in onNext.
     */
    private String TAG = "ShopOfficeAssessmentEditAPresenterImpl";

    /**
     * Sent with code 1022 only when a request fails with a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    /**
     * Keeps the view that receives every response call from this presenter's observers.
     */
    public ShopOfficeAssessmentEditAPresenterImpl(IShopOfficeAssessmentEditAView mIShopOfficeAssessmentEditAView) {
        this.mIShopOfficeAssessmentEditAView=mIShopOfficeAssessmentEditAView;
        this.mIShopOfficeAssessmentEditAModel=new ShopOfficeAssessmentEditAModelImpl();
    }

    /**
     * 获得商办评估下拉值获取
     * @param cityId
     */
    @Override
    public void findShangBanSearch(String cityId) {
        Log.e(TAG, "findShangBanSearch------->商办评估下拉值获取");
        // Fetches dropdown values for one city. Unlike the other three calls, a 103 reply here
        // falls into the final else, so the view gets the busy text with 102 and the server's
        // message is dropped.
        RetrofitHelper.getInstance().getRetrofitService()
                .findShangBanSearch(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + value );
                        String code=JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){
                            // The whole JSON body goes out with 333, the only code this call sends
                            // on success.
                            mIShopOfficeAssessmentEditAView.response(value,333);
                        }else if(code.equals("202")){
                            mIShopOfficeAssessmentEditAView.response(ERROR_TOKEN,202);
                        }else{
                            mIShopOfficeAssessmentEditAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mIShopOfficeAssessmentEditAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopOfficeAssessmentEditAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }

                });
    }

    /**
     * 获得短信验证码
     * @param mobile
     * @param smsType
     */
    @Override
    public void sendsms(String mobile, String smsType) {
        Log.e(TAG, "sendsms------->获取短信验证码");
        RetrofitHelper.getInstance().getRetrofitService()
                .sendsms(mobile,smsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "sendsms--onNext---41-->获取总的数据:" + value );
                        // The code is read as text, so a numeric code in the JSON still compares
                        // equal; any code other than 101, 202 and 103 ends in 102.
                        String code=JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){
                            // SMS success gives code 2, distinct from the submit code 4, so the
                            // view can tell a sent verification code from a saved form.
                            mIShopOfficeAssessmentEditAView.response(value,2);
                        }else if(code.equals("202")){
                            mIShopOfficeAssessmentEditAView.response(ERROR_TOKEN,202);
                        }else if(code.equals("103")){
                            // The body is parsed a second time to read message; if the field is
                            // absent, getString returns null and the view receives null with code
                            // 103.
                            String message=JSONObject.parseObject(value).getString("message");
                            mIShopOfficeAssessmentEditAView.response(message,103);
                        } else{
                            mIShopOfficeAssessmentEditAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "sendsms--onError----->"+e);
                        // A socket timeout reaches the view as 1022. Other failures get the busy
                        // message as 102, so a view waiting on this call always gets a reply.
                        if(e instanceof SocketTimeoutException){
                            mIShopOfficeAssessmentEditAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopOfficeAssessmentEditAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Logging only; nothing reaches the view on completion.
                        Log.e(TAG, "sendsms--onComplete----->");
                    }

                });
    }

    /**
     * 写字楼评估-提交
     * @param areaId
     * @param regionsId
     * @param address
     * @param mianji
     * @param linkman
     * @param telephone
     * @param vcode
     * @param name
     * @param content
     * @param cityId
     */
    @Override
    public void saveOfficeAssess(String areaId, String regionsId, String address, String mianji, String linkman, String telephone, String vcode, String name, String content, String cityId) {
        Log.e(TAG, "sendsms------->写字楼评估-提交");
        // The ten form fields are sent in this order. vcode is passed on as given, and this
        // presenter does not check it against sendsms.
        RetrofitHelper.getInstance().getRetrofitService()
                .saveOfficeAssess(areaId,regionsId,address,mianji,linkman,telephone,vcode,name,content,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "sendsms--onNext---41-->获取总的数据:" + value );
                        String code=JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){
                            // Both submit methods answer success with 4, so the code alone does
                            // not say which form was saved; the view has to remember which submit
                            // it called.
                            mIShopOfficeAssessmentEditAView.response(value,4);
                        }else if(code.equals("202")){
                            mIShopOfficeAssessmentEditAView.response(ERROR_TOKEN,202);
                        }else if(code.equals("103")){
                            String message=JSONObject.parseObject(value).getString("message");
                            // Here the server's own message replaces the fixed text, so the view
                            // shows the server's explanation with code 103 instead of the busy
                            // message.
                            mIShopOfficeAssessmentEditAView.response(message,103);
                        } else{
                            mIShopOfficeAssessmentEditAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "sendsms--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mIShopOfficeAssessmentEditAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopOfficeAssessmentEditAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "sendsms--onComplete----->");
                    }

                });
    }

    /**
     * 商铺评估-提交
     * @param areaId
     * @param regionsId
     * @param address
     * @param mianji
     * @param linkman
     * @param telephone
     * @param vcode
     * @param content
     * @param cityId
     */
    @Override
    public void saveShopAssess(String areaId, String regionsId, String address, String mianji, String linkman, String telephone, String vcode, String content, String cityId) {
        Log.e(TAG, "sendsms------->商铺评估-提交");
        // Like saveOfficeAssess but without name, so nine fields. The outcome codes are the
        // same: 4, 103, 202, 102 and 1022.
        RetrofitHelper.getInstance().getRetrofitService()
                .saveShopAssess(areaId,regionsId,address,mianji,linkman,telephone,vcode,content,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "sendsms--onNext---41-->获取总的数据:" + value );
                        String code=JSONObject.parseObject(value).getString("code");
                        // Same mapping as saveOfficeAssess: 101 forwards the raw body with 4, 202
                        // and 103 are handled before the catch-all 102.
                        if(code.equals("101")){
                            mIShopOfficeAssessmentEditAView.response(value,4);
                        }else if(code.equals("202")){
                            mIShopOfficeAssessmentEditAView.response(ERROR_TOKEN,202);
                        }else if(code.equals("103")){
                            String message=JSONObject.parseObject(value).getString("message");
                            // As in saveOfficeAssess, message comes from a second parse and is
                            // null if the reply has no message field.
                            mIShopOfficeAssessmentEditAView.response(message,103);
                        } else{
                            mIShopOfficeAssessmentEditAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "sendsms--onError----->"+e);
                        // Errors map as in sendsms: a timeout gives 1022, and anything else gives
                        // the busy text with 102.
                        if(e instanceof SocketTimeoutException){
                            mIShopOfficeAssessmentEditAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopOfficeAssessmentEditAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "sendsms--onComplete----->");
                    }

                });
    }
}
