/*
 * Declares paged selectSolicit and its matching load call, plus isPublish taking cityId and type.
 */
package com.up.upcbmls.presenter.inter;

public interface IQzInfoListAPresenter {
    void selectSolicit(int pageSize, int pageNum, String cityId);
    void loadSelectSolicit(int pageSize, int pageNum, String cityId);

    void isPublish(String cityId, String type);

}
