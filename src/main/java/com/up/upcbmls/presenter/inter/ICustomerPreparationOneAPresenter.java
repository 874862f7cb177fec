package com.up.upcbmls.presenter.inter;

public interface ICustomerPreparationOneAPresenter {

    void getUserList();
    /**
     * The search takes a single keyString String, while getUserList takes no filter at all.
     */
    void getSearchUserList(String keyString);

}
