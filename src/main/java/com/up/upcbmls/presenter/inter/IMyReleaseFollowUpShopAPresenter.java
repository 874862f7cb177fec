package com.up.upcbmls.presenter.inter;

public interface IMyReleaseFollowUpShopAPresenter {

    /**
     * The publish page calls take two ordering Strings after paging that the follow calls lack.
     */
    void findMyPublishShopPage(String keyword, String status,
                               int pageNum, int pageSize, String orderType, String orderField);

    /**
     * The order is equal, remark, outType; all three are Strings, so a swap compiles.
     */
    void houseOut(String equal,String remark,String outType);

    void findMyFollowShopPage(String keyword, String status, int pageNum, int pageSize);

    void loadFindMyPublishShopPage(String keyword, String status,
                                   int pageNum, int pageSize, String orderType, String orderField);

    void loadMyFollowShopPage(String keyword, String status, int pageNum, int pageSize);
}
