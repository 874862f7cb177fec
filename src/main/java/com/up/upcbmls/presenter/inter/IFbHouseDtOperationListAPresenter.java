package com.up.upcbmls.presenter.inter;

public interface IFbHouseDtOperationListAPresenter {


    void processAllCallOnly(String projectId , String projectType ,String publishTel,String customerTel,String cityId);

    /**
     * projectType and orderStatus are Strings here, not ints.
     */
    void findConcatBySeeList(String projectId, String projectType, String orderStatus, String agentId, String cityId);
}
