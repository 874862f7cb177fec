/*
 * Lists the user's collection page by page and removes one entry by shopId, reporting every
 * outcome to a view as a String payload plus an integer tag. Unlike the other presenters here, it
 * goes through RetrofitHelperZu rather than RetrofitHelper. Each method sends its request on the
 * IO scheduler, returns on the main thread and reads only the code field of the JSON reply. Code
 * 101 maps to the method's own success tag (1, 2 or 3), 202 to the expired-login text, and other
 * codes to ERROR_MSG with 102, while errors give 1022 for socket timeouts or 102 otherwise.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.model.impl.MyCollectionAModelImpl;
import com.up.upcbmls.model.inter.IMyCollectionAModel;
import com.up.upcbmls.presenter.inter.IMyCollectionAPresenter;
import com.up.upcbmls.view.inter.IMyCollectionAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

/**
 * The view must check the tag before the payload. With 1, 2 or 3 the payload is the raw JSON
 * reply, and with 202, 102 or 1022 it is one of the message fields below.
 */
public class MyCollectionAPresenterImpl implements IMyCollectionAPresenter {

    private IMyCollectionAView mIMyCollectionAView;
    private IMyCollectionAModel mIMyCollectionAModel;
    private String TAG = MyCollectionAPresenterImpl.class.getSimpleName();
    private String ERROR_MSG = "";    //系统异常
    /**
     * These texts are passed in place of the reply. The tag sent with each identifies it, so the
     * view need not compare texts.
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";  //登录已过期
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";  //请求超时

    public MyCollectionAPresenterImpl(IMyCollectionAView iMyCollectionAView){
        this.mIMyCollectionAView = iMyCollectionAView;
        mIMyCollectionAModel = new MyCollectionAModelImpl();
    }

    //收藏列表获取
    @Override
    public void selectCollectionList(int pageSize, int pageNum) {
        // pageSize and pageNum go to the service as given, and a 101 reply is handed on unparsed
        // with tag 1.
        Log.e(TAG, "selectCollectionList------->获取收藏数据");
        // The HTTP call runs on an IO thread. Because observeOn comes before subscribe, every
        // callback returns to the main thread, so the view can be touched from it.
        RetrofitHelperZu.getInstance()
                .getRetrofitService()
                .selectCollectionList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "selectCollectionList--onNext---41-->获取总的数据:" + result);
                        // Parsed only to read code, so on success the view gets the text exactly
                        // as received. For example, a reply with code "202" yields ERROR_TOKEN and
                        // 202, and the rest of the reply is dropped.
                        JSONObject object = JSONObject.parseObject(result);
                        String code = object.getString("code");
                        if (code.equals("101")) {
                            mIMyCollectionAView.response(result, 1);
                        } else if (code.equals("202")) {
                            mIMyCollectionAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyCollectionAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectCollectionList--onError----->"+e);
                        // A SocketTimeoutException is reported with tag 1022. Any other error is
                        // reported with tag 102.
                        if(e instanceof SocketTimeoutException){
                            mIMyCollectionAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyCollectionAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        // Completion only logs, so the view's last call is the tagged response
                        // from onNext or onError.
                        Log.e(TAG, "selectCollectionList--onComplete----->");
                    }
                });
    }

    //加载收藏数据列表获取
    @Override
    public void loadSelectCollection(int pageSize, int pageNum) {
        // Same request and handling as selectCollectionList. Success tag 2 is the only difference
        // and the only way the view can tell a next page from a first page.
        Log.e(TAG, "loadSelectCollection------->加载收藏数据");
        RetrofitHelperZu.getInstance()
                .getRetrofitService()
                .selectCollectionList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "loadSelectCollection--onNext---41-->获取总的数据:" + result);
                        JSONObject object = JSONObject.parseObject(result);
                        String code = object.getString("code");
                        if (code.equals("101")) {
                            mIMyCollectionAView.response(result, 2);
                        } else if (code.equals("202")) {
                            mIMyCollectionAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyCollectionAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadSelectCollection--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mIMyCollectionAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyCollectionAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadSelectCollection--onComplete----->");
                    }
                });
    }

    //删除收藏数据
    @Override
    public void deleteCollection(String shopId) {
        // A 101 here gives tag 3 with the raw reply. Nothing in this presenter reloads the list
        // afterwards, so any refresh after a delete rests with the view.
        Log.e(TAG, "loadSelectCollection------->删除收藏数据");
        // shopId is passed to the service as one string, unchanged. A successful delete comes back
        // with tag 3, and the failure tags match the list calls.
        RetrofitHelperZu.getInstance()
                .getRetrofitService()
                .deleteCollection(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e(TAG, "loadSelectCollection--onNext---41-->获取总的数据:" + result);
                        JSONObject object = JSONObject.parseObject(result);
                        String code = object.getString("code");
                        if (code.equals("101")) {
                            mIMyCollectionAView.response(result, 3);
                        } else if (code.equals("202")) {
                            mIMyCollectionAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyCollectionAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadSelectCollection--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            // The timeout split matches the list calls, so a slow delete reports
                            // 1022 exactly like a slow page load.
                            mIMyCollectionAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyCollectionAView.response(ERROR_MSG, 102);
                        }
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "loadSelectCollection--onComplete----->");
                    }
                });
    }

}
