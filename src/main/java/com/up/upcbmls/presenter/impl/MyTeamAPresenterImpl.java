/*
 * Sends the team-member screen's requests through the shared RetrofitHelper service and reports
 * every outcome to the single view given at construction. Each public method starts one request on
 * an io thread. Its observer then runs on the main thread, reads the "code" string from the JSON
 * reply with fastjson, and calls the view's response(String, int) with a text and an integer tag.
 * The text is either the raw reply or one of three fixed messages. The tag is the only thing the
 * view gets to learn which call answered and how it ended.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.MyTeamAModelImpl;
import com.up.upcbmls.model.inter.IMyTeamAModel;
import com.up.upcbmls.presenter.inter.IMyTeamAPresenter;
import com.up.upcbmls.view.inter.IMyTeamAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

//我的团队presenter实现类
public class MyTeamAPresenterImpl implements IMyTeamAPresenter {

    private String TAG = "MyTeamAPresenterImpl";
    /**
     * Busy text, sent with tag 102 in two cases: when the reply's code is anything other than
     * "101" or "202", and when the request fails with any error other than a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * Expired-login text, sent with tag 202 and only when the reply's code is exactly "202".
     */
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Timeout text, sent with tag 1022 and only when onError receives a SocketTimeoutException.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    private IMyTeamAModel mIMyTeamAModel;
    /**
     * Receives every result from all three requests. It is set once in the constructor and is not
     * checked for null, so it must be non-null before any request method runs.
     */
    private IMyTeamAView mIMyTeamAView;

    /**
     * Binds the presenter to its view, so each request started later reports back to this view.
     */
    public MyTeamAPresenterImpl(IMyTeamAView mIMyTeamAView) {
        this.mIMyTeamAView = mIMyTeamAView;
        this.mIMyTeamAModel = new MyTeamAModelImpl();
    }

    @Override
    public void myCompanyList(int pageSize, int pageNum, String id, String cityId) {
        Log.e(TAG, "mIMyTeamAView------->我的团队成员列表");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .myCompanyList(pageSize, pageNum, id, cityId)
                .subscribeOn(Schedulers.io())//调度线程在io线程，处理耗时操作。
                .observeOn(AndroidSchedulers.mainThread())//调度在主线程，在主线程收到数据刷新界面
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        // The body is parsed only to read "code" as a string; on success the body
                        // itself is passed on unparsed.
                        String code = com.alibaba.fastjson.JSONObject.parseObject(s).getString("code");
                        // Example: a body with "code":"101" gives response(body, 1); "code":"202"
                        // gives the expired-login text with 202; "code":"500" gives the busy text
                        // with 102.
                        if (code.equals("101")) {
                            mIMyTeamAView.response(s, 1);
                        } else if (code.equals("202")){
                            mIMyTeamAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyTeamAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        // A SocketTimeoutException reaches the view as code 1022; any other
                        // failure reaches it as the busy text with 102.
                        if (e instanceof SocketTimeoutException) {
                            mIMyTeamAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyTeamAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs. The view hears nothing here, so each response it gets comes
                        // from onNext or onError.
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    @Override
    public void loadMyCompanyList(int pageSize, int pageNum, String id, String cityId) {
        Log.e(TAG, "mIMyTeamAView------->加载我的团队成员列表");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .myCompanyList(pageSize, pageNum, id, cityId)
                .subscribeOn(Schedulers.io())//调度线程在io线程，处理耗时操作。
                .observeOn(AndroidSchedulers.mainThread())//调度在主线程，在主线程收到数据刷新界面
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        String code = com.alibaba.fastjson.JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIMyTeamAView.response(s, 2);
                        } else if (code.equals("202")){
                            mIMyTeamAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyTeamAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIMyTeamAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyTeamAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }

    /**
     * Removes the members named in id. Success carries the raw body with tag 3, and the error
     * codes match the list calls.
     */
    @Override
    public void deleteUser(String id, String cityId) {
        Log.e(TAG, "mIMyTeamAView------->移除成员id" + id);
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .deleteUser(id, cityId)
                .subscribeOn(Schedulers.io())//调度线程在io线程，处理耗时操作。
                .observeOn(AndroidSchedulers.mainThread())//调度在主线程，在主线程收到数据刷新界面
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "getUpgradeVersionInfo--onNext---41-->获取总的数据:" + s);
                        String code = com.alibaba.fastjson.JSONObject.parseObject(s).getString("code");
                        // A "101" reply to the removal is tagged 3, which keeps it apart from the
                        // list results tagged 1 and 2 that arrive at the same view.
                        if (code.equals("101")) {
                            mIMyTeamAView.response(s, 3);
                        } else if (code.equals("202")){
                            mIMyTeamAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyTeamAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getUpgradeVersionInfo--onError----->" + e);
                        if (e instanceof SocketTimeoutException) {
                            mIMyTeamAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMyTeamAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getUpgradeVersionInfo--onComplete----->");
                    }
                });
    }
}
