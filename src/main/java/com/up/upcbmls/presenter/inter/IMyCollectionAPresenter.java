package com.up.upcbmls.presenter.inter;

public interface IMyCollectionAPresenter {
    void selectCollectionList(int pageSize, int pageNum);

    /**
     * deleteCollection takes a single String shopId, separate from the paging calls.
     */
    void deleteCollection(String shopId);

    void loadSelectCollection(int pageSize, int pageNum);
}
