package com.up.upcbmls.presenter.inter;

public interface IMyTeamAPresenter {

    void myCompanyList(int pageIndex, int pageSize, String cityId, String value);

    /**
     * deleteUser passes userInfo as a single String alongside id.
     */
    void deleteUser(String id,String userInfo);

    void loadMyCompanyList(int pageIndex, int pageSize, String cityId, String value);
}
