/*
 * Fetches the new commercial property sale page's data: its filter options, the first page of
 * listings and further pages, all through the RetrofitHelper service. Each call runs on the io
 * scheduler, replies reach the view on the Android main thread, and the reply's "code" picks one
 * response(text, tag) call: tags 444, 1 and 2 carry the raw body on success, 202 means expired
 * login, 102 any other code. Unlike the timeout case (1022), other thrown errors here also report
 * 102, so the view sees them the same as a rejected reply.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.ShopNewBuyFModelImpl;
import com.up.upcbmls.model.inter.IShopNewBuyFModel;
import com.up.upcbmls.presenter.inter.IShopNewBuyFPresenter;
import com.up.upcbmls.view.inter.IShopNewBuyFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * @function 商业新盘售页面P层实现
 */

public class ShopNewBuyFPresenterImpl implements IShopNewBuyFPresenter {

    private String TAG = "ShopNewBuyFPresenterImpl";
    //错误信息提示
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    //请求异常错误
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    //错误登录失效消息
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private IShopNewBuyFModel mIShopNewBuyFModel;
    /**
     * Sole receiver of results, called on the main thread; it must be set before any request runs,
     * which the constructor ensures.
     */
    private IShopNewBuyFView mIShopNewBuyFView;

    /**
     * 构建
     * @param view
     */
    public ShopNewBuyFPresenterImpl(IShopNewBuyFView view) {

        // The view must be non-null; no callback checks it.
        this.mIShopNewBuyFView = view;
        // The model instance is built here; the three requests below go to RetrofitHelper
        // directly.
        mIShopNewBuyFModel = new ShopNewBuyFModelImpl();
    }

    /**
     * 商业新盘售页面筛选条件
     * @param cityId
     * @param typeSale
     */
    @Override
    public void findShopBuySearch(String cityId, String typeSale) {
        Log.e(TAG, "findShopRentSearch------->商业新盘售的筛选条件");
        // The third argument is the constant "2", so callers control only cityId and typeSale;
        // subscribing starts the call at once.
        RetrofitHelper.getInstance().getRetrofitService().findNewShopRentSearch(cityId, typeSale,"2").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String body) {
                Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + body);
                // getString returns the code as text, so a numeric 101 in the JSON still matches
                // "101".
                String code = JSONObject.parseObject(body).getString("code");

                if(code.equals("101")){

                    // The whole filter-options body goes to the view under tag 444 for it to
                    // parse.
                    mIShopNewBuyFView.response(body, 444);

                }else if(code.equals("202")){

                    mIShopNewBuyFView.response(ERROR_TOKEN, 202);

                }else {

                    // Any code besides 101 and 202 ends as 102 with the busy text, the same tag a
                    // non-timeout failure gets in onError.
                    mIShopNewBuyFView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "findShopRentSearch--onError----->" + e);

                // A socket timeout reaches the view as 1022. Any other error sends the busy
                // message as 102.
                if(e instanceof SocketTimeoutException){
                    mIShopNewBuyFView.response(ERROR_TIMEOUT, 1022);
                }else {
                    mIShopNewBuyFView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "findShopRentSearch--onComplete----->");
            }
        });
    }

    /**
     * 获取商业新盘筛选+条件搜索数据
     * @param cityId
     * @param pageSize
     * @param pageNum
     * @param titleAreaId
     */
    @Override
    public void selectShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String titleTypeId,
                                 String titleMianjiId, String titleDailyRentId, String titleAvgPriceId, String key, String rentType) {
        Log.e(TAG, "selectShopPage------->获取商业新盘筛选+搜索数据");
        // All ten values are forwarded in this order; pageSize and pageNum go as given, with no
        // range check here.
        RetrofitHelper.getInstance().getRetrofitService().selectNewShopPage(cityId, pageSize, pageNum, titleAreaId,
                titleTypeId, titleMianjiId, titleDailyRentId, titleAvgPriceId, key, rentType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String body) {
                Log.e(TAG, "selectShopPage--onNext---41-->获取总的数据:" + body);
                String code = JSONObject.parseObject(body).getString("code");

                if(code.equals("101")){

                    // Tag 1 marks a first-page result.
                    mIShopNewBuyFView.response(body, 1);

                }else if(code.equals("202")){

                    mIShopNewBuyFView.response(ERROR_TOKEN, 202);

                }else {

                    mIShopNewBuyFView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "selectShopPage--onError----->" + e);

                if(e instanceof SocketTimeoutException){
                    mIShopNewBuyFView.response(ERROR_TIMEOUT, 1022);
                }else {
                    mIShopNewBuyFView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "selectShopPage--onComplete----->");
            }
        });
    }

    /**
     * 加载商业新盘筛选+条件搜索数据
     * @param cityId
     * @param pageSize
     * @param pageNum
     * @param titleAreaId
     */
    @Override
    public void loadShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String titleTypeId,
                               String titleMianjiId, String titleDailyRentId, String titleAvgPriceId, String key, String rentType) {
        Log.e(TAG, "loadShopPage------->加载商铺筛选+搜索数据");
        // Same endpoint and same arguments as selectShopPage; the only difference is the success
        // tag, 2 instead of 1, which is how the view tells a further page from a first one.
        RetrofitHelper.getInstance().getRetrofitService().selectNewShopPage(cityId, pageSize, pageNum, titleAreaId,
                titleTypeId, titleMianjiId, titleDailyRentId, titleAvgPriceId, key, rentType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String body) {
                Log.e(TAG, "loadShopPage--onNext---41-->获取总的数据:" + body);
                String code = JSONObject.parseObject(body).getString("code");

                if(code.equals("101")){

                    // The raw body again goes unparsed to the view, now under tag 2.
                    mIShopNewBuyFView.response(body, 2);

                }else if(code.equals("202")){

                    mIShopNewBuyFView.response(ERROR_TOKEN, 202);

                }else {

                    mIShopNewBuyFView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "loadShopPage--onError----->" + e);

                if(e instanceof SocketTimeoutException){
                    mIShopNewBuyFView.response(ERROR_TIMEOUT, 1022);
                }else {
                    mIShopNewBuyFView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onComplete() {
                // Completion only logs; the view's single signal is the response call from onNext
                // or onError.
                Log.e(TAG, "loadShopPage--onComplete----->");
            }
        });
    }
}
