package com.up.upcbmls.presenter.inter;

/**
 * verifyPhone and verifyPhone2 share one signature, so only the method name selects which runs.
 */
public interface IShootingShopsAPresenter {
    void verifyPhone(String s, String s1);
    void verifyPhone2(String s, String s1);

    void savePhotoInfo(String s, String s1, String s2, String s3, String s4, String s5);
}
