/*
 * Loads and saves a user's work area: the saved record, the list of opened cities, the areas and
 * business districts of one city, and finally the chosen selection. Each of the four calls runs on
 * an I/O thread, is observed on the Android main thread and reports to the view's response(data,
 * code), using codes 1 to 4 for a 101 reply. Server code 202 sends the login-expired text, and any
 * other code sends the busy text with 102. Transport failures become either timeout 1022 or busy
 * 102. Only getOpenedCityList turns the body into an entity; the other calls forward raw JSON.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.SelectCityListEntity;
import com.up.upcbmls.model.impl.WorkAreaAModelImpl;
import com.up.upcbmls.model.inter.IWorkAreaAModel;
import com.up.upcbmls.presenter.inter.IWorkAreaAPresenter;
import com.up.upcbmls.view.inter.IWorkAreaAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class WorkAreaAPresenterImpl implements IWorkAreaAPresenter{
    /**
     * Receives all four results; the int code tells the view which call answered and whether the
     * first argument holds data or an error text.
     */
    private IWorkAreaAView mIWorkAreaAView;
    /**
     * Created in the constructor; the calls below go through RetrofitHelper directly instead.
     */
    private IWorkAreaAModel mIWorkAreaAModel;
    private String TAG="WorkAreaAPresenterImpl";
    /**
     * Texts sent in place of the server body: the busy text goes with 102, the login-expired text
     * with 202 and the timeout text with 1022.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    public WorkAreaAPresenterImpl(IWorkAreaAView mIWorkAreaAView){
        this.mIWorkAreaAView=mIWorkAreaAView;
        this.mIWorkAreaAModel=new WorkAreaAModelImpl();
    }

    /**
     * Fetches the saved work-area record for id; a 101 reply reaches the view unparsed with code
     * 1, so the view reads its fields itself.
     */
    @Override
    public void findEntityById(String id) {
        Log.e(TAG,"findEntityById------->工作区域数据回显");
        // subscribe starts the request immediately and the method returns before the reply, so the
        // view is called back later on the main thread.
        RetrofitHelper.getInstance().getRetrofitService()
                .findEntityById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"showInfo--onNext---41-->获取总的数据:"+response);
                        // Every reply is expected to carry a code field, and its value alone picks
                        // one of the three view calls.
                        String code = JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            mIWorkAreaAView.response(response,1);
                        }else if(code.equals("202")){
                            mIWorkAreaAView.response(ERROR_TOKEN,202);
                        }else{
                            mIWorkAreaAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"showInfo--onError----->"+e);
                        // A socket timeout is sent as the timeout message with 1022; other failures
                        // are reported as the busy message with code 102.
                        if(e instanceof SocketTimeoutException){
                            mIWorkAreaAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIWorkAreaAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"showInfo--onComplete----->");
                    }
                });
    }

    /**
     * Requests the list of opened cities; it takes no arguments and uses code 2 for success.
     */
    @Override
    public void getOpenedCityList() {
        Log.e(TAG,"getOpenedCityList------->获取开通城市列表");
        RetrofitHelper.getInstance().getRetrofitService()
                .getOpenedCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"getOpenedCityList--onNext---41-->获取总的数据:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            // The whole body is mapped onto SelectCityListEntity, so with code 2
                            // the view receives a typed object, not a String, and must cast by
                            // code.
                            SelectCityListEntity entity= JSONObject.parseObject(response,SelectCityListEntity.class);
                            mIWorkAreaAView.response(entity, 2);
                        }else if(code.equals("202")){
                            mIWorkAreaAView.response(ERROR_TOKEN,202);
                        }else{
                            mIWorkAreaAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"getOpenedCityList--onError----->"+e);
                        // A timeout gets its own text and code 1022; every other error falls back
                        // to the busy text with 102.
                        if(e instanceof SocketTimeoutException){
                            mIWorkAreaAView.response(ERROR_TIMEOUT, 1022);
                        }else{
                            mIWorkAreaAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"equalsCityName--onComplete----->");
                    }
                });
    }

    /**
     * Lists the areas and business districts for cityId, which is passed through unchanged; a 101
     * reply is sent raw with code 3.
     */
    @Override
    public void findAreaBusinessList(String cityId) {
        Log.e(TAG,"getOpenedCityList------->获取当前城市的区域商圈");
        RetrofitHelper.getInstance().getRetrofitService()
                .findAreaBusinessList(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"getOpenedCityList--onNext---41-->获取总的数据:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            mIWorkAreaAView.response(response, 3);
                        }else if(code.equals("202")){
                            mIWorkAreaAView.response(ERROR_TOKEN,202);
                        }else{
                            mIWorkAreaAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"getOpenedCityList--onError----->"+e);
                        if(e instanceof SocketTimeoutException){
                            mIWorkAreaAView.response(ERROR_TIMEOUT, 1022);
                        }else{
                            mIWorkAreaAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"equalsCityName--onComplete----->");
                    }
                });
    }

    /**
     * Saves the selection through saveUserWorkCity, passing all five strings in the order they
     * arrive. A 101 reply is forwarded raw with code 4, so the view decides from the body what
     * success shows.
     */
    @Override
    public void commitData(String id, String cityId, String areaId, String businessId, String wyType) {
        Log.e(TAG,"commitData------->保存工作区域");
        RetrofitHelper.getInstance().getRetrofitService()
                .saveUserWorkCity(id, cityId, areaId, businessId,wyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"getOpenedCityList--onNext---41-->获取总的数据:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            mIWorkAreaAView.response(response, 4);
                        }else if(code.equals("202")){
                            mIWorkAreaAView.response(ERROR_TOKEN,202);
                        }else{
                            mIWorkAreaAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"getOpenedCityList--onError----->"+e);
                        // Same error split as the other three calls: a timeout gives 1022 and
                        // anything else gives 102.
                        if(e instanceof SocketTimeoutException){
                            mIWorkAreaAView.response(ERROR_TIMEOUT, 1022);
                        }else{
                            mIWorkAreaAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"equalsCityName--onComplete----->");
                    }
                });
    }
}
