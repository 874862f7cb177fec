package com.up.upcbmls.presenter.inter;

public interface IMyTeamAPresenter {

    void myCompanyList(int pageSize, int pageNum, String id, String cityId);

    /**
     * deleteUser passes cityId as a single String alongside id.
     */
    void deleteUser(String id,String cityId);

    void loadMyCompanyList(int pageSize, int pageNum, String id, String cityId);
}
