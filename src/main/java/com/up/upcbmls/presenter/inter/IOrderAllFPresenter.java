package com.up.upcbmls.presenter.inter;

public interface IOrderAllFPresenter {
    /**
     * Paging only, with no status filter, unlike IOrderDzfFPresenter.
     */
    void loadOrderAll(int pageNum, int pageSize);

    void getMyOrdersAll(int pageNum, int pageSize);
}
