/*
 * Declares call processing, an entrust list with a matching load call, and updateTel; the list
 * calls take int pageSize and pageNum first, then id, orderType and cityId.
 */
package com.up.upcbmls.presenter.inter;

public interface IMyWtFyKyListAPresenter {
    /**
     * Five Strings; publishTel comes before customerTel, so order matters.
     */
    void processAllCallOnly(String projectId, String projectType, String publishTel, String customerTel, String cityId);

    void myAppHomeEntrust(int pageSize, int pageNum, String id, String orderType, String cityId);

    void updateTel(String id,String cityId);

    void loadMyAppHomeEntrust(int pageSize, int pageNum, String id, String orderType, String cityId);
}
