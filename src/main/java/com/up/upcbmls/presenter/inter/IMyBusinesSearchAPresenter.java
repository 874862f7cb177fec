/*
 * Declares a search and a load call with identical signatures: projectId, status, int paging,
 * keyword.
 */
package com.up.upcbmls.presenter.inter;

public interface IMyBusinesSearchAPresenter {
    void searchOrderList(String projectId, String status,int pageSize, int pageNum, String keyword);
    void loadData(String projectId, String status,int pageSize, int pageNum, String keyword);
}
