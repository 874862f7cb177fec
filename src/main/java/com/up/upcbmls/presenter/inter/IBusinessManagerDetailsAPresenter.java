package com.up.upcbmls.presenter.inter;

public interface IBusinessManagerDetailsAPresenter {
    /**
     * status is an int, while orderNo and period are Strings.
     */
    void approve(String orderNo,int status,String period);
    void getOrderDetails(String orderNo);
}
