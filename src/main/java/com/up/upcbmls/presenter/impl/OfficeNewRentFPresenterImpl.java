/*
 * Loads new office listing data for a view: the search conditions and their totals, one page of
 * results, and a further page. It calls the same service endpoints as OfficeNewBuyFPresenterImpl,
 * with the same fixed "2" in the search request. In what reaches the view, the one difference is
 * the search success tag, 333 rather than 444. Requests run on the RxJava IO scheduler and report
 * on the Android main thread. Each outcome goes to the view's response(String, int) either as the
 * raw body with a tag or as a fixed message with an error code. Calls share no state and may be
 * made in any order.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.OfficeNewRentFModelImpl;
import com.up.upcbmls.model.inter.IOfficeNewRentFModel;
import com.up.upcbmls.presenter.inter.IOfficeNewRentFPresenter;
import com.up.upcbmls.view.inter.IOfficeNewRentFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

/**
 * Bound to the one view passed to its constructor, which receives the responses from every
 * request.
 */
public class OfficeNewRentFPresenterImpl implements IOfficeNewRentFPresenter{

    private String TAG="OfficeNewRentFPresenterImpl";
    private IOfficeNewRentFView mIOfficeNewRentFView;
    private IOfficeNewRentFModel mIOfficeNewRentFModel;
    /**
     * Replacement texts sent instead of the body: the busy text for unknown codes and other
     * failures, the login-expired text for code 202, and the timeout text for socket timeouts.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * Stores the view used by every callback and creates a new model. The view must be non-null
     * because each callback calls it directly.
     */
    public OfficeNewRentFPresenterImpl(IOfficeNewRentFView mIOfficeNewRentFView){
        this.mIOfficeNewRentFView=mIOfficeNewRentFView;
        this.mIOfficeNewRentFModel=new OfficeNewRentFModelImpl();
    }

    /***
     * 获取写字楼newRent的搜索以及下面相加的总数
     */
    @Override
    public void findShopRentSearch(String cityId,String typeSale) {
        // Asks for the filter conditions of cityId and typeSale. The call is asynchronous, and
        // this method returns before any response arrives.
        Log.e(TAG,"findShopRentSearch------->"+"写字楼新盘租的筛选条件");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .findNewOfficeRentSearch(cityId,typeSale,"2")
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程更新UI
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->" + "获取总的数据:"+s);
                        // Parsing serves only to read code. The view receives the original string,
                        // not this parsed object.
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String code = jsonObject.getString("code");
                        // For example, a body with code "101" reaches the view as response(s,
                        // 333), code "202" as the login-expired message with 202, and any other
                        // code as the busy message with 102. The body must carry a code field for
                        // this comparison to run.
                        if (code.equals("101")){
                            mIOfficeNewRentFView.response(s,333);
                        }else if (code.equals("202")){
                            mIOfficeNewRentFView.response(ERROR_TOKEN, 202);
                        }else {
                            mIOfficeNewRentFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        // Any SocketTimeoutException gives the timeout message. Any other error
                        // gives the view the busy message.
                        if (e instanceof SocketTimeoutException){
                            // Every request here uses 1022 for timeouts, just as all use 102 and
                            // 202, so an error code never identifies which request failed.
                            mIOfficeNewRentFView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mIOfficeNewRentFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion is only logged, and the view is told nothing more.
                        Log.e(TAG, "findShopRentSearch--onComplete----->" );
                    }

                });
    }

    /***
     * 获取写字楼新盘租展示的数据
     * @param cityId  城市编码:必填
     * @param pageSize   每页显示的条数,是int类型:必填
     * @param pageNum   第几页,是int类型:必填
     * @param titleArea   区域ID:选填
     * @param titleType  类型:选填
     * @param titleMianjiId  面积ID:选填
     * @param titleDailyRentId  租金ID:选填
     * @param titleAvgPriceId   均价ID:选填
     * @param keyWord 关键字搜索:选填
     */
    @Override
    public void selectShopPage(String cityId, int pageSize, int pageNum, String titleArea, String titleType, String titleMianjiId, String titleDailyRentId, String titleAvgPriceId, String keyWord,String typeSale) {
        // Fetches one page for the filters. pageNum and pageSize pass through unchanged, so paging
        // bounds are left to the caller and the server.
        Log.e(TAG,"selectShopPage------->"+"获取写字楼新盘筛选+搜索数据");

        // The arguments are positional and must stay in the service method's order. Both
        // presenters fill the same slots of selectNewOfficePage.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectNewOfficePage(cityId,pageSize,pageNum,titleArea,titleType,titleMianjiId,titleDailyRentId,titleAvgPriceId,keyWord,typeSale)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程更新UI
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "selectShopPage--onNext---41-->" + "获取总的数据:"+s);
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")){
                            // Tag 1 identifies the first-page result. The same body from
                            // loadShopPage comes tagged 2.
                            mIOfficeNewRentFView.response(s,1);
                        }else if (code.equals("202")){
                            mIOfficeNewRentFView.response(ERROR_TOKEN, 202);
                        }else {
                            mIOfficeNewRentFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        if (e instanceof SocketTimeoutException){
                            mIOfficeNewRentFView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mIOfficeNewRentFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->" );
                    }

                });
    }

    /***
     * 加载写字楼新盘租更多的数据
     * @param cityId   城市编码:必填
     * @param pageSize   每页显示的条数,是int类型:必填
     * @param pageNum   第几页,是int类型:必填
     * @param titleArea    区域ID:选填
     * @param titleType  类型:选填
     * @param titleMianjiId  面积ID:选填
     * @param titleDailyRentId  租金ID:选填
     * @param titleAvgPriceId   均价ID:选填
     * @param keyWord 关键字搜索:选填
     */
    @Override
    public void loadShopPage(String cityId, int pageSize, int pageNum, String titleArea, String titleType, String titleMianjiId, String titleDailyRentId, String titleAvgPriceId, String keyWord,String typeSale) {
        // Sends the identical request to selectShopPage. The observer differs only in tagging
        // success with 2, which is how the view separates the two results.
        Log.e(TAG,"loadShopPage------->"+"加载写字楼新盘筛选+搜索数据");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectNewOfficePage(cityId,pageSize,pageNum,titleArea,titleType,titleMianjiId,titleDailyRentId,titleAvgPriceId,keyWord,typeSale)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程更新UI
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "loadShopPage--onNext---41-->" + "获取总的数据:"+s);
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")){
                            // Success here is tagged 2, and errors map exactly as in
                            // selectShopPage.
                            mIOfficeNewRentFView.response(s,2);
                        }else if (code.equals("202")){
                            mIOfficeNewRentFView.response(ERROR_TOKEN, 202);
                        }else {
                            mIOfficeNewRentFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadShopPage--onError----->" + e);
                        if (e instanceof SocketTimeoutException){
                            mIOfficeNewRentFView.response(ERROR_TIMEOUT, 1022);
                        }else {
                            mIOfficeNewRentFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadShopPage--onComplete----->" );
                    }

                });
    }

}
