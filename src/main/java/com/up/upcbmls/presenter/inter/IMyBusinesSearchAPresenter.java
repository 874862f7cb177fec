package com.up.upcbmls.presenter.inter;

public interface IMyBusinesSearchAPresenter {
    /**
     * Same leading order as the order-list presenter, with keyword last.
     */
    void searchOrderList(String companyId, String status,int pageIndex, int pageSize, String keyword);
    void loadData(String companyId, String status,int pageIndex, int pageSize, String keyword);
}
