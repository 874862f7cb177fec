package com.up.upcbmls.presenter.inter;

public interface IMyReleaseFollowUpUserAPresenter {

    /**
     * These take cityId and agentId like the office presenter, whose method names they also
     * share.
     */
    void findMyPublishOfficePage(String cityId, String agentId,
                                 int pageSize, int pageNum, int examine);
    /**
     * examine is an int, unlike the String auditStatus used by the sibling follow-up presenters.
     */
    void loadFindMyPublishOfficePage(String cityId, String agentId,
                                 int pageSize, int pageNum, int examine);
    void findMyFollowOfficePage(String cityId, String agentId, int pageSize, int pageNum);

    void loadFindMyFollowOfficePage(String cityId, String agentId, int pageSize, int pageNum);


}
