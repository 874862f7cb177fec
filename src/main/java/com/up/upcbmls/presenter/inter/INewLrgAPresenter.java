package com.up.upcbmls.presenter.inter;

public interface INewLrgAPresenter {

    void approve(String approveReason, String approveStatus, String businessid,
            String businessmoney, String buyer, String buyertel, String cardid, String companyid,
            String headofficeid, String inputuserid, String inputusername, String orderMoney,
            String proName, String proTel, String proType);

    void findOrderEntity(String id);

    void approveLqy(String id, String orderStatus, String proMoney, String buyTelId, String buyer,
            String buyerCardId, String buyerTel, String continueTime, String orderDate,
            String orderPrice, String orderRate, String proCompanyId, String proOrderId);
}
