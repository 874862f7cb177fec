package com.up.upcbmls.presenter.impl;

import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.MyEntity;
import com.up.upcbmls.model.inter.IYeTaiFModel;
import com.up.upcbmls.presenter.inter.IYeTaiFPresenter;
import com.up.upcbmls.view.inter.IYeTaiFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class YeTaiFPresenterImpl implements IYeTaiFPresenter {
    private IYeTaiFView yeTaiFView;
    private IYeTaiFModel yeTaiFModel;

    public YeTaiFPresenterImpl(IYeTaiFView yeTaiFView) {
        this.yeTaiFView = yeTaiFView;
        yeTaiFModel = new YeTaiFModelImpl();
    }

    @Override
    public void entryVoucherCommitone(String orderNo) {
        // The service already returns MyEntity, so no JSON parsing happens in this presenter.
        RetrofitHelper.getInstance().getRetrofitService().entryVoucherCommitone(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyEntity>() {
                    // Only code "101" reaches the view, with tag 2. Any other code, and any error,
                    // ends without a view callback.
                    @Override
                    public void onNext(MyEntity entity) {
                        //只处理成功的返回
                        if (entity.getCode().equals("101")) {
                            yeTaiFView.response(entity, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
