/*
 * Loads filter options and paged search results for new commercial rental listings, and hands each
 * reply to a view through a single response(String, int) callback. Each public method sends one
 * request through the shared Retrofit service, runs it on the IO scheduler and delivers on the
 * main thread. It then maps the reply to a result code: server code 101 forwards the raw JSON with
 * a code set per method, 202 sends the expired-login text, and anything else, including transport
 * failures, sends a fixed message. The view must switch on the int code to know which call
 * answered, because several requests can be in flight and finish in any order.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.ShopNewRentFModelImpl;
import com.up.upcbmls.model.inter.IShopNewRentFModel;
import com.up.upcbmls.presenter.inter.IShopNewRentFPresenter;
import com.up.upcbmls.view.inter.IShopNewRentFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class ShopNewRentFPresenterImpl implements IShopNewRentFPresenter {
    /**
     * Fixed text sent with code 102 whenever the reply code is neither 101 nor 202, and for any
     * error other than a timeout; the server's own message is never passed on in this class.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Sent with code 202 only when the server reply carries code 202.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private IShopNewRentFView mIShopNewRentFView;
    private IShopNewRentFModel mIShopNewRentFModel;
    /**
     * Tag for every Log.e in this class, including the full raw reply bodies logged in onNext.
     */
    private String TAG = "ShopNewRentFPresenterImpl";

    /**
     * Sent with code 1022 only when the request fails with a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    /**
     * Keeps the view that receives every response call made by this presenter's observers.
     */
    public ShopNewRentFPresenterImpl(IShopNewRentFView mIShopNewRentFView) {
        this.mIShopNewRentFView=mIShopNewRentFView;
        this.mIShopNewRentFModel=new ShopNewRentFModelImpl();
    }
    /**
     * 获得商业新盘租的筛选条件
     * @param cityId
     * @param type
     */
    @Override
    public void findShopRentSearch(String cityId,String type) {
        Log.e(TAG, "findShopRentSearch------->商业新盘租的筛选条件");
        // The third argument is always "2"; callers choose only cityId and type. The request runs
        // on the IO scheduler and results return on the Android main thread, so the view may
        // update widgets from response.
        RetrofitHelper.getInstance().getRetrofitService()
                .findNewShopRentSearch(cityId,type,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + value );
                        // fastjson's getString returns the value's text form, so a numeric 101 in
                        // the JSON still matches the string comparisons below.
                        String code=JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){
                            // Success passes the whole JSON body, not just a data part, with code
                            // 333, so the view can tell filter options apart from page results
                            // (codes 1 and 2).
                            mIShopNewRentFView.response(value,333);
                        }else if(code.equals("202")){
                            mIShopNewRentFView.response(ERROR_TOKEN,202);
                        }else{
                            mIShopNewRentFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->"+e);
                        // A socket timeout, whatever its message, gives 1022. Any other error
                        // gives the busy message with 102.
                        if(e instanceof SocketTimeoutException){
                           mIShopNewRentFView.response(ERROR_TIMEOUT,1022);
                        }else {
                           mIShopNewRentFView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Logging only; the view hears about this request solely through response,
                        // never on completion.
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }

                });
    }


    /**
     * 获得筛选和搜索的结果数据
     * @param cityId
     * @param pageSize
     * @param pageNum
     * @param titleAreaId
     * @param tsld
     * @param minDj
     * @param maxDj
     * @param minMj
     * @param maxMj
     * @param rentType
     */
    @Override
    public void selectShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String tsld, String minDj, String maxDj, String minMj, String maxMj, String rentType) {
        // Requests one page of results for the given filters; all ten arguments go to
        // selectNewShopPage unchanged and in this order.
        Log.e(TAG, "selectShopPage------->获取商业新盘筛选+搜索数据");
        RetrofitHelper.getInstance().getRetrofitService()
                .selectNewShopPage(cityId,pageSize,pageNum,titleAreaId,tsld,minDj,maxDj,minMj,maxMj,rentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "selectShopPage--onNext---41-->获取总的数据:" + value );
                        String code=JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){
                            // Code 1 marks results from selectShopPage; loadShopPage sends the
                            // identical request but answers with 2, which is the only way the view
                            // can tell the two replies apart.
                            mIShopNewRentFView.response(value,1);
                        }else if(code.equals("202")){
                            mIShopNewRentFView.response(ERROR_TOKEN,202);
                        }else{
                            mIShopNewRentFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mIShopNewRentFView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopNewRentFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }

                });

    }

    /**
     * 加载商铺筛选+搜索数据
     * @param cityId
     * @param pageSize
     * @param pageNum
     * @param titleAreaId
     * @param tsld
     * @param minDj
     * @param maxDj
     * @param minMj
     * @param maxMj
     * @param rentType
     */
    @Override
    public void loadShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String tsld, String minDj, String maxDj, String minMj, String maxMj, String rentType) {
        // Sends exactly the same selectNewShopPage request as selectShopPage, with the same ten
        // arguments in the same order; only the success code differs.
        Log.e(TAG, "loadShopPage------->加载商铺筛选+搜索数据");
        RetrofitHelper.getInstance().getRetrofitService()
                .selectNewShopPage(cityId,pageSize,pageNum,titleAreaId,tsld,minDj,maxDj,minMj,maxMj,rentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "loadShopPage--onNext---41-->获取总的数据:" + value );
                        String code=JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){
                            // Success code 2; the 202, 102 and 1022 codes are shared with the
                            // other methods, so a failure cannot be traced back to this call by
                            // its code alone.
                            mIShopNewRentFView.response(value,2);
                        }else if(code.equals("202")){
                            mIShopNewRentFView.response(ERROR_TOKEN,202);
                        }else{
                            mIShopNewRentFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadShopPage--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mIShopNewRentFView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIShopNewRentFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadShopPage--onComplete----->");
                    }

                });
    }
}
