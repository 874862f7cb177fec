package com.up.upcbmls.presenter.inter;

public interface IMyReleaseFollowUpShopAPresenter {

    /**
     * The publish page calls take two ordering Strings after paging that the follow calls lack.
     */
    void findMyPublishShopPage(String cityId, String agentId,
                               int pageSize, int pageNum, String auditStatus, String caSpCode);

    /**
     * The order is id, onlineStatus, cityId; all three are Strings, so a swap compiles.
     */
    void houseOut(String id,String onlineStatus,String cityId);

    void findMyFollowShopPage(String cityId, String agentId, int pageSize, int pageNum);

    void loadFindMyPublishShopPage(String cityId, String agentId,
                                   int pageSize, int pageNum, String auditStatus, String caSpCode);

    void loadMyFollowShopPage(String cityId, String agentId, int pageSize, int pageNum);
}
