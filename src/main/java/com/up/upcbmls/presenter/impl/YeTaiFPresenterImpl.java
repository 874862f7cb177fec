/*
 * Presenter that submits an entry voucher for an order number and reports the result to the view.
 * The request runs on the io scheduler and is observed on the main thread. Retrofit returns a
 * typed MyEntity here, so the code check calls entity.getCode() instead of parsing a JSON string.
 */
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
    /**
     * Receives each result through response(value, tag); it is set once in the constructor.
     */
    private IYeTaiFView yeTaiFView;
    private IYeTaiFModel yeTaiFModel;
    private String ERROR_MSG = "系统繁忙~请稍后再试";

    public YeTaiFPresenterImpl(IYeTaiFView yeTaiFView) {
        this.yeTaiFView = yeTaiFView;
        yeTaiFModel = new YeTaiFModelImpl();
    }

    @Override
    public void entryVoucherCommitone(String orderNo) {
        // orderNo is passed unchanged to the service. Each call subscribes a new observer, so
        // repeated calls run independent requests, and each one answers the same view.
        RetrofitHelper.getInstance().getRetrofitService().entryVoucherCommitone(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyEntity>() {
                    // Code "101" reaches the view with tag 2. Any other code, and any error, sends
                    // the busy message with tag 102.
                    @Override
                    public void onNext(MyEntity entity) {
                        if (entity.getCode().equals("101")) {
                            yeTaiFView.response(entity, 2);
                        } else {
                            yeTaiFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not split by type here: a socket timeout also yields the busy
                        // text with tag 102, and there is no 1022 case.
                        yeTaiFView.response(ERROR_MSG, 102);
                    }

                    // Empty: every view callback comes from onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
