/*
 * Sends the requests for the entrusted listing and client list screen through the shared
 * RetrofitHelper service, with each result going back to the one view passed in at construction.
 * Each public method subscribes one request on an io thread and handles the reply on the main
 * thread. The observer reads the "code" string from the JSON body. "101" maps to a success tag
 * that differs per method; "202" maps to the expired-login text; every other code, and every
 * failure, maps to a fixed message. The class keeps no per-request state, so replies to
 * overlapping calls reach the view in whatever order they arrive.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.MyWtFyKyListAModelImpl;
import com.up.upcbmls.model.inter.IMyWtFyKyListAModel;
import com.up.upcbmls.presenter.inter.IMyWtFyKyListAPresenter;
import com.up.upcbmls.view.inter.IMyWtFyKyListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

//委托房源list　presenter实现类
public class MyWtFyKyListAPresenterImpl implements IMyWtFyKyListAPresenter {

    private String TAG = "MyWtFyKyListAPresenterImpl";
    /**
     * Busy text, sent with tag 102 for any reply code other than "101" or "202", and for any error
     * other than a socket timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Expired-login text, sent with tag 202 and only for a reply code of exactly "202".
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Timeout text, sent with tag 1022 and only when onError receives a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    private IMyWtFyKyListAModel mIMyWtFyKyListAModel;
    /**
     * The single receiver of every response from the four requests. It is assigned only in the
     * constructor and used without a null check.
     */
    private IMyWtFyKyListAView mIMyWtFyKyListAView;

    public MyWtFyKyListAPresenterImpl(IMyWtFyKyListAView mIMyWtFyKyListAView) {
        // The view must be ready to take responses as soon as any request method is called,
        // because replies come back to it through this reference.
        this.mIMyWtFyKyListAView = mIMyWtFyKyListAView;
        this.mIMyWtFyKyListAModel = new MyWtFyKyListAModelImpl();
    }

    /**
     * Fetches one page of entrusted listings filtered by id and orderType. A server code of
     * "101" passes the raw body with tag 1. A code of "202" gives the expired-login text, and
     * anything else gives the busy text with 102.
     */
    @Override
    public void myAppHomeEntrust(int pageSize, int pageNum, String id, String orderType, String cityId) {
        Log.e(TAG, "mIMyTeamAView------->房源客源委托列表type:" + orderType);
        // id, orderType and cityId are forwarded as given, with no checks here; orderType is
        // otherwise only logged and has no effect on how the reply is read.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .myAppHomeEntrust(pageSize, pageNum, id, orderType, cityId)
                .subscribeOn(Schedulers.io())//调度线程在io线程，处理耗时操作。
                .observeOn(AndroidSchedulers.mainThread())//调度在主线程，在主线程收到数据刷新界面
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        // Example: a reply with "code":"101" gives response(body, 1); "code":"202"
                        // gives the expired-login text with 202; a missing match such as
                        // "code":"103" gives the busy text with 102.
                        String code = com.alibaba.fastjson.JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIMyWtFyKyListAView.response(s, 1);
                        } else if (code.equals("202")){
                            mIMyWtFyKyListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyWtFyKyListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // A SocketTimeoutException maps to code 1022, any other failure to 102.
                        if (e instanceof SocketTimeoutException) {
                            mIMyWtFyKyListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyWtFyKyListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    @Override
    public void loadMyAppHomeEntrust(int pageSize, int pageNum, String id, String orderType, String cityId) {
        Log.e(TAG, "mIMyTeamAView------->加载房源客源委托列表type:" + orderType);
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .myAppHomeEntrust(pageSize, pageNum, id, orderType, cityId)
                .subscribeOn(Schedulers.io())//调度线程在io线程，处理耗时操作。
                .observeOn(AndroidSchedulers.mainThread())//调度在主线程，在主线程收到数据刷新界面
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        String code = com.alibaba.fastjson.JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIMyWtFyKyListAView.response(s, 2);
                        } else if (code.equals("202")){
                            mIMyWtFyKyListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyWtFyKyListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIMyWtFyKyListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyWtFyKyListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * Reports the phone call made for id so the server can change its status. Success is
     * tagged 3 and carries the raw body.
     */
    @Override
    public void updateTel(String id, String cityId) {
        Log.e(TAG, "mIMyTeamAView------->委托客源房源，拨打电话修改状态id:" + id);
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .updateTel(id, cityId)
                .subscribeOn(Schedulers.io())//调度线程在io线程，处理耗时操作。
                .observeOn(AndroidSchedulers.mainThread())//调度在主线程，在主线程收到数据刷新界面
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        // The reply body reaches the view only when code is "101". Any other code
                        // is replaced with the expired-login or busy text, so the server's own
                        // message for that case never reaches the view.
                        String code = com.alibaba.fastjson.JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIMyWtFyKyListAView.response(s, 3);
                        } else if (code.equals("202")){
                            mIMyWtFyKyListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyWtFyKyListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIMyWtFyKyListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyWtFyKyListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    @Override
    public void processAllCallOnly(String projectId, String projectType, String publishTel, String customerTel, String cityId) {
        Log.e(TAG, "getShopDetails------->发布房源400电话");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .processAllCallOnly(projectId, projectType, publishTel, customerTel, cityId)
                .subscribeOn(Schedulers.io())//调度线程在io线程，处理耗时操作。
                .observeOn(AndroidSchedulers.mainThread())//调度在主线程，在主线程收到数据刷新界面
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + s);
                        // Only "code" is read from this reply. For example,
                        // {"code":"101","data":...} gives response("yes", 400400) and the data is
                        // dropped.
                        String code = com.alibaba.fastjson.JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIMyWtFyKyListAView.response("yes", 400400);
                        } else if (code.equals("202")){
                            mIMyWtFyKyListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyWtFyKyListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->" + e);
                        // Same rule as the other calls: a SocketTimeoutException maps to 1022,
                        // any other failure to 102.
                        if (e instanceof SocketTimeoutException) {
                            mIMyWtFyKyListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyWtFyKyListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; completion adds no response of its own after onNext.
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }

}
