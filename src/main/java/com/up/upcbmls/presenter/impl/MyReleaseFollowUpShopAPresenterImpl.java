/*
 * Fetches pages of the shops the user published or follows, and changes a shop's listing state.
 * Each result goes to the view given at construction. All five public methods build one request
 * from RetrofitHelper's shared service, run it on an IO thread and deliver the result on the main
 * thread, so the view callback can update the UI directly. The five observers share one decision:
 * read "code" from the JSON body, pass the raw body on for "101", and turn "202", any other code
 * or a failed request into fixed text. Each find/load pair sends an identical request, and only
 * the success tag differs between them.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.MyReleaseFollowUpShopAModelImpl;
import com.up.upcbmls.model.inter.IMyReleaseFollowUpShopAModel;
import com.up.upcbmls.presenter.inter.IMyReleaseFollowUpShopAPresenter;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpShopAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

/**
 * Each request here reports back through one view callback, response(text, tag). The tag says what
 * the text is: 1 a fetched page, 2 a further page, 3 a shelf-state result, 202 an expired login,
 * 102 any other server code or failed request, 1022 a timeout. On success the text is the raw JSON body, which the
 * view must parse itself. Otherwise it is one of the fixed messages below.
 */
public class MyReleaseFollowUpShopAPresenterImpl implements IMyReleaseFollowUpShopAPresenter {
    /**
     * Receives every outcome. It is set once in the constructor and only called from observer
     * callbacks on the main thread.
     */
    private IMyReleaseFollowUpShopAView mIMyReleaseFollowUpShopAView;
    private IMyReleaseFollowUpShopAModel mIMyReleaseFollowUpShopAModel;
    /**
     * These strings become the text for the non-success tags. ERROR_MSG covers both unexpected
     * server codes and any failure that is not a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Log tag for every Log.e call here. All logging, including whole response bodies, is at error
     * level.
     */
    private String TAG = "MyReleaseFollowUpShopAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    /**
     * The view must be usable whenever a request finishes, because the callbacks call it without
     * any check.
     */
    public MyReleaseFollowUpShopAPresenterImpl(IMyReleaseFollowUpShopAView Iview){
        mIMyReleaseFollowUpShopAView = Iview;
        mIMyReleaseFollowUpShopAModel = new MyReleaseFollowUpShopAModelImpl();
    }
    /**
     * Loads the shops the user published, filtered by auditStatus and caSpCode. Success is tagged 1 so
     * the view can treat it as a fresh list.
     */
    @Override
    public void findMyPublishShopPage(String cityId, String agentId, int pageSize, int pageNum,String auditStatus,String caSpCode) {
        Log.e(TAG, "findMyPublishShopPage------->跟进的商铺");
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) brings onNext and onError back to it so
        // response() can touch views. Dropping the first would block the UI thread, and dropping
        // the second would call the view from a background thread.
        RetrofitHelper.getInstance().getRetrofitService()
                .findMyPublishShopPage(cityId, agentId, pageSize, pageNum,auditStatus,caSpCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->" + "获取总的数据:" + data);
                        // fastjson's getString returns the field's value as text, so a numeric 101
                        // and the string "101" both match below. Example:
                        // {"code":"101","data":[...]} gives response(data,1). {"code":"202"} gives
                        // the expired-login text with 202. {"code":"500"} gives ERROR_MSG with
                        // 102.
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String code = jsonObject.getString("code");
                        // The match is exact text, and "101" is the only success code. The whole
                        // body goes to the view, not just a data field.
                        if(code.equals("101")){
                            mIMyReleaseFollowUpShopAView.response(data,1);
                        }else if(code.equals("202")){//登录超时
                            mIMyReleaseFollowUpShopAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMyReleaseFollowUpShopAView.response(ERROR_MSG,102);
                        }
                    }
                    // onError runs instead of onNext, so a request that fails at the network or
                    // conversion level never reaches the code checks. A server 202 is only
                    // detected when a body arrives.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // Any SocketTimeoutException gets the timeout message. Every other error
                        // gets the generic busy message with tag 102.
                        if(e instanceof SocketTimeoutException){//超时
                            mIMyReleaseFollowUpShopAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMyReleaseFollowUpShopAView.response(ERROR_MSG,102);
                        }
                    }

                    // Only logs. The view has already been called from onNext or onError and gets
                    // no separate completion signal.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->" );
                    }
                });
    }

    /**
     * Sends the same request with the same parameters as findMyPublishShopPage, and success is
     * tagged 2 instead of 1. The failure tags match exactly, so the view cannot tell from an error
     * which of the two calls produced it.
     */
    @Override
    public void loadFindMyPublishShopPage(String cityId, String agentId, int pageSize, int pageNum,String auditStatus,String caSpCode) {
        Log.e(TAG, "findMyPublishShopPage------->加载跟进的商铺");
        RetrofitHelper.getInstance().getRetrofitService()
                .findMyPublishShopPage(cityId, agentId, pageSize, pageNum,auditStatus,caSpCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->" + "获取总的数据:" + data);
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String code = jsonObject.getString("code");
                        if(code.equals("101")){
                            mIMyReleaseFollowUpShopAView.response(data,2);
                        }else if(code.equals("202")){//登录超时
                            mIMyReleaseFollowUpShopAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMyReleaseFollowUpShopAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){//超时
                            mIMyReleaseFollowUpShopAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMyReleaseFollowUpShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->" );
                    }
                });
    }

    /**
     * Requests followed shops through findMyFollowShopPage, with no auditStatus or caSpCode
     * filter. Success is tagged 1, the same tag the published-shop fetch uses, so a view that runs
     * both must track which one it asked for.
     */
    @Override
    public void findMyFollowShopPage(String cityId, String agentId, int pageSize, int pageNum) {
        Log.e(TAG, "findMyPublishShopPage------->跟进的商铺");
        RetrofitHelper.getInstance().getRetrofitService()
                .findMyFollowShopPage(cityId,agentId,pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->" + "获取总的数据:" + data);
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String code = jsonObject.getString("code");
                        if(code.equals("101")){
                            mIMyReleaseFollowUpShopAView.response(data,1);
                        }else if(code.equals("202")){//登录超时
                            mIMyReleaseFollowUpShopAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMyReleaseFollowUpShopAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){//超时
                            mIMyReleaseFollowUpShopAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMyReleaseFollowUpShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->" );
                    }
                });

    }

    /**
     * Same request as findMyFollowShopPage, with success tag 2. pageNum is passed through
     * unchanged, so the caller must advance it for each further page.
     */
    @Override
    public void loadMyFollowShopPage(String cityId, String agentId, int pageSize, int pageNum) {
        Log.e(TAG, "findMyPublishShopPage------->加载跟进的商铺");
        RetrofitHelper.getInstance().getRetrofitService()
                .findMyFollowShopPage(cityId,agentId,pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->" + "获取总的数据:" + data);
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String code = jsonObject.getString("code");
                        if(code.equals("101")){
                            mIMyReleaseFollowUpShopAView.response(data,2);
                        }else if(code.equals("202")){//登录超时
                            mIMyReleaseFollowUpShopAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMyReleaseFollowUpShopAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){//超时
                            mIMyReleaseFollowUpShopAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMyReleaseFollowUpShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->" );
                    }
                });

    }

    /**
     * Changes a shop's listing state to onlineStatus, with a cityId. Unlike the list requests, no
     * token is sent. Success is tagged 3 and carries the raw JSON body.
     */
    @Override
    public void houseOut(String id, String onlineStatus, String cityId) {
        Log.e(TAG, "findMyPublishShopPage------->商铺上下架操作，id："+id+";type:"+onlineStatus);
        // The service method is shopOut. id, onlineStatus and cityId are passed through unchanged,
        // with no checks here.
        RetrofitHelper.getInstance().getRetrofitService()
                .shopOut(id,onlineStatus,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->" + "获取总的数据:" + data);
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String code = jsonObject.getString("code");
                        if(code.equals("101")){
                            // Tag 3 keeps this result apart from list pages tagged 1 or 2, so a
                            // view that handles both can route it separately.
                            mIMyReleaseFollowUpShopAView.response(data,3);
                        }else if(code.equals("202")){//登录超时
                            // An expired login gets the same 202 tag and text here as in the list
                            // requests.
                            mIMyReleaseFollowUpShopAView.response(ERROR_TOKEN,202);
                        }else{
                            mIMyReleaseFollowUpShopAView.response(ERROR_MSG,102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if(e instanceof SocketTimeoutException){//超时
                            mIMyReleaseFollowUpShopAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIMyReleaseFollowUpShopAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->" );
                    }
                });
    }
}
