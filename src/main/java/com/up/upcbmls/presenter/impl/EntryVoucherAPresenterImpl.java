/*
 * Sends a finished-deal commit to the remote service and tells the view when the server accepts
 * it. Each method builds its request through the RetrofitHelper singleton, runs the call on the
 * RxJava IO scheduler and handles the reply on the Android main thread. The reply is parsed with
 * fastjson, and only a "code" of "101" reaches the view, as a fixed text with tag 1. Every other
 * code and every failure is written to the log only.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.inter.IEntryVoucherAModel;
import com.up.upcbmls.presenter.inter.IEntryVoucherAPresenter;
import com.up.upcbmls.view.inter.IEntryVoucherAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class EntryVoucherAPresenterImpl implements IEntryVoucherAPresenter {

    /**
     * Set once in the constructor. The observers below call it on the main thread, so the view
     * must still be able to take a response when a reply arrives.
     */
    private IEntryVoucherAView mIEntryVoucherAView;
    private IEntryVoucherAModel mIEntryVoucherAModel;

    public EntryVoucherAPresenterImpl(IEntryVoucherAView mIEntryVoucherAView) {
        this.mIEntryVoucherAView = mIEntryVoucherAView;
        this.mIEntryVoucherAModel = new EntryVoucherAModelImpl();
    }

    @Override
    public void entryVoucherCommit(String orderNo, String orderStatus, String picPath, String description) {
        Log.e("EntryVoucherImpl", "entryVoucherCommit-----40-->结束交易，提交信息操作");
        // subscribeOn moves the network call off the calling thread and observeOn brings onNext
        // back to the main thread, which is why onNext may touch the view directly.
        RetrofitHelper.getInstance().getRetrofitService().entryVoucherCommit(orderNo, orderStatus, picPath, description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonResult) {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onNext---41-->录到访/录认购，意向JSON:" + jsonResult);
                        String code = JSONObject.parseObject(jsonResult).getString("code");
                        // Only the exact string "101" counts as success. A reply with code "202"
                        // or "102", for instance, falls through and the view hears nothing.
                        if (code.equals("101")) {
                            mIEntryVoucherAView.response("结束交易", 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is not called here, so a timeout or network failure leaves it
                        // without a response.
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onError---46-->entryVoucherCommit" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onComplete---41-->entryVoucherCommit");
                    }
                });
    }

    @Override
    public void entryVoucherCommitLdf(String customerName, String mobile, String orderNo, String orderStatus, String picPath, String description, String dfPeriod) {
        Log.e("EntryVoucherImpl", "entryVoucherCommit-----40-->结束交易，提交信息操作");
        // Same flow as entryVoucherCommit with customerName, mobile and dfPeriod added. The view gets the same
        // text and tag 1 from both methods, so it cannot tell which commit finished.
        RetrofitHelper.getInstance().getRetrofitService().entryVoucherCommitLdf(customerName, mobile, orderNo, orderStatus,picPath,description,dfPeriod)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonResult) {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onNext---41-->录到访/录认购，意向JSON:" + jsonResult);
                        String code = JSONObject.parseObject(jsonResult).getString("code");
                        // As above, only "101" reaches the view. The extra customer fields change
                        // the request, not how the reply is read.
                        if (code.equals("101")) {
                            mIEntryVoucherAView.response("结束交易", 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onError---46-->entryVoucherCommit" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onComplete---41-->entryVoucherCommit");
                    }
                });
    }
}
