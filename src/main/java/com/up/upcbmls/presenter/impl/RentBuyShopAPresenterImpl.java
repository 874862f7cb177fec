/*
 * Drives a shop listing screen. It loads the rent and sale filter options for a city and fetches
 * pages of shops that match the chosen filters and a keyword. Each request goes through the shared
 * Retrofit service on the io scheduler and reports back on the Android main thread through the
 * view's single response method. Every reply is sorted by its JSON "code" with the same three-way
 * rule. selectShopPage and loadShopPage send identical requests to the same endpoint and differ
 * only in the success tag they report, so the view can tell which of the two calls answered.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.RentBuyShopAModelImpl;
import com.up.upcbmls.model.inter.IRentBuyShopAModel;
import com.up.upcbmls.presenter.inter.IRentBuyShopAPresenter;
import com.up.upcbmls.view.inter.IRentBuyShopAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Presenter for the shop list screen. Every request reports through the view's single
 * response(String, int), and the int says which request or outcome it was. The tags are: 333 rent
 * filters, 444 sale filters, 1 select, 2 load, 202 expired login, 102 any other server code or
 * failed request, 1022 timeout.
 */
public class RentBuyShopAPresenterImpl implements IRentBuyShopAPresenter {
    /**
     * The listing screen that receives every result. It is assigned once in the constructor.
     */
    private IRentBuyShopAView mIRentBuyShopAView;
    private IRentBuyShopAModel mIRentBuyShopAModel;
    /**
     * Paired with tag 102 for unexpected codes and for failures other than timeouts.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Paired with tag 202 when the server returns code "202".
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * The log tag is taken from the class's simple name, so it follows a rename of the class.
     */
    private String TAG = RentBuyShopAPresenterImpl.class.getSimpleName();
    /**
     * Paired with tag 1022 when the request fails with a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * The caller must pass the view that will receive results. The model is created here rather
     * than supplied.
     */
    public RentBuyShopAPresenterImpl(IRentBuyShopAView view) {
        this.mIRentBuyShopAView = view;
        mIRentBuyShopAModel = new RentBuyShopAModelImpl();
    }


    @Override
    public void findShopRentSearch(String cityId) {
        Log.e(TAG, "findShopRentSearch------->商铺租的筛选条件");
        // Runs on the io scheduler and delivers on the main thread. The second argument is always
        // "2" here and in findShopSaleSearch; only cityId comes from the caller.
        RetrofitHelper.getInstance().getRetrofitService().findShopRentSearch(cityId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + s);
                        // fastjson's getString turns a numeric code into text, so {"code":101} and
                        // {"code":"101"} both give "101".
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Filter options are passed on as the raw body. Tag 333 marks them as
                            // rent filters so the view can keep them apart from the sale filters.
                            mIRentBuyShopAView.response("" + s, 333);
                        } else if (code.equals("202")) {
                            mIRentBuyShopAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIRentBuyShopAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + throwable);
                        // Any SocketTimeoutException is reported as 1022. Other errors are reported
                        // to the view as a general failure with tag 102.
                        if (throwable instanceof SocketTimeoutException) {
                            mIRentBuyShopAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRentBuyShopAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    @Override
    public void findShopSaleSearch(String cityId) {
        Log.e(TAG, "findShopRentSearch------->商铺售的筛选条件");
        // Hits the sale filter endpoint with the same fixed "2" as the rent filter request. Only
        // cityId varies between calls.
        RetrofitHelper.getInstance().getRetrofitService().findShopSaleSearch(cityId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + s);
                        // Uses the same code rule as every other handler: "101" succeeds, "202"
                        // means the login expired, and anything else is treated as a busy server.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Tag 444 separates sale filters from rent filters (333), because both
                            // replies reach the view through the same method.
                            mIRentBuyShopAView.response("" + s, 444);
                        } else if (code.equals("202")) {
                            mIRentBuyShopAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIRentBuyShopAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + throwable);
                        // A SocketTimeoutException gives 1022. Anything else, such as a connection
                        // error, gives 102 with the busy message.
                        if (throwable instanceof SocketTimeoutException) {
                            mIRentBuyShopAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRentBuyShopAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /**
     * All filter values go to the endpoint unchanged. pageSize and pageNum are ints, while the
     * other filters are strings.
     */
    @Override
    public void selectShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String titleTypeId, String titleMianjiId, String daikanStatus, String titleTransfeeId, String titleTotalPriceId, String keyWord, String rentType) {
        Log.e(TAG, "selectShopPage------->获取商铺筛选+搜索数据");
        // Filters and paging go to the endpoint unchanged, with no page arithmetic here. For
        // example, pageSize 10 and pageNum 2 ask the server for its second page of ten, and the
        // caller decides which page that is.
        RetrofitHelper.getInstance().getRetrofitService().selectShopPage(cityId, pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, daikanStatus, titleTransfeeId, titleTotalPriceId, keyWord, rentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "selectShopPage--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Tag 1 marks the reply to a fresh selection, as opposed to tag 2 from
                            // loadShopPage, which uses the same endpoint.
                            mIRentBuyShopAView.response("" + s, 1);
                        } else if (code.equals("202")) {
                            mIRentBuyShopAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIRentBuyShopAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "selectShopPage--onError----->" + throwable);
                        // The timeout and generic failure tags are the same as for the filter
                        // requests, so the view cannot tell from the tag which request failed.
                        if (throwable instanceof SocketTimeoutException) {
                            mIRentBuyShopAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRentBuyShopAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }

    // 加载数据
    @Override
    public void loadShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String titleTypeId, String titleMianjiId, String daikanStatus, String titleTransfeeId, String titleTotalPriceId, String keyWord, String rentType) {
        Log.e(TAG, "loadShopPage------->加载商铺筛选+搜索数据");
        // Sends exactly the same request as selectShopPage. Only the success tag below differs.
        RetrofitHelper.getInstance().getRetrofitService().selectShopPage(cityId, pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, daikanStatus, titleTransfeeId, titleTotalPriceId, keyWord, rentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "loadShopPage--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // Tag 2 lets the view recognise this reply as a loaded page rather
                            // than the result of a new selection (tag 1).
                            mIRentBuyShopAView.response("" + s, 2);
                        } else if (code.equals("202")) {
                            mIRentBuyShopAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIRentBuyShopAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "loadShopPage--onError----->" + throwable);
                        // Failures report 1022 or 102, as in every other request here.
                        if (throwable instanceof SocketTimeoutException) {
                            mIRentBuyShopAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIRentBuyShopAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadShopPage--onComplete----->");
                    }
                });
    }

}
