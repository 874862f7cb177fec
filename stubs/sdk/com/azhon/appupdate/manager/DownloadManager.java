/*
 * Keeps one manager per context, filled through chained setters, and runs an update in order:
 * download() checks the version and shows the dialog, startDownload() tells listeners it started
 * and fetches the file on a background thread, and the done, error and install steps are posted
 * back to the main thread; the downloading and cancelled flags are shared by both threads.
 */
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for AppUpdate's DownloadManager (not served by the registry). download() compares the
 * offered version code with the app's: when it is newer, an update dialog shows the version, size
 * and description; "升级" downloads the APK (HttpURLConnection, resuming a partial file when
 * breakpoint download is on) into the download path, reporting to the configuration's listeners,
 * and then opens the installer through a FileProvider of the given authority. A forced upgrade has
 * no "取消" button. When the version is not newer, "当前已是最新版本" shows if asked for.
 */
public class DownloadManager {
    private static DownloadManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private String downloadPath;
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkSize = "";
    private String authorities;
    private String apkDescription = "";
    private volatile boolean downloading;
    private volatile boolean cancelled;

    private DownloadManager(Context context) {
        this.context = context;
    }

    /** The manager of this context; a new context gets a new manager. */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * Only stored: this stub shows no download notification and never reads the configuration's
     * showNotification flag, unlike AppUpdate, which shows download progress in a notification
     * with this icon.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        if (configuration != null) {
            this.configuration = configuration;
        }
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        if (apkUrl == null || apkName == null) {
            return;
        }
        if (apkVersionCode != Integer.MIN_VALUE && apkVersionCode <= currentVersionCode()) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            startDownload();
            return;
        }
        StringBuilder msg = new StringBuilder();
        if (apkSize != null && !apkSize.isEmpty()) {
            msg.append("新版本大小：").append(apkSize).append("\n");
        }
        if (apkDescription != null) {
            msg.append(apkDescription);
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle("发现新版本" + (apkVersionName == null ? "" : " " + apkVersionName))
                .setMessage(msg.toString())
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload();
                    }
                });
        if (!configuration.isForcedUpgrade()) {
            b.setNegativeButton("取消", null);
        }
        b.show();
    }

    /** Stops a running download; the listeners hear cancel() once. */
    public void cancel() {
        if (!downloading) {
            return;
        }
        downloading = false;
        cancelled = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                for (OnDownloadListener l : configuration.getOnDownloadListeners()) {
                    l.cancel();
                }
            }
        });
    }

    private int currentVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        cancelled = false;
        for (OnDownloadListener l : configuration.getOnDownloadListeners()) {
            l.start();
        }
        final File dir = downloadPath != null ? new File(downloadPath) : context.getExternalCacheDir();
        final File apk = new File(dir != null ? dir : context.getCacheDir(), apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(apk);
                    if (cancelled) {
                        return;
                    }
                    downloading = false;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            for (OnDownloadListener l : configuration.getOnDownloadListeners()) {
                                l.done(apk);
                            }
                            if (configuration.isJumpInstallPage()) {
                                install(apk);
                            }
                        }
                    });
                } catch (final Exception e) {
                    if (cancelled) {
                        return;
                    }
                    downloading = false;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            for (OnDownloadListener l : configuration.getOnDownloadListeners()) {
                                l.error(e);
                            }
                        }
                    });
                }
            }
        }, "apk-download").start();
    }

    private void fetch(File apk) throws Exception {
        File dir = apk.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        long have = configuration.isBreakpointDownload() && apk.exists() ? apk.length() : 0;
        HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        if (have > 0) {
            conn.setRequestProperty("Range", "bytes=" + have + "-");
        }
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
            conn.disconnect();
            throw new java.io.IOException("HTTP " + code);
        }
        boolean resume = code == HttpURLConnection.HTTP_PARTIAL;
        if (!resume) {
            have = 0;
        }
        final int max = (int) (have + Math.max(0, conn.getContentLength()));
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk, resume)) {
            byte[] buf = new byte[8192];
            long done = have;
            int n;
            int lastReported = -1;
            while ((n = in.read(buf)) != -1) {
                if (cancelled) {
                    return;
                }
                out.write(buf, 0, n);
                done += n;
                final int progress = (int) done;
                int percent = max > 0 ? (int) (done * 100 / max) : 0;
                if (percent != lastReported) {
                    lastReported = percent;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            for (OnDownloadListener l : configuration.getOnDownloadListeners()) {
                                l.downloading(progress, max);
                            }
                        }
                    });
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private void install(File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, authorities, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            for (OnDownloadListener l : configuration.getOnDownloadListeners()) {
                l.error(e);
            }
        }
    }
}
