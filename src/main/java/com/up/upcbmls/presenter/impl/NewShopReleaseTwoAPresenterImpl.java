/*
 * Sends three requests to the backend through the shared Retrofit service: a shop new-listing rent
 * or sale submission, a query of whether the user's contract has been signed, and a user-type
 * query. Each request runs on the RxJava io scheduler, with callbacks delivered on the Android
 * main thread, and each reports back through the view's single response(String, int) callback. A
 * reply code of 101 forwards the raw JSON with a request-specific code: 1 for submit, 9001 for
 * signing status and 9000 for user type. A reply code of 202 sends the login-expired message, and
 * any other reply code sends the busy message with 102. Transport failures map to 1022 for a
 * socket timeout and to 102 otherwise. No per-request state is held, so the methods can be called
 * independently.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.NewShopReleaseTwoAModelImpl;
import com.up.upcbmls.model.inter.INewShopReleaseTwoAModel;
import com.up.upcbmls.presenter.inter.INewShopReleaseTwoAPresenter;
import com.up.upcbmls.view.inter.INewShopReleaseTwoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

public class NewShopReleaseTwoAPresenterImpl implements INewShopReleaseTwoAPresenter {
    private INewShopReleaseTwoAModel mINewShopReleaseTwoAModel;
    /**
     * This view receives every outcome, always on the main thread. It must be non-null before a
     * reply arrives, since the callbacks use it directly.
     */
    private INewShopReleaseTwoAView mINewShopReleaseTwoAView;
    /**
     * Busy message. It is paired with code 102 for unknown reply codes and for errors other than a
     * socket timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Login-expired message, paired with code 202.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = NewShopReleaseTwoAPresenterImpl.class.getSimpleName();
    /**
     * Timeout message, paired with code 1022 and used only for SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    /**
     * Keeps the view for all later callbacks. Nothing is requested until one of the methods below
     * is called.
     */
    public NewShopReleaseTwoAPresenterImpl(INewShopReleaseTwoAView mINewShopReleaseTwoAView) {
        this.mINewShopReleaseTwoAView = mINewShopReleaseTwoAView;
        mINewShopReleaseTwoAModel=new NewShopReleaseTwoAModelImpl();
    }

    /**
     * 商铺新盘出租出售
     * @param cityId
     * @param areaId
     * @param businessAreaId
     * @param realAddress
     * @param floorName
     * @param rentType
     * @param type
     * @param parentManageTypeId
     * @param buildArea
     * @param openTime
     * @param openWorker
     * @param shopTags
     * @param shopAverage
     * @param dailyRent
     * @param introduce
     * @param imgs
     * @param positionImg
     * @param entrustImg
     * @param planeImg
     * @param commission
     * @param expired
     * @param linkMan
     * @param phone
     * @param shopSupporting
     * @param specific
     * @param commissionType
     * @param buildAreas
     */
    @Override
    public void submitShopNew(String cityId,
                              String areaId,
                              String businessAreaId,
                              String realAddress,
                              String floorName,
                              String rentType,
                              String type,
                              String parentManageTypeId,
                              String buildArea,
                              String openTime,
                              String openWorker,
                              String shopTags,
                              String shopAverage,
                              String dailyRent,
                              String introduce,
                              String imgs,
                              String positionImg,
                              String entrustImg,
                              String planeImg,
                              String commission,
                              String expired,
                              String linkMan,
                              String phone,
                              String shopSupporting,
                              String specific,
                              String commissionType,
                              String buildAreas) {
        // Values that go to the service are not checked or converted here, so validation of
        // required fields happens only on the server, and a rejection comes back as code 102.
        Log.e(TAG,"publishOffice------->商业新盘出租出售：type:" + rentType);
        // This builds a query-string-shaped text for the log only, and it is never sent. It stops
        // at shopSupporting, so specific, commissionType and buildAreas do not show up in it.
        Log.e(TAG,"publishOffice------->商业新盘出租出售：参数："+"?cityId="
                +cityId+
                "&areaId="
                +areaId+
                "&businessAreaId="
                +businessAreaId+
                "&realAddress="
                +realAddress+
                "&floorName="
                +floorName+
                "&rentType="
                +rentType+
                "&type="
                +type+
                "&parentManageTypeId="
                +parentManageTypeId+
                "&buildArea="
                +buildArea+
                "&openTime="
                +openTime+
                "&openWorker="
                +openWorker+
                "&shopTags="
                +shopTags+
                "&shopAverage="
                +shopAverage+
                "&dailyRent="
                +dailyRent+
                "&introduce="
                +introduce+
                "&imgs="
                +imgs+
                "&positionImg="
                +positionImg+
                "&planeImg="
                +entrustImg+
                "&entrustImg="
                +planeImg+
                "&commission="
                +commission+
                "&expired="
                +expired+
                "&linkMan="
                +linkMan+
                "&phone="
                +phone+
                "&shopSupporting="
                +shopSupporting);
        // Arguments are positional and must match the service method's order exactly. The fixed
        // "2" is always sent between shopSupporting and commissionType, independent of any caller
        // input.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .submitShopNew(cityId,
                        areaId,
                        businessAreaId,
                        realAddress,
                        floorName,
                        rentType,
                        type,
                        parentManageTypeId,
                        buildArea,
                        openTime,
                        openWorker,
                        shopTags,
                        shopAverage,
                        dailyRent,
                        introduce,
                        imgs,
                        positionImg,
                        planeImg,
                        entrustImg,
                        commission,
                        expired,
                        linkMan,
                        phone,
                        shopSupporting,
                        "2",
                        commissionType,
                        buildAreas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // The reply body arrives as a single string and is parsed once. Only the
                    // "code" field decides the branch, and the body is passed on unparsed on
                    // success.
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"submitShopLease--onNext---41-->获取总的数据:" + s);
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String code = jsonObject.getString("code");
                        // Worked example: {"code":"101",...} gives response(s, 1). {"code":"202"}
                        // gives response(ERROR_TOKEN, 202). Any other code, such as "300", gives
                        // response(ERROR_MSG, 102).
                        if (code.equals("101")){
                            mINewShopReleaseTwoAView.response(s, 1);
                        }else if(code.equals("202")){
                            mINewShopReleaseTwoAView.response(ERROR_TOKEN, 202);
                        }else {
                            mINewShopReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }

                    // A SocketTimeoutException is reported as 1022. Every other throwable is
                    // reported with the busy message as 102.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"submitShopLease--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mINewShopReleaseTwoAView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mINewShopReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // This only logs. The view learns of the result solely through the earlier
                        // onNext or onError.
                        Log.e(TAG,"submitShopLease--onComplete----->");
                    }
                });
    }

    /**
     * 商业新盘获取用户合同有没有签署过
     * @param userAppId
     */
    @Override
    public void selectApproveStatus(String userAppId) {
        // This has the same shape as the submit flow, but a 101 reply is tagged 9001. A view
        // sharing one callback can then tell it apart from a submit success (1) or a user-type
        // reply (9000). The failure codes are shared, so they do not identify the request.
        Log.e(TAG,"findMyPublishShopPage------->商铺新盘获取用户合同有没有签署过");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectApproveStatus(userAppId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")){
                            // The raw JSON is handed over. Deciding whether the contract is signed
                            // is left to the view.
                            mINewShopReleaseTwoAView.response(s, 9001);
                        }else if(code.equals("202")){
                            mINewShopReleaseTwoAView.response(ERROR_TOKEN, 202);
                        }else {
                            mINewShopReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"getUpgradeVersionInfo--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mINewShopReleaseTwoAView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mINewShopReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * 判断用户类型
     */
    @Override
    public void judgeUserType() {
        // The request carries no arguments from this presenter. It only starts the call and maps
        // the reply codes.
        Log.e(TAG,"showInfo------->获取用户userType");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .judgeUserType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"showInfo--onNext---41-->获取总的数据:" + s);
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")){
                            // Code 9000 tags a user-type reply. The view reads the type out of s.
                            mINewShopReleaseTwoAView.response(s, 9000);
                        }else if(code.equals("202")){
                            mINewShopReleaseTwoAView.response(ERROR_TOKEN, 202);
                        }else {
                            mINewShopReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"showInfo--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mINewShopReleaseTwoAView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mINewShopReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // This only logs. Completion is not forwarded to the view.
                        Log.e(TAG,"showInfo--onComplete----->");
                    }
                });
    }
}
