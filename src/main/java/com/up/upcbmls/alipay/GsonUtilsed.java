package com.up.upcbmls.alipay;

import com.google.gson.Gson;

/** JSON through Gson. */
public class GsonUtilsed {
    private static final Gson GSON = new Gson();

    /** The object as JSON text. */
    public static String toString(Object object) {
        return GSON.toJson(object);
    }
}
