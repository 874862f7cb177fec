/*
 * Loads pages of rental-request listings for a city and checks whether the current user may still
 * publish in that city this month, reporting each outcome through the view's response(message,
 * code). selectSolicit and loadSelectSolicit call the same service endpoint and differ only in the
 * success code, 1 and 2, so the view can tell a first load from a load-more result. Requests run
 * on an io thread and results arrive on the main thread. A reply code of "101" is success, "202"
 * sends ERROR_TOKEN with 202, and any other code sends ERROR_MSG with 102. In onError, a timeout
 * sends ERROR_TIMEOUT with 1022 and any other failure sends ERROR_MSG with 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.QzInfoListAModelImpl;
import com.up.upcbmls.model.inter.IQzInfoListAModel;
import com.up.upcbmls.presenter.inter.IQzInfoListAPresenter;
import com.up.upcbmls.view.inter.IQzInfoListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * The view is the only receiver of results. No page number or list is kept here, so the paging
 * state lives with the caller.
 */
public class QzInfoListAPresenterImpl implements IQzInfoListAPresenter {
    private String TAG = "QzInfoListAPresenterImpl";
    private String ERROR_MSG = "";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Used with code 1022 for SocketTimeoutException in all three requests.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    private IQzInfoListAModel mIQzInfoListAModel;
    private IQzInfoListAView mIQzInfoListAView;

    /**
     * The view is stored for the life of the presenter, and a new list model is created with it.
     */
    public QzInfoListAPresenterImpl(IQzInfoListAView view) {
        this.mIQzInfoListAView = view;
        mIQzInfoListAModel = new QzInfoListAModelImpl();
    }

    /**
     * pageSize, pageNum and cityId go to the server unchanged, and no bounds are checked here.
     */
    @Override
    public void selectSolicit(int pageSize, int pageNum, String cityId) {
        Log.e(TAG, "selectSolicit------->获取求租列表");
        RetrofitHelperZu.getInstance().getRetrofitService().selectSolicit(pageSize, pageNum, cityId)
                .subscribeOn(Schedulers.io()) // 指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定观察者的线程
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String value) {
                        Log.e(TAG, "selectSolicit--onNext---41-->获取总的数据:" + value);
                        // code is read as a string from the parsed reply, so both "101" and a
                        // numeric 101 take the success branch.
                        String code = JSONObject.parseObject(value).getString("code");
                        if (code.equals("101")) {//成功
                            // The whole JSON text goes to the view, which reads the list from it.
                            mIQzInfoListAView.response(value, 1);
                        } else if (code.equals("202")) {//失败：token失效
                            mIQzInfoListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIQzInfoListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "selectSolicit--onError----->" + e);
                        // A timeout reaches the view as 1022. Other errors reach the view as 102.
                        if (e instanceof SocketTimeoutException) {
                            mIQzInfoListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIQzInfoListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectSolicit--onComplete----->");
                    }
                });
    }

    /**
     * The caller supplies the next pageNum, for example 2 after a first load of page 1 with the
     * same pageSize and cityId. The reply is handled as in selectSolicit except for the success
     * code.
     */
    @Override
    public void loadSelectSolicit(int pageSize, int pageNum, String cityId) {
        Log.e(TAG, "loadSelectSolicit------->加载更多求租列表");
        RetrofitHelperZu.getInstance().getRetrofitService().selectSolicit(pageSize, pageNum, cityId)
                .subscribeOn(Schedulers.io()) // 指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定观察者的线程
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String value) {
                        Log.e(TAG, "loadSelectSolicit--onNext---41-->获取总的数据:" + value);
                        String code = JSONObject.parseObject(value).getString("code");
                        if (code.equals("101")) {//成功
                            // Code 2 marks an additional page, as opposed to code 1 from
                            // selectSolicit.
                            mIQzInfoListAView.response(value, 2);
                        } else if (code.equals("202")) {//失败：token失效
                            mIQzInfoListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIQzInfoListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "loadSelectSolicit--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIQzInfoListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIQzInfoListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadSelectSolicit--onComplete----->");
                    }
                });
    }

    /**
     * The answer reaches the view through the code: 3 when a publish is still allowed and 10000
     * when it is not.
     */
    @Override
    public void isPublish(String cityId,String type) {
        Log.e(TAG, "isPublish------->当前用户当前城市当月是否还有发布次数");
        RetrofitHelperZu.getInstance().getRetrofitService().isPublish(cityId,type)
                .subscribeOn(Schedulers.io()) // 指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定观察者的线程
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String value) {
                        Log.e(TAG, "isPublish--onNext---41-->获取总的数据:" + value);
                        String code = JSONObject.parseObject(value).getString("code");
                        if (code.equals("101")) {//成功
                            // flag is read as text, so a JSON boolean true becomes "true" and
                            // matches. Any other text, such as "false", takes the no-allowance
                            // branch.
                            String flag = JSONObject.parseObject(value).getString("flag");
                            if (flag.equals("true")){
                                //有发布次数
                                mIQzInfoListAView.response(flag, 3);
                            }else {
                                //没有次数
                                String message = JSONObject.parseObject(value).getString("message");
                                mIQzInfoListAView.response(message, 10000);
                            }
                        } else if (code.equals("202")) {//失败：token失效
                            // Token expiry is checked only after a non-"101" code, so a success
                            // reply never reaches this branch.
                            mIQzInfoListAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIQzInfoListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "isPublish--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIQzInfoListAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIQzInfoListAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "isPublish--onComplete----->");
                    }
                });
    }

}
