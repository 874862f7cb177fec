/*
 * Requests one record by order number through RetrofitHelper and reports the outcome to the view
 * given to the constructor. findManyUser subscribes on the IO scheduler and observes on the
 * Android main thread. It then maps the result to a single response(String, int) call: the raw
 * body with tag 1 when the code is "101", the expired-login message with 202 when it is "202", and
 * the general message with 102 otherwise. A socket timeout gives 1022.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.QyInfoDetailsAModelImpl;
import com.up.upcbmls.model.inter.IQyInfoDetailsAModel;
import com.up.upcbmls.presenter.inter.IQyInfoDetailsAPresenter;
import com.up.upcbmls.view.inter.IQyInfoDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class QyInfoDetailsAPresenterImpl implements IQyInfoDetailsAPresenter {

    /**
     * Gets exactly one response call for each emitted body or failed request; onComplete adds
     * none.
     */
    private IQyInfoDetailsAView mIQyInfoDetailsAView;
    private IQyInfoDetailsAModel mIQyInfoDetailsAModel;
    private String TAG = "QyInfoDetailsAPresenterImpl";
    private String ERROR_MSG = "系统繁忙~请稍后再试";




    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * 构造函数
     *
     * @param iQyInfoDetailsAView 视图层
     */
    public QyInfoDetailsAPresenterImpl(IQyInfoDetailsAView iQyInfoDetailsAView) {
        this.mIQyInfoDetailsAView = iQyInfoDetailsAView;
        mIQyInfoDetailsAModel = new QyInfoDetailsAModelImpl();
    }


    @Override
    public void findManyUser(String orderNo) {
        Log.e(TAG, "findMsgList------->获取签约详情");

        // Goes through RetrofitHelper rather than RetrofitHelperZu, and orderNo is forwarded to
        // the service unchanged.
        RetrofitHelper.getInstance().getRetrofitService().findManyUser(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + response);
                        // Example: a body with code "202" yields response(ERROR_TOKEN, 202), and a
                        // body with code "101" yields the unchanged body with tag 1.
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            mIQyInfoDetailsAView.response(response, 1);
                        } else {
                            if (code.equals("202")) {
                                mIQyInfoDetailsAView.response(ERROR_TOKEN, 202);
                            } else {
                                mIQyInfoDetailsAView.response(ERROR_MSG, 102);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // A timeout is reported as a timeout. Other errors are reported to the view
                        // as a general failure.
                        if (e instanceof SocketTimeoutException) {
                            mIQyInfoDetailsAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIQyInfoDetailsAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; the view has already had its single call in onNext or
                        // onError.
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }
}
