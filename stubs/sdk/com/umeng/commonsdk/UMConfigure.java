package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng common's UMConfigure. The served com.umeng.umsdk:common AAR ships class files
 * (version 51) whose stack-map frames were stripped, so a Java 7+ JVM refuses to load them
 * (VerifyError) and it cannot run here; no analytics server is reachable either. init records
 * the app key and channel.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        Log.i("UMConfigure", "init appkey=" + appkey + " channel=" + channel);
    }
}
