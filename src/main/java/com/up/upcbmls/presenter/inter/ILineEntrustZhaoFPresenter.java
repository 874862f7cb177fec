package com.up.upcbmls.presenter.inter;

public interface ILineEntrustZhaoFPresenter {

    void findAppLookJson(String token, String entruLook);

    void saveLookAll(String files, String s, String token, String entruLook, String entruLookNote,
            String mainCamp, String entruFrom, String campName, String campPid, String phone,
            String topic, String lookPriceType, String lookPrice, String lookType,
            String zhaoLookType);
}
