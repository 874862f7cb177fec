/*
 * Reports shop view counts and share counts to the server for the look-count screen.
 * shopCheckedRecords sends a type, shop id and city id, and on code 101 hands the raw reply to the
 * view with tag 11. shareRecords sends only a city id and uses tag 2 on success. Both use the same
 * handling for 202, for other codes (busy text, 102) and for transport errors (timeout 1022,
 * otherwise 102), and they deliver results on the Android main thread.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.LookShopCountAModelImpl;
import com.up.upcbmls.model.inter.ILookShopCountAModel;
import com.up.upcbmls.presenter.inter.ILookShopCountAPresenter;
import com.up.upcbmls.view.inter.ILookShopCountAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Holds one view and the fixed texts; each of the two calls subscribes its own observer that
 * reports to that view.
 */
public class LookShopCountAPresenterImpl implements ILookShopCountAPresenter {
    /**
     * Model层
     */
    private ILookShopCountAModel mILookShopCountAModel;
    /**
     * 视图层
     */
    private ILookShopCountAView mILookShopCountAView;
    /**
     * 打印Log的TAG
     */
    private String TAG = "LookShopCountAPresenterImpl";
    /**
     * 错误提示文本
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * 登录过期提示文本
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Text sent with tag 1022 when a request fails with SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";




    /**
     * The view given here is called from the main-thread callbacks of both requests without a null
     * check.
     */
    public LookShopCountAPresenterImpl(ILookShopCountAView mILookShopCountAView) {
        this.mILookShopCountAView = mILookShopCountAView;
        mILookShopCountAModel = new LookShopCountAModelImpl();
    }

    @Override
    public void shopCheckedRecords(String type, String shopId, String cityId) {
        Log.e(TAG,"shopCheckedRecords------->查看次数页面请求次数操作");
        // subscribeOn moves the request onto an IO thread, and observeOn returns the callbacks to
        // the main thread for the view.
        RetrofitHelperZu.getInstance().getRetrofitService().shopCheckedRecords(type, shopId, cityId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "shopCheckedRecords--onNext---41-->获取总的数据:" + s);
                        // Only code is read here; the view must parse the records out of s itself.
                        String code= JSONObject.parseObject(s).getString("code");
                        // 101 returns the records, 202 reports an expired login, and any other
                        // code reports an error.
                        if (code.equals("101")) {
                            // Example: a reply with code "101" gives response(s,11), and a reply
                            // with code "500" gives response(ERROR_MSG,102).
                            mILookShopCountAView.response(s,11);
                        } else if (code.equals("202")) {
                            mILookShopCountAView.response(ERROR_TOKEN,202);
                        } else {
                            mILookShopCountAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "shopCheckedRecords--onError----->" + e);
                        // A timeout reaches the view as 1022; any other error reaches it as 102.
                        if(e instanceof SocketTimeoutException){
                            mILookShopCountAView.response(ERROR_TIMEOUT,1022);
                        } else {
                            mILookShopCountAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "shopCheckedRecords--onComplete----->");
                    }
                });
    }

    /**
     * Success uses tag 2, distinct from 11, so a view that fires both calls can route each reply.
     */
    @Override
    public void shareRecords(String cityId) {
        Log.e(TAG,"shareRecords------->分享增加次数");
        // Share counting sends only cityId and no token, yet a 202 reply is still routed to the
        // login-expired text.
        RetrofitHelperZu.getInstance().getRetrofitService().shareAddRecords(cityId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "shareRecords--onNext---41-->获取总的数据:" + s);
                        String code= JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // The raw reply is passed on, so any updated count inside it is read
                            // by the view.
                            mILookShopCountAView.response(s,2);
                        } else if (code.equals("202")) {
                            mILookShopCountAView.response(ERROR_TOKEN,202);
                        }else {
                            mILookShopCountAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs under the shopCheckedRecords label, so share failures show up in
                        // the log under that name.
                        Log.e(TAG, "shopCheckedRecords--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mILookShopCountAView.response(ERROR_TIMEOUT,1022);
                        } else {
                            mILookShopCountAView.response(ERROR_MSG,102);
                        }
                    }

                    // Only logs; the outcome already reached the view in onNext or onError.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "shopCheckedRecords--onComplete----->");
                    }
                });
    }




}
