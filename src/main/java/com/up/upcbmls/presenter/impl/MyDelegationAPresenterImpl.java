/*
 * Fetches one page of the user's entrust list from the server through the shared Retrofit service
 * and passes the outcome to the view as a string plus an int code. The request runs on an IO
 * thread and its callbacks run on the Android main thread. There the observer turns the JSON
 * "code" field, or the type of failure, into the code the view receives.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.MyDelegationAModelImpl;
import com.up.upcbmls.model.inter.IMyDelegationAModel;
import com.up.upcbmls.presenter.inter.IMyDelegationAPresenter;
import com.up.upcbmls.view.inter.IMyDelegationAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

public class MyDelegationAPresenterImpl implements IMyDelegationAPresenter {

    /**
     * Every success and failure of the request reaches the view through response(String, int), so
     * the view must handle each int code listed below.
     */
    private IMyDelegationAView mIMyDelegationAView;
    private IMyDelegationAModel mIMyDelegationAModel;
    /**
     * The three message texts below are the only strings this presenter creates itself; on success
     * the server's JSON goes to the view unchanged.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "MyDelegationAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MyDelegationAPresenterImpl(IMyDelegationAView iMyDelegationAView) {
        this.mIMyDelegationAView = iMyDelegationAView;
        mIMyDelegationAModel = new MyDelegationAModelImpl();
    }


    @Override
    public void myEntrustList(int pageSize, int pageNum, String id, String cityId) {
        Log.e(TAG, "findMyPublishShopPage------->我的委托列表");
        // The service takes id first, so the caller's pageSize, pageNum, id, cityId order is
        // rearranged here; subscribeOn puts the network call on the IO scheduler, and observeOn
        // moves the callbacks to the main thread so they may touch the view.
        RetrofitHelper.getInstance().getRetrofitService().myEntrustList(id, pageSize, pageNum, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        // Code "101" passes the raw JSON on with code 1 for the first page and 2
                        // for a later one, and "202" sends the expired-login text with 202. Any
                        // other server code sends ERROR_MSG with 102.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Example: pageNum 1 gives code 1 and pageNum 3 gives code 2, so the
                            // view can tell a first page from a later one.
                            mIMyDelegationAView.response(s, pageNum == 1 ? 1 : 2);
                        } else if (code.equals("202")) {
                            mIMyDelegationAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyDelegationAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // A SocketTimeoutException reaches the view as 1022, every other error as
                        // 102 with the busy message.
                        if (e instanceof SocketTimeoutException) {
                            mIMyDelegationAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyDelegationAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }
}
