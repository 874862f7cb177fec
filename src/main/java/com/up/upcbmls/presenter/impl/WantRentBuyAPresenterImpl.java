/*
 * Requests a paged list from the server's seekSelectPage endpoint and reports the outcome to the
 * view through a single response(message, code) callback. Both public methods send the identical
 * request on an I/O thread and handle the result on the Android main thread. They differ only in
 * the code that marks success, 1 or 2, so the view can tell which call produced the result. The
 * server's code field decides what is sent: 101 forwards the raw JSON, 202 sends the login-expired
 * text, and anything else sends the busy text.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.WantRentBuyAModelImpl;
import com.up.upcbmls.model.inter.IWantRentBuyAModel;
import com.up.upcbmls.presenter.inter.IWantRentBuyAPresenter;
import com.up.upcbmls.view.inter.IWantRentBuyAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class WantRentBuyAPresenterImpl implements IWantRentBuyAPresenter{
    /**
     * Receives every result, success or failure, always from the main thread because of observeOn
     * below.
     */
    private IWantRentBuyAView mIWantRentBuyAView;
    /**
     * Created in the constructor; the requests below go through RetrofitHelper directly instead.
     */
    private IWantRentBuyAModel mIWantRentBuyAModel;
    private String TAG="WantRentBuyAPresenterImpl";
    /**
     * Fixed texts sent in place of the server body: the busy text goes with 102, the login-expired
     * text with 202 and the timeout text with 1022.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public WantRentBuyAPresenterImpl(IWantRentBuyAView mIWantRentBuyAView){
        this.mIWantRentBuyAView=mIWantRentBuyAView;
        this.mIWantRentBuyAModel=new WantRentBuyAModelImpl();
    }


    /**
     * Uses success code 1. pageSize, pageNum, cityId and typeSeek are passed to seekSelectPage
     * unchanged, so the server decides paging and filtering.
     */
    @Override
    public void myCompanyList(int pageSize, int pageNum, String cityId, String typeSeek) {
        Log.e(TAG,"showInfo------->求租求购信息列表");
        // subscribeOn moves the network call to the I/O pool, and observeOn delivers onNext and
        // onError on the main thread, so the view can update its widgets directly from response.
        RetrofitHelper.getInstance().getRetrofitService()
                .seekSelectPage(pageSize, pageNum, cityId,typeSeek)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"showInfo--onNext---41-->获取总的数据:"+response);
                        // Only the top-level code field is read here; the view parses the rest of
                        // the body. For example, a body with code 101 reaches the view whole with
                        // code 1, one with 202 becomes the login-expired text with 202, and one
                        // with 500 becomes the busy text with 102.
                        String code = JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            mIWantRentBuyAView.response(response,1);
                        }else if(code.equals("202")){
                            mIWantRentBuyAView.response(ERROR_TOKEN,202);
                        }else{
                            mIWantRentBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"showInfo--onError----->"+e);
                        // A socket timeout reaches the view as code 1022. Every other failure
                        // reaches the view as the generic busy message with code 102.
                        if(e instanceof SocketTimeoutException){
                            mIWantRentBuyAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIWantRentBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"showInfo--onComplete----->");
                    }
                });
    }

    /**
     * Same request and result mapping as myCompanyList, except that a 101 reply arrives with code
     * 2, so the view can handle it separately.
     */
    @Override
    public void loadMyCompanyList(int pageSize, int pageNum, String cityId, String typeSeek) {
        Log.e(TAG,"showInfo------->求租求购信息列表");
        RetrofitHelper.getInstance().getRetrofitService()
                .seekSelectPage(pageSize, pageNum, cityId,typeSeek)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DefaultObserver<String>(){
                    @Override
                    public void onNext(String response) {
                        //成功回调
                        Log.e(TAG,"showInfo--onNext---41-->获取总的数据:"+response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            mIWantRentBuyAView.response(response,2);
                        }else if(code.equals("202")){
                            mIWantRentBuyAView.response(ERROR_TOKEN,202);
                        }else{
                            mIWantRentBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"showInfo--onError----->"+e);
                        // Same split as in myCompanyList: a timeout gives 1022 and any other
                        // failure gives 102.
                        if(e instanceof SocketTimeoutException){
                            mIWantRentBuyAView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIWantRentBuyAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"showInfo--onComplete----->");
                    }
                });
    }
}
