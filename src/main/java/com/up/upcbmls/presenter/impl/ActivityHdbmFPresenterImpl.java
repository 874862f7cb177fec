/*
 * Loads a paged activity sign-up list from the server and passes the parsed result to the view.
 * All three public methods send the same selectActivityAuditList request with the caller's type,
 * pageSize and pageNum. Each runs the request on an IO thread and delivers callbacks on the
 * Android main thread, so view calls happen on the UI thread. They differ only in the tag sent
 * with a successful GgAndZxEntity: 1 for the first load, 2 for loading more, 3 for a refresh. A
 * server code of 102 or any stream error reaches the view as a fixed busy message with tag 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.GgAndZxEntity;
import com.up.upcbmls.model.impl.ActivityHdbmFModelImpl;
import com.up.upcbmls.model.inter.IActivityHdbmFModel;
import com.up.upcbmls.presenter.inter.IActivityHdbmFPresenter;
import com.up.upcbmls.view.inter.IActivityHdbmFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ActivityHdbmFPresenterImpl implements  IActivityHdbmFPresenter{

    /**
     * Log tag used by every message this presenter writes.
     */
    private String TAG = "ActivityHdbmFPresenterImpl";
    private IActivityHdbmFModel mIActivityHdbmFModel;
    /**
     * Receives every result of the three requests, each as a value plus a numeric tag.
     */
    private IActivityHdbmFView mIActivityHdbmFView;

    /**
     * Stores the view used by all callbacks and builds a model instance; the requests themselves
     * go straight through RetrofitHelper.
     */
    public ActivityHdbmFPresenterImpl(IActivityHdbmFView iActivityHdbmFView) {
        mIActivityHdbmFView = iActivityHdbmFView;
        mIActivityHdbmFModel = new ActivityHdbmFModelImpl();
    }

    /**
     * First page load: a successful reply reaches the view tagged 1.
     */
    @Override
    public void selectActivityList(int type,int pageSize,int pageNum) {
        Log.e(TAG, "------->获取活动报名列表");
        // subscribeOn moves the network call to the IO scheduler, and observeOn brings onNext and
        // onError back to the main thread, where the view may be touched.
        RetrofitHelper.getInstance().getRetrofitService().selectActivityAuditList(type,pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:"+value);

                        // The reply must be a JSON object with a code field; fastjson's getString
                        // returns that field as text, so the checks below compare strings.
                        String code = JSONObject.parseObject(value).getString("code");
                        // For example, {"code":"101",...} is parsed into GgAndZxEntity and sent
                        // with tag 1; a code other than 101 or 102 sends nothing to the view.
                        if(code.equals("101")){
                            // 成功
                            GgAndZxEntity ggAndZxEntity = JSON.parseObject(value, GgAndZxEntity.class);
                            mIActivityHdbmFView.response(ggAndZxEntity,1);
                        }else if(code.equals("102")){
                            // onError also sends tag 102, so the view handles a server-reported
                            // busy state and a failed request the same way.
                            mIActivityHdbmFView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors are logged here and reported to the view with tag 102.
                        Log.e(TAG, "--onError----->"+e);
                        mIActivityHdbmFView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        // Completion only logs; the view gets nothing further.
                        Log.e(TAG, "--onComplete----->" );
                    }
                });
    }

    /**
     * Load-more variant: success is tagged 2 so the view can tell it apart from a first load.
     */
    @Override
    public void loadDataList(int type,int pageSize,int pageNum) {
        Log.e(TAG, "------->获取精彩活动报名列表加载更多");
        // This is the same request as selectActivityList, and the caller picks the page through
        // pageSize and pageNum.
        RetrofitHelper.getInstance().getRetrofitService().selectActivityAuditList(type,pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:"+value);

                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){
                            // 成功
                            GgAndZxEntity ggAndZxEntity = JSON.parseObject(value, GgAndZxEntity.class);
                            mIActivityHdbmFView.response(ggAndZxEntity,2);
                        }else if(code.equals("102")){
                            mIActivityHdbmFView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->"+e);
                        mIActivityHdbmFView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->" );
                    }
                });
    }

    /**
     * Refresh variant: the same request and handling, with success tagged 3.
     */
    @Override
    public void refreshActivityList(int type,int pageSize,int pageNum) {
        Log.e(TAG, "------->数据刷新");
        RetrofitHelper.getInstance().getRetrofitService().selectActivityAuditList(type,pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:"+value);

                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){
                            // 成功
                            GgAndZxEntity ggAndZxEntity = JSON.parseObject(value, GgAndZxEntity.class);
                            mIActivityHdbmFView.response(ggAndZxEntity,3);
                        }else if(code.equals("102")){
                            mIActivityHdbmFView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->"+e);
                        mIActivityHdbmFView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->" );
                    }
                });
    }
}
