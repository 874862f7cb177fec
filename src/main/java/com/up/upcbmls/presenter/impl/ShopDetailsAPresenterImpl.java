/*
 * Sends the shop detail page's requests (details, commission form, correction info, favorite add
 * and remove, checked records, owner phone) through the RetrofitHelperZu service. Each method
 * subscribes at once, runs the call on the RxJava io scheduler and handles the reply on the
 * Android main thread. The reply's "code" field, read with fastjson, picks one view.response(text,
 * tag) call: "101" gives a per-request success tag, "202" the expired-login text, any other code
 * the busy text with 102, and a thrown error 1022. Requests are not serialized, so the view gets
 * replies in whatever order they finish.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.ShopDetailsAModelImpl;
import com.up.upcbmls.model.inter.IShopDetailsAModel;
import com.up.upcbmls.presenter.inter.IShopDetailsAPresenter;
import com.up.upcbmls.view.inter.IShopDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * @function 商铺详情页面P层实现
 */

public class ShopDetailsAPresenterImpl implements IShopDetailsAPresenter {

    /**
     * Log tag for every line this class writes; all of them, including normal progress, go out at
     * error level through Log.e.
     */
    private String TAG = "ShopDetailsAPresenterImpl";
    private IShopDetailsAModel mIShopDetailsAModel;
    /**
     * Receives every result; because of observeOn, each response call on it runs on the Android
     * main thread, so the view may update widgets directly.
     */
    private IShopDetailsAView mIShopDetailsAView;
    //错误信息提示
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    //请求异常错误
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    //错误登录失效消息
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";

    /**
     * 构建
     */
    public ShopDetailsAPresenterImpl(IShopDetailsAView mIShopDetailsAView) {
        // The view must not be null, since every callback below calls it without a check.
        this.mIShopDetailsAView = mIShopDetailsAView;
        // A fresh model is built per presenter; the request methods below call the Retrofit
        // service themselves.
        mIShopDetailsAModel = new ShopDetailsAModelImpl();
    }

    /**
     * 获取商铺详情信息
     * @param shopId
     */
    @Override
    public void getShopDetails(String shopId) {
        Log.e(TAG, "getShopDetails------->获取商铺详情信息");
        // subscribeOn(Schedulers.io()) keeps the HTTP call off the main thread and
        // observeOn(mainThread) brings the callbacks back to it; subscribe starts the request
        // right away, so this method returns before any result exists.
        RetrofitHelperZu.getInstance().getRetrofitService().getShopDetailsZp(shopId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String body) {
                // The full body is logged, so everything the server returns, such as the details,
                // appears in the device log.
                Log.e(TAG, "getShopDetails--onNext---41-->获取总的数据:" + body);
                // fastjson's getString turns a numeric code into its text, so a reply with 101 or
                // "101" both match the equals checks below.
                String code = JSONObject.parseObject(body).getString("code");

                if(code.equals("101")){
                    // On success the raw body, not a parsed field, goes to the view under tag 1,
                    // so the view does its own parsing of the details.
                    mIShopDetailsAView.response(body, 1);

                }else if(code.equals("202")){

                    // "202" means the login has expired; the view gets the fixed ERROR_TOKEN text
                    // with tag 202, whatever message the server sent.
                    mIShopDetailsAView.response(ERROR_TOKEN, 202);

                }else {

                    // Every other code, known or not, becomes the generic busy text under 102; the
                    // server's own message is not passed on.
                    mIShopDetailsAView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getShopDetails--onError----->" + e);

                // A socket timeout is passed to the view as code 1022 with ERROR_TIMEOUT, every
                // other error with ERROR_MSG (the view shows only 1022's text, not 102's).
                if(e instanceof SocketTimeoutException){
                    mIShopDetailsAView.response(ERROR_TIMEOUT, 1022);
                }else {
                    mIShopDetailsAView.response(ERROR_MSG, 1022);
                }
            }

            @Override
            public void onComplete() {
                // Completion only logs; the view is told nothing here, so the response call made
                // in onNext or onError is its sole signal that the request ended.
                Log.e(TAG, "getShopDetails--onComplete----->");
            }
        });
    }

    /**
     * 商铺详情页面委托找铺信息提交
     * @param account
     * @param type
     * @param cityId
     * @param provinceId
     * @param source
     */
    @Override
    public void saveUser(String account, String type, String cityId, String provinceId, String source) {
        Log.e(TAG, "addCutsaveUseromer------->商铺详情页面委托找铺信息提交");
        // The five form values go to the addCutomer endpoint in the order given, unchanged;
        // nothing is validated on this side.
        RetrofitHelperZu.getInstance().getRetrofitService().addCutomer(account, type, cityId, provinceId,
                source).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String body) {
                Log.e(TAG, "saveUser--onNext---41-->获取总的数据:" + body);
                // Parsed the same way as in getShopDetails: the code alone decides the branch, and
                // the same 202 and 102 handling follows.
                String code = JSONObject.parseObject(body).getString("code");

                if(code.equals("101")){
                    // On success the server's "msg" text, not the body, is shown under tag 2; for
                    // example {"code":"101","msg":"ok"} leads to response("ok", 2).
                    String msg = JSONObject.parseObject(body).getString("msg");
                    mIShopDetailsAView.response(msg, 2);

                }else if(code.equals("202")){

                    mIShopDetailsAView.response(ERROR_TOKEN, 202);

                }else {

                    mIShopDetailsAView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "saveUser--onError----->" + e);

                if(e instanceof SocketTimeoutException){
                    mIShopDetailsAView.response(ERROR_TIMEOUT, 1022);
                }else {
                    mIShopDetailsAView.response(ERROR_MSG, 1022);
                }
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "saveUser--onComplete----->");
            }
        });
    }

    /**
     * 获取纠错商铺信息
     * @param cityId
     * @param shopId
     */
    @Override
    public void getCorrectionInfo(String cityId, String shopId) {
        Log.e(TAG, "getCorrectionInfo------->商铺详情获取纠错商铺信息");
        // cityId and shopId are sent as given; the reply is judged by its flag and count fields
        // below rather than passed on.
        RetrofitHelperZu.getInstance().getRetrofitService().getCorrectionInfo(cityId,
                shopId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String body) {
                Log.e(TAG, "getCorrectionInfo--onNext---41-->获取总的数据:" + body);
                String code = JSONObject.parseObject(body).getString("code");

                if(code.equals("101")){

                    // Only the tag carries the result here, since the text is always empty: flag
                    // "true" with count "false" gives 5, flag "true" with any other count gives 4,
                    // and any flag other than "true" gives 3.
                    String flag = JSONObject.parseObject(body).getString("flag");

                    if(flag.equals("true")){

                        String count = JSONObject.parseObject(body).getString("count");

                        if(count.equals("false")){

                            mIShopDetailsAView.response("", 5);

                        }else {

                            mIShopDetailsAView.response("", 4);
                        }

                    }else {

                        mIShopDetailsAView.response("", 3);
                    }


                }else if(code.equals("202")){

                    mIShopDetailsAView.response(ERROR_TOKEN, 202);

                }else {

                    // Non-101 codes skip the flag and count checks entirely and use the shared 202
                    // and 102 rule.
                    mIShopDetailsAView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getCorrectionInfo--onError----->" + e);

                if(e instanceof SocketTimeoutException){
                    mIShopDetailsAView.response(ERROR_TIMEOUT, 1022);
                }else {
                    mIShopDetailsAView.response(ERROR_MSG, 1022);
                }
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "getCorrectionInfo--onComplete----->");
            }
        });
    }

    /**
     * 商铺详情页面收藏处理
     * @param shopId
     */
    @Override
    public void saveCollection(String shopId) {
        Log.e(TAG, "saveCollection------->商铺详情页面收藏处理");
        // Adds the shop to favorites; the reply body is not forwarded, only a fixed success text
        // with tag 6.
        RetrofitHelperZu.getInstance().getRetrofitService().saveCollection(shopId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String body) {
                Log.e(TAG, "saveCollection--onNext---41-->获取总的数据:" + body);
                String code = JSONObject.parseObject(body).getString("code");

                if(code.equals("101")){

                    mIShopDetailsAView.response("成功", 6);

                }else if(code.equals("202")){

                    mIShopDetailsAView.response(ERROR_TOKEN, 202);

                }else {

                    mIShopDetailsAView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "saveCollection--onError----->" + e);

                if(e instanceof SocketTimeoutException){
                    mIShopDetailsAView.response(ERROR_TIMEOUT, 1022);
                }else {
                    mIShopDetailsAView.response(ERROR_MSG, 1022);
                }
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "saveCollection--onComplete----->");
            }
        });
    }

    /**
     * 商铺详情页面收藏取消
     * @param shopId
     */
    @Override
    public void cancelCollection(String shopId) {
        Log.e(TAG, "saveCollection------->商铺详情页面取消收藏处理");
        // Removes the favorite; it mirrors saveCollection except that success reports tag 7, so
        // the view can tell the two toggles apart.
        RetrofitHelperZu.getInstance().getRetrofitService().cancelCollection(shopId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String body) {
                Log.e(TAG, "saveCollection--onNext---41-->获取总的数据:" + body);
                String code = JSONObject.parseObject(body).getString("code");

                if(code.equals("101")){

                    mIShopDetailsAView.response("成功", 7);

                }else if(code.equals("202")){

                    mIShopDetailsAView.response(ERROR_TOKEN, 202);

                }else {

                    mIShopDetailsAView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "saveCollection--onError----->" + e);

                if(e instanceof SocketTimeoutException){
                    mIShopDetailsAView.response(ERROR_TIMEOUT, 1022);
                }else {
                    mIShopDetailsAView.response(ERROR_MSG, 1022);
                }
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "saveCollection--onComplete----->");
            }
        });
    }

    /**
     * 商铺详情减次数操作
     * @param type
     * @param shopId
     * @param cityId
     */
    @Override
    public void shopCheckedRecords(String type, String shopId, String cityId, String userType) {
        Log.e(TAG, "saveCollection------->商铺详情减次数操作");
        // Only type, shopId and cityId are sent; cityId stays a string exactly as passed in.
        RetrofitHelperZu.getInstance().getRetrofitService().shopCheckedRecords(type, shopId, cityId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String body) {
                Log.e(TAG, "saveCollection--onNext---41-->获取总的数据:" + body);
                String code = JSONObject.parseObject(body).getString("code");

                if(code.equals("101")){

                    // userType is never sent to the server; it only picks the success tag, with
                    // "0", "1", "2" and "3" giving 10 to 13 along with the raw body. Any other
                    // value, for example "4", makes no view call at all on success.
                    if(userType.equals("0")){

                        mIShopDetailsAView.response(body, 10);

                    }else if(userType.equals("1")){

                        mIShopDetailsAView.response(body, 11);

                    }else if(userType.equals("2")){

                        mIShopDetailsAView.response(body, 12);

                    }else if(userType.equals("3")){

                        mIShopDetailsAView.response(body, 13);
                    }

                }else if(code.equals("202")){

                    mIShopDetailsAView.response(ERROR_TOKEN, 202);

                }else {

                    // Non-101 replies other than 202 still end as 102, regardless of userType.
                    mIShopDetailsAView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "saveCollection--onError----->" + e);

                if(e instanceof SocketTimeoutException){
                    mIShopDetailsAView.response(ERROR_TIMEOUT, 1022);
                }else {
                    mIShopDetailsAView.response(ERROR_MSG, 1022);
                }
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "saveCollection--onComplete----->");
            }
        });
    }

    /**
     * 获取商铺店主手机号码
     * @param shopId
     * @param type
     */
    @Override
    public void selectPhone(String shopId, String type) {

        Log.e(TAG, "selectPhone------->获取商铺店主手机号码");
        // shopId and type are sent as given and the reply is reduced to its phone field below.
        RetrofitHelperZu.getInstance().getRetrofitService().selectPhone(shopId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String body) {
                Log.e(TAG, "saveCollection--onNext---41-->获取总的数据:" + body);
                String code = JSONObject.parseObject(body).getString("code");

                if(code.equals("101")){

                    // The "phone" field's value goes to the view under tag 20; if the reply has no
                    // such field, fastjson returns null and the view receives null.
                    String phone = JSONObject.parseObject(body).getString("phone");

                    mIShopDetailsAView.response(phone, 20);

                }else if(code.equals("202")){

                    mIShopDetailsAView.response(ERROR_TOKEN, 202);

                }else {

                    mIShopDetailsAView.response(ERROR_MSG, 102);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "saveCollection--onError----->" + e);

                // Same rule as the other requests: every error reports 1022.
                if(e instanceof SocketTimeoutException){
                    mIShopDetailsAView.response(ERROR_TIMEOUT, 1022);
                }else {
                    mIShopDetailsAView.response(ERROR_MSG, 1022);
                }
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "saveCollection--onComplete----->");
            }
        });
    }
}
