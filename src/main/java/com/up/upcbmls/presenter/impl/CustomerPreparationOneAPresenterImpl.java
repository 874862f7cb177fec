/*
 * Fetches the customer-report customer list, either whole or filtered by a keyword, and passes the
 * CustomerPreparationEntity to the view. The service returns the entity already converted, so
 * onNext checks getCode() directly with no JSON parsing. Both methods share one view and tell
 * their results apart by flag: the full list arrives with 1 and a search result with 2. A failed
 * full-list request also uses flag 2 but passes the Throwable, so flag 2 can carry either a search
 * result or an error.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.CustomerPreparationEntity;
import com.up.upcbmls.model.impl.CustomerPreparationOneAModelImpl;
import com.up.upcbmls.model.inter.ICustomerPreparationOneAModel;
import com.up.upcbmls.presenter.inter.ICustomerPreparationOneAPresenter;
import com.up.upcbmls.view.inter.ICustomerPreparationOneAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class CustomerPreparationOneAPresenterImpl implements ICustomerPreparationOneAPresenter {

    private ICustomerPreparationOneAView mICustomerPreparationOneAView;
    private ICustomerPreparationOneAModel mICustomerPreparationOneAModel;

    public CustomerPreparationOneAPresenterImpl(ICustomerPreparationOneAView mICustomerPreparationOneAView) {
        this.mICustomerPreparationOneAView = mICustomerPreparationOneAView;
        this.mICustomerPreparationOneAModel = new CustomerPreparationOneAModelImpl();
    }

    /**
     * Requests the unfiltered list. Success reaches the view with flag 1, and failure with flag 2.
     */
    @Override
    public void getUserList() {
        Log.e("CustomerPreparationImpl", "orderStatusCount-----40-->客户报备客户列表");
        RetrofitHelper.getInstance().getRetrofitService().getUserList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CustomerPreparationEntity>() {
                    @Override
                    public void onNext(CustomerPreparationEntity customerPreparationEntity) {
                        Log.e("CustomerPreparationImpl", "orderList--onNext---41-->获取总的数据:"
                                + customerPreparationEntity);
                        // Only "101" reaches the view. Any other code is dropped after the log
                        // line.
                        if(customerPreparationEntity.getCode().equals("101")){
                            mICustomerPreparationOneAView.response(customerPreparationEntity,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable itself is passed as the response object, under the same
                        // flag 2 that getSearchUserList uses for results, so the view must check
                        // the object's type.
                        mICustomerPreparationOneAView.response(e,2);
                        Log.e("CustomerPreparationImpl", "orderList--onError---46-->orderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("CustomerPreparationImpl", "orderList--onComplete---41-->orderList");
                    }
                });
    }

    /**
     * keyString goes to getSearchUserList unchanged. Nothing here checks it for null or empty
     * before sending.
     */
    @Override
    public void getSearchUserList(String keyString) {
        Log.e("CustomerPreparationImpl", "orderStatusCount-----40-->筛选客户报备客户列表");
        RetrofitHelper.getInstance().getRetrofitService().getSearchUserList(keyString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CustomerPreparationEntity>() {
                    @Override
                    public void onNext(CustomerPreparationEntity customerPreparationEntity) {
                        Log.e("CustomerPreparationImpl", "orderList--onNext---41-->获取总的数据:"
                                + customerPreparationEntity);
                        // A matching search result goes to the view with flag 2. Other codes are
                        // logged only.
                        if(customerPreparationEntity.getCode().equals("101")){
                            mICustomerPreparationOneAView.response(customerPreparationEntity,2);
                        }
                    }

                    // A failed search is only logged, so the view gets no response call.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("CustomerPreparationImpl", "orderList--onError---46-->orderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("CustomerPreparationImpl", "orderList--onComplete---41-->orderList");
                    }
                });
    }
}
