package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.MainAModelImpl;
import com.up.upcbmls.model.inter.IMainAModel;
import com.up.upcbmls.presenter.inter.IMainAPresenter;
import com.up.upcbmls.view.inter.IMainAgentAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

/**
 * This presenter matches MainAPresenterImpl line for line but answers an IMainAgentAView. The tags
 * mean the same: 1 upgrade info, 2 user type, 999 unread count, 202 login expired, 102 other code,
 * 1022 timeout.
 */
public class MainAgentAPresenterImpl implements IMainAPresenter {

    private IMainAModel mIMainAModel;
    private IMainAgentAView mIMainAView;
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * This class logs under the same tag as MainAPresenterImpl, so the two can only be told apart
     * in the log by their message text.
     */
    private String TAG = "MainAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MainAgentAPresenterImpl(IMainAgentAView iMainAgentAView) {
        mIMainAView = iMainAgentAView;
        mIMainAModel = new MainAModelImpl();
    }

    @Override
    public void getUpgradeVersionInfo(String platform) {
        Log.e(TAG , "getUpgradeVersionInfo------->获取版本更新");
        // The call runs on Schedulers.io() and the results are delivered on the main thread, where
        // the view may touch its widgets.
        RetrofitHelper.getInstance().
                getRetrofitService().
                getUpgradeVersionInfo(platform).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String  json) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + json);
                        // getString returns the field as text whether the server sends it as a
                        // number or a string, so 101 and "101" are handled alike.
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            mIMainAView.response(json,1);
                        } else if(code.equals("202")){
                            mIMainAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMainAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error is logged, but only a timeout produces a callback.
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // Any SocketTimeoutException counts, whatever its message ("timeout",
                        // "connect timed out"...).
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
     * On code "101" the raw JSON is handed over with tag 2, and the view reads the user type from
     * it.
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
                            // The JSON is re-parsed to pull out "count" as a string. A missing
                            // field gives null.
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
