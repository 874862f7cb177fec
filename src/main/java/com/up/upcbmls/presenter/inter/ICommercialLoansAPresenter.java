package com.up.upcbmls.presenter.inter;

public interface ICommercialLoansAPresenter {

    void sendsms(String phonnum, String num);
    /**
     * loanMoney is passed as a String, so any parsing is left to the implementation.
     */
    void saveLoan(String userName, String tel, String loanMoney);

}
