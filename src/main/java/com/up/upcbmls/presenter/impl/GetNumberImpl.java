/*
 * Requests data keyed by a city id and a project id through the shared Retrofit service and
 * delivers the outcome to the view on the main thread. A successful reply is parsed into a
 * ChangeCityEntityZp object and passed on with tag 9999. Code "102" sends the expired-login text
 * with tag 8888. Any other code produces no callback, so the view hears nothing for it.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.ChangeCityEntityZp;
import com.up.upcbmls.model.impl.GetNumberFModelImpl;
import com.up.upcbmls.model.inter.IGetNumberFModel;
import com.up.upcbmls.presenter.inter.IGetNumberFPresenter;
import com.up.upcbmls.view.inter.IGetNumberFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class GetNumberImpl implements IGetNumberFPresenter {
    private IGetNumberFView iGetNumberFView;
    private IGetNumberFModel mIHomeFModel;

    private static final String TAG = "HomeFPresenterImpl";
    /**
     * Reaches the view only from onError here, with tag 102, because onNext has no branch for
     * other codes.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试"; //business错误信息
    private String ERROR_TOKEN = "您的登录已过期，请重新登录"; //token
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~"; //超时错误信息


    public GetNumberImpl(IGetNumberFView iGetNumberFView) {
        this.iGetNumberFView = iGetNumberFView;
        this.mIHomeFModel = new GetNumberFModelImpl();
    }

    //判断当前定位城市是否在开通列表
    @Override
    public void getNumber(String cityId, String projectId) {
        Log.e(TAG, "equalsCityName------->判断当前定位城市否在开通列表");
        RetrofitHelper.getInstance().getRetrofitService().getNumber(cityId, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "equalsCityName--onNext---41-->获取总的数据:" + result);
                        //解析数据
                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // fastjson maps the whole reply body onto ChangeCityEntityZp, so the
                            // view gets a typed object rather than the raw string.
                            ChangeCityEntityZp changeCityEntityZp = JSONObject.parseObject(result,ChangeCityEntityZp.class);
                            iGetNumberFView.response(changeCityEntityZp, 9999);
                        } else if (code.equals("102")) {
                            iGetNumberFView.response(ERROR_TOKEN, 8888);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "equalsCityName--onError----->" + e);
                        // A timeout reaches the view with tag 1022, any other error with 102.
                        if (e instanceof SocketTimeoutException) {
                            // A timeout keeps tag 1022, so the view can show ERROR_TIMEOUT
                            // separately from the busy text.
                            iGetNumberFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            iGetNumberFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });
    }

}
