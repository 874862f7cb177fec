/*
 * Asks the server whether the given user in the given city may still publish, then reports the
 * answer to the view with a code chosen by listing type. The request runs on an IO thread and the
 * callbacks on the Android main thread. On server code "101" the "flag" field decides: "true"
 * sends the flag itself with a code picked from type, and any other value sends the server's "msg"
 * text with 10000. Code "202" sends the expired-login text with 202, other codes send ERROR_MSG
 * with 102, and transport failures send 1022 or 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.MyFbAModelImpl;
import com.up.upcbmls.model.inter.IMyFbAModel;
import com.up.upcbmls.presenter.inter.IMyFbAPresenter;
import com.up.upcbmls.view.inter.IMyFbAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

public class MyFbAPresenterImpl implements IMyFbAPresenter {

    /**
     * Receives every outcome of isPublish through response(String, int); the int says which case
     * was hit.
     */
    private IMyFbAView mIMyFbAView;
    private IMyFbAModel mIMyFbAModel;
    private String ERROR_MSG = "";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "MyFbAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MyFbAPresenterImpl(IMyFbAView iMyFbAView) {
        this.mIMyFbAView = iMyFbAView;
        mIMyFbAModel = new MyFbAModelImpl();
    }


    @Override
    public void isPublish(String type, String cityId, String userId) {
        Log.e(TAG, "isPublish------->当前用户当前城市当月是否还有发布次数：" + type);
        RetrofitHelperZu.getInstance().getRetrofitService().isPublish(cityId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "isPublish--onNext---41-->获取总的数据:" + s);
                        // Each field read below parses s again from the start rather than reusing
                        // one parsed object.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            String flag = JSONObject.parseObject(s).getString("flag");
                            if (flag.equals("true")) {
                                // Mapping: "zhr" gives 1, "cz" gives 0 and "qz" gives 2; a true
                                // flag with any other type reaches no branch, so the view gets no
                                // callback for that request.
                                if (type.equals("zhr") == true) {
                                    mIMyFbAView.response(flag, 1);
                                } else if (type.equals("cz") == true) {
                                    mIMyFbAView.response(flag, 0);
                                } else if (type.equals("qz") == true) {
                                    mIMyFbAView.response(flag, 2);
                                }
                            } else {
                                // When publishing is refused, the server's own msg text is passed
                                // through, and 10000 lets the view tell it apart from the generic
                                // 102 failure.
                                String msg = JSONObject.parseObject(s).getString("msg");
                                mIMyFbAView.response(msg, 10000);
                            }

                        } else if (code.equals("202")) {
                            mIMyFbAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyFbAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "isPublish--onError----->" + e);
                        // A SocketTimeoutException is reported as 1022. Other errors are
                        // reported as 102.
                        if (e instanceof SocketTimeoutException) {
                            mIMyFbAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyFbAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "isPublish--onComplete----->");
                    }
                });
    }

}
