package com.up.upcbmls.api;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseApplication;

/**
 * 常量: server addresses, the OSS upload settings and a few image and page URLs.
 * <p>
 * Everything starts from the one resource setting R.string.server_url, so these fields are set
 * when the class is first used, after the application has started.
 */
public class Constants {

    /** The server setting, ending in "/". */
    public static final String SERVER_URL = BaseApplication.getContext().getString(R.string.server_url);

    /** Base URL of the main backend (RetrofitHelper). */
    public static final String BASE_URL = SERVER_URL + "api/";

    /** Base URL of the Zp backend (RetrofitHelperZu). */
    public static final String BASE_URL_ZP = SERVER_URL + "zp/";

    /*
     * 阿里云OSS. The callers build an uploaded image's address as
     * "http://" + AliOSS_BUCKETNAME + "." + AliOSS_ENDPOINT + "/" + AliOSS_FOLDER + name, the way
     * OSS addresses an object in a bucket. The bucket name is therefore the first label of the
     * server's host and the endpoint the rest of host, port and path, so that this address is
     * SERVER_URL + AliOSS_FOLDER + name, where the upload goes.
     */
    private static final String SERVER_HOST = SERVER_URL.replaceFirst("^[a-zA-Z]+://", "").replaceFirst("/$", "");

    public static final String AliOSS_BUCKETNAME = SERVER_HOST.substring(0, Math.max(SERVER_HOST.indexOf('.'), 0));

    public static final String AliOSS_ENDPOINT = SERVER_HOST.substring(SERVER_HOST.indexOf('.') + 1);

    /** Folder of the uploaded images; the callers append the object name. */
    public static final String AliOSS_FOLDER = "cbmls/";

    /** The stand-in storage checks no keys. */
    public static final String AliOSS_ACCESSKEYID = "local";

    public static final String AliOSS_ACCESSKEYSECRET = "local";

    /** 默认分享图标 */
    public static final String DEF_ICON = SERVER_URL + "img/def_icon.png";

    /** 默认图片, for a listing without photos. */
    public static final String DEFAULT_PHOTO = SERVER_URL + "img/default_photo.png";

    /** 活动分享图标 */
    public static final String MPB_ICON = SERVER_URL + "img/mpb_icon.png";

    /** 活动报名页面, opened with ?id=&move=android */
    public static final String HDBM_URL = SERVER_URL + "hdbm";
}
