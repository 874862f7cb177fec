package com.up.upcbmls.presenter.inter;

public interface IContractAPresenter {
    /**
     * The userId filter comes first, before the paging ints.
     */
    void selectCollectList(String userId, int pageSize, int pageNum);
    void loadDataList(String userId, int pageSize, int pageNum);
}
