/*
 * Requests brand filter options and pages of brand results through the RetrofitHelper service and
 * reports every outcome to an IBrandFranchiseAView through its response(String, int) callback.
 * Each of the three public methods runs its request on the io scheduler, switches to the Android
 * main thread and subscribes a DefaultObserver that reads only the top-level "code" field of the
 * reply. A code of "101" forwards the raw JSON with a method-specific tag (333, 1 or 2), "202"
 * forwards ERROR_TOKEN with 202, and any other code forwards ERROR_MSG with 102, while a
 * SocketTimeoutException yields ERROR_TIMEOUT with 1022. The view is the only state the callbacks
 * share, and the methods need no particular call order.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.BrandFranchiseAModelImpl;
import com.up.upcbmls.model.inter.IBrandFranchiseAModel;
import com.up.upcbmls.presenter.inter.IBrandFranchiseAPresenter;
import com.up.upcbmls.view.inter.IBrandFranchiseAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class BrandFranchiseAPresenterImpl implements IBrandFranchiseAPresenter {
    /**
     * User-facing texts sent to the view in place of server data: ERROR_MSG (system busy, try
     * later) goes with tag 102, ERROR_TOKEN (login expired) with 202, and ERROR_TIMEOUT (request
     * timed out) with 1022.
     */
    private String ERROR_MSG="系统繁忙~请稍后再试";
    private String ERROR_TOKEN="您的登录已过期，请重新登录";
    private String TAG="BrandFranchiseAPresenterImpl";
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";

    /**
     * Set once in the constructor and called from every observer below, so it receives all results
     * of this presenter.
     */
    private IBrandFranchiseAView mIBrandFranchiseAView;
    private IBrandFranchiseAModel mIBrandFranchiseAModel;
    public BrandFranchiseAPresenterImpl(IBrandFranchiseAView iBrandFranchiseAView) {
        this.mIBrandFranchiseAView = iBrandFranchiseAView;
        mIBrandFranchiseAModel = new BrandFranchiseAModelImpl();
    }

    @Override
    public void findShopSaleSearch(String cityId) {
        Log.e(TAG, "findShopRentSearch------->品牌的筛选条件");
        // The second argument is always the literal "2", and only cityId comes from the caller.
        // subscribeOn(io) keeps the network call off the calling thread, and observeOn(mainThread)
        // makes each callback below run on the Android main thread, where the view may be updated.
        RetrofitHelper.getInstance().getRetrofitService().findBrandSearch(cityId,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonObject) {
                        // Called once per reply string. The whole string is kept as is, so on
                        // success the view parses the JSON itself.
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + jsonObject);
                        //将json字符串转成json对象
                        String code = JSONObject.parseObject(jsonObject).getString("code");
                        if (code.equals("101")) {
                            // Tag 333 marks a reply from this method, so the view can tell it
                            // apart from the result pages, which the other two methods tag 1 and
                            // 2.
                            mIBrandFranchiseAView.response(jsonObject,333);
                        }else if(code.equals("202")){
                            // Code "202" sends the login-expired text instead of the JSON, and the
                            // view acts on the 202 tag.
                            mIBrandFranchiseAView.response(ERROR_TOKEN,202);
                        }else{
                            mIBrandFranchiseAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        // A SocketTimeoutException is reported as 1022. Any other failure is
                        // reported to the view as 102.
                        if(e instanceof SocketTimeoutException){
                            mIBrandFranchiseAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIBrandFranchiseAView.response(ERROR_MSG,102);
                        }
                    }

                    // Only logs. The view gets no separate completion signal and depends on the
                    // single response from onNext or onError.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }

                });
    }

    @Override
    public void selectShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String titleTypeid, String mianji, String keyWord, String type) {
        Log.e(TAG, "selectShopPage------->获取品牌筛选+搜索数据");
        Log.e(TAG, "selectShopPage------->获取品牌筛选+搜索数据：cityId:"+cityId+"pagesize:"+pageSize+"pagenum:"+pageNum+"titleAreaId:"+titleAreaId+"titleTypeid:"+titleTypeid+"mianji:"+mianji+"keyWord:"+keyWord+"type:"+type);
        RetrofitHelper.getInstance().getRetrofitService().selectBrandPage(cityId, pageSize, pageNum, titleAreaId, titleTypeid, mianji, keyWord, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonObject) {
                        Log.e(TAG, "selectShopPage--onNext---41-->获取总的数据:" + jsonObject);
                        //将json字符串转成json对象
                        String code = JSONObject.parseObject(jsonObject).getString("code");
                        if (code.equals("101")) {
                            // Tag 1 separates this reply from loadShopPage, which calls the same
                            // endpoint with the same arguments but tags its success with 2, so the
                            // view can handle the two callers differently.
                            mIBrandFranchiseAView.response(jsonObject,1);
                        }else if(code.equals("202")){
                            mIBrandFranchiseAView.response(ERROR_TOKEN,202);
                        }else{
                            mIBrandFranchiseAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mIBrandFranchiseAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIBrandFranchiseAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }

                });
    }

    @Override
    public void loadShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String titleTypeid, String mianji, String keyWord, String type) {
        Log.e(TAG, "selectShopPage------->加载品牌筛选+搜索数据");
        RetrofitHelper.getInstance().getRetrofitService().selectBrandPage(cityId, pageSize, pageNum, titleAreaId, titleTypeid, mianji, keyWord, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonObject) {
                        Log.e(TAG, "selectShopPage--onNext---41-->获取总的数据:" + jsonObject);
                        //将json字符串转成json对象
                        String code = JSONObject.parseObject(jsonObject).getString("code");
                        if (code.equals("101")) {
                            mIBrandFranchiseAView.response(jsonObject,2);
                        }else if(code.equals("202")){
                            mIBrandFranchiseAView.response(ERROR_TOKEN,202);
                        }else{
                            mIBrandFranchiseAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mIBrandFranchiseAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIBrandFranchiseAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }

                });
    }
}
