package com.up.upcbmls.presenter.inter;

public interface IBrowsingTracesAPresenter {
    /**
     * projectId comes last, after pageSize and pageNum, in both methods.
     */
    void findPage(int pageSize, int pageNum, String projectId);

    void loadFfindPage(int pageSize, int pageNum, String projectId);
}
