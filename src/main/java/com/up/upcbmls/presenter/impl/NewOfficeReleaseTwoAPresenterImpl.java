/*
 * Sends three requests to the backend through the shared Retrofit service: an office new-listing
 * submission, a query of whether the user's contract has been signed, and a user-type query. Each
 * request runs on the RxJava io scheduler, and its callbacks are moved to the Android main thread,
 * so the view is only ever called on the UI thread. The JSON reply's "code" field decides what the
 * view receives. For 101 the view gets the raw reply plus a per-request code: 1 for submit, 9001
 * for signing status and 9000 for user type. For 202 it gets the login-expired message, and for
 * anything else the busy message with 102. Transport errors become 1022 for a socket timeout and
 * 102 otherwise. No request state is kept between calls, and nothing in the class orders them.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.NewOfficeReleaseTwoAModelImpl;
import com.up.upcbmls.model.inter.INewOfficeReleaseTwoAModel;
import com.up.upcbmls.presenter.inter.INewOfficeReleaseTwoAPresenter;
import com.up.upcbmls.view.inter.INewOfficeReleaseTwoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

public class NewOfficeReleaseTwoAPresenterImpl implements INewOfficeReleaseTwoAPresenter {
    private INewOfficeReleaseTwoAModel mINewOfficeReleaseTwoAModel;
    /**
     * This is the only receiver of results. Every success, server code and transport error is
     * delivered through its response(String, int) method, and always on the main thread because of
     * observeOn.
     */
    private INewOfficeReleaseTwoAView mINewOfficeReleaseTwoAView;
    /**
     * Busy message. It is sent with code 102 when the reply code is neither 101 nor 202, and for
     * any error that is not a socket timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Login-expired message. It is sent with code 202 when the server reply carries code "202".
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = NewOfficeReleaseTwoAPresenterImpl.class.getSimpleName();
    /**
     * Timeout message. It is sent with code 1022 only when onError receives a
     * SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    /**
     * The view must be set before any request finishes, because every callback below calls it
     * directly.
     */
    public NewOfficeReleaseTwoAPresenterImpl(INewOfficeReleaseTwoAView mINewOfficeReleaseTwoAView) {
        this.mINewOfficeReleaseTwoAView = mINewOfficeReleaseTwoAView;
        mINewOfficeReleaseTwoAModel=new NewOfficeReleaseTwoAModelImpl();
    }

    /**
     * 写字楼新盘发布
     * @param cityId
     * @param areaId
     * @param businessAreaId
     * @param name
     * @param realAddress
     * @param buildArea
     * @param type
     * @param singleFamily
     * @param floorCurrent
     * @param floorTotal
     * @param developer
     * @param avePrice
     * @param dailyRent
     * @param payMethod
     * @param feeProperty
     * @param decorate
     * @param openTime
     * @param register
     * @param labelArr
     * @param introduce
     * @param imgs
     * @param siteImgs
     * @param planeImgs
     * @param entrustPaper
     * @param commission
     * @param expired
     * @param linkman
     * @param phone
     * @param rentType
     * @param agentId
     * @param supportProfile
     * @param commissionType
     */
    @Override
    public void submitShopNew(String cityId,
                              String areaId,
                              String businessAreaId,
                              String name,
                              String realAddress,
                              String buildArea,
                              String type,
                              String singleFamily,
                              String floorCurrent,
                              String floorTotal,
                              String developer,
                              String avePrice,
                              String dailyRent,
                              String payMethod,
                              String feeProperty,
                              String decorate,
                              String openTime,
                              String register,
                              String labelArr,
                              String introduce,
                              String imgs,
                              String siteImgs,
                              String planeImgs,
                              String entrustPaper,
                              String commission,
                              String expired,
                              String linkman,
                              String phone,
                              String rentType,
                              String agentId,
                              String supportProfile,
                              String commissionType) {
        // Values are passed on to the service without checks or conversion here, so empty or
        // malformed input is only caught by the server, and its answer comes back as code 102.
        Log.e(TAG,"findMyPublishShopPage------->写字楼新盘发布");
        // Arguments are positional and must keep the service method's order. The fixed "2" is
        // always sent between supportProfile and commissionType, whatever the caller passes.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .submitOfficeNew(cityId,
                        areaId,
                        businessAreaId,
                        name,
                        realAddress,
                        buildArea,
                        type,
                        singleFamily,
                        floorCurrent,
                        floorTotal,
                        developer,
                        avePrice,
                        dailyRent,
                        payMethod,
                        feeProperty,
                        decorate,
                        openTime,
                        register,
                        labelArr,
                        introduce,
                        imgs,
                        siteImgs,
                        planeImgs,
                        entrustPaper,
                        commission,
                        expired,
                        linkman,
                        phone,
                        rentType,
                        agentId,
                        supportProfile,
                        "2",
                        commissionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // The whole reply body arrives as one string. It is parsed once with fastjson,
                    // and only its "code" field is read here. On 101 the unparsed string goes to
                    // the view, and reading the rest is left to the view.
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String code = jsonObject.getString("code");
                        // Worked example: a reply of {"code":"101",...} gives response(s, 1) with
                        // the full JSON. {"code":"202"} gives response(ERROR_TOKEN, 202).
                        // {"code":"500"} falls through to response(ERROR_MSG, 102).
                        if (code.equals("101")){
                            mINewOfficeReleaseTwoAView.response(s, 1);
                        }else if(code.equals("202")){
                            mINewOfficeReleaseTwoAView.response(ERROR_TOKEN, 202);
                        }else {
                            mINewOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"getUpgradeVersionInfo--onError----->"+e);
                        // A SocketTimeoutException is reported as 1022. Any other error is
                        // reported to the view as the busy message with 102.
                        if(e instanceof SocketTimeoutException){
                            mINewOfficeReleaseTwoAView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mINewOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        // This only logs. The view is not told about completion, so the earlier
                        // onNext or onError call is its only signal.
                        Log.e(TAG,"getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * 写字楼新盘获取用户合同有没有签署过
     * @param userAppId
     */
    @Override
    public void selectApproveStatus(String userAppId) {
        // This follows the same flow as submitShopNew, but a 101 reply is sent with code 9001.
        // That lets a view sharing one callback tell this result apart from the submit result (1)
        // and the user-type result (9000). The failure codes 202, 102 and 1022 are shared by all
        // three requests, so they do not say which request failed.
        Log.e(TAG,"findMyPublishShopPage------->写字楼新盘获取用户合同有没有签署过");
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
                            // The signing status itself is not read here. The view receives the
                            // raw JSON and must extract it.
                            mINewOfficeReleaseTwoAView.response(s, 9001);
                        }else if(code.equals("202")){
                            mINewOfficeReleaseTwoAView.response(ERROR_TOKEN, 202);
                        }else {
                            mINewOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"getUpgradeVersionInfo--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mINewOfficeReleaseTwoAView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mINewOfficeReleaseTwoAView.response(ERROR_MSG, 102);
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
        // This presenter adds no arguments to the request. It only starts the call and routes the
        // answer.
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
                            // Code 9000 marks a user-type reply. As with the other requests, the
                            // view parses s itself to find the type.
                            mINewOfficeReleaseTwoAView.response(s, 9000);
                        }else if(code.equals("202")){
                            mINewOfficeReleaseTwoAView.response(ERROR_TOKEN, 202);
                        }else {
                            mINewOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"showInfo--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mINewOfficeReleaseTwoAView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mINewOfficeReleaseTwoAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"showInfo--onComplete----->");
                    }
                });
    }
}
