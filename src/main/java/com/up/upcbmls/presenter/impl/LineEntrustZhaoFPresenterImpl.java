/*
 * Connects the online entrust screen to two server calls: one fetches the dropdown dictionary for
 * a city and help type, and the other submits the filled-in entrust form. Each call runs its
 * Retrofit request on an IO thread and handles the result on the Android main thread. There it
 * reads the reply's code field and sends a text plus an integer tag to the view's single response
 * callback. Tag 1 or 2 carries the raw reply for the dictionary or the submit, 202 the
 * login-expired text, 102 the busy text and 1022 the timeout text.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.LineEntrustZhaoFModelImpl;
import com.up.upcbmls.model.inter.ILineEntrustZhaoFModel;
import com.up.upcbmls.presenter.inter.ILineEntrustZhaoFPresenter;
import com.up.upcbmls.view.inter.ILineEntrustZhaoFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Holds the view to notify and the fixed texts shown to the user. Each request subscribes a fresh
 * observer, so overlapping calls each report to the view on their own.
 */
public class LineEntrustZhaoFPresenterImpl implements ILineEntrustZhaoFPresenter {
    /**
     * Model层
     */
    private ILineEntrustZhaoFModel mILineEntrustZhaoFModel;
    /**
     * 视图层
     */
    private ILineEntrustZhaoFView mILineEntrustZhaoFView;
    /**
     * 错误提示文本
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * 登录过期提示文本
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";

    /**
     * 打印Log的TAG
     */
    private String TAG = "LineEntrustZhaoFPresenterImpl";
    /**
     * Text sent with tag 1022 when a request fails with SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    /**
     * The view given here receives every result, and the callbacks call it without a null check,
     * so it must stay valid until pending requests finish.
     */
    public LineEntrustZhaoFPresenterImpl(ILineEntrustZhaoFView mILineEntrustZhaoFView) {
        this.mILineEntrustZhaoFView = mILineEntrustZhaoFView;
        mILineEntrustZhaoFModel = new LineEntrustZhaoFModelImpl();
    }

    @Override
    public void findAppLookJson(String cityId, String helpType) {
        Log.e(TAG,"findAppLookJson------->在现委托，找下拉字典");
        // subscribeOn keeps the network call off the main thread, and observeOn brings onNext and
        // onError back to it so the view can update widgets directly.
        RetrofitHelper.getInstance().getRetrofitService().findAppLookJson(cityId, helpType
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:" + s);
                        // The reply is parsed only to read code; on success the view gets the
                        // untouched string s and must parse its own data from it.
                        String code= JSONObject.parseObject(s).getString("code");
                        // Example: a reply with code "101" gives response(s,1), code "202" gives
                        // response(ERROR_TOKEN,202), and any other code such as "500" gives
                        // response(ERROR_MSG,102).
                        if (code.equals("101")) {
                            mILineEntrustZhaoFView.response(s,1);
                        } else if (code.equals("202")) {
                            mILineEntrustZhaoFView.response(ERROR_TOKEN,202);
                        }else {
                            mILineEntrustZhaoFView.response(ERROR_MSG,102);
                        }
                    }

                    // A timeout reaches the view as 1022, every other error as 102.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mILineEntrustZhaoFView.response(ERROR_TIMEOUT,1022);
                        } else {
                            mILineEntrustZhaoFView.response(ERROR_MSG,102);
                        }
                    }

                    // Only logs; the result has already reached the view in onNext or onError.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

    /**
     * Forwards all fifteen form strings in this exact order to the service; because every argument
     * is a String, a swapped pair would still compile but send values under the wrong field.
     */
    @Override
    public void saveLookAll(String cityId, String helpType, String projectType, String types, String areaId, String regionsId, String mianjiMin, String mianjiMax, String userName, String phone, String userId, String channel, String transferFee, String unitMin, String zhaoLookType) {
        Log.e(TAG,"findAppLookJson------->在现委托，在线委托发布提交");
        RetrofitHelper.getInstance().getRetrofitService().saveLookAll(cityId, helpType, projectType, types
                , areaId, regionsId, mianjiMin, mianjiMax, userName, phone, userId, channel, transferFee,unitMin,zhaoLookType
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // Inside this callback, s is the reply text.
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:" + s);
                        String code= JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Success uses tag 2 rather than 1, so the view can tell the submit
                            // reply from the dictionary reply that arrives through the same
                            // callback.
                            mILineEntrustZhaoFView.response(s,2);
                        } else if (code.equals("202")) {
                            mILineEntrustZhaoFView.response(ERROR_TOKEN,202);
                        }else {
                            mILineEntrustZhaoFView.response(ERROR_MSG,102);
                        }
                    }

                    // Transport failures arrive here instead of onNext and get the same timeout
                    // and busy mapping as the dictionary request.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mILineEntrustZhaoFView.response(ERROR_TIMEOUT,1022);
                        } else {
                            mILineEntrustZhaoFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }
}
