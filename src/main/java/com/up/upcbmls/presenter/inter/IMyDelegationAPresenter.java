package com.up.upcbmls.presenter.inter;

public interface IMyDelegationAPresenter {
    /**
     * The paging ints come first here, before status and cityId.
     */
    void myEntrustList(int pageNum, int pageSize, String status, String cityId);

}
