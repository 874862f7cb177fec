package com.up.upcbmls.presenter.inter;

public interface IReleaseTransferLeaseAPresenter {

    void getAreas(String token, String loginPhone);

    void saveInfoZhr(String token, String loginPhone, String name, String address, String acreage,
            String price, String over, String sign, String deposit, String library, String bulid);

    void saveInfoCz(String token, String loginPhone, String name, String address, String acreage,
            String price, String over, String sign, String buildName);
}
