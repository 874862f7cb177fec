package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.MainAModelImpl;
import com.up.upcbmls.model.inter.IMainAModel;
import com.up.upcbmls.presenter.inter.IMainAPresenter;
import com.up.upcbmls.view.inter.IMainAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Every request reports back through one view callback, response(text, tag). The tag tells the
 * view which request and outcome the text belongs to: 1 upgrade info, 2 user type, 999 unread
 * count, 202 login expired, 102 any other server code or a failed request, 1022 timeout.
 */
public class MainAPresenterImpl implements IMainAPresenter {

    private IMainAModel mIMainAModel;
    private IMainAView mIMainAView;
    /**
     * User-facing messages that are sent to the view instead of the server JSON when a request
     * does not succeed.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "MainAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MainAPresenterImpl(IMainAView iMainAView) {
        mIMainAView = iMainAView;
        mIMainAModel = new MainAModelImpl();
    }

    @Override
    public void getUpgradeVersionInfo(String platform) {
        Log.e(TAG , "getUpgradeVersionInfo------->获取版本更新");
        // The request runs on an IO thread and the callbacks run on the Android main thread, so
        // the view can update its widgets inside response().
        RetrofitHelper.getInstance().
                getRetrofitService().
                getUpgradeVersionInfo(platform).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String  json) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + json);
                        // getString turns a numeric value into text, so "code":101 and
                        // "code":"101" both match below.
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            // On success the whole raw JSON is passed on, and the view parses it
                            // itself.
                            mIMainAView.response(json,1);
                        } else if(code.equals("202")){
                            mIMainAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMainAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // A timeout is reported as 1022. Other errors are only logged: nobody
                        // waits on this check.
                        if(e instanceof SocketTimeoutException){
                            mIMainAView.response(ERROR_TIMEOUT,1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * Same code handling as the upgrade check, but success is tagged 2.
     */
    @Override
    public void judgeUserType() {
        Log.e(TAG , "showInfo------->获取用户userType");
        RetrofitHelper.getInstance().
                getRetrofitService().
                judgeUserType().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String  json) {
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            mIMainAView.response(json,2);
                        } else if(code.equals("202")){
                            mIMainAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMainAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mIMainAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMainAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

    @Override
    public void getMsgCount() {
        Log.e(TAG , "showInfo------->获取未读消息数量");
        RetrofitHelper.getInstance().
                getRetrofitService().
                getMsgCount().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String  json) {
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            // The body is parsed a second time to read "count". The value reaches
                            // the view as a string, or as null when the field is absent.
                            String msgCount = JSONObject.parseObject(json).getString("count");
                            mIMainAView.response(msgCount,999);
                        } else if(code.equals("202")){
                            mIMainAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMainAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mIMainAView.response(ERROR_TIMEOUT,1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

}
