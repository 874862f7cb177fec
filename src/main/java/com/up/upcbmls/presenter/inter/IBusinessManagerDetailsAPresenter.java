package com.up.upcbmls.presenter.inter;

public interface IBusinessManagerDetailsAPresenter {
    /**
     * applyStatus is an int, while orderId and applyRemark are Strings.
     */
    void approve(String orderId,int applyStatus,String applyRemark);
    void getOrderDetails(String orderId);
}
