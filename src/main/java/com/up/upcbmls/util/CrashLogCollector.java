/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it writes the
 * time, app version, device fields and stack traces to a timestamped text file, shows a toast,
 * waits two seconds, then passes the crash to the previously installed handler or kills the
 * process. init must run before anything else, because the file, version and toast steps all read
 * the context it stores. The public query methods list the same directory that getLogDirectory
 * picks for writing and filter by the crash_ prefix and .txt suffix, so they see the files written
 * here.
 */
package com.up.upcbmls.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志收集器
 * <p>
 * 功能说明：
 * 1. 捕获未处理的异常
 * 2. 将异常信息和设备信息保存到本地文件
 * 3. 支持用户反馈
 * <p>
 * 使用方法：
 * 在Application的onCreate中调用：
 * CrashLogCollector.getInstance().init(this);
 */
public class CrashLogCollector implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashLogCollector";

    // 日志文件存储目录
    private static final String LOG_DIR_NAME = "UpuCrashLogs";
    // 日志文件前缀
    private static final String LOG_FILE_PREFIX = "crash_";
    // 日志文件后缀
    private static final String LOG_FILE_SUFFIX = ".txt";

    // 单例实例
    private static CrashLogCollector instance;

    // 系统默认的异常处理器
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    // 应用上下文
    private Context mContext;

    /**
     * The private constructor forces every caller through getInstance, so handler state lives in
     * one object.
     */
    private CrashLogCollector() {
    }

    /**
     * 获取单例实例
     */
    public static CrashLogCollector getInstance() {
        // The first call creates the instance and later calls return that same object.
        if (instance == null) {
            instance = new CrashLogCollector();
        }
        return instance;
    }

    /**
     * 初始化崩溃日志收集器
     *
     * @param context 应用上下文
     */
    public void init(Context context) {
        // The application context outlives any activity passed in. The previous handler is read
        // before this instance is installed, so the crash path hands off to that handler and not
        // to itself.
        mContext = context.getApplicationContext();
        // 获取系统默认的异常处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置当前实例为默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);

        Log.d(TAG, "CrashLogCollector initialized");
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     *
     * @param thread  出现未捕获异常的线程
     * @param ex      未捕获的异常
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The path is null when the directory or the write fails, and showCrashToast then falls
        // back to a generic message.
        String crashFilePath = saveCrashLogToFile(ex);
        Log.e(TAG, "App crashed! Log saved to: " + crashFilePath, ex);

        // 显示提示信息
        showCrashToast(crashFilePath);

        // 延迟后退出应用
        try {
            // The pause keeps the process alive while the separate toast thread displays its
            // message; an interrupt only shortens the wait.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // 结束进程，退出应用
        if (mDefaultHandler != null) {
            // 如果系统提供了默认的异常处理器，则交给系统去结束程序
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // 没有默认处理器时直接结束进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 保存崩溃日志到文件
     *
     * @param throwable 异常对象
     * @return 日志文件路径
     */
    private String saveCrashLogToFile(Throwable throwable) {
        // 收集设备信息
        StringWriter stringWriter = new StringWriter();
        // The whole report is built in memory first, so the file is written in a single step.
        PrintWriter printWriter = new PrintWriter(stringWriter);

        // 添加时间戳
        printWriter.println("========== 崩溃日志 ==========");
        // getVersionInfo reads mContext, which init must already have set.
        printWriter.println("时间: " + getCurrentTime());
        printWriter.println("应用版本: " + getVersionInfo());
        printWriter.println("设备品牌: " + Build.BRAND);
        printWriter.println("设备型号: " + Build.MODEL);
        printWriter.println("Android版本: " + Build.VERSION.RELEASE);
        printWriter.println("SDK版本: " + Build.VERSION.SDK_INT);
        printWriter.println("CPU架构: " + Build.CPU_ABI);
        printWriter.println("=============================");
        printWriter.println();

        // 输出异常堆栈
        throwable.printStackTrace(printWriter);
        printWriter.println();
        printWriter.println("========== 详细堆栈 ==========");

        // 输出所有异常信息（包括Caused by）
        Throwable cause = throwable.getCause();
        // printStackTrace above already prints the cause chain with shared frames elided. This
        // loop adds each cause's full trace, nearest first, until getCause returns null.
        while (cause != null) {
            printWriter.println("Caused by:");
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        // Closing flushes the PrintWriter into the StringWriter before toString reads it.
        printWriter.close();
        String errorLog = stringWriter.toString();

        // 写入文件
        return writeToFile(errorLog);
    }

    /**
     * 写入文件
     *
     * @param log 日志内容
     * @return 日志文件路径
     */
    private String writeToFile(String log) {
        File logDir = getLogDirectory();
        if (logDir == null) {
            Log.e(TAG, "Failed to get log directory");
            return null;
        }

        // 生成文件名：crash_yyyyMMdd_HHmmss.txt
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Two crashes in the same second produce the same name, and FileWriter then replaces the
        // earlier file.
        String fileName = LOG_FILE_PREFIX + timestamp + LOG_FILE_SUFFIX;
        File logFile = new File(logDir, fileName);

        // try-with-resources closes both writers even when write throws; any IOException is logged
        // and turns into a null path.
        try (FileWriter fileWriter = new FileWriter(logFile);
             BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
            bufferedWriter.write(log);
            bufferedWriter.flush();
            bufferedWriter.close();

            Log.i(TAG, "Crash log saved to: " + logFile.getAbsolutePath());
            // The absolute path goes back to uncaughtException for its log line and the toast
            // text.
            return logFile.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "Failed to write crash log", e);
            return null;
        }
    }

    /**
     * 获取日志目录
     *
     * @return 日志目录File对象
     */
    private File getLogDirectory() {
        File logDir;

        // From API 29 the app-specific external directory is used. Older versions use the public
        // external root when it is mounted, or internal files otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用应用专属存储目录
            logDir = new File(mContext.getExternalFilesDir(null), LOG_DIR_NAME);
        } else {
            // Android 9及以下使用公共目录
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                logDir = new File(Environment.getExternalStorageDirectory(), LOG_DIR_NAME);
            } else {
                // 如果外部存储不可用，使用应用内部存储
                logDir = new File(mContext.getFilesDir(), LOG_DIR_NAME);
            }
        }

        // 如果目录不存在，尝试创建
        if (!logDir.exists()) {
            // If mkdirs fails here, for example without write access to the public root, the code
            // switches to internal storage. That second mkdirs result is not checked, so a failure
            // there surfaces later as a failed write that returns null.
            boolean created = logDir.mkdirs();
            if (!created) {
                // 如果创建外部存储失败，使用内部存储
                logDir = new File(mContext.getFilesDir(), LOG_DIR_NAME);
                if (!logDir.exists()) {
                    logDir.mkdirs();
                }
            }
        }

        // The returned directory may still not exist, which is why the listing methods check
        // exists before calling listFiles.
        return logDir;
    }

    /**
     * 获取当前时间字符串
     *
     * @return 格式化的时间字符串
     */
    private String getCurrentTime() {
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * 获取应用版本信息
     *
     * @return 版本信息字符串
     */
    private String getVersionInfo() {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // For versionName 2.1 and versionCode 21 the result reads "2.1 (21)".
            return packageInfo.versionName + " (" + packageInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package is caught, which yields the literal Unknown in the report.
            return "Unknown";
        }
    }

    /**
     * 显示崩溃提示信息
     *
     * @param crashFilePath 崩溃日志文件路径
     */
    private void showCrashToast(final String crashFilePath) {
        try {
            // Toast needs a Looper on the calling thread, so a new thread prepares its own Looper,
            // posts the toast, and then blocks in loop until the process ends.
            new Thread(() -> {
                Looper.prepare();

                String message;
                if (crashFilePath != null) {
                    File logFile = new File(crashFilePath);
                    // Parent plus "/" plus name rebuilds the absolute path that writeToFile
                    // returned.
                    message = "应用发生错误，日志已保存到:\n" + logFile.getParent() + "/" + logFile.getName();
                } else {
                    message = "应用发生错误，即将退出";
                }

                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                Looper.loop();
            }).start();
        } catch (Exception e) {
            // This catch only covers starting the thread; exceptions thrown inside the lambda are
            // not caught here.
            Log.e(TAG, "Failed to show crash toast", e);
        }
    }

    /**
     * 检查是否有崩溃日志
     *
     * @return true表示有崩溃日志
     */
    public boolean hasCrashLogs() {
        // The lookup also creates the directory if it is missing, so even a read-only query can
        // create the folder.
        File logDir = getLogDirectory();
        if (logDir != null && logDir.exists()) {
            // listFiles returns null if the directory cannot be read, which counts as having no
            // logs.
            File[] files = logDir.listFiles((dir, name) -> name.startsWith(LOG_FILE_PREFIX) && name.endsWith(LOG_FILE_SUFFIX));
            return files != null && files.length > 0;
        }
        return false;
    }

    /**
     * 获取所有崩溃日志文件
     *
     * @return 崩溃日志文件列表
     */
    public File[] getAllCrashLogs() {
        File logDir = getLogDirectory();
        if (logDir != null && logDir.exists()) {
            // An empty array is returned only for a missing directory; listFiles itself may return
            // null. The order of the returned files is not defined.
            return logDir.listFiles((dir, name) -> name.startsWith(LOG_FILE_PREFIX) && name.endsWith(LOG_FILE_SUFFIX));
        }
        return new File[0];
    }

    /**
     * 获取崩溃日志文件夹路径（用于分享）
     *
     * @return 日志文件夹路径
     */
    public String getCrashLogDirPath() {
        File logDir = getLogDirectory();
        return logDir != null ? logDir.getAbsolutePath() : null;
    }

    /**
     * 清理所有崩溃日志
     */
    public void clearAllCrashLogs() {
        // The results of delete are ignored, so a file that cannot be removed stays and is still
        // listed afterwards.
        File[] logFiles = getAllCrashLogs();
        for (File logFile : logFiles) {
            logFile.delete();
        }
        Log.d(TAG, "All crash logs cleared");
    }

    /**
     * 读取崩溃日志内容
     *
     * @param logFile 日志文件
     * @return 日志内容
     */
    public String readCrashLog(File logFile) {
        try {
            FileInputStream fis = new FileInputStream(logFile);
            // The buffer is sized from the file length and decoded as UTF-8, which is also the
            // default charset FileWriter used on Android when writing.
            byte[] buffer = new byte[(int) logFile.length()];
            fis.read(buffer);
            fis.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "Failed to read crash log", e);
            return null;
        }
    }

    /**
     * 获取最新的崩溃日志文件
     *
     * @return 最新的日志文件，如果没有则返回null
     */
    public File getLatestCrashLog() {
        File[] logFiles = getAllCrashLogs();
        if (logFiles == null || logFiles.length == 0) {
            return null;
        }

        // 按修改时间排序，取最新的
        Arrays.sort(logFiles, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        return logFiles[0];
    }

    /**
     * 检查是否刚刚崩溃过（用于重启后检测）
     *
     * @param maxAgeMillis 判断崩溃时间的最大毫秒数（例如60000表示1分钟内）
     * @return true表示刚刚发生过崩溃
     */
    public boolean hasRecentCrash(long maxAgeMillis) {
        File latestLog = getLatestCrashLog();
        if (latestLog == null) {
            return false;
        }

        // With maxAgeMillis 60000 and a file written 30000 ms ago, 30000 <= 60000 gives true. A
        // modification time in the future gives a negative age, which also counts as recent.
        long crashAge = System.currentTimeMillis() - latestLog.lastModified();
        return crashAge <= maxAgeMillis;
    }
}
