/*
 * Queries the backend for the current user's type and for an approve status, then reports every
 * handled outcome to the view through a single response(message, tag) callback. Each request runs
 * on the io scheduler with callbacks on the main thread. The raw JSON string is parsed with
 * fastjson only to read its code field. Code 101 forwards the unparsed JSON, with tag 2 for
 * judgeUserType and tag 3 for selectApproveStatus. Code 202 sends ERROR_TOKEN with tag 202, and
 * any other code sends ERROR_MSG with tag 102. Network errors become tag 1022 for timeouts and 102
 * otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.MeFModelImpl;
import com.up.upcbmls.model.inter.IMeFModel;
import com.up.upcbmls.presenter.inter.IMeFPresenter;
import com.up.upcbmls.view.inter.IMeFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

public class MeFPresenterImpl implements IMeFPresenter {

    private IMeFModel mIMeFModel;
    private IMeFView mIMeFView;
    /**
     * User-facing messages sent to the view in place of JSON. The tag passed with each message
     * tells the view which one it got.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "MeFPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MeFPresenterImpl(IMeFView IMeFView) {
        mIMeFView = IMeFView;
        mIMeFModel = new MeFModelImpl();
    }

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
                        // Only the code is read here. The view receives the original string, so it
                        // has to parse the JSON itself.
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            // Tag 2 marks the user-type result. For example, a body with code
                            // "101" is passed whole as response(json, 2).
                            mIMeFView.response(json,2);
                        } else if(code.equals("202")){
                            // Code 202 maps to the ERROR_TOKEN message, and its tag is the same
                            // number, 202.
                            mIMeFView.response(ERROR_TOKEN,202);
                        }else{
                            // Any other code, including unknown ones, falls back to ERROR_MSG with
                            // tag 102. A non-timeout network error uses the same tag.
                            mIMeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->" + e);
                        // A SocketTimeoutException is reported as 1022, any other failure as 102
                        // with the busy message.
                        if(e instanceof SocketTimeoutException){
                            mIMeFView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

    /**
     * Queries the approve status for userAppId. On code "101" the raw JSON is passed on with tag 3,
     * and other codes map to 202 or 102 as above.
     */
    @Override
    public void selectApproveStatus(String userAppId) {
        Log.e(TAG , "showInfo------->获取当前用户是否电子签");
        RetrofitHelper.getInstance().
                getRetrofitService().
                selectApproveStatus(userAppId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String  json) {
                        Log.e(TAG, "showInfo--onNext---41-->获取总的数据:" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            // Tag 3 tells this result apart from judgeUserType's tag 2 when both
                            // requests report to the same view.
                            mIMeFView.response(json,3);
                        } else if(code.equals("202")){
                            mIMeFView.response(ERROR_TOKEN,202);
                        }else{
                            mIMeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showInfo--onError----->" + e);
                        // As in judgeUserType: a timeout yields tag 1022, any other failure 102.
                        if(e instanceof SocketTimeoutException){
                            mIMeFView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "showInfo--onComplete----->");
                    }
                });
    }

}
