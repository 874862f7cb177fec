package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.entity.ResponseBody;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.model.callback.CallBack;
import com.up.upcbmls.model.impl.MvpDemoAModelImpl;
import com.up.upcbmls.model.inter.IMvpDemoAModel;
import com.up.upcbmls.presenter.inter.IMvpDemoAPresenter;
import com.up.upcbmls.view.inter.IMvpDemoAView;

public class MvpDemoAPresenterImpl implements IMvpDemoAPresenter {
    private IMvpDemoAView mIMvpDemoAView;
    private IMvpDemoAModel mIMvpDemoAModel;

    public MvpDemoAPresenterImpl(IMvpDemoAView iMvpDemoAView) {
        this.mIMvpDemoAView = iMvpDemoAView;
        mIMvpDemoAModel = new MvpDemoAModelImpl();
    }
    //获取用户信息
    @Override
    public void getUserData() {
        // No scheduler is set here, so the view is called on whatever thread the model uses for
        // its callback.
        mIMvpDemoAModel.getUserData(new CallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                Log.e("responseBody", "PImpl层返回的数据:showInfo------->获取用户userType");
                Log.e("responseBody", "responseBody返回的值:" + responseBody.getCode() + ";data:" + responseBody.getData());
                // Only code "101" touches the view. The data is turned back into a string and
                // parsed into UserTokenInfoEntity, then bound, and only after that is the dialog
                // hidden. Any other code, or an error, only hides the dialog.
                if (responseBody.getCode().equals("101")) {
                    //拿到值，刷新到界面上
                    UserTokenInfoEntity userTokenInfoEntity = JSONObject.parseObject(String.valueOf(responseBody.getData()), UserTokenInfoEntity.class);
                    mIMvpDemoAView.dataBindView(userTokenInfoEntity);
                    mIMvpDemoAView.hiddenDialog();
                } else {
                    mIMvpDemoAView.hiddenDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("responseBody", "获取用户信息失败", e);
                mIMvpDemoAView.hiddenDialog();
            }
        });
    }
}
