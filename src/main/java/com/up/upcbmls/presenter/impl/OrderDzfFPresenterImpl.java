package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.OrderDzfFModelImpl;
import com.up.upcbmls.model.inter.IOrderDzfFModel;
import com.up.upcbmls.presenter.inter.IOrderDzfFPresenter;
import com.up.upcbmls.view.inter.IOrderDzfFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Presenter for orders of one status. It follows the same flow as the all-orders presenter but calls
 * getOrder with the orderStatus.
 */
public class OrderDzfFPresenterImpl implements IOrderDzfFPresenter {

    private String TAG  = "OrderDzfFPresenterImpl";
    private IOrderDzfFModel mIOrderDzfFModel;
    private IOrderDzfFView mIOrderDzfFView;
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public OrderDzfFPresenterImpl(IOrderDzfFView mIOrderDzfFView){
        this.mIOrderDzfFView = mIOrderDzfFView;
        this.mIOrderDzfFModel = new OrderDzfFModelImpl();
    }

    /**
     * First fetch for the given orderStatus. Code 101 sends the raw JSON with tag 1. Code 202 sends
     * ERROR_TOKEN with tag 202. Any other code sends ERROR_MSG with tag 102.
     */
    @Override
    public void getMyOrders(String orderStatus, int pageSize, int pageNum) {
        Log.e(TAG, "getMyOrders------->获取其他订单数据");
        RetrofitHelperZu.getInstance().getRetrofitService().getOrder(orderStatus, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getMyOrders--onNext---41-->获取总的数据:" + s);
                        // The "code" value is compared as text, and only "101" and "202" get their
                        // own branches.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//获取数据成功
                            mIOrderDzfFView.response(s, 1);
                        } else if (code.equals("202")) {//登录过期
                            mIOrderDzfFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOrderDzfFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getMyOrders--onError----->" + e);
                        // A timeout reaches the view as tag 1022. All other failures reach it as
                        // ERROR_MSG, tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIOrderDzfFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOrderDzfFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getMyOrders--onComplete----->");
                    }
                });
    }

    /**
     * This is the same getOrder call as getMyOrders. Success is tagged 2 instead of 1 so the view
     * can tell a load-more page from the first fetch for this orderStatus.
     */
    @Override
    public void loadOrder(String orderStatus, int pageSize, int pageNum) {
        Log.e(TAG, "loadOrder------->加载更多其他订单数据");
        RetrofitHelperZu.getInstance().getRetrofitService().getOrder(orderStatus, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "loadOrder--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//获取数据成功
                            mIOrderDzfFView.response(s, 2);
                        } else if (code.equals("202")) {//登录过期
                            mIOrderDzfFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIOrderDzfFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadOrder--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIOrderDzfFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIOrderDzfFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadOrder--onComplete----->");
                    }
                });
    }
}
