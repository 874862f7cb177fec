package com.up.upcbmls.presenter.inter;

/**
 * The three methods share one int signature, so a call passing status, pageNum and pageSize in the
 * wrong order still compiles.
 */
public interface IActivityHdbmFPresenter {
    void selectActivityList(int status, int pageNum, int pageSize);
    void loadDataList(int status, int pageNum, int pageSize);

    void refreshActivityList(int status, int pageNum, int pageSize);
}
