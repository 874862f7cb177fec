package com.up.upcbmls.presenter.inter;

public interface IShopNewBuyFPresenter {

    void findShopBuySearch(String shopType, String shopTypes);

    void selectShopPage(String rentArea, int rentPrice, int propertyType, String title,
            String firstTime, String finalTime, String selection, String district, String key,
            String userId);

    void loadShopPage(String rentArea, int rentPrice, int propertyType, String title,
            String firstTime, String finalTime, String selection, String district, String key,
            String userId);
}
