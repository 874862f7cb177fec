package com.up.upcbmls.presenter.inter;

public interface IOperationListAPresenter {


    void remindMsg(String phone, String id);
    /**
     * Load and find share one signature, with paging passed as Strings.
     */
    void loadConcatList(String start, String limit, String userType, String value, String phone);
    void findConcatList(String start, String limit, String userType, String value, String phone);

    /**
     * phoneCount takes five Strings, with tel last.
     */
    void phoneCount(String id, String phoneType, String userId, String value, String tel);



}
