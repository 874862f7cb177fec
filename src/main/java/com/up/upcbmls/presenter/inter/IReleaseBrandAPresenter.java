package com.up.upcbmls.presenter.inter;

public interface IReleaseBrandAPresenter {

    void brandReleasedPage();

    void brandReleased(String name, String worktype, String phone, String title, String rent,
            String brandname, String companyname, String brandtype, String brandimg, String brandbg,
            String district, String brandurl, String boothn, String mpm, String ke, String xx,
            String manage, String serve, String opportunity);
}
