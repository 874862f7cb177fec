package com.up.upcbmls.presenter.inter;

public interface IBusinessmanagerDshFPresenter {
    /**
     * status sits between projectId and the paging ints; with six arguments, order matters.
     */
    void orderList(String projectId, String status,int pageSize, int pageNum, String pt, String cityId);
    void loadData(String projectId, String status,int pageSize, int pageNum, String pt, String cityId);
}
