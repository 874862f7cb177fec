/*
 * Fetches the brand entries listed for a createBy and brandNature pair and passes the outcome to
 * an IBrandReleaseZyFView. findMyPublishBrand subscribes a DefaultObserver to the RetrofitHelper
 * service call, and the observer turns the reply into one response(String, int) call. On "101" the
 * view gets the raw JSON with tag 1, on "202" ERROR_TOKEN with 202, on any other code ERROR_MSG
 * with 102, and on a timeout ERROR_TIMEOUT with 1022.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.BrandReleaseZyFModelImpl;
import com.up.upcbmls.model.inter.IBrandReleaseZyFModel;
import com.up.upcbmls.presenter.inter.IBrandReleaseZyFPresenter;
import com.up.upcbmls.view.inter.IBrandReleaseZyFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class BrandReleaseZyFPresenterImpl implements IBrandReleaseZyFPresenter {
    /**
     * Texts sent to the view instead of JSON, each paired with its tag: ERROR_MSG with 102,
     * ERROR_TOKEN with 202 and ERROR_TIMEOUT with 1022.
     */
    private String ERROR_MSG="系统繁忙~请稍后再试";
    private String ERROR_TOKEN="您的登录已过期，请重新登录";
    private String TAG="BrandReleaseZyFPresenterImpl";
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";

    /**
     * Set in the constructor and used by every callback of the single request method.
     */
    private IBrandReleaseZyFView mIBrandReleaseZyFView;
    private IBrandReleaseZyFModel mIBrandReleaseZyFModel;
    public BrandReleaseZyFPresenterImpl(IBrandReleaseZyFView iBrandReleaseZyFView) {
        this.mIBrandReleaseZyFView = iBrandReleaseZyFView;
        mIBrandReleaseZyFModel = new BrandReleaseZyFModelImpl();
    }

    @Override
    public void findMyPublishBrand(String createBy, String brandNature) {
        Log.e(TAG, "selectShopPage------->我的发布，品牌");
        // Runs on io and delivers to the main thread. createBy and brandNature are passed to the
        // service unchanged.
        RetrofitHelper.getInstance().getRetrofitService().findMyPublishBrand(createBy,brandNature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonObject) {
                        Log.e(TAG, "selectShopPage--onNext---41-->获取总的数据:" + jsonObject);
                        //将json字符串转成json对象
                        String code = JSONObject.parseObject(jsonObject).getString("code");
                        if (code.equals("101")) {
                            // This presenter has one request method, so tag 1 is its only success
                            // tag.
                            mIBrandReleaseZyFView.response(jsonObject,1);
                        }else if(code.equals("202")){
                            // An expired login is reported as its own case so the view can respond
                            // to 202 rather than to the general 102.
                            mIBrandReleaseZyFView.response(ERROR_TOKEN,202);
                        }else{
                            mIBrandReleaseZyFView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // A SocketTimeoutException is reported as 1022. Other failures send
                        // ERROR_MSG with 102.
                        if(e instanceof SocketTimeoutException){
                            mIBrandReleaseZyFView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIBrandReleaseZyFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }

                });
    }

}
