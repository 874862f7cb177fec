/*
 * Presenter contract for two void track-log saves. Their flags sfqyhtxh and sfdf come in opposite
 * order, so each call must follow its own signature.
 */
package com.up.upcbmls.presenter.inter;

public interface IOperationFunctionAPresenter {

    void saveTrackLogDf(String projectId, String projectType, String orderStatus, String agentId,
            String zfyaycf, String sfzf, String sfqy, String sfdf, String sfqyhtxh, String sfzy);

    void saveTrackLog(String projectId, String projectType, String orderStatus, String userId,
            String zfyaycf, String sfzf, String sfqy, String sfqyhtxh, String sfdf, String sfrg,
            String cityId);
}
