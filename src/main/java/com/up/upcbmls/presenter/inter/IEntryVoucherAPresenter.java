package com.up.upcbmls.presenter.inter;

public interface IEntryVoucherAPresenter {

    void entryVoucherCommit(String orderNo, String filePath, String serviceId, String fileName);
    /**
     * This variant drops fileName and adds loan and bill fields.
     */
    void entryVoucherCommitLdf(String orderNo, String filePath, String loanMethod,
                               String serviceId, String bankName, String billCode, String billNo);

}
