/*
 * Checks a phone number against the server from two entry points, and uploads a record of images,
 * address and location for a phone and account. All three calls go through RetrofitHelperZu, run
 * on the RxJava IO scheduler and report on the Android main thread to one view through
 * response(text, tag). fastjson reads the "code" field: "101" is success and "202" means the login
 * expired. Tags identify the caller: 1 for verifyPhone, 3 for verifyPhone2 and 2 for
 * savePhotoInfo. Failures use 202, 102, 10222 and 1022.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.ShootingShopsAModelImpl;
import com.up.upcbmls.model.inter.IShootingShopsAModel;
import com.up.upcbmls.presenter.inter.IShootingShopsAPresenter;
import com.up.upcbmls.view.inter.IShootingShopsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class ShootingShopsAPresenterImpl implements IShootingShopsAPresenter {
    private String TAG = "ShootingShopsAPresenterImpl";
    /**
     * Target of every response call, set from the constructor and shared by all three requests.
     */
    private IShootingShopsAView mIShootingShopsAView;
    private IShootingShopsAModel mIShootingShopsAModel;
    /**
     * These texts are passed as the response text. For the phone checks, the tag rather than the
     * text separates a "102" reply (10222) from a thrown error (102).
     */
    private String  ERROR_MSG ="系统繁忙~请稍后再试";
    private String  ERROR_TOKEN ="您的登录已过期，请重新登录";
    private String  ERROR_TIMEOUT ="请求超时，请稍后再试~";

    /**
     * Keeps the view and creates its own model instance; the requests go straight to
     * RetrofitHelperZu.
     */
    public ShootingShopsAPresenterImpl(IShootingShopsAView mIShootingShopsAView) {
        this.mIShootingShopsAView = mIShootingShopsAView;
        mIShootingShopsAModel = new ShootingShopsAModelImpl();
    }

    /**
     * On "101" the view gets only the "flag" field, read by parsing the body a second time;
     * fastjson's getString yields null if that field is absent.
     */
    @Override
    public void verifyPhone(String phone, String cityId) {
        Log.e(TAG, "verifyPhone------->检验手机号是否重复");
        RetrofitHelperZu.getInstance()
                .getRetrofitService()
                .verifyPhone(phone,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "verifyPhone--onNext---41-->获取总的数据:"+s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")) {
                            String flag = JSONObject.parseObject(s).getString("flag");
                            mIShootingShopsAView.response(flag,1);
                        }else if(code.equals("202")) {
                            mIShootingShopsAView.response(ERROR_TOKEN,202);
                        }else if(code.equals("102")) {
                            mIShootingShopsAView.response(ERROR_MSG,10222);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "verifyPhone--onError----->"+e);
                        // A socket timeout is reported as 1022. Other errors get the busy message
                        // as 102.
                        if(e instanceof SocketTimeoutException){
                            mIShootingShopsAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShootingShopsAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });
    }

    /**
     * Six arguments go out in this order. Unlike the phone checks, a code other than 101 or 202
     * falls to the busy text with 102. Success sends a fixed text instead of any content from the
     * body.
     */
    @Override
    public void savePhotoInfo(String phone, String cityId,
                              String imgs, String address,
                              String location, String account) {
        Log.e(TAG, "savePhotoInfo------->拍店信息上传");
        RetrofitHelperZu.getInstance()
                .getRetrofitService()
                .savePhotoInfo(phone,cityId,imgs,address,location,account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "savePhotoInfo--onNext---41-->获取总的数据:"+s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")) {
                            // Example: {"code":"101"} yields the fixed success text with tag 2;
                            // {"code":"500"} yields the busy text with tag 102.
                            mIShootingShopsAView.response("成功",2);
                        }else if(code.equals("202")) {
                            mIShootingShopsAView.response(ERROR_TOKEN,202);
                        }else{
                            mIShootingShopsAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "savePhotoInfo--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mIShootingShopsAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShootingShopsAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "savePhotoInfo--onComplete----->");
                    }
                });
    }

    /**
     * Calls the same verifyPhone endpoint with the same code mapping as verifyPhone; only the
     * success tag differs (3 instead of 1), so the view can tell which call returned the flag.
     */
    @Override
    public void verifyPhone2(String phone, String cityId) {
        RetrofitHelperZu.getInstance()
                .getRetrofitService()
                .verifyPhone(phone,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "verifyPhone--onNext---41-->获取总的数据:"+s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")) {
                            String flag = JSONObject.parseObject(s).getString("flag");
                            mIShootingShopsAView.response(flag,3);
                        }else if(code.equals("202")) {
                            mIShootingShopsAView.response(ERROR_TOKEN,202);
                        }else if(code.equals("102")) {
                            mIShootingShopsAView.response(ERROR_MSG,10222);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "verifyPhone--onError----->"+e);
                        // Thrown errors never produce 10222; that tag comes only from a "102" body
                        // in onNext.
                        if(e instanceof SocketTimeoutException){
                            mIShootingShopsAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShootingShopsAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });

    }
}
