/*
 * Holds update options through chained setters and keeps the download listeners in one list,
 * skipping null and repeated listeners.
 */
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AppUpdate's UpdateConfiguration (not served by the registry): how an update behaves. */
public class UpdateConfiguration {
    boolean enableLog;
    boolean jumpInstallPage = true;
    boolean breakpointDownload = true;
    boolean showNotification = true;
    boolean forcedUpgrade;
    final List<OnDownloadListener> downloadListeners = new ArrayList<>();

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration setBreakpointDownload(boolean breakpointDownload) {
        this.breakpointDownload = breakpointDownload;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    /** Adds a listener; adding the same one again does nothing. */
    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        if (listener != null && !downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public boolean isBreakpointDownload() {
        return breakpointDownload;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public List<OnDownloadListener> getOnDownloadListeners() {
        return downloadListeners;
    }
}
