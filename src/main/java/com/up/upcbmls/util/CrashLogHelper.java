/*
 * Wraps the CrashLogCollector singleton for app screens. On startup it can detect saved crash
 * files and offer a dialog that opens CrashLogActivity or shares the newest file through a
 * chooser; it also builds a one-line summary for UI text. Every lookup goes through the
 * collector's log directory, so the collector's init must run before any of these methods.
 */
package com.up.upcbmls.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.up.upcbmls.view.activity.CrashLogActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志辅助工具类
 * <p>
 * 提供常用的崩溃日志操作方法
 */
public class CrashLogHelper {

    /**
     * 检查并显示崩溃日志对话框
     * <p>
     * 可以在MainActivity的onCreate中调用
     *
     * @param activity Activity上下文
     * @param autoShow 是否自动显示对话框
     */
    public static boolean checkAndNotifyCrash(Activity activity, boolean autoShow) {
        // The collector must already be initialized, because its directory lookup reads the stored
        // context.
        CrashLogCollector collector = CrashLogCollector.getInstance();

        // 检查是否有崩溃日志
        if (!collector.hasCrashLogs()) {
            // Returns false only when no crash file exists, and then no dialog is built.
            return false;
        }

        // 检查是否刚刚崩溃过（最近24小时内）
        boolean recentCrash = collector.hasRecentCrash(24 * 60 * 60 * 1000L);

        // The message wording depends on whether the newest file is at most 86,400,000 ms (24
        // hours) old; older files get the history wording.
        if (autoShow) {
            String message = recentCrash ?
                "检测到应用最近发生了异常退出，是否查看崩溃日志并反馈给我们？" :
                "发现历史崩溃日志，是否查看？";

            // The positive button opens the log page, the neutral button shares the newest file,
            // and the negative button only dismisses. The builder needs an Activity context to
            // show.
            new AlertDialog.Builder(activity)
                    .setTitle("崩溃反馈")
                    .setMessage(message)
                    .setPositiveButton("查看日志", (dialog, which) -> {
                        openCrashLogPage(activity);
                    })
                    .setNegativeButton("忽略", null)
                    .setNeutralButton("直接分享", (dialog, which) -> {
                        shareLatestCrashLog(activity);
                    })
                    .show();
        }

        // Returns true whenever logs exist, even with autoShow false, so the caller can present
        // its own UI.
        return true;
    }

    /**
     * 打开崩溃日志页面
     *
     * @param context 上下文
     */
    public static void openCrashLogPage(Context context) {
        // No task flag is added, so the context is expected to be an Activity.
        Intent intent = new Intent(context, CrashLogActivity.class);
        context.startActivity(intent);
    }

    /**
     * 直接分享最新的崩溃日志
     *
     * @param activity Activity上下文
     */
    public static void shareLatestCrashLog(Activity activity) {
        CrashLogCollector collector = CrashLogCollector.getInstance();
        File latestLog = collector.getLatestCrashLog();

        // A short toast covers the case where the files vanished or none were ever written.
        if (latestLog == null) {
            Toast.makeText(activity, "没有崩溃日志", Toast.LENGTH_SHORT).show();
            return;
        }

        // 使用FileProvider准备文件URI
        Uri fileUri;
        // From API 24, file URIs handed to other apps throw, so a content URI comes from
        // FileProvider. The authority must match the provider declared with package name plus
        // .fileProvider, and the file must lie within its configured paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = activity.getPackageName() + ".fileProvider";
            fileUri = FileProvider.getUriForFile(activity, authority, latestLog);
        } else {
            fileUri = Uri.fromFile(latestLog);
        }

        // 创建分享Intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // EXTRA_STREAM carries the file itself; EXTRA_TEXT adds a note with the app version.
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "崩溃日志反馈");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
            "应用版本: " + getVersionInfo(activity) + "\n" +
            "请查看附件中的崩溃日志，谢谢！");
        // The read grant lets the receiving app open the content URI without holding any storage
        // permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        activity.startActivity(Intent.createChooser(shareIntent, "发送崩溃日志"));
    }

    /**
     * 获取版本信息
     */
    private static String getVersionInfo(Context context) {
        try {
            PackageInfo packageInfo =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Uses the same "name (code)" format as the collector's report header.
            return packageInfo.versionName + " (" + packageInfo.versionCode + ")";
        } catch (Exception e) {
            // Any failure, not only a missing package, yields Unknown.
            return "Unknown";
        }
    }

    /**
     * 获取格式化的崩溃摘要信息
     * <p>
     * 用于在UI中显示简洁的崩溃信息
     *
     * @param context 上下文
     * @return 崩溃摘要字符串，如果没有崩溃则返回null
     */
    public static String getCrashSummary(Context context) {
        CrashLogCollector collector = CrashLogCollector.getInstance();
        File[] logs = collector.getAllCrashLogs();

        if (logs.length == 0) {
            return null;
        }

        // The directory is listed a second time here; the null check covers files removed between
        // the two listings.
        File latestLog = collector.getLatestCrashLog();
        String timeStr = "";
        if (latestLog != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            // Formats the newest file's modification time as month-day hour:minute; timeStr stays
            // empty if that file was gone.
            timeStr = sdf.format(new Date(latestLog.lastModified()));
        }

        // With one log the text is 最近崩溃 plus the time; with three logs it becomes "3 条崩溃日志，最近: "
        // plus the time.
        if (logs.length == 1) {
            return "最近崩溃: " + timeStr;
        } else {
            return logs.length + " 条崩溃日志，最近: " + timeStr;
        }
    }
}
