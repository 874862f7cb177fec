/*
 * Loads a paged list through selectUserOperList on the service from RetrofitHelperZu and reports
 * each outcome to the IUserNumberListAView as a string plus an integer tag. The two public methods
 * send identical requests on the IO scheduler, deliver results on the Android main thread, and
 * differ only in the success tag: 1 for selectUserOperList, 2 for loadSelectUserOperList. Reply
 * code 202 maps to a login-expired text with tag 202, other codes and non-timeout errors map to a
 * busy text with tag 102, and socket timeouts map to tag 1022.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.UserNumberListAModelImpl;
import com.up.upcbmls.model.inter.IUserNumberListAModel;
import com.up.upcbmls.presenter.inter.IUserNumberListAPresenter;
import com.up.upcbmls.view.inter.IUserNumberListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class UserNumberListAPresenterImpl implements IUserNumberListAPresenter {
    private String TAG = "UserNumberListAPresenterImpl";
    /**
     * Texts handed to the view instead of the server body: a busy notice, a login-expired notice
     * and a timeout notice.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    private IUserNumberListAView mIUserNumberListAView;
    private IUserNumberListAModel mIUserNumberListAModel;
    public UserNumberListAPresenterImpl(IUserNumberListAView iUserNumberListAView){
        this.mIUserNumberListAView = iUserNumberListAView;
        mIUserNumberListAModel = new UserNumberListAModelImpl();
    }
    @Override
    public void selectUserOperList(int pageSize, int pageNum, String cityId) {
        Log.e(TAG, "selectUserOperList------->获取看铺次数明细列表");
        // subscribeOn puts the network call on the IO pool, and observeOn moves every callback to
        // the main thread, which is why onNext can call the view directly.
        RetrofitHelperZu.getInstance().getRetrofitService().selectUserOperList(pageSize, pageNum, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String shopDetails) {
                        Log.e(TAG, "selectUserOperList--onNext---41-->获取总的数据:" + shopDetails);
                        // The body is parsed as a JSON object and its "code" is read as text:
                        // "101" forwards the whole body with tag 1, "202" sends the login text,
                        // and any other value, such as "103", sends the busy text with tag 102.
                        String code = JSONObject.parseObject(shopDetails).getString("code");
                        if(code.equals("101")){
                            mIUserNumberListAView.response(shopDetails,1);
                        }else if(code.equals("202")){
                            mIUserNumberListAView.response(ERROR_TOKEN,202);
                        }else {
                            mIUserNumberListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectUserOperList--onError----->" + e);
                        // A socket timeout is reported as 1022, any other failure as 102.
                        if(e instanceof SocketTimeoutException){
                            mIUserNumberListAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIUserNumberListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectUserOperList--onComplete----->");
                    }
                });
    }

    @Override
    public void loadSelectUserOperList(int pageSize, int pageNum, String cityId) {
        Log.e(TAG, "loadBrandList------->上拉加载用户查看次数明细列表");
        RetrofitHelperZu.getInstance().getRetrofitService().selectUserOperList(pageSize, pageNum, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String shopDetails) {
                        Log.e(TAG, "loadBrandList--onNext---41-->获取总的数据:" + shopDetails);
                        String code = JSONObject.parseObject(shopDetails).getString("code");
                        if(code.equals("101")){
                            mIUserNumberListAView.response(shopDetails,2);
                        }else if(code.equals("202")){
                            mIUserNumberListAView.response(ERROR_TOKEN,202);
                        }else {
                            mIUserNumberListAView.response(ERROR_MSG,102);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadBrandList--onError----->" + e);
                        Log.e(TAG, "getShopList--onError----->" + e);
                        if(e instanceof SocketTimeoutException){
                            mIUserNumberListAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIUserNumberListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadBrandList--onComplete----->");
                    }
                });
    }
}
