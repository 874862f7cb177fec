package com.up.upcbmls.presenter.inter;

public interface IShopNewRentFPresenter {

    void findShopRentSearch(String token, String type);

    void selectShopPage(String token, int page, int rows, String selCity, String tsld, String minDj,
            String maxDj, String minMj, String maxMj, String storeType);

    void loadShopPage(String token, int page, int rows, String selCity, String tsld, String minDj,
            String maxDj, String minMj, String maxMj, String storeType);
}
