/*
 * Fetches the user-type response from the Retrofit service and hands it to a CallBack. getUserData
 * starts the request on an RxJava IO thread, switches to the Android main thread, then parses the
 * reply as JSON to pull out its "code" field. The code and the full raw reply are wrapped together
 * in a ResponseBody for onSuccess; any stream error goes straight to onError. The instance keeps
 * no request state between calls.
 */
package com.up.upcbmls.model.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.ResponseBody;
import com.up.upcbmls.model.callback.CallBack;
import com.up.upcbmls.model.inter.IMvpDemoAModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MvpDemoAModelImpl implements IMvpDemoAModel {
    /**
     * Log tag shared by both log lines in getUserData.
     */
    public String TAG = "responseBody";
    public int code;
    @Override
    public void getUserData(final CallBack callBack) {
        Log.e(TAG,"ModeImpl层:showInfo------->获取用户userType");
        // subscribeOn keeps the network call off the UI thread, and observeOn makes both callback
        // paths run on the main thread, so callers may touch views directly.
        RetrofitHelper.getInstance().getRetrofitService().judgeUserType()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {}
                            @Override
                            public void onNext(String s) {
                                Log.e(TAG,"ModeImpl层：showInfo------->获取用户userType："+s);
                                // The reply must be a JSON object text; for input like
                                // {"code":"200",...} this yields "200", and a missing key gives
                                // null rather than failing.
                                String code = JSONObject.parseObject(s).getString("code");
                                // Passes the raw string along with the code so the caller can
                                // parse the remaining fields itself.
                                callBack.onSuccess(new ResponseBody<>(code,s));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network and stream failures are forwarded unchanged with no
                                // retry or wrapping.
                                callBack.onError(e);
                            }
                            @Override
                            public void onComplete() {}
                        });
    }
}
