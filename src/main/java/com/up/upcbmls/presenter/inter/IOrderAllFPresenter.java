/*
 * Declares two calls sharing int pageSize then pageNum, with no filters.
 */
package com.up.upcbmls.presenter.inter;

public interface IOrderAllFPresenter {
    void loadOrderAll(int pageSize, int pageNum);

    void getMyOrdersAll(int pageSize, int pageNum);
}
