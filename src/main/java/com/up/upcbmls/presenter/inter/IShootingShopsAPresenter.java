/*
 * Declares two phone checks, each taking a phone and a city id, and a call that saves photo info.
 */
package com.up.upcbmls.presenter.inter;

public interface IShootingShopsAPresenter {
    void verifyPhone(String phone, String cityId);
    void verifyPhone2(String phone, String cityId);

    void savePhotoInfo(String phone, String cityId, String imgs, String address, String location, String account);
}
