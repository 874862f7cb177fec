/*
 * Fetches pages of the customers the user published or follows, and reports each result to the
 * view given at construction. On code "101" the raw JSON body goes out with tag 1 or 2. Code "202"
 * sends the expired-login text with 202, other codes and failures send ERROR_MSG with 102, and a
 * timeout sends ERROR_TIMEOUT with 1022. The four public methods form two pairs: published pages
 * take an examine filter and followed pages do not. Within each pair the request is identical and
 * only the success tag differs.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.MyReleaseFollowUpUserAModelImpl;
import com.up.upcbmls.model.inter.IMyReleaseFollowUpUserAModel;
import com.up.upcbmls.presenter.inter.IMyReleaseFollowUpUserAPresenter;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpUserAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

public class MyReleaseFollowUpUserAPresenterImpl  implements IMyReleaseFollowUpUserAPresenter {
    /**
     * Receives every outcome. It is set once in the constructor and called only from observer
     * callbacks on the main thread.
     */
    private IMyReleaseFollowUpUserAView mIMyReleaseFollowUpUserAView;
    private IMyReleaseFollowUpUserAModel mIMyReleaseFollowUpUserAModel;
    /**
     * Passed to the view as the text for tags 102, 202 and 1022. No other text reaches the view
     * except a successful raw body.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Log tag for every Log.e call here. Whole response bodies are logged at error level.
     */
    private String TAG = "MyReleaseFollowUpUserAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    /**
     * The view must stay usable until any request started through this presenter finishes, since
     * the callbacks call it without a check.
     */
    public MyReleaseFollowUpUserAPresenterImpl(IMyReleaseFollowUpUserAView Iview){
        mIMyReleaseFollowUpUserAView = Iview;
        mIMyReleaseFollowUpUserAModel = new MyReleaseFollowUpUserAModelImpl();
    }
    /**
     * Calls findMyPublishCustomerPage for the customers the user published, filtered by
     * examine. Success is tagged 1.
     */
    @Override
    public void findMyPublishOfficePage(String cityId, String agentId, int pageSize, int pageNum,int examine) {
        Log.e(TAG, "findMyPublishShopPage------->发布的客源");
        // The network call runs on an IO thread and the observer runs on the main thread. Without
        // observeOn, response() would be called from a background thread.
        RetrofitHelper.getInstance().getRetrofitService()
                .findMyPublishCustomerPage(cityId, agentId, pageSize, pageNum,examine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->" + "获取总的数据:" + data);
                        // getString gives the code as text whether the JSON holds it as a number
                        // or a string. Example: {"code":"101",...} gives response(data,1).
                        // {"code":"202"} gives ERROR_TOKEN with 202. {"code":"404"} gives
                        // ERROR_MSG with 102.
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String code = jsonObject.getString("code");
                        if(code.equals("101")){
                            mIMyReleaseFollowUpUserAView.response(data,1);
                        }else if(code.equals("202")){//登录超时
                            mIMyReleaseFollowUpUserAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMyReleaseFollowUpUserAView.response(ERROR_MSG,102);
                        }
                    }
                    // Reached instead of onNext when the request itself fails, so no code check
                    // runs and no body reaches the view.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // Any SocketTimeoutException is reported as a timeout. Any other failure
                        // is logged and reported with tag 102 and the generic busy message.
                        if(e instanceof SocketTimeoutException){//超时
                            mIMyReleaseFollowUpUserAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMyReleaseFollowUpUserAView.response(ERROR_MSG,102);
                        }
                    }
                    // Only logs. The view was already told the result in onNext and gets no
                    // completion call.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->" );
                    }
                });
    }

    /**
     * Requests followed customers through findMyFollowCustomerPage, with no examine filter.
     * Success is tagged 1, the same tag as the published fetch, so a view that runs both must
     * track which one it asked for.
     */
    @Override
    public void findMyFollowOfficePage(String cityId, String agentId, int pageSize, int pageNum) {
        Log.e(TAG, "findMyPublishShopPage------->跟进的客源");
        RetrofitHelper.getInstance().getRetrofitService()
                .findMyFollowCustomerPage(cityId, agentId, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->" + "获取总的数据:" + data);
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String code = jsonObject.getString("code");
                        if(code.equals("101")){
                            mIMyReleaseFollowUpUserAView.response(data,1);
                        }else if(code.equals("202")){//登录超时
                            mIMyReleaseFollowUpUserAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMyReleaseFollowUpUserAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){//超时
                            mIMyReleaseFollowUpUserAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMyReleaseFollowUpUserAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->" );
                    }
                });
    }

    /**
     * This is the same request as findMyPublishOfficePage, including examine. Only the
     * success tag differs: 2 marks a further page.
     */
    @Override
    public void loadFindMyPublishOfficePage(String cityId, String agentId, int pageSize, int pageNum,int examine) {
        Log.e(TAG, "findMyPublishShopPage------->加载发布的客源");
        RetrofitHelper.getInstance().getRetrofitService()
                .findMyPublishCustomerPage(cityId, agentId, pageSize, pageNum,examine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->" + "获取总的数据:" + data);
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String code = jsonObject.getString("code");
                        if(code.equals("101")){
                            // Tag 2 is the only difference from findMyPublishOfficePage. Errors
                            // carry identical tags, so the view cannot tell which call failed.
                            mIMyReleaseFollowUpUserAView.response(data,2);
                        }else if(code.equals("202")){//登录超时
                            mIMyReleaseFollowUpUserAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMyReleaseFollowUpUserAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){//超时
                            mIMyReleaseFollowUpUserAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMyReleaseFollowUpUserAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->" );
                    }
                });
    }

    /**
     * Same request as findMyFollowOfficePage, with success tag 2. pageNum is passed through as
     * given, so the caller must advance it for each further page.
     */
    @Override
    public void loadFindMyFollowOfficePage(String cityId, String agentId, int pageSize, int pageNum) {
        Log.e(TAG, "findMyPublishShopPage------->跟进的客源");
        RetrofitHelper.getInstance().getRetrofitService()
                .findMyFollowCustomerPage(cityId, agentId, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->" + "获取总的数据:" + data);
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String code = jsonObject.getString("code");
                        if(code.equals("101")){
                            // The raw body is passed on unparsed beyond its code, so the view must
                            // read the customer list from it itself.
                            mIMyReleaseFollowUpUserAView.response(data,2);
                        }else if(code.equals("202")){//登录超时
                            mIMyReleaseFollowUpUserAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMyReleaseFollowUpUserAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){//超时
                            mIMyReleaseFollowUpUserAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMyReleaseFollowUpUserAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->" );
                    }
                });
    }
}
