/*
 * Uploads a picture path for a given id in one request and tells the view when the server accepts
 * it. The call runs on an IO thread and its callbacks run on the Android main thread. Only a reply
 * whose code is "101" reaches the view, as a fixed success message with tag 1. Other codes and
 * stream errors are logged, and nothing else happens.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.AddPicAModelImpl;
import com.up.upcbmls.model.inter.IAddPicAModel;
import com.up.upcbmls.presenter.inter.IAddPicAPresenter;
import com.up.upcbmls.view.inter.IAddPicAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter that uploads a spare part by id and picPath.
 */
public class AddPicAPresenterImpl implements IAddPicAPresenter{

    private String TAG = "AddPicApresenterImpl";
    private IAddPicAModel mIAddPicAModel;
    /**
     * Gets only the success notice; no failure path calls it.
     */
    private IAddPicAView mIAddPicAView;

    public AddPicAPresenterImpl(IAddPicAView iAddPicAView) {
        mIAddPicAView=iAddPicAView;
        mIAddPicAModel = new AddPicAModelImpl();
    }

    @Override
    public void addPic(String id,String picPath) {
        Log.e(TAG, "addPic-----40-->备件管理上传备件");
        // id and picPath are passed unchanged to the service call.
        RetrofitHelper.getInstance().getRetrofitService().addPic(id,picPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e("AddPicAPresenterImpl", "addPic--onNext---41-->获取总的数据:"+value);

                        String code = JSONObject.parseObject(value).getString("code");
                        // For {"code":"101"} the view receives the success text and 1; for any
                        // other code this method does nothing.
                        if(code.equals("101")){
                            // 成功
                            mIAddPicAView.response("备件上传成功",1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("AddPicAPresenterImpl", "addPic--onError---46-->addPic"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("AddPicAPresenterImpl", "addPic--onComplete---41-->addPic");
                    }
                });
    }
}
