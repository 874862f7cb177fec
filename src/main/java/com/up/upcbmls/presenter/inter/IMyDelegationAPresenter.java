package com.up.upcbmls.presenter.inter;

public interface IMyDelegationAPresenter {
    /**
     * The paging ints come first here, before id and cityId.
     */
    void myEntrustList(int pageSize, int pageNum, String id, String cityId);

}
