package com.up.upcbmls.presenter.inter;

public interface IBrowsingTracesAPresenter {
    /**
     * type comes last, after pageNum and pageSize, in both methods.
     */
    void findPage(int pageNum, int pageSize, String type);

    void loadFfindPage(int pageNum, int pageSize, String type);
}
