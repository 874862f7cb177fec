/*
 * Loads a user's contract list page by page and hands the parsed ContractManagementEntity to the
 * view. Both methods call the same getConttract endpoint through the RetrofitHelper singleton,
 * subscribe on io and observe on the main thread. They differ only in the success flag (1 or 2)
 * and the log text. The reply arrives as a raw JSON string: "code" is read first, and on success
 * the same string is parsed again into the entity.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.ContractManagementEntity;
import com.up.upcbmls.model.impl.ContractAModelImpl;
import com.up.upcbmls.model.inter.IContractAModel;
import com.up.upcbmls.presenter.inter.IContractAPresenter;
import com.up.upcbmls.view.inter.IContractAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ContractAPresenterImpl implements IContractAPresenter {

    private IContractAView mIContractAView;
    private IContractAModel mIContractAModel;
    /**
     * Log lines from this class carry the tag "MyAPresenterImpl", not the class name, so filter
     * logcat by that string.
     */
    private String TAG = "MyAPresenterImpl";

    public ContractAPresenterImpl(IContractAView mIContractAView) {
        this.mIContractAView = mIContractAView;
        this.mIContractAModel = new ContractAModelImpl();
    }


    /**
     * Success here uses flag 1, against loadDataList's flag 2, so the view can tell which request
     * a result answers. userId, pageSize and pageNum go to the service unchanged.
     */
    @Override
    public void selectCollectList(String userId, int pageSize, int pageNum) {
        Log.e(TAG, "------->获取精彩回顾列表");
        RetrofitHelper.getInstance().getRetrofitService().getConttract(userId,pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:"
                                + s);
                        // Example: {"code":"101",...} sends the entity with flag 1, and
                        // {"code":"102"} sends "系统繁忙~" with flag 102.
                        String code = JSONObject.parseObject(s).getString("code");
                        // Only "101" and "102" reach the view. Any other code is logged only; an
                        // error is reported to the view like "102".
                        if(code.equals("101")){//请求成功
                            // The same reply string is parsed a second time, now mapped onto
                            // ContractManagementEntity. The earlier parse served only to pick the
                            // branch.
                            ContractManagementEntity mContractManagementEntity = JSON.parseObject(s,ContractManagementEntity.class);
                            mIContractAView.response(mContractManagementEntity,1);
                        }else if(code.equals("102")){//其他错误
                            mIContractAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->"
                                + e);
                        mIContractAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * Same request as selectCollectList, but success uses flag 2. pageSize and pageNum pass through
     * unchanged.
     */
    @Override
    public void loadDataList(String userId, int pageSize, int pageNum) {
        Log.e(TAG, "------->获取精彩回顾列表加载更多");
        RetrofitHelper.getInstance().getRetrofitService().getConttract(userId,pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:"
                                + s);
                        // The mapping matches selectCollectList: "101" sends the entity, "102"
                        // sends the busy text, and any other code produces no view call.
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")){//请求成功
                            ContractManagementEntity mContractManagementEntity = JSON.parseObject(s,ContractManagementEntity.class);
                            mIContractAView.response(mContractManagementEntity,2);
                        }else if(code.equals("102")){//其他错误
                            mIContractAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->"
                                + e);
                        // Failures use the same text and flag as a "102" reply, so the view cannot
                        // tell a network error from a server-reported one.
                        mIContractAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
