package com.up.upcbmls.presenter.inter;

public interface IEntryVoucherAPresenter {

    void entryVoucherCommit(String orderNo, String orderStatus, String picPath, String description);
    /**
     * This variant puts customerName and mobile first and adds dfPeriod last.
     */
    void entryVoucherCommitLdf(String customerName, String mobile, String orderNo,
                               String orderStatus, String picPath, String description, String dfPeriod);

}
