/*
 * Submits a new customer (name, phone and sex) for customer reporting and tells the view whether
 * the server accepted it or saw a duplicate. addUser calls the Retrofit service from
 * RetrofitHelper on the io scheduler, and the observer runs on the main thread. The reply's "code"
 * picks the message: "101" gives flag 1 and "102" gives flag 2. Any other code, and every request
 * error, is only logged, so the view gets no callback in those cases.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.CustomerPreparationAddAModelImpl;
import com.up.upcbmls.model.inter.ICustomerPreparationAddAModel;
import com.up.upcbmls.presenter.inter.ICustomerPreparationAddAPresenter;
import com.up.upcbmls.view.inter.ICustomerPreparationAddAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class CustomerPreparationAddAPresenterImpl implements ICustomerPreparationAddAPresenter {

    private ICustomerPreparationAddAView mICustomerPreparationAddAView;
    private ICustomerPreparationAddAModel mICustomerPreparationAddAModel;

    public CustomerPreparationAddAPresenterImpl(ICustomerPreparationAddAView mICustomerPreparationAddAView) {
        this.mICustomerPreparationAddAView = mICustomerPreparationAddAView;
        this.mICustomerPreparationAddAModel = new CustomerPreparationAddAModelImpl();
    }


    @Override
    public void addUser(String customerName,String phone, int sex) {
        Log.e("CustomerAddAImpl", "orderStatusCount-----40-->客户报备添加客户");

        // customerName, phone and sex go to the service unchanged, with no checks made here.
        RetrofitHelper.getInstance().getRetrofitService().addUser(customerName,phone,sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e("CustomerAddAImpl", "orderList--onNext---41-->获取总的数据:"
                                + s);
                        // Example: {"code":"102"} sends "客户录入重复" with flag 2, while {"code":"101"}
                        // sends "客户录入成功" with flag 1.
                        String code = JSONObject.parseObject(s).getString("code");
                        if(code.equals("101")){//返回成功
                            mICustomerPreparationAddAView.response("客户录入成功",1);
                        }else  if(code.equals("102")){//重复录入
                            mICustomerPreparationAddAView.response("客户录入重复",2);
                        }
                    }

                    // A failed request is only logged here; the view receives no response call for
                    // it.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("CustomerAddAImpl", "addUser--onError---46-->addUser" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("CustomerAddAImpl", "addUser--onComplete---41-->addUser");
                    }
                });
    }

}
