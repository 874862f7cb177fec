/*
 * Fetches the member's info and submits an activity sign-up order. Each runs as one Retrofit
 * request on the io scheduler, with replies handled on the main thread. Member info reaches the
 * view as a parsed UserEntity.MemberInfoBean with code 1, and a created order as an
 * ActivityOrderEntity with code 2, so a single response callback can serve both.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.ActivityOrderEntity;
import com.up.upcbmls.entity.UserEntity;
import com.up.upcbmls.model.impl.SignUpAModelImpl;
import com.up.upcbmls.model.inter.ISignUpAModel;
import com.up.upcbmls.presenter.inter.ISignUpAPresenter;
import com.up.upcbmls.view.inter.ISignUpAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for activity sign-up. Only codes 101 and 102 reach the view. Any other code is only
 * logged; a failed request is reported like 102.
 */
public class SignUpAPresenterImpl implements ISignUpAPresenter {
    /**
     * Created in the constructor; both requests call RetrofitHelper directly instead.
     */
    private ISignUpAModel mISignUpAModel;
    private ISignUpAView mISignUpAView;
    private String TAG = "SignUpAPresenterImpl";
    public SignUpAPresenterImpl(ISignUpAView iSignUpAView) {
        this.mISignUpAView = iSignUpAView;
        this.mISignUpAModel = new SignUpAModelImpl();
    }

    @Override
    public void getMemberInfo() {
        Log.e(TAG,"------->活动报名获取个人信息");
        RetrofitHelper.getInstance().getRetrofitService().getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" +str);
                        // toJSONString on a String logs the body again as a quoted JSON string,
                        // with its inner quotes escaped.
                        Log.e(TAG, "--onNext---41-->获取总的数据:" +JSON.toJSONString(str));
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            // The body is parsed a second time so that only its nested memberInfo
                            // field is bound to the bean.
                            UserEntity.MemberInfoBean bean = JSON.parseObject(JSONObject.parseObject(str).getString("memberInfo"),
                                    UserEntity.MemberInfoBean.class);
                            mISignUpAView.response(bean,1);
                        }else if(code.equals("102")){
                            mISignUpAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->"+e);
                        // Unlike the shop presenter, a timeout is not told apart here; every
                        // failure gives 102.
                        mISignUpAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    @Override
    public void createActivityOrder(String name, String company, String position, String orderSource, String id, String message) {
        Log.e(TAG,"------->活动报名");
        // Only name and id are logged from the arguments.
        Log.e("impl","------->活动报名参数打印"+name+","+id);
        RetrofitHelper.getInstance().getRetrofitService().createActivityOrder(name,company,position,orderSource,id,message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        Log.e(TAG, "--onNext---41-->活动报名:" +str);
                        Log.e(TAG, "--onNext---41-->活动报名:" +JSON.toJSONString(str));
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            // The whole body, not a nested field, is bound to ActivityOrderEntity.
                            ActivityOrderEntity entity = JSON.parseObject(str,ActivityOrderEntity.class);
                            mISignUpAView.response(entity,2);
                        }else if(code.equals("102")){
                            mISignUpAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->"+e);
                        mISignUpAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
