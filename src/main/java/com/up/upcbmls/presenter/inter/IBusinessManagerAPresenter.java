package com.up.upcbmls.presenter.inter;

public interface IBusinessManagerAPresenter {
    void orderStatusCount(String companyId, String crmNo, String mobile);
    /**
     * Argument order is type, companyId, userId; all are Strings, so swapped arguments compile.
     */
    void updateTab(String companycharacterType, String companyId, String userId);
}
