/*
 * Sends the two-step shop listing form to the server, as a lease or as a sale, and also asks the
 * server for a user's approve status and for the current user's type. Each public method starts
 * one Retrofit request from RetrofitHelper, runs it on the io scheduler and handles the reply on
 * the main thread. All four callbacks route replies the same way: a body code of 101 is success,
 * 202 is an expired login, and any other code is the busy message. Each response to the view
 * carries an int that tells it which request or failure the value belongs to. The only shared
 * state is the view reference and the fixed message strings.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.ShopReleaseTwoAModelImpl;
import com.up.upcbmls.model.inter.IShopReleaseTwoAModel;
import com.up.upcbmls.presenter.inter.IShopReleaseTwoAPresenter;
import com.up.upcbmls.view.inter.IShopReleaseTwoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class ShopReleaseTwoAPresenterImpl implements IShopReleaseTwoAPresenter{

    /**
     * Built in the constructor; every request below goes straight to RetrofitHelper instead of
     * through this model.
     */
    private IShopReleaseTwoAModel mIShopReleaseTwoAModel;
    /**
     * Receives every result as response(value, code), always on the main thread because each chain
     * uses observeOn.
     */
    private IShopReleaseTwoAView mIShopReleaseTwoAView;
    private String TAG = "ShopReleaseTwoAPresenterImpl";
    /**
     * Busy message, sent with code 102 for any server code other than 101 or 202 and for any
     * failure that is not a timeout.
     */
    private String ERROR_MSG="系统繁忙~请稍后再试";
    /**
     * Expired-login message, always sent with code 202.
     */
    private String ERROR_TOKEN="您的登录已过期，请重新登录";
    /**
     * Timeout message, sent with code 1022 only when the failure is a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";
    /**
     * Keeps the view that will receive all callbacks and creates this presenter's own model
     * instance.
     */
    public ShopReleaseTwoAPresenterImpl(IShopReleaseTwoAView shopReleaseTwoAView) {
        this.mIShopReleaseTwoAView = shopReleaseTwoAView;
        this.mIShopReleaseTwoAModel = new ShopReleaseTwoAModelImpl();
    }

    /**
     * Publishes a shop for lease. It takes 37 form values, all strings, and sends them with a
     * fixed "2" as 38 arguments. Nothing is checked or converted here, so whatever the form holds
     * goes to the server as given. A 101 reply reaches the view as the raw body with code 1.
     */
    @Override
    public void submitShopLease(String cityId,
                            String areaId,
                            String businessAreaId,
                            String realAddress,
                            String type,
                            String floor,
                            String faceWidth,
                            String depth,
                            String shopHeight,
                            String buildArea,
                            String useArea,
                            String manageStatus,
                            String frontage,
                            String parentManageTypeId,
                            String sonManageTypeId,
                            String dailyRent,
                            String transferFee,
                            String transfer,
                            String pledgeMethod,
                            String pledgeInfo,
                            String payMethod,
                            String shopShopSupporting,
                            String shopAttrs,
                            String license,
                            String mustLicense,
                            String introduce,
                            String shopSupporting,
                            String imgs,
                            String paperImgs,
                            String entrustImg,
                            String commission,
                            String expired,
                            String linkMan,
                            String phone,
                            String separate,
                            String agentId,
                            String commissionType) {

        // In the parameter line below, expired is logged under the name commissionDate, which is
        // not its parameter name.
        Log.e(TAG, "submitShopLease------->商铺出租发布");
        // This is a debug log only.
        Log.e(TAG, "submitShopLease------->参数：?cityId="+cityId+"&areaId="+areaId
                +"&businessAreaId="+businessAreaId
                +"&realAddress="+realAddress
                +"&type="+type
                +"&floor="+floor
                +"&faceWidth="+faceWidth
                +"&depth="+depth
                +"&shopHeight="+shopHeight
                +"&buildArea="+buildArea
                +"&useArea="+useArea
                +"&manageStatus="+manageStatus
                +"&frontage="+frontage
                +"&parentManageTypeId="+parentManageTypeId
                +"&sonManageTypeId="+sonManageTypeId
                +"&dailyRent="+dailyRent
                +"&transferFee="+transferFee
                +"&transfer="+transfer
                +"&pledgeMethod="+pledgeMethod
                +"&pledgeInfo="+pledgeInfo
                +"&payMethod="+payMethod
                +"&shopShopSupporting="+shopShopSupporting
                +"&shopAttrs="+shopAttrs
                +"&license="+license
                +"&mustLicense="+mustLicense
                +"&introduce="+introduce
                +"&shopSupporting="+shopSupporting
                +"&imgs="+imgs
                +"&paperImgs="+paperImgs
                +"&entrustImg="+entrustImg
                +"&commission="+commission
                +"&commissionDate="+expired
                +"&linkMan="+linkMan
                +"&phone="+phone
                +"&separate="+separate
                +"&agentId="+agentId);
        // The argument order must match the service method exactly. Every value is a String, so a
        // swapped pair still compiles. The fixed "2" goes between agentId and commissionType. Work runs
        // on the io scheduler and results are delivered on the main thread, so the view can update
        // its widgets directly.
        RetrofitHelper.getInstance().getRetrofitService().submitShopLease(cityId,areaId,businessAreaId,realAddress,type,floor,faceWidth,
                depth,shopHeight,buildArea,useArea,manageStatus,frontage,parentManageTypeId,sonManageTypeId,dailyRent,transferFee,
                transfer,pledgeMethod,pledgeInfo,payMethod,shopShopSupporting,shopAttrs,license,mustLicense,introduce,shopSupporting,
                imgs,paperImgs,entrustImg,commission,expired,linkMan,phone,separate,agentId,"2",commissionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // Retrofit delivers the whole response body as one string. It is parsed here
                    // only to read its code.
                    @Override
                    public void onNext(String str) {
                        Log.e(TAG, "submitShopLease--onNext---41-->获取总的数据:" +str);
                        // fastjson's getString returns the field's text, so a numeric 101 and a
                        // quoted "101" both match below.
                        String code = JSONObject.parseObject(str).getString("code");
                        // For example, a body with code "202" sends ERROR_TOKEN with 202, while a
                        // body with code "500" falls to the last branch and sends ERROR_MSG with
                        // 102.
                        if(code.equals("101")){
                            // The view gets the unparsed body and must read any result fields from
                            // it itself.
                            mIShopReleaseTwoAView.response(str,1);
                        }else if(code.equals("202")){
                            mIShopReleaseTwoAView.response(ERROR_TOKEN,202);
                        }else {
                            mIShopReleaseTwoAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "submitShopLease--onError----->"+e);
                        // A socket timeout is told to the view as 1022. Every other error gets
                        // the busy message as 102.
                        if(e instanceof SocketTimeoutException){
                            mIShopReleaseTwoAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopReleaseTwoAView.response(ERROR_MSG,102);
                        }
                    }

                    // Only logs. For a single Retrofit body, onNext has already answered the view
                    // by the time this runs.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "submitShopLease--onComplete----->");
                    }
                });
    }


    /**
     * Publishes a shop for sale. It takes the same 36 leading form values as the lease call plus
     * v_yongjin, commissionType and the water, electricity and property fees, 41 in all. It sends
     * 42 arguments, with the fixed "2" after agentId. Success uses code 1, the same as the lease
     * call, so a view that issues both must keep track of which one it sent.
     */
    @Override
    public void submitShopSell(String cityId,
                            String areaId,
                            String businessAreaId,
                            String realAddress,
                            String type,
                            String floor,
                            String faceWidth,
                            String depth,
                            String shopHeight,
                            String buildArea,
                            String useArea,
                            String manageStatus,
                            String frontage,
                            String parentManageTypeId,
                            String sonManageTypeId,
                            String dailyRent,
                            String transferFee,
                            String transfer,
                            String pledgeMethod,
                            String pledgeInfo,
                            String payMethod,
                            String shopShopSupporting,
                            String shopAttrs,
                            String license,
                            String mustLicense,
                            String introduce,
                            String shopSupporting,
                            String imgs,
                            String paperImgs,
                            String entrustImg,
                            String commission,
                            String expired,
                            String linkMan,
                            String phone,
                            String separate,
                            String agentId,
                               String v_yongjin,
                               String commissionType,
                               String waterFee,
                               String electricityFee,
                               String propertyFee) {
        Log.e(TAG, "submitShopLease------->商铺出租发布");
        // v_yongjin is logged on its own line under the tag "impl" rather than TAG, and it is left
        // out of the parameter line below.
        Log.e("impl","-----------------------提交佣金v_yongjin："+v_yongjin);
        Log.e(TAG, "submitShopLease------->参数：?cityId="+cityId+"&areaId="+areaId
                +"&businessAreaId="+businessAreaId
                +"&realAddress="+realAddress
                +"&type="+type
                +"&floor="+floor
                +"&faceWidth="+faceWidth
                +"&depth="+depth
                +"&shopHeight="+shopHeight
                +"&shopHeight="+buildArea
                +"&useArea="+useArea
                +"&manageStatus="+manageStatus
                +"&frontage="+frontage
                +"&parentManageTypeId="+parentManageTypeId
                +"&sonManageTypeId="+sonManageTypeId
                +"&dailyRent="+dailyRent
                +"&transferFee="+transferFee
                +"&transfer="+transfer
                +"&pledgeMethod="+pledgeMethod
                +"&pledgeInfo="+pledgeInfo
                +"&payMethod="+payMethod
                +"&shopShopSupporting="+shopShopSupporting
                +"&shopAttrs="+shopAttrs
                +"&license="+license
                +"&mustLicense="+mustLicense
                +"&introduce="+introduce
                +"&shopSupporting="+shopSupporting
                +"&imgs="+imgs
                +"&paperImgs="+paperImgs
                +"&entrustImg="+entrustImg
                +"&commission="+commission
                +"&commissionDate="+expired
                +"&linkMan="+linkMan
                +"&phone="+phone
                +"&separate="+separate
                +"&agentId="+agentId);
        // The same ordering rule applies here. The first 36 values match the lease call, followed
        // by "2", v_yongjin, commissionType, waterFee, electricityFee and propertyFee.
        RetrofitHelper.getInstance().getRetrofitService().submitShopSell(cityId,areaId,businessAreaId,realAddress,type,floor,faceWidth,
                depth,shopHeight,buildArea,useArea,manageStatus,frontage,parentManageTypeId,sonManageTypeId,dailyRent,transferFee,
                transfer,pledgeMethod,pledgeInfo,payMethod,shopShopSupporting,shopAttrs,license,mustLicense,introduce,shopSupporting,
                imgs,paperImgs,entrustImg,commission,expired,linkMan,phone,separate,agentId,"2",v_yongjin,commissionType,waterFee,electricityFee,propertyFee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // Routes replies exactly like the lease callback: 101 sends the raw body with
                    // 1, 202 sends the expired-login message, and any other code sends the busy
                    // message with 102.
                    @Override
                    public void onNext(String str) {
                        Log.e(TAG, "submitShopLease--onNext---41-->获取总的数据:" +str);
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            mIShopReleaseTwoAView.response(str,1);
                        }else if(code.equals("202")){
                            mIShopReleaseTwoAView.response(ERROR_TOKEN,202);
                        }else {
                            mIShopReleaseTwoAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "submitShopLease--onError----->"+e);
                        // A SocketTimeoutException, or any subclass of it, is reported as 1022.
                        // Every other failure is reported as 102.
                        if(e instanceof SocketTimeoutException){
                            mIShopReleaseTwoAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopReleaseTwoAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "submitShopLease--onComplete----->");
                    }
                });
    }

    /**
     * Asks the server for the approve status of userAppId. Success returns the raw body with 9001,
     * which differs from the submit calls' 1 so the shared callback can route it.
     */
    @Override
    public void selectApproveStatus(String userAppId) {
        Log.e(TAG, "findMyPublishShopPage------->写字楼获取用户合同有没有签署过");
        RetrofitHelper.getInstance().getRetrofitService().selectApproveStatus(userAppId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" +str);
                        String code = JSONObject.parseObject(str).getString("code");
                        // The raw body goes to the view with 9001, and the view reads the status
                        // from it.
                        if(code.equals("101")) {
                            mIShopReleaseTwoAView.response(str,9001);
                        }else if(code.equals("202")){
                            mIShopReleaseTwoAView.response(ERROR_TOKEN,202);
                        }else {
                            mIShopReleaseTwoAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mIShopReleaseTwoAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopReleaseTwoAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * Asks the server for the current user's type and takes no arguments. On 101 the raw body is
     * sent with 9000, which keeps this reply apart from 9001 for approve status and 1 for a
     * submit.
     */
    @Override
    public void judgeUserType() {
        Log.e(TAG, "showInfo------->获取用户userType");
        RetrofitHelper.getInstance().getRetrofitService().judgeUserType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:" +str);
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")) {
                            // The raw body is passed on and the view reads the user type from it.
                            mIShopReleaseTwoAView.response(str,9000);
                        }else if(code.equals("202")){
                            mIShopReleaseTwoAView.response(ERROR_TOKEN,202);
                        }else{
                            mIShopReleaseTwoAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->"+e);
                        // Uses the same failure mapping as the other requests: a timeout gives
                        // 1022 and anything else gives 102.
                        if(e instanceof SocketTimeoutException){
                            mIShopReleaseTwoAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopReleaseTwoAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }


}
