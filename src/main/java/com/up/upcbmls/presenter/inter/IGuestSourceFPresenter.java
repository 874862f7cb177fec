package com.up.upcbmls.presenter.inter;

public interface IGuestSourceFPresenter {

    void getUserList(String token);

    /**
     * The search takes one String, and token is not passed to it.
     */
    void getSearchUserList(String customerName);

}
