package com.up.upcbmls.presenter.inter;

/**
 * appointStatus is passed as a String along with the descriptive fields.
 */
public interface IDescrAPresenterlmpl {
    //上传房源基本信息房源描述
    void descr(String orderNo, String description, String orderTrackId,String picPath, String customerName, String mobile, String appointTimeStr, String appointStatus);
}
