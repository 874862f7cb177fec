/*
 * Drives the favourite and sign-up state of one item through five server calls, and each call
 * reports to the view's response(message, code). Every call runs on an I/O thread and is observed
 * on the Android main thread. A 101 reply is reported with a code that belongs to that call alone:
 * 1 for the collected flag, 2 after collecting, 3 after cancelling, 4 for the sign-up flag and 5
 * for the activity status. Server code 102 maps to a busy text, and in all calls but
 * selectActivityStatus, 201 maps to a not-logged-in text. Other server codes and transport errors
 * only produce a log line.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.WebViewAModelImpl;
import com.up.upcbmls.model.inter.IWebViewAModel;
import com.up.upcbmls.presenter.inter.IWebViewAPresenter;
import com.up.upcbmls.view.inter.IWebViewAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class WebViewAPresenterImpl implements IWebViewAPresenter{
    /**
     * All five calls share one response method, so the int code is the only way the view tells
     * them apart.
     */
    private IWebViewAView mIWebViewAView;
    /**
     * Created in the constructor; the calls below go through RetrofitHelper directly instead.
     */
    private IWebViewAModel mIWebViewAModel;
    private String TAG="WebViewAPresenterImpl";
    public WebViewAPresenterImpl(IWebViewAView mIWebViewAView){
        this.mIWebViewAView=mIWebViewAView;
        this.mIWebViewAModel=new WebViewAModelImpl();
    }

    /**
     * Asks whether the item with this type and id is already collected; on 101 the view gets the
     * server's isCollected field as a string with code 1.
     */
    @Override
    public void isCollected(String type, String id) {
        Log.e(TAG,"------->根据类型判断是否收藏过");
        // subscribe starts the request at once and the method returns before any reply, so the
        // view hears back later, on the main thread.
        RetrofitHelper.getInstance().getRetrofitService()
                .isCollected(type,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"--onNext---41-->根据类型判断是否收藏过:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        // Read for every reply, but passed on only when code is 101.
                        String isCollected = JSONObject.parseObject(response).getString("isCollected");
                        // The chain has no final else, so a code other than 101, 102 or 201 leaves
                        // the view without any callback.
                        if(code.equals("101")) {
                            mIWebViewAView.response(isCollected,1);
                        }else if(code.equals("102")){
                            mIWebViewAView.response("系统繁忙~",102);
                        }else if(code.equals("201")){
                            mIWebViewAView.response("未登录",201);
                        }
                    }

                    // Errors, including timeouts, are only logged and do not reach the view.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"--onError----->"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }

    /**
     * Marks the item as collected; success sends a fixed confirmation text with code 2 instead of
     * the server body.
     */
    @Override
    public void collect(String type, String id) {
        Log.e(TAG,"------->收藏操作");
        RetrofitHelper.getInstance().getRetrofitService()
                .collect(type,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"--onNext---41-->收藏操作:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")) {
                            mIWebViewAView.response("收藏成功",2);
                        }else if(code.equals("102")){
                            mIWebViewAView.response("系统繁忙~",102);
                        }else if(code.equals("201")){
                            mIWebViewAView.response("未登录",201);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"--onError----->"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }

    /**
     * Removes the item from the collection; success sends a fixed confirmation text with code 3.
     */
    @Override
    public void cancelCollect(String collectType, String id) {
        Log.e(TAG,"------->取消收藏操作");
        RetrofitHelper.getInstance().getRetrofitService()
                .cancelCollect(id,collectType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"--onNext---41-->取消收藏操作:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")) {
                            mIWebViewAView.response("取消成功",3);
                        }else if(code.equals("102")){
                            mIWebViewAView.response("系统繁忙~",102);
                        }else if(code.equals("201")){
                            mIWebViewAView.response("未登录",201);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"--onError----->"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }

    /**
     * Checks whether the current user may sign up for the item. The flag field is read only on a
     * 101 reply and sent with code 4.
     */
    @Override
    public void isSignUp(String id) {
        Log.e(TAG,"------->判断当前用户是否可以报名");
        RetrofitHelper.getInstance().getRetrofitService()
                .isSignUp(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"--onNext---41-->判断当前用户是否可以报名:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")) {
                            String flag = JSONObject.parseObject(response).getString("flag");
                            mIWebViewAView.response(flag,4);
                        }else if(code.equals("102")){
                            mIWebViewAView.response("系统繁忙~",102);
                        }else if(code.equals("201")){
                            mIWebViewAView.response("未登录",201);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"--onError----->"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }

    /**
     * Asks whether the activity with this id has ended; on 101 its activityStatus field goes to
     * the view with code 5.
     */
    @Override
    public void selectActivityStatus(String id) {
        Log.e(TAG,"------->判断当前活动是否结束");
        RetrofitHelper.getInstance().getRetrofitService()
                .selectActivityStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"--onNext---41-->判断当前活动是否结束:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")) {
                            String activityStatus = JSONObject.parseObject(response).getString("activityStatus");
                            mIWebViewAView.response(activityStatus,5);
                        }else if(code.equals("102")){
                            mIWebViewAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"--onError----->"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }

}
