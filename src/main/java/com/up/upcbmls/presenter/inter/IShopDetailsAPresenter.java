/*
 * Declares shop-detail calls, most keyed by shop id: loading details, saving or cancelling a
 * collection, looking up a phone, recording checks, fetching correction info, and saving a user.
 */
package com.up.upcbmls.presenter.inter;

public interface IShopDetailsAPresenter {
    void saveUser(String account, String type, String cityId, String provinceId, String source);

    void getShopDetails(String shopId);

    void saveCollection(String shopId);

    void cancelCollection(String shopId);

    void selectPhone(String shopId, String type);

    void shopCheckedRecords(String type, String shopId, String cityId, String userType);

    void getCorrectionInfo(String cityId, String shopId);
}
