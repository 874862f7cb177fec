/*
 * Fetches a paged list through the friendList call on RetrofitHelper's service and turns each
 * reply into a message plus an integer tag for the ITjpyListAView passed to the constructor. Both
 * public methods send the same request on the RxJava IO scheduler and handle the reply on the
 * Android main thread, so the view is only touched there. They differ only in the success tag: 1
 * for myCompanyList and 2 for loadMyCompanyList, which lets the view tell the two answers apart.
 * The login-expired (202), busy (102) and timeout (1022) tags are shared by both.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.TjpyListAModelImpl;
import com.up.upcbmls.model.inter.ITjpyListAModel;
import com.up.upcbmls.presenter.inter.ITjpyListAPresenter;
import com.up.upcbmls.view.inter.ITjpyListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * 我的团队 presenter 层
 */

public class TjpyListAPresenterImpl implements ITjpyListAPresenter {
    private String TAG = "TjpyListAPresenterImpl";
    private ITjpyListAView mITjpyListAView;
    private ITjpyListAModel mITjpyListAModel;
    /**
     * User-facing texts sent in place of the server body: a busy notice for unknown codes and
     * non-timeout errors, a login-expired notice for code 202, and a timeout notice for socket
     * timeouts.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    /**
     * Holds the view that receives every result and creates its own model instance.
     */
    public TjpyListAPresenterImpl(ITjpyListAView iTjpyListAView){
        this.mITjpyListAView = iTjpyListAView;
        mITjpyListAModel = new TjpyListAModelImpl();
    }
    @Override
    public void myCompanyList(int pageSize, int pageNum, String cityId) {
        Log.e(TAG, "mIMyTeamAView------->推荐成员列表");
        RetrofitHelper.getInstance().getRetrofitService().friendList(pageSize, pageNum, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String storeDetails) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + storeDetails);
                        // The reply is parsed as a JSON object and its "code" field is compared as
                        // text: "101" passes the raw body to the view with tag 1, "202" sends the
                        // login-expired text with tag 202, and anything else, such as "500", sends
                        // the busy text with tag 102.
                        String code = JSONObject.parseObject(storeDetails).getString("code");
                        if(code.equals("101")){
                            mITjpyListAView.response(storeDetails,1);
                        }else if(code.equals("202")){
                            mITjpyListAView.response(ERROR_TOKEN,202);
                        }else {
                            mITjpyListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // A socket timeout reaches the view with tag 1022. Every other error
                        // sends the busy message with tag 102.
                        if(e instanceof SocketTimeoutException){
                            mITjpyListAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mITjpyListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    @Override
    public void loadMyCompanyList(int pageSize, int pageNum, String cityId) {
        Log.e(TAG, "mIMyTeamAView------->推荐成员列表");
        RetrofitHelper.getInstance().getRetrofitService().friendList(pageSize, pageNum, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String storeDetails) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + storeDetails);
                        String code = JSONObject.parseObject(storeDetails).getString("code");
                        if(code.equals("101")){
                            mITjpyListAView.response(storeDetails,2);
                        }else if(code.equals("202")){
                            mITjpyListAView.response(ERROR_TOKEN,202);
                        }else {
                            mITjpyListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mITjpyListAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mITjpyListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }
}
