/*
 * Runs the shop keyword search against the service from RetrofitHelperZu and tells the view
 * whether anything was found. getShopList sends the request on an IO thread, switches to the main
 * thread and reads the JSON reply's code; for 101 it counts the rows under "shopList", while 202
 * and every other code map to the expired-login and busy messages.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.model.impl.SearchShopAModelImplZp;
import com.up.upcbmls.model.inter.ISearchShopAModelZp;
import com.up.upcbmls.presenter.inter.ISearchShopAPresenterZp;
import com.up.upcbmls.view.inter.ISearchShopAViewZp;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * The view is fixed at construction, and every callback reaches it on the main thread.
 */
public class SearchShopAPresenterImplZp  implements ISearchShopAPresenterZp {
    private ISearchShopAViewZp mISearchShopAView;
    private ISearchShopAModelZp mISearchShopAModel;
    private String TAG = SearchShopAPresenterImpl.class.getSimpleName();//日志TAG
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";//token过期
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    public SearchShopAPresenterImplZp(ISearchShopAViewZp mISearchShopAView) {
        this.mISearchShopAView = mISearchShopAView;
        this.mISearchShopAModel = new SearchShopAModelImplZp();

    }
    @Override
    public void getShopList(String cityId, String pageSize, String pageNum, final String search) {
        Log.e(TAG,"getShopList------->搜索页面，搜索数据接口参数:cityId:"+cityId+"pageSize:"+pageSize+"pageNum:"+pageNum+"search:"+search);
        RetrofitHelperZu.getInstance().getRetrofitService().getShopListSearch(cityId, pageSize, pageNum, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getShopList--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//正确的code
                            // Rows sit under "shopList" in this reply, whereas the shop search in
                            // SearchShopAPresenterImpl reads "list".
                            String result = JSONObject.parseObject(s).getString("shopList");
                            List<ShopListEntity.ListBean> mSelectBrandListEntityList = JSONArray.parseArray(result, ShopListEntity.ListBean.class);
                            // An empty result reports the literal text "null" with code 1 instead
                            // of the search term; a non-empty one reports the search term with
                            // code 2.
                            if (mSelectBrandListEntityList.size()<1){
                                mISearchShopAView.response("null",1);
                            }else {
                                mISearchShopAView.response(search, 2);
                            }
                        } else if(code.equals("202")){//token过期
                            mISearchShopAView.response(ERROR_TOKEN,202);
                        }else {
                            mISearchShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopList--onError----->" + e);
                        // A timeout reaches the view as 1022, any other failure as ERROR_MSG with
                        // 102.
                        if(e instanceof SocketTimeoutException){
                            mISearchShopAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mISearchShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopList--onComplete----->");
                    }
                });
    }
}
