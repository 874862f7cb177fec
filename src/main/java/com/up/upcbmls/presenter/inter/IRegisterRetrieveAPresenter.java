package com.up.upcbmls.presenter.inter;

public interface IRegisterRetrieveAPresenter {


    /**
     * sendsms here takes userTel and type, where the login presenter's sendsms takes phone.
     */
    void sendsms(String userTel, String type);

    void register(String account, String validCode, String provinceId, String cityId, String
            password, String channel);

    void retrieve(String account, String validCode, String password);
}
