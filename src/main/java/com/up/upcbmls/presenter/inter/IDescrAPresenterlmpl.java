package com.up.upcbmls.presenter.inter;

/**
 * housePrice is passed as a String along with the descriptive fields.
 */
public interface IDescrAPresenterlmpl {
    //上传房源基本信息房源描述
    void descr(String houseId, String topic, String houseContent,String houseDecorationDesc, String houseTowardDesc, String houseFloorDesc, String housePackageDesc, String housePrice);
}
