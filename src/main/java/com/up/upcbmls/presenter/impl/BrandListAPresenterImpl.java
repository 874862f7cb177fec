/*
 * Requests pages of a brand list through RetrofitHelperZu, a different helper from the
 * RetrofitHelper used by the other presenters here, and hands each result to an IBrandListAView.
 * getBrandList and loadBrandList call two separate service methods with the same (pageSize,
 * pageNum, cityId) arguments, run them on the io scheduler and observe them on the main thread.
 * Both map the reply's "code" field the same way: "101" forwards the JSON tagged 1 for
 * getBrandList or 2 for loadBrandList, "202" sends ERROR_TOKEN with 202, any other code sends
 * ERROR_MSG with 102, and a timeout sends ERROR_TIMEOUT with 1022.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.BrandListAModelImpl;
import com.up.upcbmls.model.inter.IBrandListAModel;
import com.up.upcbmls.presenter.inter.IBrandListAPresenter;
import com.up.upcbmls.view.inter.IBrandListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class BrandListAPresenterImpl implements IBrandListAPresenter {
    private String TAG = "BrandListAPresenterImpl";

    /**
     * The only receiver of results. It is assigned in the constructor and used by both observers,
     * always on the main thread.
     */
    private IBrandListAView mIBrandListAView;
    private IBrandListAModel mIBrandListAModel;
    /**
     * These texts replace the server JSON whenever the outcome is not "101", so on failure the
     * view only sees one of them and its tag.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";
    public BrandListAPresenterImpl(IBrandListAView iBrandListAView) {
        this.mIBrandListAView = iBrandListAView;
        mIBrandListAModel = new BrandListAModelImpl();
    }
    @Override
    public void getBrandList(int pageSize, int pageNum, String cityId) {
        Log.e(TAG, "getBrandList------->获取合作品牌列表");
        RetrofitHelperZu.getInstance().getRetrofitService().getBrandList(pageSize, pageNum, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonObject) {
                        Log.e(TAG, "getBrandList--onNext---41-->获取总的数据:" + jsonObject);
                        //将json字符串转成json对象
                        String code = JSONObject.parseObject(jsonObject).getString("code");
                        if (code.equals("101")) {
                            // Tag 1 marks a getBrandList result. loadBrandList uses 2, which is
                            // how the view tells the two replies apart on success.
                            mIBrandListAView.response(jsonObject,1);
                        }else if(code.equals("202")){
                            mIBrandListAView.response(ERROR_TOKEN,202);
                        }else{
                            mIBrandListAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getBrandList--onError----->" + e);
                        Log.e(TAG, "getShopList--onError----->" + e);
                        // A SocketTimeoutException reaches the view as 1022. Any other error
                        // reaches it as ERROR_MSG with 102.
                        if(e instanceof SocketTimeoutException){
                            mIBrandListAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIBrandListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getBrandList--onComplete----->");
                    }

                });
    }

    @Override
    public void loadBrandList(int pageSize, int pageNum, String cityId) {
        Log.e(TAG, "loadBrandList------->上拉加载合作品牌列表");
        RetrofitHelperZu.getInstance().getRetrofitService().loadBrandList(pageSize, pageNum, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonObject) {
                        Log.e(TAG, "loadBrandList--onNext---41-->获取总的数据:" + jsonObject);
                        //将json字符串转成json对象
                        String code = JSONObject.parseObject(jsonObject).getString("code");
                        if (code.equals("101")) {
                            // The raw JSON goes to the view tagged 2.
                            mIBrandListAView.response(jsonObject,2);
                        }else if(code.equals("202")){
                            mIBrandListAView.response(ERROR_TOKEN,202);
                        }else{
                            mIBrandListAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadBrandList--onError----->" + e);
                        Log.e(TAG, "getShopList--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mIBrandListAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIBrandListAView.response(ERROR_MSG,102);
                        }
                    }

                    // Only logs. The view relies on the one response from onNext or onError.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadBrandList--onComplete----->");
                    }

                });
    }
}
