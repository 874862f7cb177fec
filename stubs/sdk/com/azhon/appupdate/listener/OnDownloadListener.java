package com.azhon.appupdate.listener;

import java.io.File;

/** Stand-in for AppUpdate's OnDownloadListener (not served by the registry): the update download's progress. */
public interface OnDownloadListener {
    void start();

    void downloading(int progress, int max);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
