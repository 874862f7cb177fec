/*
 * Declares two calls taking an orderStatus String, then int pageSize and pageNum.
 */
package com.up.upcbmls.presenter.inter;

public interface IOrderDzfFPresenter {
    void loadOrder(String orderStatus, int pageSize, int pageNum);
    void getMyOrders(String orderStatus, int pageSize, int pageNum);
}
