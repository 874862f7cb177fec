/*
 * Declares two calls sharing the same int signature, pageSize before pageNum.
 */
package com.up.upcbmls.presenter.inter;

public interface IMyAPresenter {

    void selectCollectList(int pageSize, int pageNum);
    void loadDataList(int pageSize, int pageNum);

}
