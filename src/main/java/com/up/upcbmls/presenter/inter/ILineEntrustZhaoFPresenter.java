/*
 * Presenter contract with a lookup by city and help type, and a void save that takes fifteen
 * string fields by position.
 */
package com.up.upcbmls.presenter.inter;

public interface ILineEntrustZhaoFPresenter {

    void findAppLookJson(String cityId, String helpType);

    void saveLookAll(String cityId, String helpType, String projectType, String types, String areaId,
            String regionsId, String mianjiMin, String mianjiMax, String userName, String phone,
            String userId, String channel, String transferFee, String unitMin,
            String zhaoLookType);
}
