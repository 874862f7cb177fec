/*
 * Loads the data behind the home fragment: page content for a city, a check of a located city
 * name, the user's type and the user's approve status. Each public method starts its own request
 * on the shared Retrofit service, runs it on an IO thread and handles the string reply on the main
 * thread. Every reply is parsed for its code and turned into exactly one call of the view's
 * response method, so the view can tell results apart only by the tag. The methods share only the
 * view and the fixed message strings, and nothing here ties them to a call order.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.ChangeCityEntity;
import com.up.upcbmls.model.impl.HomeFModelImpl;
import com.up.upcbmls.model.inter.IHomeFModel;
import com.up.upcbmls.presenter.inter.IHomeFPresenter;
import com.up.upcbmls.view.inter.IHomeFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Presenter for the home fragment. Every call answers through response(data, tag), and the tag
 * tells the view what the data is. Success tags are 1 for home data, 11 for the city match, 2 for
 * user type and 3 for approve status. Failure tags are 202 for an expired login, 102 for any other
 * server code or request error and 1022 for a timeout.
 */
public class HomeFPresenterImpl implements IHomeFPresenter {
    private IHomeFModel mIHomeFModel;
    private IHomeFView mIHomeFView;
    /**
     * Every log line in this class uses this tag.
     */
    private String TAG="HomeFPresenterImpl";
    /**
     * These three messages are sent to the view in place of data: ERROR_MSG with tag 102,
     * ERROR_TOKEN with tag 202 and ERROR_TIMEOUT with tag 1022. A view must therefore expect a
     * String for those tags, where success tags carry JSON text or an entity.
     */
    private String ERROR_MSG="系统繁忙~请稍后再试";
    private String ERROR_TOKEN="您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";


    /**
     * The view is kept for the presenter's lifetime and is called from every callback below.
     */
    public HomeFPresenterImpl(IHomeFView iHomeFView) {
        this.mIHomeFView=iHomeFView;
        this.mIHomeFModel=new HomeFModelImpl();

    }

    /**
     * Fetches home page content for cityId. For a body such as {"code":"202"}, onNext sends
     * ERROR_TOKEN with tag 202. For {"code":"101",...} it sends the whole JSON string with tag 1.
     * Any other code sends ERROR_MSG with tag 102.
     */
    @Override
    public void showInfo(String cityId) {
        Log.e(TAG,"showInfo------->首页数据获取");

        RetrofitHelper.getInstance().getRetrofitService().showInfo(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG,"showInfo--onNext---41-->获取总的数据:"+response);

                        // getString returns the text of the value, so a numeric 101 and a string
                        // "101" both match the comparisons below.
                        String code=JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            mIHomeFView.response(response,1);
                        }else if(code.equals("202")){
                            mIHomeFView.response(ERROR_TOKEN,202);
                        }else{
                            mIHomeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"showInfo--onError----->"+e);
                        // A timeout is sent as 1022. Any other exception is sent to the view as
                        // the generic busy message with tag 102.
                        if(e instanceof SocketTimeoutException){
                            mIHomeFView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIHomeFView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"showInfo--onComplete----->");

                    }
                });

    }

    /**
     * Checks a city name with the server. Unlike the other methods, a success here sends a parsed
     * object rather than text. Failure handling is the same as in showInfo.
     */
    @Override
    public void equalsCityName(String cityName) {
        Log.e(TAG,"equalsCityName------->获取当前城市name:"+cityName+"---的数据");

        RetrofitHelper.getInstance().getRetrofitService().equalsCityName(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG,"equalsCityName--onNext---41-->获取总的数据:"+response);

                        String code=JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            //拿个对象方便使用其中一个字段
                            ChangeCityEntity changeCityEntity= JSONObject.parseObject(response,ChangeCityEntity.class);
                            // Tag 11 carries a ChangeCityEntity, not a String, so the view must
                            // cast by tag before using the data.
                            mIHomeFView.response(changeCityEntity,11);
                        }else if(code.equals("202")){
                            mIHomeFView.response(ERROR_TOKEN,202);
                        }else{
                            mIHomeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"equalsCityName--onError----->"+e);
                        // A timeout is sent as 1022, and every other exception is sent as the busy
                        // message with 102.
                        if(e instanceof SocketTimeoutException){
                            mIHomeFView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIHomeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"equalsCityName--onComplete----->");

                    }
                });
    }

    /**
     * Takes no arguments. On "101" the raw JSON goes to the view with tag 2. The log lines in this
     * method reuse the showInfo prefix, so under TAG they can be told apart only by their message
     * text.
     */
    @Override
    public void judgeUserType() {
        Log.e(TAG,"showInfo------->获取用户userType");

        RetrofitHelper.getInstance().getRetrofitService().judgeUserType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG,"showInfo--onNext---41-->获取总的数据:"+response);

                        // The code check and the 202 and 102 branches match showInfo; only the
                        // success tag differs.
                        String code=JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            mIHomeFView.response(response,2);
                        }else if(code.equals("202")){
                            mIHomeFView.response(ERROR_TOKEN,202);
                        }else{
                            mIHomeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"showInfo--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mIHomeFView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIHomeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"showInfo--onComplete----->");

                    }
                });

    }

    /**
     * Queries the approve status for userAppId. Success sends the raw JSON with tag 3.
     */
    @Override
    public void selectApproveStatus(String userAppId) {
        Log.e(TAG,"showInfo------->获取当前用户是否电子签");

        // userAppId is passed to the service as given. The reply is handled like judgeUserType's,
        // and only the success tag, 3, differs.
        RetrofitHelper.getInstance().getRetrofitService().selectApproveStatus(userAppId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG,"showInfo--onNext---41-->获取总的数据:"+response);

                        // As in the other methods, a parsed code other than "101" or "202",
                        // including an unexpected value, falls through to ERROR_MSG with tag 102.
                        String code=JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            mIHomeFView.response(response,3);
                        }else if(code.equals("202")){
                            mIHomeFView.response(ERROR_TOKEN,202);
                        }else{
                            mIHomeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"showInfo--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mIHomeFView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIHomeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"showInfo--onComplete----->");

                    }
                });

    }

}
