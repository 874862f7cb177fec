/*
 * Declares remindMsg plus three calls sharing one five-String signature of projectId, projectType,
 * orderStatus, agentId and cityId, so swapping any two arguments still compiles.
 */
package com.up.upcbmls.presenter.inter;

public interface IOperationListAPresenter {


    void remindMsg(String orderNo, String cityId);
    void loadConcatList(String projectId, String projectType, String orderStatus, String agentId, String cityId);
    void findConcatList(String projectId, String projectType, String orderStatus, String agentId, String cityId);

    /**
     * phoneCount takes five Strings, with cityId last.
     */
    void phoneCount(String projectId, String projectType, String orderStatus, String agentId, String cityId);



}
