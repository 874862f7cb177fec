package com.up.upcbmls.presenter.inter;

public interface ICommercialLoansAPresenter {

    void sendsms(String mobile, String type);
    /**
     * vCode is passed as a String, so any parsing is left to the implementation.
     */
    void saveLoan(String userName, String tel, String vCode);

}
