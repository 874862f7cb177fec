/*
 * Sends filter-condition and shop-list requests through RetrofitHelperZu and reports each outcome
 * to the view given to the constructor through its single response(String, int) method.
 * getShopList, loadShopList and getAllShopList make the identical getShopList service call with
 * the same nine arguments. They differ only in the tag sent with a successful body: 1, 2 and 1111.
 * getSearchConditon uses 333. Every request subscribes on the IO scheduler and delivers on the
 * Android main thread. All four share one failure scheme: 202 for a body code of "202", 1022 for a
 * socket timeout, and 102 with the general message otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.PuFModelImpl;
import com.up.upcbmls.model.inter.IPuFModel;
import com.up.upcbmls.presenter.inter.IPuFPresenter;
import com.up.upcbmls.view.inter.IPuFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class PuFPresenterImpl implements IPuFPresenter {

    /**
     * Receives every result. Because all four methods report through the same view method, the int
     * tag is the only thing that tells the view which request a successful body answers.
     */
    private IPuFView mIPuFView;
    private IPuFModel mIPuFModel;
    private String TAG = "PuFPresenterImpl";
    /**
     * Paired with tag 102, both for any body code other than "101" or "202" and for errors that
     * are not timeouts.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Paired with tag 1022, used only when the error is a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * 构造函数
     *
     * @param iPuFView 视图层
     */
    public PuFPresenterImpl(IPuFView iPuFView) {
        this.mIPuFView = iPuFView;
        mIPuFModel = new PuFModelImpl();
    }

    @Override
    public void getSearchConditon(String cityId) {
        Log.e(TAG, "getSearchConditon------->获取筛选数据");

        // Only cityId is sent, with no page arguments.
        RetrofitHelperZu.getInstance().getRetrofitService().getSearchConditon(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "getSearchConditon--onNext---41-->获取总的数据:" + response);
                        // The code field is read from the parsed body, but the view is given the
                        // original string rather than the parsed object.
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            // Tag 333 marks the filter-condition body, keeping it apart from the
                            // list tags 1, 2 and 1111 that arrive through the same view method.
                            mIPuFView.response(response, 333);
                        } else {
                            if(code.equals("202")) {
                                mIPuFView.response(ERROR_TOKEN, 202);
                            } else {
                                mIPuFView.response(ERROR_MSG, 102);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getSearchConditon--onError----->" + e);
                        // A timeout reaches the view as 1022, any other error as ERROR_MSG with
                        // 102.
                        if (e instanceof SocketTimeoutException) {
                            mIPuFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIPuFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; completion sends nothing to the view.
                        Log.e(TAG, "getSearchConditon--onComplete----->");
                    }
                });
    }

    @Override
    public void getShopList(String cityId, int numOfPage, int pageNum, String businessCircleId, String businessTypeId, String areaId, String monthlyId, String transfeeId, String search) {
        Log.e(TAG, "getShopList------->获取发布求租页面下拉框的值");
        // Logs every filter argument in order; any null argument appears as "null", because Java
        // string concatenation prints it that way.
        Log.e(TAG,"getShopList------->cityId:" + cityId + "-pageSize:" + numOfPage + "-pageNum:" + pageNum + "-businessCircleId:" + businessCircleId
                + "-businessTypeId:" + businessTypeId + "-areaId:" + areaId + "-monthlyId:" + monthlyId + "-transfeeId:" + transfeeId + "-search:" + search);
        // The arguments must follow the service method's parameter order. The filter fields are
        // all plain strings, so swapping two of them would still compile.
        RetrofitHelperZu.getInstance().getRetrofitService().getShopList(cityId, numOfPage, pageNum, businessCircleId, businessTypeId, areaId, monthlyId, transfeeId, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "getShopList--onNext---41-->获取总的数据:" + response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            // Tag 1 marks a successful body from getShopList.
                            mIPuFView.response(response, 1);
                        } else {
                            if (code.equals("202")) {
                                mIPuFView.response(ERROR_TOKEN, 202);
                            } else {
                                mIPuFView.response(ERROR_MSG, 102);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getShopList--onError----->" + e);
                        // Error tags do not say which request failed: a timeout in any of the four
                        // methods arrives as 1022, and any other error arrives as 102.
                        if (e instanceof SocketTimeoutException) {
                            mIPuFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIPuFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getShopList--onComplete----->");
                    }
                });
    }

    @Override
    public void loadShopList(String cityId, int numOfPage, int pageNum, String businessCircleId, String businessTypeId, String areaId, String monthlyId, String transfeeId, String search) {
        Log.e(TAG, "loadShopList------->加载更多其他订单数据");

        // Identical call to getShopList, so paging depends entirely on the pageNum the caller
        // passes; only the success tag in onNext differs.
        RetrofitHelperZu.getInstance().getRetrofitService().getShopList(cityId, numOfPage, pageNum, businessCircleId, businessTypeId, areaId, monthlyId, transfeeId, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "loadShopList--onNext---41-->获取总的数据:" + response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            // Tag 2 marks a successful body from loadShopList.
                            mIPuFView.response(response, 2);
                        } else {
                            if (code.equals("202")) {
                                mIPuFView.response(ERROR_TOKEN, 202);
                            } else {
                                mIPuFView.response(ERROR_MSG, 102);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadShopList--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIPuFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIPuFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadShopList--onComplete----->");
                    }
                });
    }

    @Override
    public void getAllShopList(String cityId, int numOfPage, int pageNum, String businessCircleId, String businessTypeId, String areaId, String monthlyId, String transfeeId, String search) {
        Log.e(TAG, "getAllShopList------->搜索第一次创建的时候请求");

        // A third copy of the same service call; it differs only in the tag its success reports.
        RetrofitHelperZu.getInstance().getRetrofitService().getShopList(cityId, numOfPage, pageNum, businessCircleId, businessTypeId, areaId, monthlyId, transfeeId, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "getAllShopList--onNext---41-->获取总的数据:" + response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            // Example: a body {"code":"101",...} returned to this method reaches
                            // the view as response(body, 1111), while the same body returned to
                            // getShopList arrives as response(body, 1).
                            mIPuFView.response(response, 1111);
                        } else {
                            if (code.equals("202")) {
                                mIPuFView.response(ERROR_TOKEN, 202);
                            } else {
                                mIPuFView.response(ERROR_MSG, 102);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getAllShopList--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIPuFView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIPuFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getAllShopList--onComplete----->");
                    }
                });
    }
}
