package com.up.upcbmls.presenter.inter;

public interface IFbHouseDtOperationListAPresenter {


    void processAllCallOnly(String houseId , String phone ,String status,String remark,String userId);

    /**
     * start and limit are Strings here, not ints.
     */
    void findConcatBySeeList(String cityId, String start, String limit, String companyId, String crmNo);
}
