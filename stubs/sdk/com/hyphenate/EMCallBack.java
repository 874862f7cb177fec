package com.hyphenate;

/** Stand-in for Easemob's EMCallBack (the IM SDK's core is native code that does not run here): the end of a call. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
