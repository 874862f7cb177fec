/*
 * Requests a list of brand memberships from the backend through the shared Retrofit service and
 * reports the result to the view. The call runs on the RxJava io scheduler, and its callbacks are
 * delivered on the Android main thread. A reply code of 101 forwards the raw JSON with code 1, 202
 * sends the login-expired message, and anything else the busy message with 102. Transport errors
 * map to 1022 for a timeout and to 102 otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.NumberVipListAModelImpl;
import com.up.upcbmls.model.inter.INumberVipListAModel;
import com.up.upcbmls.presenter.inter.INumberVipListAPresenter;
import com.up.upcbmls.view.inter.INumberVipListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

public class NumberVipListAPresenterImpl implements INumberVipListAPresenter {
    private INumberVipListAModel mINumberVipListAModel;
    /**
     * This is the sole receiver of results. Its response(String, int) method is called once per
     * request, on the main thread.
     */
    private INumberVipListAView mINumberVipListAView;
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = NumberVipListAPresenterImpl.class.getSimpleName();
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    public NumberVipListAPresenterImpl(INumberVipListAView mINumberVipListAView) {
        this.mINumberVipListAView = mINumberVipListAView;
        mINumberVipListAModel=new NumberVipListAModelImpl();
    }

    @Override
    public void memberOrderAuthInfo() {
        // No arguments are sent. Each call starts a new independent request, so repeated calls can
        // each deliver a response.
        Log.e(TAG,"findMyPublishShopPage------->查询品牌会员列表");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .memberOrderAuthInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String code = jsonObject.getString("code");
                        // Worked example: {"code":"101",...} gives response(s, 1), and the view
                        // parses the list from s. {"code":"202"} gives response(ERROR_TOKEN, 202).
                        // Any other code gives 102.
                        if (code.equals("101")){
                            mINumberVipListAView.response(s, 1);
                        }else if(code.equals("202")){
                            mINumberVipListAView.response(ERROR_TOKEN, 202);
                        }else {
                            mINumberVipListAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"getUpgradeVersionInfo--onError----->"+e);
                        // A SocketTimeoutException reaches the view as 1022. Other errors reach
                        // the view as 102 with the busy message.
                        if(e instanceof SocketTimeoutException){
                            mINumberVipListAView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mINumberVipListAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        // This only logs. The view is not notified of completion.
                        Log.e(TAG,"getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }
}
