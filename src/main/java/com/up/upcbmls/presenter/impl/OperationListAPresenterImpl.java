/*
 * Connects an operation-list screen to the backend through the service from RetrofitHelper. Each
 * public method starts one request on the IO scheduler, observes it on the Android main thread and
 * ends in one response(text, tag) call on the view. On server code 101 the raw JSON body goes
 * through with a tag that names the calling method. Code 202 sends ERROR_TOKEN with tag 202, any
 * other code sends ERROR_MSG with 102, and a socket timeout sends ERROR_TIMEOUT with 1022. All
 * four methods share the view and its single callback, so the view can tell them apart only by
 * tag.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.OperationListAModelImpl;
import com.up.upcbmls.model.inter.IOperationListAModel;
import com.up.upcbmls.presenter.inter.IOperationListAPresenter;
import com.up.upcbmls.view.inter.IOperationListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class OperationListAPresenterImpl implements IOperationListAPresenter {

    private String TAG = "OperationListAPresenterImpl";
    private IOperationListAModel mIOperationListAModel;
    /**
     * Receives every result; observeOn puts all these callbacks on the main thread, so the view
     * can touch its widgets directly.
     */
    private IOperationListAView mIOperationListAView;
    /**
     * Sent with tag 102 when the server returns any code other than 101 or 202, and for failures
     * that are not timeouts.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Sent with tag 202 when the server answers with code 202.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Sent with tag 1022 when the request fails with a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * Stores the view that every callback reports to; it has to be non-null before a request
     * completes, because each branch calls it without a check.
     */
    public OperationListAPresenterImpl(IOperationListAView mIOperationListAView){
        this.mIOperationListAView = mIOperationListAView;
        this.mIOperationListAModel = new OperationListAModelImpl();
    }

    /**
     * First load of the contact list for the given filters; the five arguments reach the service
     * in the same order, and success is tagged 1.
     */
    @Override
    public void findConcatList(String projectId, String projectType, String orderStatus, String agentId, String cityId) {
        Log.e(TAG, "findShopRentSearch------->发布的商铺-联系-到访-认购-签约-结佣列表-projectid:"+projectId+"&projectType:"+projectType);
        // subscribeOn keeps the network call off the caller's thread, and observeOn brings the
        // results back to the main thread. Each call starts its own request, so two quick calls
        // each produce their own response to the view.
        RetrofitHelper.getInstance().getRetrofitService().findConcatList(projectId, projectType,orderStatus,agentId,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // Inside this callback s is the response body.
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + s);
                        // The body is parsed only to read the top-level code field. On success the
                        // same unparsed string s is handed to the view.
                        String code = JSONObject.parseObject(s).getString("code");
                        // getString returns the text form of the value, so a numeric code 101 in
                        // the JSON still matches the string "101".
                        if (code.equals("101")) {//获取数据成功
                            mIOperationListAView.response(s, 1);
                        } else if (code.equals("202")) {//登录过期
                            mIOperationListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        // A timeout reaches the view as tag 1022. Every other failure reaches the
                        // view as ERROR_MSG with tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIOperationListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    // Only logs. The view gets no separate completion signal, so a result arrives
                    // only through onNext or onError.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /**
     * Sends the same findConcatList request with the same arguments as the first load. Only the
     * success tag differs (2 instead of 1), so the view can tell a later page from the first one.
     */
    @Override
    public void loadConcatList(String projectId, String projectType, String orderStatus, String agentId, String cityId) {
        Log.e(TAG, "findShopRentSearch------->加载发布的商铺-联系-到访-认购-签约-结佣列表-projectid:"+projectId+"&projectType:"+projectType);
        RetrofitHelper.getInstance().getRetrofitService().findConcatList(projectId, projectType,orderStatus,agentId,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//获取数据成功
                            // Tag 2 is the only thing that separates this result from
                            // findConcatList's tag 1 result.
                            mIOperationListAView.response(s, 2);
                        } else if (code.equals("202")) {//登录过期
                            mIOperationListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIOperationListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /**
     * Records a phone call from the detail page. The literal "yes" is always sent as the fifth
     * service argument, after agentId and before cityId. Success is tagged 400400 so the view can tell it
     * apart from list results.
     */
    @Override
    public void phoneCount(String projectId, String projectType, String orderStatus, String agentId, String cityId) {
        Log.e(TAG, "getShopDetails------->详情页面记录电话次数");
        RetrofitHelper.getInstance().getRetrofitService().phoneCount(projectId,projectType,orderStatus,agentId,"yes",cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // Here s is the response body.
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//获取数据成功
                            // Tag 400400 is used only by this method in this class, so the view
                            // can match a call-count result to it.
                            mIOperationListAView.response(s, 400400);
                        } else if (code.equals("202")) {//登录过期
                            mIOperationListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->" + e);
                        // Timeouts here get the same 1022 tag as the list calls, so the tag alone
                        // does not show which request timed out.
                        if (e instanceof SocketTimeoutException) {
                            mIOperationListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }

    /**
     * Sends a reminder for orderNo in cityId, and success is tagged 3333333. Expired login,
     * other codes and timeouts use the same 202, 102 and 1022 tags as the list calls.
     */
    @Override
    public void remindMsg(String orderNo, String cityId) {
        Log.e(TAG, "getShopDetails------->提醒借用");
        RetrofitHelper.getInstance().getRetrofitService().remindMsg(orderNo,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + s);
                        // The same code check as the list calls: 101 passes s through, 202 sends
                        // ERROR_TOKEN, and anything else sends ERROR_MSG.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//获取数据成功
                            mIOperationListAView.response(s, 3333333);
                        } else if (code.equals("202")) {//登录过期
                            mIOperationListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopDetails--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            // As with every other method here, a timeout gives tag 1022 and any
                            // other failure gives tag 102.
                            mIOperationListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOperationListAView.response(ERROR_MSG, 102);
                        }
                    }

                    // Only logs; a successful reminder is reported through onNext alone.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopDetails--onComplete----->");
                    }
                });
    }
}
