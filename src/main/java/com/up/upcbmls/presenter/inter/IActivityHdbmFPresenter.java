package com.up.upcbmls.presenter.inter;

/**
 * The three methods share one int signature, so a call passing type, pageSize and pageNum in the
 * wrong order still compiles.
 */
public interface IActivityHdbmFPresenter {
    void selectActivityList(int type, int pageSize, int pageNum);
    void loadDataList(int type, int pageSize, int pageNum);

    void refreshActivityList(int type, int pageSize, int pageNum);
}
