package com.up.upcbmls.presenter.inter;

public interface IReleaseRentSeekingAPresenter {

    void getAreasAll(String parentId, String level);

    void saveData(String name, String telephone, String company, String place, String shop,
            String scope, String area, String acreage, String budget, String age, String birth,
            String remake);
}
