/*
 * Presenter contract: a lookup by city, an SMS request by mobile and type, and two assessment
 * saves; saveOfficeAssess adds name before content, and otherwise the order matches.
 */
package com.up.upcbmls.presenter.inter;

public interface IShopOfficeAssessmentEditAPresenter {

    void findShangBanSearch(String cityId);

    void sendsms(String mobile, String smsType);

    void saveOfficeAssess(String areaId, String regionsId, String address, String mianji,
            String linkman, String telephone, String vcode, String name, String content,
            String cityId);

    void saveShopAssess(String areaId, String regionsId, String address, String mianji,
            String linkman, String telephone, String vcode, String content, String cityId);
}
