package com.up.upcbmls.presenter.inter;

public interface ILoginAPresenterZp {

    /**
     * Five String arguments, with phone and code last, after the profile fields.
     */
    void loginVaildCode(String openId, String nickname, String headPortrait, String phone, String code);

}
