/*
 * Runs one Retrofit request per selectProductList call on an IO thread and delivers the reply on
 * the main thread. Only a reply whose JSON code is 101 leads to a view callback, carrying the
 * unparsed string and code 1; other codes and failures are only logged, so the view hears nothing
 * in those cases.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.model.impl.SelectProductListAModelImpl;
import com.up.upcbmls.model.inter.ISelectProductListAModel;
import com.up.upcbmls.presenter.inter.ISelectProductListAPresenter;
import com.up.upcbmls.view.inter.ISelectProductListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the product list for a type and cityId and hands the raw response text to the
 * view.
 */
public class SelectProductListAPresenterImpl implements ISelectProductListAPresenter{
    private ISelectProductListAView iSelectProductListAView;
    private ISelectProductListAModel iSelectProductListAModel;

    public SelectProductListAPresenterImpl(ISelectProductListAView iSelectProductListAView) {
        this.iSelectProductListAView = iSelectProductListAView;
        this.iSelectProductListAModel = new SelectProductListAModelImpl();

    }

    @Override
    public void selectProductList(String type, String cityId) {

        Log.e("TAG", "addPic-----40-->备件管理上传备件");
        RetrofitHelper.getInstance().getRetrofitService().getSelectProductList(type,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e("AddPicAPresenterImpl", "addPic--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")){//正确的数据展示
                            // The view gets the full JSON text rather than a parsed entity, so it
                            // has to read the list out itself.
                            iSelectProductListAView.response(s,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged, so a screen waiting on this call sees
                        // no change.
                        Log.e("AddPicAPresenterImpl", "addPic--onError---46-->addPic" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("AddPicAPresenterImpl", "addPic--onComplete---41-->addPic");
                    }
                });
    }
}
