package com.up.upcbmls.util;

import com.up.upcbmls.api.Constants;
import com.up.upcbmls.entity.ltBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Addresses of the Zp H5 pages opened in web views, and the advisers cached for the chat list.
 * They start from the server setting (Constants.SERVER_URL); the native screens work without
 * these pages.
 */
public class WebUrl {
    private static final String H5_HOST = Constants.SERVER_URL;

    /** Shop detail page; ShopDetailsActivity adds ?shopId=&userId=&cityId=... */
    public static final String url = H5_HOST + "shopDetail";
    /** Detail page of a "find a shop" (zhao pu) demand. */
    public static final String zhao = H5_HOST + "zhaopuDetail";
    /** Detail page of a "transfer a shop" (zhuan pu) listing. */
    public static final String zhuan = H5_HOST + "zhuanpuDetail";
    /** Report page shown from a chat. */
    public static final String ckbg = H5_HOST + "shopReport";
    /** Form to publish a shop for transfer. */
    public static final String fbsp = H5_HOST + "releaseShop";
    /** Form to publish a demand. */
    public static final String fbxq = H5_HOST + "releaseDemand";
    /** Form to edit a published shop. */
    public static final String bjsp = H5_HOST + "editShop";

    /**
     * Advisers added to the chat list while the app runs; saved as JSON under "ltbean".
     */
    public static List<ltBean.lagbean> ltBeans = new ArrayList<>();
}
