package com.up.upcbmls.presenter.inter;

public interface IMyCollectionAPresenter {
    void selectCollectionList(int pageNum, int pageSize);

    /**
     * deleteCollection takes a single String value, separate from the paging calls.
     */
    void deleteCollection(String value);

    void loadSelectCollection(int pageNum, int pageSize);
}
