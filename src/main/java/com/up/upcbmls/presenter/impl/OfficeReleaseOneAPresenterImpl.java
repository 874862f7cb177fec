/*
 * Fetches dictionary data for a city and passes it to one view. The request runs on the RxJava IO
 * scheduler and reports on the Android main thread. Code 101 sends the raw body with tag 1, code
 * 202 sends the login-expired message, and any other code or a failure sends a fixed message with
 * an error code.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.OfficeReleaseOneAModelImpl;
import com.up.upcbmls.model.inter.IOfficeReleaseOneAModel;
import com.up.upcbmls.presenter.inter.IOfficeReleaseOneAPresenter;
import com.up.upcbmls.view.inter.IOfficeReleaseOneAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

public class OfficeReleaseOneAPresenterImpl implements IOfficeReleaseOneAPresenter{

    private String TAG="OfficeReleaseOneAPresenterImpl";
    private IOfficeReleaseOneAView mIOfficeReleaseOneAView;
    private IOfficeReleaseOneAModel mIOfficeReleaseOneAModel;
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * Keeps the view that every callback writes to and creates a new model. The view must be
     * non-null because the callbacks call it directly.
     */
    public OfficeReleaseOneAPresenterImpl(IOfficeReleaseOneAView mIOfficeReleaseOneAView){
        this.mIOfficeReleaseOneAView=mIOfficeReleaseOneAView;
        this.mIOfficeReleaseOneAModel=new OfficeReleaseOneAModelImpl();
    }

    /***
     * 获取写字楼下的房源发布中的字典数据
     */
    @Override
    public void getHomeDictionary(String cityId) {
        // Sends one asynchronous request for cityId. This method returns before the response,
        // which arrives through the observer below.
        Log.e(TAG,"getDictionary------->"+"房源发布字典数据获取 写字楼");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getHomeDictionary(cityId)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程更新UI
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getDictionary--onNext---41-->" + "获取总的数据:"+s);
                        // Only code is read from the parsed body. On success the view gets the
                        // original string and parses it itself.
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")){
                            // Example: code "101" gives response(s, 1), code "202" gives the
                            // login-expired message with 202, and any other code gives the busy
                            // message with 102.
                            mIOfficeReleaseOneAView.response(s,1);
                        }else if (code.equals("202")){
                            mIOfficeReleaseOneAView.response(ERROR_TOKEN, 202);
                        }else {
                            mIOfficeReleaseOneAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getDictionary--onError----->" + e);
                        // Any SocketTimeoutException shows the timeout message. Any other error
                        // shows the busy message.
                        if (e instanceof SocketTimeoutException){
                            mIOfficeReleaseOneAView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mIOfficeReleaseOneAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getDictionary--onComplete----->" );
                    }

                });
    }

}
