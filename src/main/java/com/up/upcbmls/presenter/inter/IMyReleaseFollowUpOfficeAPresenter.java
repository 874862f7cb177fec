package com.up.upcbmls.presenter.inter;

public interface IMyReleaseFollowUpOfficeAPresenter {


    /**
     * The publish calls add orderType and orderField after the paging ints; the follow calls stop
     * at pageSize.
     */
    void findMyPublishOfficePage(String keyword, String status,
                                 int pageNum, int pageSize, String orderType, String orderField);

    /**
     * houseOut takes equal, remark, then outType; all three are Strings, so their order is not
     * checked.
     */
    void houseOut(String equal,String remark,String outType);

    void findMyFollowOfficePage(String keyword, String status, int pageNum, int pageSize);

    void loadFindMyFollowOfficePage(String keyword, String status, int pageNum, int pageSize);

    void loadFindMyPublishOfficePage(String keyword, String status,
                                     int pageNum, int pageSize, String orderType, String orderField);
}
