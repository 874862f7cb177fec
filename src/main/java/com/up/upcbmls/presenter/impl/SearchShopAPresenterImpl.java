/*
 * Asks the server whether a keyword search for shops, offices or brands in a city has any hits,
 * and reports the outcome to the view as a text plus an integer code. Each of the three methods
 * builds a Retrofit call from the shared RetrofitHelper singleton, runs it on an IO thread and
 * handles the reply on the Android main thread, so the view is only called from the UI thread. The
 * reply is a JSON string: code 101 means success, and the list inside it is parsed only to count
 * its entries; 202 maps to the expired-login message and any other code to the busy message. The
 * view receives the keyword rather than the parsed rows, so it has to load the data itself after a
 * code 2.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.BrandListEntity;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.model.impl.SearchShopAModelImpl;
import com.up.upcbmls.model.inter.ISearchShopAModel;
import com.up.upcbmls.presenter.inter.ISearchShopAPresenter;
import com.up.upcbmls.view.inter.ISearchShopAView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Holds the view it reports to for its whole life; each call starts an independent request, so
 * overlapping searches report back in the order their replies arrive.
 */
public class SearchShopAPresenterImpl implements ISearchShopAPresenter {
    private ISearchShopAView mISearchShopAView;
    private ISearchShopAModel mISearchShopAModel;
    /**
     * Sent with code 102 for any reply code other than 101 or 202, and for any failure that is not
     * a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Always paired with code 202.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";//token过期
    private String TAG = SearchShopAPresenterImpl.class.getSimpleName();//日志TAG
    /**
     * Paired with code 1022 and sent only when the failure is a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    //构造函数
    public SearchShopAPresenterImpl(ISearchShopAView mISearchShopAView) {
        this.mISearchShopAView = mISearchShopAView;
        this.mISearchShopAModel = new SearchShopAModelImpl();

    }

    //查询商铺，关键字搜搜
    @Override
    public void selectShopPage(String cityId,int pageSize ,int pageNum,final String keyWord,String rentType) {
        Log.e(TAG,"selectShopPage------->获取商铺搜索数据是否存在，关键字"+keyWord+"---rentType:"+rentType);
        // subscribeOn keeps the network call off the caller's thread, and observeOn makes onNext
        // and onError run on the main thread, where the view callbacks are made.
        RetrofitHelper.getInstance().getRetrofitService().selectSearchShopPage(cityId,pageSize,pageNum,keyWord,rentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "selectShopPage--onNext---41-->获取总的数据:" + s);
                        // The reply is parsed once here for the code and again below for the list;
                        // a 101 reply whose list is [] gives size 0 and code 1, while a list of
                        // three shops gives code 2.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            String result = JSONObject.parseObject(s).getString("list");
                            List<ShopListEntity.ListBean> mSelectBrandListEntityList = JSONArray.parseArray(result, ShopListEntity.ListBean.class);
                            // size()<1 is the empty case; any count of one or more becomes code 2
                            // with the same keyWord.
                            if (mSelectBrandListEntityList.size()<1){
                                mISearchShopAView.response(keyWord,1);
                            }else {
                                mISearchShopAView.response(keyWord, 2);
                            }
                        } else if(code.equals("202")){//token过期
                            mISearchShopAView.response(ERROR_TOKEN,202);
                        }else {
                            mISearchShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // A timeout reaches the view as 1022, any other error as ERROR_MSG with
                        // 102.
                        if(e instanceof SocketTimeoutException){
                            mISearchShopAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mISearchShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }

    //查询写字楼，关键字搜搜
    @Override
    public void selectOfficePage(String cityId, int pageSize, int pageNum, final String keyWord,String rentType) {
        Log.e(TAG,"selectShopPage------->获取写字楼搜索数据是否存在,关键字："+keyWord);
        RetrofitHelper.getInstance().getRetrofitService().selectSearchOfficePage(cityId,pageSize,pageNum,keyWord,rentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "selectShopPage--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            String result = JSONObject.parseObject(s).getString("list");
                            List<ShopListEntity.ListBean> mSelectBrandListEntityList = JSONArray.parseArray(result, ShopListEntity.ListBean.class);
                            if (mSelectBrandListEntityList.size()<1){
                                mISearchShopAView.response(keyWord,1);
                            }else {
                                mISearchShopAView.response(keyWord, 2);
                            }
                        } else if(code.equals("202")){//token过期
                            mISearchShopAView.response(ERROR_TOKEN,202);
                        }else {
                            mISearchShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // A SocketTimeoutException is singled out so the view can show the timeout
                        // text with 1022; every other Throwable gets the busy text with 102.
                        if(e instanceof SocketTimeoutException){
                            mISearchShopAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mISearchShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }

    //查询品牌筛选搜索数据是否存在
    @Override
    public void selectBrandPage(String cityId, int pageSize, int pageNum, String region, String brandType, String titleMianjiId, final String keyWord, String brandNature) {
        Log.e(TAG,"selectShopPage------->获取品牌筛选+搜索数据");
        RetrofitHelper.getInstance().getRetrofitService().selectBrandPage(cityId,pageSize,pageNum,region,brandType,titleMianjiId,keyWord,brandNature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "selectShopPage--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//正确的code
                            String result = JSONObject.parseObject(s).getString("brandList");
                            // Rows are parsed as BrandListBean; as with shops, only whether the
                            // count is zero decides between code 1 and code 2.
                            List<BrandListEntity.BrandListBean> mSelectBrandListEntityList = JSONArray.parseArray(result, BrandListEntity.BrandListBean.class);
                            if (mSelectBrandListEntityList.size()<1){
                                mISearchShopAView.response(keyWord,1);
                            }else {
                                mISearchShopAView.response(keyWord, 2);
                            }
                        } else if(code.equals("202")){//token过期
                            mISearchShopAView.response(ERROR_TOKEN,202);
                        }else {//报错信息
                            mISearchShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // Same timeout check and error report as above.
                        if(e instanceof SocketTimeoutException){
                            mISearchShopAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mISearchShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }
}
