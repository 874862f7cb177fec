package com.up.upcbmls.presenter.inter;

public interface IShopOfficeAssessmentEditAPresenter {

    void findShangBanSearch(String token);

    void sendsms(String mobile, String smsType);

    void saveOfficeAssess(String name, String mobile, String seatCity, String address,
            String rentcellName, String floor, String drainage, String occupancy, String yesNumber,
            String smsCode);

    void saveShopAssess(String name, String mobile, String seatCity, String address,
            String rentcellName, String floor, String occupancy, String yesNumber, String smsCode);
}
