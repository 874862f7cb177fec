/*
 * Submits a description for an order track, with a picture path, customer details and appointment
 * data, and reports success to the view. The constructor keeps the view and creates a
 * DescrAModelImpl. descr sends the request through the RetrofitHelper service on io and handles
 * the reply on the main thread. Only code "101" triggers a view callback, with the text "结束交易" and
 * flag 1. Other codes and errors are only logged, under the "EntryVoucherImpl" tag.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.inter.IDescrAModel;
import com.up.upcbmls.presenter.inter.IDescrAPresenterlmpl;
import com.up.upcbmls.view.inter.IDescrAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class DescrAPresentrlmpl implements IDescrAPresenterlmpl {

    private IDescrAView mdescrAView;
    private IDescrAModel descrAModel;
    public DescrAPresentrlmpl(IDescrAView mdescrAView) {
        this.mdescrAView=mdescrAView;
        this.descrAModel=new DescrAModelImpl();
    }

    @Override
    public void descr(String orderNo, String description, String orderTrackId,
                      String picPath, String customerName, String mobile, String appointTimeStr,String appointStatus) {
        // All eight values go to addDescr unchanged, with appointStatus as the last argument.
        RetrofitHelper.getInstance().getRetrofitService().addDescr(orderNo,description,
                orderTrackId,picPath,customerName,mobile,appointTimeStr,appointStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onNext---41-->录到访/录认购，意向JSON:"
                                + s);
                        // Example: {"code":"101"} calls the view with "结束交易" and flag 1. Any other
                        // code, such as "102", leaves the view without a callback.
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")){
                            mdescrAView.response("结束交易",1);
                        }
                    }

                    // Failures are logged under the "EntryVoucherImpl" tag and never reach the
                    // view.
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
