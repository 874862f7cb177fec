package com.up.upcbmls.presenter.inter;

/**
 * Every parameter is a String, so the compiler cannot catch arguments passed in the wrong order.
 */
public interface IShopDetailsAPresenter {
    void saveUser(String s, String s1, String s2, String s3, String s4);

    void getShopDetails(String s);

    void saveCollection(String s);

    void cancelCollection(String s);

    void selectPhone(String s, String s1);

    void shopCheckedRecords(String s, String s1, String s2, String s3);

    void getCorrectionInfo(String s, String s1);
}
