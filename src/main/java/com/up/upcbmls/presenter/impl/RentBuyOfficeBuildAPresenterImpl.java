/*
 * Fetches office-building filter options for rent or sale, and paged office listings, and reports
 * each result to the view through response(text, tag). Each method calls the RetrofitHelper
 * service on an RxJava io thread and handles the reply on the Android main thread. The reply's
 * JSON "code" decides the outcome: "101" forwards the raw reply with a method-specific tag (333
 * rent filters, 444 sale filters, 1 selectShopPage, 2 loadShopPage), "202" forwards ERROR_TOKEN
 * with 202, and any other code forwards ERROR_MSG with 102. selectShopPage and loadShopPage call
 * the same endpoint with the same arguments and differ only in their success tag, so the view can
 * treat a fresh search and a further page differently.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.RentBuyOfficeBuildAModelImpl;
import com.up.upcbmls.model.inter.IRentBuyOfficeBuildAModel;
import com.up.upcbmls.presenter.inter.IRentBuyOfficeBuildAPresenter;
import com.up.upcbmls.view.inter.IRentBuyOfficeBuildAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * findShopRentSearch()---写字楼租的筛选条件
 * findShopSaleSearch()---写字楼售的筛选条件
 * selectShopPage()---获取写字楼筛选+搜索数据
 * loadShopPage()---加载写字楼筛选+搜索数据
 */
public class RentBuyOfficeBuildAPresenterImpl implements IRentBuyOfficeBuildAPresenter {

    //部分常量的定义
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Passed with tag 202 whenever a reply's "code" is "202".
     */
    private String ERROR_TOKEN="您的登录已过期，请重新登录";
    private String TAG = "RentBuyOfficeBuildAPresenterImpl";
    /**
     * Passed with tag 1022 when a call fails with a SocketTimeoutException. Unlike the empty
     * message in the publishing presenter, ERROR_MSG here has text for tag 102.
     */
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";

    //对象的定义
    private IRentBuyOfficeBuildAView mIRentBuyOfficeBuildAView;
    private IRentBuyOfficeBuildAModel mIRentBuyOfficeBuildAModel;

    //构造函数的定义
    public RentBuyOfficeBuildAPresenterImpl(IRentBuyOfficeBuildAView iRentBuyOfficeBuildAView) {
        // The view is kept for the presenter's life and receives every result from all four
        // methods.
        this.mIRentBuyOfficeBuildAView =iRentBuyOfficeBuildAView;
        this.mIRentBuyOfficeBuildAModel = new RentBuyOfficeBuildAModelImpl();
    }

    //接口的定义
    //写字楼租的筛选条件
    @Override
    public void findShopRentSearch(String cityId) {
        // Rent filter options are fetched for one city, and a successful reply reaches the view
        // with tag 333.
        Log.e(TAG, "findShopRentSearch------->写字楼租的筛选条件");
        // The second argument is always "2" whatever cityId the caller passes. Only cityId varies
        // between calls.
        RetrofitHelper.getInstance().getRetrofitService()
                .findOfficeRentSearch(cityId,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:"+response);
                        // Only "code" is read here. The full reply string is what the view
                        // receives on success, so it must parse the filter data itself.
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")){
                            // Tag 333 separates rent filters from sale filters (444) and page data
                            // (1 and 2), since all four share the one response callback.
                            mIRentBuyOfficeBuildAView.response(response,333);
                        }else if (code.equals("202")){
                            mIRentBuyOfficeBuildAView.response(ERROR_TOKEN,202);
                        }else {
                            mIRentBuyOfficeBuildAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->"+e);
                        // Any SocketTimeoutException reaches the view with tag 1022. Every other
                        // error reaches the view as ERROR_MSG with tag 102.
                        if (e instanceof SocketTimeoutException){
                            mIRentBuyOfficeBuildAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIRentBuyOfficeBuildAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    //写字楼售的筛选条件
    @Override
    public void findShopSaleSearch(String cityId) {
        Log.e(TAG, "findShopRentSearch------->写字楼售的筛选条件");
        // Same fixed "2" second argument as the rent filter call. Only the endpoint and the
        // success tag differ.
        RetrofitHelper.getInstance().getRetrofitService()
                .findOfficeSaleSearch(cityId,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")){
                            // Tag 444 marks sale filter options. The raw reply is forwarded
                            // unchanged.
                            mIRentBuyOfficeBuildAView.response(response,444);
                        }else if (code.equals("202")){
                            mIRentBuyOfficeBuildAView.response(ERROR_TOKEN,202);
                        }else {
                            mIRentBuyOfficeBuildAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->"+e);
                        // Timeouts give ERROR_TIMEOUT with 1022, and any other failure gives
                        // ERROR_MSG with 102, exactly as in the rent filter call.
                        if (e instanceof SocketTimeoutException){
                            mIRentBuyOfficeBuildAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIRentBuyOfficeBuildAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    //获取写字楼筛选+搜索数据
    @Override
    public void selectShopPage(String cityId, int pageSize, int pageNum, String titleArea, String titleType, String titleMianjiId, String titleDailyRentId, String titleTotalPriceId, String keyWord, String typeSale, String businessAreaId) {
        // Used for a new filter or search. Success comes back with tag 1, so the view can start
        // its list over.
        Log.e(TAG, "selectShopPage------->获取写字楼筛选+搜索数据");
        // pageSize and pageNum are passed as ints. All other filters are passed as strings without
        // checks, so empty or null values go to the service as given.
        RetrofitHelper.getInstance().getRetrofitService()
                .selectOfficePage(cityId,pageSize,pageNum,titleArea, titleType, titleMianjiId, titleDailyRentId, titleTotalPriceId, keyWord,typeSale,businessAreaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "selectShopPage--onNext---41-->获取总的数据:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        // A reply such as {"code":"101",...} is forwarded whole with tag 1, and
                        // the view parses it again to read the listings.
                        if (code.equals("101")){
                            mIRentBuyOfficeBuildAView.response(response,1);
                        }else if (code.equals("202")){
                            mIRentBuyOfficeBuildAView.response(ERROR_TOKEN,202);
                        }else {
                            mIRentBuyOfficeBuildAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->"+e);
                        // A slow network shows up as tag 1022 here, which the view can distinguish
                        // from a general failure (102) when retrying a search.
                        if (e instanceof SocketTimeoutException){
                            mIRentBuyOfficeBuildAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIRentBuyOfficeBuildAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }

    //加载写字楼筛选+搜索数据
    @Override
    public void loadShopPage(String cityId, int pageSize, int pageNum, String titleArea, String titleType, String titleMianjiId, String titleDailyRentId, String titleTotalPriceId, String keyWord, String typeSale, String businessAreaId) {
        // Same endpoint and argument order as selectShopPage. The caller chooses pageNum, and only
        // the success tag differs.
        Log.e(TAG, "loadShopPage------->加载写字楼筛选+搜索数据");
        RetrofitHelper.getInstance().getRetrofitService()
                .selectOfficePage(cityId,pageSize,pageNum,titleArea, titleType, titleMianjiId, titleDailyRentId, titleTotalPriceId,keyWord,typeSale,businessAreaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "loadShopPage--onNext---41-->获取总的数据:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")){
                            // Tag 2 marks a further page, so the view can handle it apart from a
                            // new search (tag 1).
                            mIRentBuyOfficeBuildAView.response(response,2);
                        }else if (code.equals("202")){
                            mIRentBuyOfficeBuildAView.response(ERROR_TOKEN,202);
                        }else {
                            mIRentBuyOfficeBuildAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadShopPage--onError----->"+e);
                        // Failures map the same way as in selectShopPage, so a failed page load
                        // shows the same message as a failed search.
                        if (e instanceof SocketTimeoutException){
                            mIRentBuyOfficeBuildAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIRentBuyOfficeBuildAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete only logs. The view hears nothing more once the reply or
                        // error has been delivered.
                        Log.e(TAG, "loadShopPage--onComplete----->");
                    }
                });
    }

}
