/*
 * Loads the data shown on a shop correction screen and saves the correction a user submits, both
 * through the RetrofitHelperZu singleton. Each call runs on the IO scheduler and reports back on
 * the main thread through one view method, response(text, tag). The tag tells the view what the
 * text is: 1 shop data, 2 saved, 202 expired login, 102 generic failure, 1022 timeout. Server
 * replies are sorted by their "code" field and transport failures by exception type.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.ErrorCorrectionAModelImpl;
import com.up.upcbmls.model.inter.IErrorCorrectionAModel;
import com.up.upcbmls.presenter.inter.IErrorCorrectionAPresenter;
import com.up.upcbmls.view.inter.IErrorCorrectionAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class ErrorCorrectionAPresenterImpl implements IErrorCorrectionAPresenter {

    private String TAG = "ErrorCorrectionAPresenterImpl";

    private IErrorCorrectionAView mIErrorCorrectionAView;
    private IErrorCorrectionAModel mIErrorCorrectionAModel;

    /**
     * These texts are handed to the view as they are. The tag sent with each, not the text, is
     * what lets the view tell the cases apart.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public ErrorCorrectionAPresenterImpl(IErrorCorrectionAView mIErrorCorrectionAView) {
        this.mIErrorCorrectionAView = mIErrorCorrectionAView;
        this.mIErrorCorrectionAModel = new ErrorCorrectionAModelImpl();
    }

    @Override
    public void getCorrectionInfo(String cityId, String shopId) {
        Log.e(TAG, "getCorrectionInfo------->获取纠错商铺信息");
        // The arguments go in the order cityId, shopId here, while submitCorrectionInfo takes
        // shopId first, so callers must not swap them.
        RetrofitHelperZu.getInstance().getRetrofitService().getCorrectionInfo(cityId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonResult) {
                        Log.e(TAG, "getCorrectionInfo--onNext---41-->获取总的数据:" + jsonResult);
                        String code = JSONObject.parseObject(jsonResult).getString("code");
                        /*** 1.状态 101 说明数据正常获取*/
                        if (code.equals("101")) {
                            // The body is parsed a second time to pull out "shop". If that value
                            // is a JSON object, getString returns it as JSON text, and the view
                            // receives that text with tag 1. For a body such as
                            // {"code":"101","shop":{"id":"7"}}, the view gets the text {"id":"7"}.
                            String errorShopContent = JSONObject.parseObject(jsonResult).getString("shop");//纠错信息
                            mIErrorCorrectionAView.response(errorShopContent, 1);
                        } else if (code.equals("202")) {
                            mIErrorCorrectionAView.response(ERROR_TOKEN, 202);
                        } else {
                            // Any code other than 101 and 202, such as "500", ends here with the
                            // generic text and tag 102. That is the same pair a non-timeout
                            // failure produces.
                            mIErrorCorrectionAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getCorrectionInfo--onError----->" + e);
                        // A timeout is forwarded with tag 1022. Every other failure is forwarded
                        // with tag 102.
                        if (e instanceof SocketTimeoutException) {
                            mIErrorCorrectionAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIErrorCorrectionAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getCorrectionInfo--onComplete----->");
                    }
                });
    }

    @Override
    public void submitCorrectionInfo(String shopId, String cityId, String reason, String content, String paramPhone) {
        Log.e(TAG, "submitCorrectionInfo------->保存纠错信息");
        RetrofitHelperZu.getInstance().getRetrofitService().submitCorrectionInfo(shopId, cityId, reason, content, paramPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String jsonResult) {
                        Log.e(TAG, "submitCorrectionInfo--onNext---41-->获取总的数据:" + jsonResult);
                        String code = JSONObject.parseObject(jsonResult).getString("code");
                        /*** 1.状态 101 说明数据正常获取*/
                        if (code.equals("101")) {
                            // A save returns only the literal "yes" with tag 2. The view can
                            // therefore tell a finished save from a load, which uses tag 1,
                            // without reading the text.
                            mIErrorCorrectionAView.response("yes", 2);
                        } else if (code.equals("202")) {
                            mIErrorCorrectionAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIErrorCorrectionAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "submitCorrectionInfo--onError----->" + e);
                        // Same as in getCorrectionInfo: a timeout is 1022, any other error 102.
                        if (e instanceof SocketTimeoutException) {
                            mIErrorCorrectionAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIErrorCorrectionAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete only logs. Every view update happens in onNext or onError.
                        Log.e(TAG, "submitCorrectionInfo--onComplete----->");
                    }
                });
    }
}
