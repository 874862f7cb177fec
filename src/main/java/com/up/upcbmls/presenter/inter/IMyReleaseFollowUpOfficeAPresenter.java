package com.up.upcbmls.presenter.inter;

public interface IMyReleaseFollowUpOfficeAPresenter {


    /**
     * The publish calls add auditStatus and sourceType after the paging ints; the follow calls stop
     * at pageNum.
     */
    void findMyPublishOfficePage(String cityId, String agentId,
                                 int pageSize, int pageNum, String auditStatus, String sourceType);

    /**
     * houseOut takes id, onlineStatus, then cityId; all three are Strings, so their order is not
     * checked.
     */
    void houseOut(String id,String onlineStatus,String cityId);

    void findMyFollowOfficePage(String cityId, String agentId, int pageSize, int pageNum);

    void loadFindMyFollowOfficePage(String cityId, String agentId, int pageSize, int pageNum);

    void loadFindMyPublishOfficePage(String cityId, String agentId,
                                     int pageSize, int pageNum, String auditStatus, String sourceType);
}
