package com.up.upcbmls.presenter.inter;

public interface IQzQgDetailsAPresenter {
    void getEntrustDetails(String id,String cityId);
    /**
     * Five Strings, with projectType second and cityId last.
     */
    void ephoneCount(String id, String projectType, String orderStatus, String
            agentId, String cityId);

}
