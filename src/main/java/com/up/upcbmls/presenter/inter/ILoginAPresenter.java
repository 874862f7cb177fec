package com.up.upcbmls.presenter.inter;

public interface ILoginAPresenter {

    void sendsms(String phonnum, String num);
    void loginPasswrod(String userTel, String mobile);
    /**
     * Only the code login takes cityId; the password login does not.
     */
    void loginVaildCode(String userTel, String cityId,String code);

}
