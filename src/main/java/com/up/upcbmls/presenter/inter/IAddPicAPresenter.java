package com.up.upcbmls.presenter.inter;

public interface IAddPicAPresenter {

    /**
     * Both parameters are Strings, so swapping id and picPath still compiles.
     */
    void addPic(String id, String picPath);

}
