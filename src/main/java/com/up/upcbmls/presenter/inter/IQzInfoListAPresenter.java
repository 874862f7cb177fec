package com.up.upcbmls.presenter.inter;

public interface IQzInfoListAPresenter {
    void selectSolicit(int pageNum, int pageSize, String value);
    void loadSelectSolicit(int pageNum, int pageSize, String value);

    /**
     * isPublish takes cityId and type, without an equal argument.
     */
    void isPublish(String cityId, String type);

}
