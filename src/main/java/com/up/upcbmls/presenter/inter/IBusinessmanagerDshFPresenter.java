package com.up.upcbmls.presenter.inter;

public interface IBusinessmanagerDshFPresenter {
    /**
     * status sits between companyId and the paging ints; with six arguments, order matters.
     */
    void orderList(String companyId, String status,int pageIndex, int pageSize, String companycharacterType, String mobile);
    void loadData(String companyId, String status,int pageIndex, int pageSize, String companycharacterType, String mobile);
}
