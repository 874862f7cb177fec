package com.up.upcbmls.presenter.inter;

public interface IOfficeNewRentFPresenter {

    void findShopRentSearch(String newOfficeRentTop, String priceId);

    void selectShopPage(String city, int page, int rows, String sign, String newOfficeRentMonth,
            String newOfficeRentPayment, String newOfficeRentStyleType, String newOfficeRentZxdType,
            String newOfficeRentHouseArea, String searchParam);

    void loadShopPage(String city, int page, int rows, String sign, String newOfficeRentMonth,
            String newOfficeRentPayment, String newOfficeRentStyleType, String newOfficeRentZxdType,
            String newOfficeRentHouseArea, String searchParam);
}
