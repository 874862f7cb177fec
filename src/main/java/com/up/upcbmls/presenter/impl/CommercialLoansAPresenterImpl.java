/*
 * Requests an SMS verification code and submits a commercial loan application, turning each raw
 * JSON reply into one view call with a tag. Both methods parse the text reply with fastjson and
 * branch on its "code". On 101 they forward the whole raw text, with tag 2 for the SMS request and
 * 3 for the loan. On 202 they send ERROR_TOKEN, on 103 they forward the server's "message" field,
 * and any other code sends ERROR_MSG with tag 102. The two calls share no state: saveLoan does not
 * check that sendsms ran first, and vCode is sent exactly as the caller gives it.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.CommercialLoansAModelImpl;
import com.up.upcbmls.model.inter.ICommercialLoansAModel;
import com.up.upcbmls.presenter.inter.ICommercialLoansAPresenter;
import com.up.upcbmls.view.inter.ICommercialLoansAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class CommercialLoansAPresenterImpl implements ICommercialLoansAPresenter {
    private ICommercialLoansAModel mICommercialLoansAModel;
    private ICommercialLoansAView mICommercialLoansAView;
    /**
     * Log tag used by both methods. The saveLoan logs reuse the "sendsms" prefix, so log lines
     * from both requests look alike.
     */
    private String TAG="CommercialLoansAPresenterImpl";

    public CommercialLoansAPresenterImpl(ICommercialLoansAView iCommercialLoansAView) {
        // The view must be set before any request, because every branch of both observers calls
        // it.
        mICommercialLoansAView = iCommercialLoansAView;
        mICommercialLoansAModel = new CommercialLoansAModelImpl();
    }

    //获取 验证码
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * This text is sent with tag 102 for any code other than 101, 202 and 103, and for any
     * request error other than a timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    /**
     * This text is sent with tag 1022, and only for a timeout in onError.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    /**
     * Sends mobile and type unchanged. On success the view gets the full reply text with tag 2,
     * not just the code, so it can read the other fields itself.
     */
    @Override
    public void sendsms(String mobile,String type) {
        Log.e(TAG, "sendsms------->获取短信验证码");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .sendsms(mobile,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                               @Override
                               public void onNext(String rs) {
                                   Log.e(TAG,"sendsms--onNext---41-->获取总的数据:" + rs);
                                   // getString turns a numeric code such as 101 into "101", so the
                                   // string comparisons below match either JSON form.
                                   JSONObject jsonObject = JSONObject.parseObject(rs);
                                   String code = jsonObject.getString("code");
                                   // For example, a reply with code "202" fails the 101 test,
                                   // matches 202 and sends ERROR_TOKEN with tag 202. A code of
                                   // "500" matches none of the three and falls to ERROR_MSG with
                                   // tag 102.
                                   if (code.equals("101")){
                                       mICommercialLoansAView.response(rs,2);
                                   }else if(code.equals("202")){
                                       mICommercialLoansAView.response(ERROR_TOKEN,202);
                                   }else if(code.equals("103")){
                                       // Tag 103 is the only case where server text reaches the
                                       // view. If the reply has no "message" field, getString
                                       // returns null and the view receives null.
                                       String message = jsonObject.getString("message");
                                       mICommercialLoansAView.response(message,103);
                                   }else{
                                       mICommercialLoansAView.response(ERROR_MSG,102);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e(TAG, "sendsms--onError----->" + e);
                                   // A SocketTimeoutException sends the timeout text with tag
                                   // 1022. Every other failure sends the generic busy text with
                                   // tag 102.
                                   if (e instanceof SocketTimeoutException){
                                       mICommercialLoansAView.response(ERROR_TIMEOUT,1022);
                                   }else{
                                       mICommercialLoansAView.response(ERROR_MSG,102);
                                   }
                               }
                               @Override
                               public void onComplete() {
                                   Log.e(TAG, "sendsms--onComplete----->" );
                               }
                           }
                );
    }

    //商办贷款提交
    @Override
    public void saveLoan(String name, String mobile, String vCode) {
        Log.e(TAG, "sendsms------->商办贷款提交");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .saveLoan(name,mobile,vCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                               @Override
                               public void onNext(String rs) {
                                   Log.e(TAG, "sendsms--onNext---41-->获取总的数据:" + rs);
                                   JSONObject jsonObject = JSONObject.parseObject(rs);
                                   String code = jsonObject.getString("code");
                                   if (code.equals("101")){
                                       // The raw reply is forwarded with tag 3, which lets the
                                       // view tell it apart from the SMS reply's tag 2.
                                       mICommercialLoansAView.response(rs,3);
                                   }else if(code.equals("202")){
                                       mICommercialLoansAView.response(ERROR_TOKEN,202);
                                   }else if(code.equals("103")){
                                       String message = jsonObject.getString("message");
                                       // Same branch order as sendsms: 202 is checked before 103,
                                       // and the server message is forwarded only for 103.
                                       mICommercialLoansAView.response(message,103);
                                   }else{
                                       mICommercialLoansAView.response(ERROR_MSG,102);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e(TAG, "sendsms--onError----->"+ e);
                                   // Same timeout check as in sendsms; any other error sends the
                                   // generic busy text with tag 102.
                                   if (e instanceof SocketTimeoutException){
                                       mICommercialLoansAView.response(ERROR_TIMEOUT,1022);
                                   }else{
                                       mICommercialLoansAView.response(ERROR_MSG,102);
                                   }
                               }
                               @Override
                               public void onComplete() {
                                   // The reply has already been handled in onNext, so completion
                                   // only logs.
                                   Log.e(TAG, "sendsms--onComplete----->");
                               }
                           }
                );
    }

}
