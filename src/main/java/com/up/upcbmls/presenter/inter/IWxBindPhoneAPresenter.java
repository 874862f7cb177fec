/*
 * Declares a WeChat login by open id, password and code logins by account, and an SMS send.
 */
package com.up.upcbmls.presenter.inter;

public interface IWxBindPhoneAPresenter {
    void weChatLogin(String openId, String password, String account, String provinceId, String cityId, String channel);

    void loginPasswrod(String account, String password);

    void loginVaildCode(String account, String validCode, String cityId);

    void sendsms(String phone, String type);

}
