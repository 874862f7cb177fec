/*
 * Holds shared request codes for QR scanning and for camera and storage permission requests, plus
 * the intent extra key that carries a scan result.
 */
package com.up.upcbmls.util;

public class Constant {
    /**
     * 二维码扫码结果的key
     */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    /**
     * 请求二维码的请求码
     */
    public static final int REQ_QR_CODE = 11002;

    /**
     * 权限请求码 - 相机权限
     */
    public static final int REQ_PERM_CAMERA = 11003;

    /**
     * 权限请求码 - 外部存储权限
     */
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;


}
