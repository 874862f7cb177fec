package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer (not served by the registry). The stand-in map
 * needs no key or native engine, so there is nothing to initialise.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
