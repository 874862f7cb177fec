/*
 * Backs a screen for adding a brand contact with two requests through the shared Retrofit service:
 * one loads initial form data as a BrandInitDataEntity, the other submits the contact fields. Both
 * run on an RxJava IO thread, switch to the main thread and end in a single view.response(object,
 * flag) call. Flag 1 carries the parsed entity and flag 2 a success text. Flags 202, 1022 and 102
 * carry the expired-login, timeout and busy texts from the fields below. Because the first
 * argument's type depends on the flag, the view has to check the flag before using it.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.BrandInitDataEntity;
import com.up.upcbmls.model.impl.BrandAddUserAModelImpl;
import com.up.upcbmls.model.inter.IBrandAddUserAModel;
import com.up.upcbmls.presenter.inter.IBrandAddUserAPresenter;
import com.up.upcbmls.view.inter.IBrandAddUserAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class BrandAddUserAPresenterImpl implements IBrandAddUserAPresenter {

    /**
     * Log tag for most messages here. The first log line in addBrandUser uses its own literal tag
     * instead.
     */
    private String TAG = "BrandAddUserAPresenterImpl";

    private IBrandAddUserAView mIBrandAddUserAView;
    private IBrandAddUserAModel mIBrandAddUserAModel;
    /**
     * These three texts go out as the first argument of view.response: ERROR_MSG with 102,
     * ERROR_TOKEN with 202 and ERROR_TIMEOUT with 1022.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * Keeps the view for all callbacks and builds its own model instance.
     */
    public BrandAddUserAPresenterImpl(IBrandAddUserAView iBrandAddUserAView) {
        this.mIBrandAddUserAView = iBrandAddUserAView;
        this.mIBrandAddUserAModel = new BrandAddUserAModelImpl();
    }


    /**
     * Takes no arguments. On success the view gets a typed BrandInitDataEntity rather than raw
     * JSON, unlike the flag-2 path of addBrandUser.
     */
    @Override
    public void brandReleasedPage() {
        Log.e(TAG, "findShopRentSearch------->" + "brandReleasedPage-----40-->成为品牌联系人--》获取区域和职务信息--》");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .brandReleasedPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // 打印获取的数据
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + response);

                        // The reply is parsed once just to read "code". It is parsed a second time
                        // into the entity only when that code is "101".
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            // fastjson maps the whole reply onto BrandInitDataEntity by field
                            // name. JSON keys with no matching field are ignored.
                            BrandInitDataEntity brandInitDataEntity = JSONObject.parseObject(response, BrandInitDataEntity.class);
                            mIBrandAddUserAView.response(brandInitDataEntity, 1);
                        } else if (code.equals("202")) {
                            mIBrandAddUserAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIBrandAddUserAView.response(ERROR_MSG, 102);
                        }
                    }

                    // A timeout yields ERROR_TIMEOUT with 1022, and other failures such as a
                    // dropped connection yield ERROR_MSG with 102.
                    @Override
                    public void onError(Throwable e) {
                        // 打印错误信息
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);

                        // A timeout yields ERROR_TIMEOUT with flag 1022. Other errors send the
                        // busy text with 102.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时，请稍后再试
                            mIBrandAddUserAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIBrandAddUserAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /**
     * Passes the seven form values to createContact in this exact order, so swapping two arguments
     * would send them under the wrong names. The view learns only whether the submit succeeded,
     * never the reply body.
     */
    @Override
    public void addBrandUser(String brandId, String provinceId, String cityId, String mobile, String userName, String post, String brandContactsArea) {
        Log.e("BrandAddUserImpl", "brandReleasedPage-----40-->品牌纠错--》成为品牌联系人--》");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .createContact(brandId, provinceId, cityId, mobile, userName, post, brandContactsArea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // 打印获取的数据
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + response);

                        String code = JSONObject.parseObject(response).getString("code");
                        // For example, {"code":"101"} sends the fixed success text with flag 2,
                        // {"code":"202"} sends ERROR_TOKEN with 202, and {"code":"300"} falls
                        // through to ERROR_MSG with 102.
                        if (code.equals("101")) {
                            mIBrandAddUserAView.response("信息提交成功", 2);
                        } else if (code.equals("202")) {
                            mIBrandAddUserAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIBrandAddUserAView.response(ERROR_MSG, 102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 打印错误信息
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);

                        // Same timeout and failure mapping as brandReleasedPage, so both requests
                        // show identical error texts.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时，请稍后再试
                            mIBrandAddUserAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIBrandAddUserAView.response(ERROR_MSG, 102);
                        }
                    }

                    // Only logs. After onError this is not called.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }
}
