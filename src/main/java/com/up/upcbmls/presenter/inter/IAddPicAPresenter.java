package com.up.upcbmls.presenter.inter;

public interface IAddPicAPresenter {

    /**
     * Both parameters are Strings, so swapping houseId and picName still compiles.
     */
    void addPic(String houseId, String picName);

}
