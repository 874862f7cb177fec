/*
 * Presenter contract: a lookup by city and recruitType, a void submitShop of nineteen string
 * fields with price, daily price and area each as min/max pairs, judgeUserType, and a status
 * lookup by userAppId.
 */
package com.up.upcbmls.presenter.inter;

public interface IUserReleaseBuyAPresenter {

    void getEntrustApp(String cityId, String recruitType);

    void submitShop(String cityId, String name, String account,
            String shopType, String wantArea, String wantRegion,
            String priceMin, String priceMax, String priceDayMin, String priceDayMax,
            String wantAreaMin, String wantAreaMax, String remarks, String entrustImg,
            String commission, String commissionDate, String createUser, String createTel,
            String recruitType);

    void judgeUserType();

    void selectApproveStatus(String userAppId);
}
