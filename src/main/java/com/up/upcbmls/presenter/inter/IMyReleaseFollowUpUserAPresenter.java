package com.up.upcbmls.presenter.inter;

public interface IMyReleaseFollowUpUserAPresenter {

    /**
     * These take companyId and crmNo rather than keyword and status, even though the method names
     * match the office presenter.
     */
    void findMyPublishOfficePage(String companyId, String crmNo,
                                 int pageNum, int pageSize, int houseStatus);
    /**
     * houseStatus is an int, unlike the String status used by the sibling follow-up presenters.
     */
    void loadFindMyPublishOfficePage(String companyId, String crmNo,
                                 int pageNum, int pageSize, int houseStatus);
    void findMyFollowOfficePage(String companyId, String crmNo, int pageNum, int pageSize);

    void loadFindMyFollowOfficePage(String companyId, String crmNo, int pageNum, int pageSize);


}
