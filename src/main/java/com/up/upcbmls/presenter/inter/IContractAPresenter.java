package com.up.upcbmls.presenter.inter;

public interface IContractAPresenter {
    /**
     * The value filter comes first, before the paging ints.
     */
    void selectCollectList(String value, int pageNum, int pageSize);
    void loadDataList(String value, int pageNum, int pageSize);
}
