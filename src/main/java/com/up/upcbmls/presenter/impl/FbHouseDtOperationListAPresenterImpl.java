/*
 * Sends two project requests through the shared Retrofit service and turns each reply into one
 * call of the view's response(String, int), where the integer tag says what the string holds. Each
 * request runs on the io scheduler and delivers its callbacks on the Android main thread, so the
 * view is only called from the main thread. In onNext the reply's "code" field picks the tag:
 * "101" is success, "202" is an expired login, and any other code sends the busy text with 102.
 * Transport failures go to onError instead, where a socket timeout gets its own tag.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.FbHouseDtOperationListAModelImpl;
import com.up.upcbmls.model.inter.IFbHouseDtOperationListAModel;
import com.up.upcbmls.presenter.inter.IFbHouseDtOperationListAPresenter;
import com.up.upcbmls.view.inter.IFbHouseDtOperationListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * 发布业务FbHouseDtOperationListA类
 * 1.获取联系，到访，认购列表
 */
public class FbHouseDtOperationListAPresenterImpl implements IFbHouseDtOperationListAPresenter {

    /**
     * Receives every result of both requests. It is set once in the constructor and never
     * replaced.
     */
    private IFbHouseDtOperationListAView mIFbHouseDtOperationListAView;
    private IFbHouseDtOperationListAModel mIFbHouseDtOperationListAModel;

    /**
     * Sent with tag 102 in two cases: a reply whose code is neither "101" nor "202", and a failed
     * request that is not a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "FbHouseDtOperationListAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~"; //超时错误信息


    /**
     * The view passed in is kept for the life of the presenter, and each request's callbacks call
     * it later on the main thread.
     */
    public FbHouseDtOperationListAPresenterImpl(IFbHouseDtOperationListAView IFbHouseDtOperationListAView) {
        this.mIFbHouseDtOperationListAView = IFbHouseDtOperationListAView;
        this.mIFbHouseDtOperationListAModel = new FbHouseDtOperationListAModelImpl();
    }


    //获取联系，到访，认购列表
    @Override
    public void findConcatBySeeList(String projectId, String projectType, String orderStatus, String agentId, String cityId) {
        Log.e(TAG, "getShopDetails------->获取联系，到访，认购等列表，orderStatus:" + orderStatus);
        // The last argument is always the literal "1"; the other five are passed through exactly
        // as given.
        RetrofitHelper.getInstance().getRetrofitService().findConcatBySeeList(projectId, projectType, orderStatus, agentId, cityId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + result);
                        //解析数据
                        String code = JSONObject.parseObject(result).getString("code");
                        // Because observeOn comes before subscribe, this JSON parse runs on the
                        // main thread. Example: a body {"code":"101",...} sends the whole raw
                        // string with tag 1, so the view must parse the list itself;
                        // {"code":"202"} sends the login-expired text with 202.
                        if (code.equals("101")) {
                            mIFbHouseDtOperationListAView.response(result, 1);
                        } else if (code.equals("202")) {
                            mIFbHouseDtOperationListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIFbHouseDtOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->" + e);
                        // A timeout reaches the view with tag 1022. Every other error sends the
                        // generic busy text with tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIFbHouseDtOperationListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIFbHouseDtOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }

    //发布房源400电话
    @Override
    public void processAllCallOnly(String projectId, String projectType,String publishTel, String customerTel, String cityId) {
        Log.e(TAG, "getShopDetails------->发布房源400电话");
        // Unlike findConcatBySeeList, no constant argument is added here; the five parameters go
        // to the service in the order received.
        RetrofitHelper.getInstance().getRetrofitService().processAllCallOnly(projectId, projectType, publishTel, customerTel, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + result);
                        //解析数据
                        String code = JSONObject.parseObject(result).getString("code");
                        // On success only the text "yes" is sent, with tag 400400, not the reply
                        // body. The view learns that the call went through but gets none of the
                        // returned data.
                        if (code.equals("101")) {
                            mIFbHouseDtOperationListAView.response("yes", 400400);
                        } else if (code.equals("202")) {
                            mIFbHouseDtOperationListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIFbHouseDtOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->" + e);
                        // These use the same tags 1022 and 102 as findConcatBySeeList, so a view
                        // that runs both requests cannot tell from the tag alone which one failed.
                        if (e instanceof SocketTimeoutException) {
                            mIFbHouseDtOperationListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIFbHouseDtOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }

}
