/*
 * Performs the same opened-city lookup as SelectCityListAPresenterImpl, but against the service
 * from RetrofitHelperZu and mapped to SelectCityListEntityZp. getOpenedCityListZp requests on an
 * IO thread, handles the reply on the main thread and branches on the JSON code: 101 yields the
 * parsed entity with 1, 202 the expired-login message, and any other code the busy message with
 * 102. Failures are split by the timeout check in onError.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.entity.SelectCityListEntityZp;
import com.up.upcbmls.model.impl.SelectCityListAModelImplZp;
import com.up.upcbmls.model.inter.ISelectCityListAModelZp;
import com.up.upcbmls.presenter.inter.ISelectCityListAPresenterZp;
import com.up.upcbmls.view.inter.ISelectCityListAViewZp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class SelectCityListAPresenterImplZp implements ISelectCityListAPresenterZp {
    private ISelectCityListAViewZp mISelectCityListAView;
    private ISelectCityListAModelZp mISelectCityListAModel;
    private String TAG = SelectCityListAPresenterImpl.class.getSimpleName();//日志TAG
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";//token过期
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    /**
     * The view given here receives every callback and is never swapped, so a presenter serves one
     * screen.
     */
    public SelectCityListAPresenterImplZp(ISelectCityListAViewZp mISelectCityListAView) {
        this.mISelectCityListAView = mISelectCityListAView;
        this.mISelectCityListAModel = new SelectCityListAModelImplZp();

    }

    //获取开通的城市列表
    @Override
    public void getOpenedCityListZp() {
        Log.e(TAG,"getOpenedCityList------->获取开通城市列表");
        // Both helpers expose getOpenedCityList; going through RetrofitHelperZu is what routes
        // this request to the other service.
        RetrofitHelperZu.getInstance().getRetrofitService().getOpenedCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getOpenedCityList--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // The whole response text is mapped onto SelectCityListEntityZp, so
                            // the entity is built from the same top-level object whose code was
                            // just checked.
                            SelectCityListEntityZp mSelectCityListEntityZp = JSONObject.parseObject(s,SelectCityListEntityZp.class);
                         mISelectCityListAView.response(mSelectCityListEntityZp,1);
                        } else if(code.equals("202")){//token过期
                            mISelectCityListAView.response(ERROR_TOKEN,202);
                        }else {
                            mISelectCityListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getOpenedCityList--onError----->" + e);
                        // A socket timeout becomes 1022, any other error ERROR_MSG with 102.
                        if(e instanceof SocketTimeoutException){
                            mISelectCityListAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mISelectCityListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });
    }

}
