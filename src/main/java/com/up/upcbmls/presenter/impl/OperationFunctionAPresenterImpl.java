/*
 * Submits deal-tracking operations for one view through the shared Retrofit service, in two
 * variants that send different field sets. Both subscribe on the IO scheduler and handle the reply
 * on the Android main thread. The reply's "code" field is mapped the same way in both: "101"
 * passes the raw body with tag 1, "202" sends the expired-login text with 202, and anything else
 * sends the busy text with 102. A SocketTimeoutException gives 1022. Both variants use tag 1 on
 * success, so the tag alone does not tell the view which method produced the reply.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.OperationFunctionAModelImpl;
import com.up.upcbmls.model.inter.IOperationFunctionAModel;
import com.up.upcbmls.presenter.inter.IOperationFunctionAPresenter;
import com.up.upcbmls.view.inter.IOperationFunctionAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class OperationFunctionAPresenterImpl implements IOperationFunctionAPresenter {

    /**
     * Sent with 102 for unexpected codes and for errors that are not timeouts.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Sent with tag 1022 only on SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    /**
     * Shared by all log lines of both methods. The message prefixes name other methods, so filter
     * by this tag.
     */
    private String TAG = "OperationFunctionAPresenterImpl";

    private IOperationFunctionAModel mIOperationFunctionAModel;
    /**
     * Target of every response call made from the main-thread observers.
     */
    private IOperationFunctionAView mIOperationFunctionAView;

    public OperationFunctionAPresenterImpl(IOperationFunctionAView mView) {
        this.mIOperationFunctionAView = mView;
        // Each presenter builds its own model instance, next to the view it was given.
        this.mIOperationFunctionAModel = new OperationFunctionAModelImpl();
    }

    /***
     *  操作对接：到访，认购，签约，结佣，终止
     * @param projectId  项目
     * @param projectType   项目类型
     * @param orderStatus   操作类型
     */
    @Override
    public void saveTrackLogDf(String projectId, String projectType, String orderStatus, String agentId, String zfyaycf,
                               String sfzf, String sfqy, String sfdf, String sfqyhtxh, String sfzy) {
        Log.e(TAG, "findShopRentSearch------->到访，认购，签约，结佣，终止orderStatus:" + orderStatus);
        // Logs projectId, projectType, orderStatus, agentId, zfyaycf and sfzf. The remaining four
        // arguments go to the service without being logged.
        Log.e(TAG, "findShopRentSearch------->到访，认购，签约，结佣，终止参数-projectid:" + projectId
                + "&projectType:" + projectType + "&orderStatus:" + orderStatus +
                "&agentId:" + agentId + "备注：" + zfyaycf + "img:" + sfzf);
        // Unlike saveTrackLog, this call sends agentId to the service. The arguments are
        // positional, so sfdf must stay before sfqyhtxh here.
        RetrofitHelper.getInstance().getRetrofitService().
                saveTrackLogDf(projectId, projectType, orderStatus, agentId, zfyaycf, sfzf,
                        sfqy, sfdf, sfqyhtxh, sfzy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // Worked cases: {"code":"101"} calls response(body, 1). {"code":"202"} calls
                    // response(ERROR_TOKEN, 202). Any other code, such as "300", calls
                    // response(ERROR_MSG, 102).
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIOperationFunctionAView.response(s, 1);
                        } else if (code.equals("202")) {
                            mIOperationFunctionAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOperationFunctionAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        // A timeout is shown as tag 1022. Other errors send the busy message with
                        // tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIOperationFunctionAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOperationFunctionAView.response(ERROR_MSG, 102);
                        }
                    }

                    // Completion only logs. The view's outcome has already come through onNext or
                    // onError.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /***
     *  操作对接：到访，认购，签约，结佣，终止
     * @param projectId  项目
     * @param projectType   项目类型
     * @param orderStatus   操作类型
     * @param userId   只写入日志，不随请求提交
     */
    @Override
    public void saveTrackLog(String projectId, String projectType, String orderStatus, String userId, String zfyaycf,
                             String sfzf, String sfqy, String sfqyhtxh, String sfdf, String sfrg, String cityId) {
        Log.e(TAG, "findShopRentSearch------->到访，认购，签约，结佣，终止orderStatus:" + orderStatus);
        // The value logged under the "orderNo" label is userId, not an order number.
        Log.e(TAG, "findShopRentSearch------->到访，认购，签约，结佣，终止参数-projectid:" + projectId
                + "&projectType:" + projectType + "&orderStatus:" + orderStatus +
                "&orderNo:" + userId);
        // Here sfqyhtxh comes before sfdf, the reverse of saveTrackLogDf, and cityId is sent
        // last. Keep each order matching its own service method.
        RetrofitHelper.getInstance().getRetrofitService().
                saveTrackLog(projectId, projectType, orderStatus, zfyaycf, sfzf,
                        sfqy, sfqyhtxh, sfdf, sfrg, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // Same code mapping as saveTrackLogDf, including tag 1 on success.
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIOperationFunctionAView.response(s, 1);
                        } else if (code.equals("202")) {
                            mIOperationFunctionAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOperationFunctionAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        // The error split matches the other method: 1022 for a timeout and 102
                        // otherwise.
                        if (e instanceof SocketTimeoutException) {
                            mIOperationFunctionAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOperationFunctionAView.response(ERROR_MSG, 102);
                        }
                    }

                    // Only logs. No view callback is tied to completion.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

}
