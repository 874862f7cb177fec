package com.up.upcbmls.presenter.inter;

/**
 * loginPasswrod and loginVaildCode are spelled as shown; implementations must use these exact
 * names.
 */
public interface IWxBindPhoneAPresenter {
    void weChatLogin(String openId, String unionId, String nickName, String portrait, String phone, String smsCode);

    void loginPasswrod(String account, String password);

    void loginVaildCode(String phone, String smsCode, String inviteCode);

    void sendsms(String phone, String type);

}
