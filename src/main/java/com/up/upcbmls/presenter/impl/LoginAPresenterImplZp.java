/*
 * Performs an automatic login through the RetrofitHelperZu service and hands the outcome to the
 * view. A reply with code 101 is parsed into a UserTokenInfoEntityZp and sent with tag 5. Any
 * other code sends an empty string with tag 6, so an expired login and a server fault look the
 * same to the view. Transport failures go out from the main thread as 1022 for a timeout or 102
 * otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.entity.UserTokenInfoEntityZp;
import com.up.upcbmls.model.impl.LoginAModelImplZp;
import com.up.upcbmls.model.inter.ILoginAModelZp;
import com.up.upcbmls.presenter.inter.ILoginAPresenterZp;
import com.up.upcbmls.view.inter.ILoginAViewZp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class LoginAPresenterImplZp implements ILoginAPresenterZp {
    /**
     * Model层
     */
    private ILoginAModelZp mILoginAModel;
    /**
     * 视图层
     */
    private ILoginAViewZp mILoginAView;
    /**
     * 错误提示文本
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * 登录过期提示文本
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";

    /**
     * 打印Log的TAG
     */
    private String TAG = "LoginAPresenterImpl";
    /**
     * Text sent with tag 1022 when the request fails with SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    /**
     * The view given here receives the entity or the error text from every callback.
     */
    public LoginAPresenterImplZp(ILoginAViewZp mILoginAView) {
        this.mILoginAView = mILoginAView;
        mILoginAModel = new LoginAModelImplZp();
    }

    @Override
    public void loginVaildCode(String account, String validCode, String cityId, String token, String channel) {
        Log.e(TAG,"loginVaildCode------->验证码登录");
        // This calls the autoLogin endpoint with the account, validCode, cityId, token
        // and channel.
        RetrofitHelperZu.getInstance().getRetrofitService().autoLogin(account,validCode,cityId,token,channel
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "loginVaildCode--onNext---41-->获取总的数据:" + s);
                        // The reply is parsed twice: once to read code, then again on success as
                        // the full entity, so the view gets an object rather than a string.
                        String code= JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            UserTokenInfoEntityZp userTokenInfoEntity= JSONObject.parseObject(s, UserTokenInfoEntityZp.class);
                            // Because response receives both this entity and plain strings, the
                            // view's first parameter takes a general type, and tag 5 tells the
                            // view which cast applies.
                            mILoginAView.response(userTokenInfoEntity,5);
                        } else{
                            // Example: replies with code "202" and code "500" both become
                            // response("",6), with no message text passed on.
                            mILoginAView.response("",6);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loginVaildCode--onError----->" + e);
                        // A timeout reaches the view as 1022, other errors as 102 (not 6: that
                        // tag makes HomeActivity drop the stored login).
                        if(e instanceof SocketTimeoutException){
                            mILoginAView.response(ERROR_TIMEOUT,1022);
                        } else {
                            mILoginAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; the view already has the result from onNext or onError.
                        Log.e(TAG, "loginVaildCode--onComplete----->");
                    }
                });
    }
}
