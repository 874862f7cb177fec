package com.up.upcbmls.presenter.inter;

public interface IOfficeNewBuyFPresenter {

    void findShopRentSearch(String newOfficeBuyTop, String priceId);

    void selectShopPage(String city, int page, int rows, String sign, String newOfficeBuyPrice,
            String newOfficeBuyNature, String newOfficeBuyPropType, String newOfficeBuyStyleType,
            String newOfficeBuyHouseArea, String searchParam);

    void loadShopPage(String city, int page, int rows, String sign, String newOfficeRentMonth,
            String newOfficeRentPayment, String newOfficeRentStyleType, String newOfficeRentZxdType,
            String newOfficeRentHouseArea, String searchParam);
}
