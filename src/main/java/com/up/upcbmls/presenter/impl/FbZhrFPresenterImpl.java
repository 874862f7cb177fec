/*
 * Lists and deletes transfer entries through the RetrofitHelperZu service and reports every
 * outcome to the view through response(String, int). getZhrListData and loadZhrListData send the
 * same getPublishList request with the same arguments. They differ only in the success tag, 1 or
 * 2, which lets the view tell the two calls apart. delZhrShop removes one entry and reports
 * success with tag 3. Each request runs on the io scheduler with callbacks on the main thread. In
 * every onNext the reply's "code" decides the tag: "101" success, "202" expired login, anything
 * else 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.FbZhrFModelImpl;
import com.up.upcbmls.model.inter.IFbZhrFModel;
import com.up.upcbmls.presenter.inter.IFbZhrFPresenter;
import com.up.upcbmls.view.inter.IFbZhrFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * 发布转让FPresenter类
 * 1.获取初始化中和已上架中转让数据
 * 2.加载初始化中和已上架中转让数据
 * 3.删除转让（已联卖）
 */
public class FbZhrFPresenterImpl implements IFbZhrFPresenter {

    /**
     * Target of the results of all three requests. It is set once in the constructor and never
     * replaced.
     */
    private IFbZhrFView mIFbZhrFView;
    private IFbZhrFModel mIFbZhrFModel;

    /**
     * Sent with tag 102 for any reply code other than "101" or "202" and for any failure that is
     * not a timeout.
     */
    private String ERROR_MSG = "";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "FbZhrFPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~"; //超时错误信息

    public FbZhrFPresenterImpl(IFbZhrFView iFbZhrFView) {
        this.mIFbZhrFView = iFbZhrFView;
        this.mIFbZhrFModel = new FbZhrFModelImpl();
    }

    //获取初始化中和已上架中转让数据
    @Override
    public void getZhrListData(String cityId, int pageSize, int pageNum, String type) {
        Log.e(TAG, "getZhrListData------->获取发布转让数据");
        // pageSize and pageNum go to the service unchanged, so paging belongs to the caller;
        // nothing in this class tracks the current page.
        RetrofitHelperZu.getInstance().getRetrofitService().getPublishList(cityId, pageSize, pageNum, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "getZhrListData--onNext---41-->获取总的数据:" + result);
                        //解析数据
                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // Success forwards the raw JSON body unchanged with tag 1, so the view
                            // does the parsing of the list itself.
                            mIFbZhrFView.response(result, 1);
                        } else if (code.equals("202")) {
                            mIFbZhrFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIFbZhrFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getZhrListData--onError----->" + e);
                        // A timeout is passed on with tag 1022, any other error with tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIFbZhrFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIFbZhrFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getZhrListData--onComplete----->");
                    }
                });
    }


    //加载初始化中和已上架中转让数据
    @Override
    public void loadZhrListData(String cityId, int pageSize, int pageNum, String type) {
        Log.e(TAG, "loadZhrListData------->加载发布转让数据");
        // Same service call and arguments as getZhrListData. Only the tag on a successful reply
        // differs.
        RetrofitHelperZu.getInstance().getRetrofitService().getPublishList(cityId, pageSize, pageNum, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "loadZhrListData--onNext---41-->获取总的数据:" + result);
                        //解析数据
                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // Tag 2 instead of 1 is the only thing that marks this reply as coming
                            // from loadZhrListData rather than getZhrListData.
                            mIFbZhrFView.response(result, 2);
                        } else if (code.equals("202")) {
                            mIFbZhrFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIFbZhrFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadZhrListData--onError----->" + e);
                        // Failures share tags 1022 and 102 with the other two requests. The view
                        // cannot tell from the tag which request failed.
                        if (e instanceof SocketTimeoutException) {
                            mIFbZhrFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIFbZhrFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadZhrListData--onComplete----->");
                    }
                });
    }

      //删除转让（已联卖）
    @Override
    public void delZhrShop(String type, String shopId) {
        Log.e(TAG, "delZhrShop------->删除转让数据");
        // shopId names the entry to delete. No local list is changed here, so the view has to
        // react to tag 3 itself.
        RetrofitHelperZu.getInstance().getRetrofitService().delShop(type, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "delZhrShop--onNext---41-->获取总的数据:" + result);
                        //解析数据
                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // A fixed text with tag 3 is sent instead of the reply body, so
                            // anything else the server returns on delete is not passed on.
                            mIFbZhrFView.response("删除成功", 3);
                        } else if (code.equals("202")) {
                            mIFbZhrFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIFbZhrFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "delZhrShop--onError----->" + e);
                        // A timeout while deleting reaches the view with the same 1022 as a
                        // timeout while listing.
                        if (e instanceof SocketTimeoutException) {
                            mIFbZhrFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIFbZhrFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "delZhrShop--onComplete----->");
                    }
                });
    }



}
