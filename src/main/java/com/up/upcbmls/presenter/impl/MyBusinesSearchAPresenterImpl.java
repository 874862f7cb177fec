/*
 * Runs an order search and loads its next pages for a view, forwarding the typed reply on success
 * and a busy text otherwise. Both public methods send the same five search arguments to
 * orderSearchList through the shared RetrofitHelper service, with the HTTP call on the IO
 * scheduler and callbacks on the main thread. The service returns BusinessOrderListEntity
 * directly, so no JSON parsing happens here and only getCode is checked. The success tag, 1 for a
 * fresh search and 2 for loading more, is the only difference between the two.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.BusinessOrderListEntity;
import com.up.upcbmls.model.impl.MyBusinesSearchAModelImpl;
import com.up.upcbmls.model.inter.IMyBusinesSearchAModel;
import com.up.upcbmls.presenter.inter.IMyBusinesSearchAPresenter;
import com.up.upcbmls.view.inter.IMyBusinesSearchAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The view receives these tags: 1 for a first search page, 2 for a next page and 102 for any
 * failure. This presenter has no expired-login or timeout tag.
 */
public class MyBusinesSearchAPresenterImpl implements IMyBusinesSearchAPresenter {

    private IMyBusinesSearchAView mIMyBusinesSearchAView;
    private IMyBusinesSearchAModel mIMyBusinesSearchAModel;
    /**
     * Sent with tag 102 both for a non-101 code and for any thrown error, so the view cannot tell
     * those two apart.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";

    public MyBusinesSearchAPresenterImpl(IMyBusinesSearchAView iMyBusinesSearchAView){
        this.mIMyBusinesSearchAView = iMyBusinesSearchAView;
        mIMyBusinesSearchAModel = new MyBusinesSearchAModelImpl();
    }
    //搜索订单列表获取
    @Override
    public void searchOrderList(String projectId, String orderStatus, int pageSize, int pageNum, String customerName) {
        // The five arguments are passed positionally. pageSize and pageNum are both int, so
        // swapping them here would still compile but ask for the wrong page.
        Log.e("BusinessmanagerDshFImpl", "orderStatusCount-----40-->搜素数据获取");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .orderSearchList(projectId, orderStatus, pageSize, pageNum, customerName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BusinessOrderListEntity>() {
                    @Override
                    public void onNext(BusinessOrderListEntity userReponseBody) {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onNext---41-->获取总的数据:" + userReponseBody);
                        // Only code "101" is forwarded as a result. Other codes and all errors
                        // send the busy message with tag 102.
                        if(userReponseBody.getCode().equals("101")){
                            // The entity object itself is forwarded, so the view receives the
                            // typed reply rather than JSON text.
                            mIMyBusinesSearchAView.response(userReponseBody, 1);
                        }else {
                            mIMyBusinesSearchAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onError---46-->orderList"+e);
                        mIMyBusinesSearchAView.response(ERROR_MSG, 102);
                    }

                    @Override
                    public void onComplete() {
                        // Completion only logs, so the tagged response is the view's only signal
                        // that the search ended.
                        Log.e("BusinessmanagerDshFImpl", "orderList--onComplete---41-->orderList");
                    }
                });
    }
    //加载搜索订单列表获取
    @Override
    public void loadData(String projectId, String orderStatus, int pageSize, int pageNum, String customerName) {
        // Identical to searchOrderList apart from success tag 2. The log texts match too, so the
        // logs alone don't show which of the two ran.
        Log.e("BusinessmanagerDshFImpl", "orderStatusCount-----40-->搜素数据获取");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .orderSearchList(projectId, orderStatus, pageSize, pageNum, customerName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BusinessOrderListEntity>() {
                    @Override
                    public void onNext(BusinessOrderListEntity userReponseBody) {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onNext---41-->获取总的数据:" + userReponseBody);
                        if(userReponseBody.getCode().equals("101")){
                            mIMyBusinesSearchAView.response(userReponseBody, 2);
                        }else {
                            mIMyBusinesSearchAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onError---46-->orderList"+e);
                        mIMyBusinesSearchAView.response(ERROR_MSG, 102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onComplete---41-->orderList");
                    }
                });
    }
}
