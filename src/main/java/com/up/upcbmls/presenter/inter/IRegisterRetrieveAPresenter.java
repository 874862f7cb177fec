package com.up.upcbmls.presenter.inter;

public interface IRegisterRetrieveAPresenter {


    /**
     * sendsms here takes cityId, where the login presenter's sendsms takes num.
     */
    void sendsms(String userTel, String cityId);

    void register(String userTel, String password, String mobile, String blurb, String
            companyId, String identityId);

    void retrieve(String userTel, String password, String mobile);
}
