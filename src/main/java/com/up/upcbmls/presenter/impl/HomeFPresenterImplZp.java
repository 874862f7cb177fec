/*
 * Runs a home flow against a separate service, reached through RetrofitHelperZu. It checks the
 * located city name, loads home data for a city id and reads the user's status. Each method starts
 * its own request on an IO thread, handles the string reply on the main thread and reports through
 * one call of the view's response method, told apart by tag. Success tags are 111 for the city
 * check, 2 for home data and 3 for user status. Failures use 202 for an expired login, 102 for
 * other codes or errors and 1022 for a timeout.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.entity.ChangeCityEntityZp;
import com.up.upcbmls.model.impl.HomeFModelImplZp;
import com.up.upcbmls.model.inter.IHomeFModelZp;
import com.up.upcbmls.presenter.inter.IHomeFPresenterZp;
import com.up.upcbmls.view.inter.IHomeFViewZp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class HomeFPresenterImplZp implements IHomeFPresenterZp {
    private IHomeFModelZp mIHomeFModel;
    private IHomeFViewZp mIHomeFView;
    /**
     * This tag has the same text as the one HomeFPresenterImpl uses, so log output from both
     * presenters appears under one tag.
     */
    private static final String TAG="HomeFPresenterImpl";
    /**
     * ERROR_MSG goes out with tag 102, ERROR_TOKEN with 202 and ERROR_TIMEOUT with 1022. The view
     * receives these strings as data.
     */
    private String ERROR_MSG="系统繁忙~请稍后再试";
    private String ERROR_TOKEN="您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";
    /**
     * The view is stored for the callbacks, and the model is created alongside it.
     */
    public HomeFPresenterImplZp(IHomeFViewZp iHomeFView) {
        this.mIHomeFView=iHomeFView;
        this.mIHomeFModel=new HomeFModelImplZp();

    }

    /**
     * Sends the located city name to equalsCityNameZp. On "101" the reply is parsed a second time
     * into a ChangeCityEntityZp and sent with tag 111. A 202 reply sends the expired-login text,
     * and any other code sends the busy text.
     */
    @Override
    public void equalsCityName(String cityName) {
        Log.e(TAG,"equalsCityName------->判断当前定位城市否在开通列表");
        Log.e(TAG,"equalsCityName------->获取当前城市name:"+cityName+"---的数据");
        RetrofitHelperZu.getInstance().getRetrofitService().equalsCityNameZp(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG,"equalsCityName--onNext---41-->获取总的数据:"+response);

                        // getString returns the field's text, so the comparisons below are string
                        // equality whether the JSON holds a number or a string.
                        String code= JSONObject.parseObject(response).getString("code");

                        if(code.equals("101")){
                            //拿个对象方便使用其中一个字段
                            ChangeCityEntityZp changeCityEntity=JSONObject.parseObject(response,ChangeCityEntityZp.class);
                            // Tag 111 carries an entity object, so the view must cast the data to
                            // ChangeCityEntityZp for this tag only.
                            mIHomeFView.response(changeCityEntity,111);
                        }else if(code.equals("202")){
                            mIHomeFView.response(ERROR_TOKEN,202);
                        }else{
                            mIHomeFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"equalsCityName--onError----->"+e);
                        // A timeout reaches the view as 1022. Other errors reach it as 102.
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
     * Loads home data for cityId from showInfoZp. On "101" the raw JSON is sent with tag 2, not
     * with the tag 1 that HomeFPresenterImpl.showInfo uses. A view handling both presenters must
     * therefore map their tags separately.
     */
    @Override
    public void showInfo(String cityId) {
        Log.e(TAG,"equalsCityName------->获取当前城市id:"+cityId+"---的数据");
        RetrofitHelperZu.getInstance().getRetrofitService().showInfoZp(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG,"showInfo--onNext---41-->获取总的数据:"+response);

                        String code=JSONObject.parseObject(response).getString("code");

                        // Only this branch passes server data on. The other two branches send one
                        // of the fixed message strings.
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
     * Takes no arguments. On "101" the raw JSON goes to the view with tag 3. The 202, 102 and 1022
     * paths match the other two methods.
     */
    @Override
    public void getUserStatus() {
        Log.e(TAG,"getUserStatus------->");
        RetrofitHelperZu.getInstance().getRetrofitService().getUserStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG,"showInfo--onNext---41-->获取总的数据:"+response);

                        String code=JSONObject.parseObject(response).getString("code");

                        // For example, a reply of {"code":"500"} matches neither branch and
                        // reaches the view as ERROR_MSG with tag 102.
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
                        // The timeout match works the same way as above, so other failures reach
                        // the view as 102.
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
