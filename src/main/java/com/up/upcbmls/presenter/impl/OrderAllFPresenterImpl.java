/*
 * Feeds the all-orders list from the service that RetrofitHelperZu supplies. getMyOrdersAll and
 * loadOrderAll both send the same getOrderAll request with the caller's paging values; each runs
 * on the IO scheduler and reports to the view on the main thread. Code 101 passes the raw JSON
 * with tag 1 or 2, depending on which method made the call. Code 202 sends ERROR_TOKEN with tag
 * 202, and other codes send ERROR_MSG with tag 102. The view is the only shared state and sorts
 * the results by tag.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.OrderAllFModelImpl;
import com.up.upcbmls.model.inter.IOrderAllFModel;
import com.up.upcbmls.presenter.inter.IOrderAllFPresenter;
import com.up.upcbmls.view.inter.IOrderAllFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class OrderAllFPresenterImpl implements IOrderAllFPresenter {

    private String TAG  = "OrderAllFPresenterImpl";
    private IOrderAllFModel mIOrderAllFModel;
    /**
     * Receives every result through response(text, tag), always on the main thread because of
     * observeOn.
     */
    private IOrderAllFView mIOrderAllFView;
    /**
     * Sent with tag 102 when the server code is neither 101 nor 202.
     */
    private String ERROR_MSG = "";
    /**
     * Sent with tag 202 when the server answers with code 202.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Sent with tag 1022 when a request fails with a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * Keeps the view that all callbacks report to; it must be set before any request returns,
     * because no branch checks it for null.
     */
    public OrderAllFPresenterImpl(IOrderAllFView mIOrderAllFView){
        this.mIOrderAllFView = mIOrderAllFView;
        this.mIOrderAllFModel = new OrderAllFModelImpl();
    }
    /**
     * pageSize and pageNum go to getOrderAll unchanged; no range check is made here, so the
     * service decides what zero or negative values mean.
     */
    @Override
    public void getMyOrdersAll(int pageSize, int pageNum) {
        Log.e(TAG, "getMyOrdersAll------->获取全部订单数据");
        // The service comes from RetrofitHelperZu rather than RetrofitHelper, so this request uses
        // that helper's configuration.
        RetrofitHelperZu.getInstance().getRetrofitService().getOrderAll(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getMyOrdersAll--onNext---41-->获取总的数据:" + s);
                        // The body is parsed only for its code field. getString returns the text
                        // form of the value, so a numeric 101 also matches.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//获取数据成功
                            // Tag 1 marks a first-page result; loadOrderAll sends the same kind of
                            // data with tag 2.
                            mIOrderAllFView.response(s, 1);
                        } else if (code.equals("202")) {//登录过期
                            mIOrderAllFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOrderAllFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getMyOrdersAll--onError----->" + e);
                        // A timeout is reported as tag 1022. Other errors are reported as ERROR_MSG
                        // with tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIOrderAllFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOrderAllFView.response(ERROR_MSG, 102);
                        }
                    }

                    // Only logs; the view learns of a result only through onNext or onError.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getMyOrdersAll--onComplete----->");
                    }
                });
    }

    /**
     * This uses the same endpoint as getMyOrdersAll with the caller's pageSize and pageNum. Success
     * is tagged 2 so the view can tell a load-more result from a first page.
     */
    @Override
    public void loadOrderAll(int pageSize, int pageNum) {
        Log.e(TAG, "loadOrderAll------->加载更多全部订单数据");
        RetrofitHelperZu.getInstance().getRetrofitService().getOrderAll(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "loadOrderAll--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//获取数据成功
                            // Tag 2 is the only difference between this result and the one from
                            // getMyOrdersAll.
                            mIOrderAllFView.response(s, 2);
                        } else if (code.equals("202")) {//登录过期
                            mIOrderAllFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOrderAllFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadOrderAll--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIOrderAllFView.response(ERROR_TIMEOUT, 1022);
                        }
                    }

                    // Only logs. No completion signal reaches the view.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadOrderAll--onComplete----->");
                    }
                });
    }
}
