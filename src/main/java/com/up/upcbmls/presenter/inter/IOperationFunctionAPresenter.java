package com.up.upcbmls.presenter.inter;

public interface IOperationFunctionAPresenter {

    void saveTrackLogDf(String projectidid, String projectType, String orderStatus, String userId,
            String zfyaycf, String sfzf, String sfqy, String sfdf, String sfqyhtxh, String sfzy);

    void saveTrackLog(String projectidid, String projectType, String orderStatus, String userId,
            String zfyaycf, String sfzf, String sfqy, String sfqyhtxh, String sfdf, String sfrg,
            String orderNo);
}
