package com.up.upcbmls.presenter.inter;

public interface ILoginAPresenterZp {

    /**
     * Five String arguments, with account and validCode first and channel last.
     */
    void loginVaildCode(String account, String validCode, String cityId, String token, String channel);

}
