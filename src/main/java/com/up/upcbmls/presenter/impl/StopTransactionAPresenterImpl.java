package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.StopTransactionEntity;
import com.up.upcbmls.model.inter.IStopTransactionAModel;
import com.up.upcbmls.presenter.inter.IStopTransactionAPresenter;
import com.up.upcbmls.view.inter.IStopTransactionAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for ending a transaction. It loads the list of reasons and submits the chosen one.
 * Code 101 reaches the view; other codes and all errors send the busy message with code 102.
 */
public class StopTransactionAPresenterImpl implements IStopTransactionAPresenter {

    private IStopTransactionAView mIStopTransactionAView;
    private IStopTransactionAModel mIStopTransactionAModel;
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    public StopTransactionAPresenterImpl(IStopTransactionAView iStopTransactionAView) {
        this.mIStopTransactionAView = iStopTransactionAView;
        this.mIStopTransactionAModel = new StopTransactionAModelImpl();
    }

    @Override
    public void getStopData() {
        Log.e("StopTransactionImpl", "selectTeamLevel-----40-->结束交易，原因下拉框");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getStopData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StopTransactionEntity>() {
                    // This request is typed, so the body arrives already mapped to
                    // StopTransactionEntity and no JSON parsing happens here. On success the whole
                    // entity goes to the view with code 1.
                    @Override
                    public void onNext(StopTransactionEntity resultEntity) {
                        Log.e("StopTransactionImpl", "getStopData--onNext---41-->结束交易，原因下拉框Json:" + resultEntity);
                        if (resultEntity.getCode().equals("101")) {
                            mIStopTransactionAView.response(resultEntity,1);
                    }else {
                            mIStopTransactionAView.response(ERROR_MSG,102);
                    }
                }

            @Override
            public void onError(Throwable e) {
                Log.e("StopTransactionImpl", "getStopData--onError---46-->getStopData"+e);
                mIStopTransactionAView.response(ERROR_MSG,102);
        }

            @Override
            public void onComplete() {
                Log.e("StopTransactionImpl", "getStopData--onComplete---41-->getStopData");
            }
        });
    }

    @Override
    public void stopTransactionCommit(String orderNo, String orderStatus, String picPath, String description, String endCause) {
        Log.e("StopTransactionImpl", "selectTeamLevel-----40-->结束交易，提交信息操作");

        // Arguments are sent unchanged. Nothing here checks that an endCause was chosen or that the
        // description is non-empty.
        RetrofitHelper.getInstance().getRetrofitService().stopTransactionCommit(orderNo,orderStatus,picPath,description,endCause)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                @Override
                public void onNext(String str) {
                    Log.e("StopTransactionImpl", "stopTransactionCommit--onNext---41-->结束交易Json:" +str);
                    String code = JSONObject.parseObject(str).getString("code");
                    // On success the view gets a fixed label with code 2, not the server body. Any
                    // data returned by the server is dropped after the code check. Any other code,
                    // and any error, sends the busy message with code 102.
                    if(code.equals("101")){
                        mIStopTransactionAView.response("结束交易",2);
                    }else {
                        mIStopTransactionAView.response(ERROR_MSG,102);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("StopTransactionImpl", "stopTransactionCommit--onError---46-->stopTransactionCommit"+e);
                    mIStopTransactionAView.response(ERROR_MSG,102);
                    }

                @Override
                public void onComplete() {
                Log.e("StopTransactionImpl", "stopTransactionCommit--onComplete---41-->stopTransactionCommit");
                }
            });

    }
}
