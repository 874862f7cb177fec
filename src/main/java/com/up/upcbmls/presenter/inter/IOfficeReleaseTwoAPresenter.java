/*
 * Presenter contract with three void calls: publishOffice taking thirty-four string fields, a
 * status lookup by userAppId and a parameterless judgeUserType. With every field a String, the
 * compiler cannot catch arguments given out of order.
 */
package com.up.upcbmls.presenter.inter;

public interface IOfficeReleaseTwoAPresenter {

    void publishOffice(String cityId, String areaId, String businessAreaId, String name,
            String lpmc, String rz, String rcdh, String unitPrice, String singleFamily,
            String floorCurrent, String floorTotal, String matchArr, String station1,
            String station2, String developer, String feeProperty, String decorate,
            String register, String separate, String labelArr, String introduce,
            String imgs, String imgPaper, String entrustPaper, String commission,
            String expired, String linkman, String hxjg, String rentType,
            String agentId, String supportProfile, String dailyRent, String ywmp, String sfqy);

    void selectApproveStatus(String userAppId);

    void judgeUserType();
}
