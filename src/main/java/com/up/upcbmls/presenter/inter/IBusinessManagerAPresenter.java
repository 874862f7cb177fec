package com.up.upcbmls.presenter.inter;

public interface IBusinessManagerAPresenter {
    void orderStatusCount(String projectId, String pt, String cityId);
    /**
     * Argument order is projectId, pt, cityId; all are Strings, so swapped arguments compile.
     */
    void updateTab(String projectId, String pt, String cityId);
}
