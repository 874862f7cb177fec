/*
 * Connects an IUserAuthenticationAView with a freshly created UserAuthenticationAModelImpl; the
 * constructor stores both references and the class declares no other behaviour, so nothing is sent
 * to the view from here.
 */
package com.up.upcbmls.presenter.impl;

import com.up.upcbmls.model.impl.UserAuthenticationAModelImpl;
import com.up.upcbmls.model.inter.IUserAuthenticationAModel;
import com.up.upcbmls.presenter.inter.IUserAuthenticationAPresenter;
import com.up.upcbmls.view.inter.IUserAuthenticationAView;

public class UserAuthenticationAPresenterImpl implements IUserAuthenticationAPresenter {
    private IUserAuthenticationAView mIUserAuthenticationAView;
    private IUserAuthenticationAModel mIUserAuthenticationAModel;
    public UserAuthenticationAPresenterImpl(IUserAuthenticationAView iUserAuthenticationAView){
        this.mIUserAuthenticationAView = iUserAuthenticationAView;
        mIUserAuthenticationAModel = new UserAuthenticationAModelImpl();
    }
}
