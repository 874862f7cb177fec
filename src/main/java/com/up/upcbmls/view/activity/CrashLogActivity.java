/*
 * Lists the crash log files reported by CrashLogCollector, newest first. The user can read one in
 * a dialog, share one by long press or from that dialog, share all at once, or delete all after
 * confirming. logFiles holds the File objects in the same order as the adapter's rows, so a row
 * position indexes straight into it. loadCrashLogs rebuilds both together and runs again after
 * clearing. Sharing turns files into FileProvider content URIs on Android 7.0 and later, and into
 * plain file URIs below that.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.util.CrashLogCollector;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 崩溃日志查看页面
 * <p>
 * 功能：
 * 1. 显示所有崩溃日志文件列表
 * 2. 查看日志详情
 * 3. 删除日志文件
 * 4. 分享日志文件
 */
public class CrashLogActivity extends BaseActivity {

    @BindView(R.id.lv_crash_logs)
    ListView lvCrashLogs;

    @BindView(R.id.tv_no_logs)
    TextView tvNoLogs;

    @BindView(R.id.btn_clear_logs)
    Button btnClearLogs;

    @BindView(R.id.btn_share_all)
    Button btnShareAll;

    @BindView(R.id.tv_log_path)
    TextView tvLogPath;

    /**
     * Kept in the same order as the adapter's rows. Only loadCrashLogs changes it.
     */
    private List<File> logFiles = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_crash_log;
    }

    @Override
    protected void initEvent() {
        // 显示日志路径
        String logPath = CrashLogCollector.getInstance().getCrashLogDirPath();
        // When the collector returns no path, the path text keeps its layout default.
        if (logPath != null) {
            tvLogPath.setText("日志保存路径：\n" + logPath);
        }

        // 加载并显示日志列表
        loadCrashLogs();

        // 列表项点击事件（查看详情）
        lvCrashLogs.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores any row position that logFiles does not cover.
            if (position >= 0 && position < logFiles.size()) {
                showLogDetail(logFiles.get(position));
            }
        });

        // 列表项长按事件（分享）
        lvCrashLogs.setOnItemLongClickListener((parent, view, position, id) -> {
            if (position >= 0 && position < logFiles.size()) {
                shareLogFile(logFiles.get(position));
                // Returning true consumes the long press, so the same touch does not also trigger
                // the item click.
                return true;
            }
            return false;
        });

        // 删除所有日志按钮
        btnClearLogs.setOnClickListener(v -> {
            new AlertDialog.Builder(this)
                    .setTitle("确认删除")
                    .setMessage("确定要删除所有崩溃日志吗？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        CrashLogCollector.getInstance().clearAllCrashLogs();
                        // Reloading after the clear lets the screen switch to the "no logs" text.
                        loadCrashLogs();
                        Toast.makeText(this, "日志已清空", Toast.LENGTH_SHORT).show();
                    })
                    .setNegativeButton("取消", null)
                    .show();
        });

        // 分享所有日志按钮
        btnShareAll.setOnClickListener(v -> {
            // With an empty list, a toast is shown instead of opening a chooser with no
            // attachments.
            if (logFiles.isEmpty()) {
                Toast.makeText(this, "没有日志文件", Toast.LENGTH_SHORT).show();
                return;
            }
            shareAllLogs();
        });
    }

    /**
     * 加载崩溃日志列表
     */
    private void loadCrashLogs() {
        // A null result is handled the same as an empty array and leads to the "no logs" view.
        File[] files = CrashLogCollector.getInstance().getAllCrashLogs();
        logFiles.clear();

        if (files != null && files.length > 0) {
            // 按修改时间降序排列（最新的在前）
            Arrays.sort(files, (f1, f2) ->
                Long.compare(f2.lastModified(), f1.lastModified())
            );

            // The files were just sorted with Long.compare(f2, f1), which reverses the usual
            // order. A file modified at 2000 ms therefore comes before one modified at 1000 ms,
            // and row 0 is the newest log.
            logFiles.addAll(Arrays.asList(files));

            // 构建显示列表
            List<String> displayList = new ArrayList<>();
            for (File file : logFiles) {
                String fileName = file.getName();
                long fileSize = file.length();
                long lastModified = file.lastModified();

                // 格式化文件大小
                String sizeStr = formatFileSize(fileSize);

                // 格式化时间
                String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(new Date(lastModified));

                // Each row shows the name on the first line and the size and time on the second. A
                // 1536-byte file, for example, shows 1.5 KB.
                String displayText = fileName + "\n" +
                    "大小: " + sizeStr + " | 时间: " + timeStr;

                displayList.add(displayText);
            }

            // Each load makes a new adapter and replaces the previous one.
            adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, displayList);
            lvCrashLogs.setAdapter(adapter);
            lvCrashLogs.setVisibility(View.VISIBLE);
            tvNoLogs.setVisibility(View.GONE);

        } else {
            // 没有日志文件
            lvCrashLogs.setVisibility(View.GONE);
            // The old adapter stays attached but hidden. Because logFiles was cleared above,
            // clicks on stale rows are ignored by the bounds checks.
            tvNoLogs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示日志详情
     */
    private void showLogDetail(File logFile) {
        String content = CrashLogCollector.getInstance().readCrashLog(logFile);
        // A null result from readCrashLog is treated as a read failure.
        if (content == null) {
            Toast.makeText(this, "读取日志失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // The whole log becomes the dialog message, and the positive button shares this same file.
        new AlertDialog.Builder(this)
                .setTitle(logFile.getName())
                .setMessage(content)
                .setPositiveButton("分享", (dialog, which) -> shareLogFile(logFile))
                .setNegativeButton("关闭", null)
                .show();
    }

    /**
     * 分享单个日志文件
     */
    private void shareLogFile(File logFile) {
        Uri fileUri;

        // The authority must match the FileProvider declared for the app. getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths. From
        // Android 7.0, passing a file URI in an Intent throws FileUriExposedException, which is
        // why this branch exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 及以上版本使用 FileProvider
            fileUri = FileProvider.getUriForFile(this,
                getPackageName() + ".fileProvider", logFile);
        } else {
            // Android 6.0 及以下版本直接使用文件 URI
            fileUri = Uri.fromFile(logFile);
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "崩溃日志: " + logFile.getName());
        shareIntent.putExtra(Intent.EXTRA_TEXT, "请查看附件中的崩溃日志");
        // Grants the receiving app read access to the content URI, so it can open the file without
        // storage access of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(Intent.createChooser(shareIntent, "分享崩溃日志"));
    }

    /**
     * 分享所有日志文件
     */
    private void shareAllLogs() {
        // Repeats the button's check, so a direct call can never send an empty attachment list.
        if (logFiles.isEmpty()) {
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        // 构建文件URI列表
        ArrayList<Uri> fileUris = new ArrayList<>();
        for (File file : logFiles) {
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".fileProvider", file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            fileUris.add(fileUri);
        }

        shareIntent.setType("text/plain");
        // The URIs are added in logFiles order, so the newest log is attached first.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "所有崩溃日志");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "请查看附件中的所有崩溃日志，共 " + logFiles.size() + " 个文件");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(Intent.createChooser(shareIntent, "分享所有崩溃日志"));
    }

    /**
     * 格式化文件大小
     */
    private String formatFileSize(long size) {
        // Uses 1024-based units: 1023 gives "1023 B", 1536 gives "1.5 KB" and 1048576 gives "1.0
        // MB". String.format follows the default locale, so the decimal separator can be a comma.
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format("%.1f KB", size / 1024.0);
        } else {
            return String.format("%.1f MB", size / (1024.0 * 1024.0));
        }
    }
}
