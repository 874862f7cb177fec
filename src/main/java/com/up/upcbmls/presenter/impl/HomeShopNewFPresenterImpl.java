/*
 * Loads the data for one tab of the home page and hands the view only the list part of the reply.
 * findAppShouYeTuJian subscribes to the shared Retrofit service. In its observer, onNext reads the
 * code and, on success, extracts the syDataList field, while onError maps exceptions to fixed
 * messages. Results are told apart by tag: 1 for the list, 202 for an expired login, 102 for other
 * codes and errors and 1022 for a timeout.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.HomeShopNewFModelImpl;
import com.up.upcbmls.model.inter.IHomeShopNewFModel;
import com.up.upcbmls.presenter.inter.IHomeShopNewFPresenter;
import com.up.upcbmls.view.inter.IHomeShopNewFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class HomeShopNewFPresenterImpl implements IHomeShopNewFPresenter {
    private IHomeShopNewFModel mIHomeShopNewFModel;
    private IHomeShopNewFView mIHomeShopNewFView;
    /**
     * Every log line in this class uses this tag.
     */
    private String TAG="HomeShopNewFPresenterImpl";
    /**
     * These fixed messages are sent as data with tags 102, 202 and 1022, so the view receives a
     * String for each of them.
     */
    private String ERROR_MSG="系统繁忙~请稍后再试";
    private String ERROR_TOKEN="您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";


    /**
     * The view receives every result. The model is created here as well.
     */
    public HomeShopNewFPresenterImpl(IHomeShopNewFView iHomeShopNewFView) {
        this.mIHomeShopNewFView = iHomeShopNewFView;
        this.mIHomeShopNewFModel = new HomeShopNewFModelImpl();
    }


    /**
     * cityId and tType are passed to the service unchanged. The work runs on an IO
     * thread and the result is delivered on the main thread.
     */
    @Override
    public void findAppShouYeTuJian(String cityId, String tType) {
        Log.e(TAG,"showInfo------->首页Tab数据获取");

        RetrofitHelper.getInstance().getRetrofitService().findAppShouYeTuJian(cityId,tType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG,"showInfo--onNext---41-->获取总的数据:"+response);

                        // This first parse reads only code. The success branch parses the same
                        // text again.
                        String code=JSONObject.parseObject(response).getString("code");
                        if(code.equals("101")){
                            //获取真实的数据
                            String syDataList = JSONObject.parseObject(response).getString("syDataList");
                            mIHomeShopNewFView.response(syDataList,1);
                        }else if(code.equals("202")){
                            // An expired login is reported with tag 202, and any other non-success
                            // code falls to the busy message with tag 102.
                            mIHomeShopNewFView.response(ERROR_TOKEN,202);
                        }else{
                            mIHomeShopNewFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"showInfo--onError----->"+e);
                        // A timeout reaches the view as 1022; any other error reaches it as 102.
                        if(e instanceof SocketTimeoutException){
                            mIHomeShopNewFView.response(ERROR_TIMEOUT,1022);
                        }else{
                            mIHomeShopNewFView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"showInfo--onComplete----->");

                    }
                });
    }
}
