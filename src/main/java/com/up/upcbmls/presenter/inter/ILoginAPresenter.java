/*
 * Declares SMS sending and two login calls; only the validation-code login also takes cityId.
 */
package com.up.upcbmls.presenter.inter;

public interface ILoginAPresenter {

    void sendsms(String phone, String type);
    void loginPasswrod(String account, String password);
    void loginVaildCode(String account, String validCode,String cityId);

}
