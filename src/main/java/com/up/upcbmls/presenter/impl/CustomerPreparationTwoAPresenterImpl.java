/*
 * Reports a customer to a project with an appointment time, brand, description, city and pt, then
 * tells the view the outcome. projectReported forwards all seven strings unchanged to the Retrofit
 * service from RetrofitHelper on the io scheduler, with callbacks on the main thread. The reply is
 * a JSON string whose "code" decides the callback: "101" gives flag 1 and "102" gives flag 2.
 * Other codes and request errors are only logged.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.CustomerPreparationTwoAModelImpl;
import com.up.upcbmls.model.inter.ICustomerPreparationTwoAModel;
import com.up.upcbmls.presenter.inter.ICustomerPreparationTwoAPresenter;
import com.up.upcbmls.view.inter.ICustomerPreparationTwoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class CustomerPreparationTwoAPresenterImpl implements ICustomerPreparationTwoAPresenter {


    private ICustomerPreparationTwoAView mICustomerPreparationTwoAView;
    private ICustomerPreparationTwoAModel mICustomerPreparationTwoAModel;

    public CustomerPreparationTwoAPresenterImpl(ICustomerPreparationTwoAView mICustomerPreparationTwoAView) {
        this.mICustomerPreparationTwoAView = mICustomerPreparationTwoAView;
        this.mICustomerPreparationTwoAModel = new CustomerPreparationTwoAModelImpl();
    }

    @Override
    public void projectReported(String projectId, String customerId, String appointmentTime, String brandName
            ,String description, String cityId, String pt) {
        // appointmentTime is logged before sending, so the exact value submitted shows up in
        // logcat.
        Log.e("CustomerPreparTwoImpl", "orderStatusCount-----40-->客户报备：--------time:"+appointmentTime);
        RetrofitHelper.getInstance().getRetrofitService().projectReported(projectId,customerId,appointmentTime
                ,brandName,description,cityId,pt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e("CustomerPreparTwoImpl", "orderList--onNext---41-->获取总的数据:"
                                + s);
                        // Both recognised codes send the same text "客户报备成功". The view can only
                        // tell the two outcomes apart by the flag, 1 or 2.
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")){//返回成功
                            mICustomerPreparationTwoAView.response("客户报备成功",1);
                        }else  if(code.equals("102")){
                            mICustomerPreparationTwoAView.response("客户报备成功",2);
                        }
                    }

                    // Errors are only logged; the view gets no response call for a failed request.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("CustomerPreparTwoImpl", "orderList--onError---46-->orderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("CustomerPreparTwoImpl", "orderList--onComplete---41-->orderList");
                    }
                });
    }
}
