package com.up.upcbmls.util.huanxin;

import android.content.Context;
import android.widget.Toast;

/**
 * What a screen does with a Resource: onSuccess with the data, onError (after a toast of the
 * message, unless built with hideErrorMsg), onLoading while it loads. parse hands a Resource to
 * the matching method.
 */
public abstract class OnResourceParseCallback<T> {
    private final boolean hideErrorMsg;

    public OnResourceParseCallback() {
        this(false);
    }

    public OnResourceParseCallback(boolean hideErrorMsg) {
        this.hideErrorMsg = hideErrorMsg;
    }

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
    }

    public void onLoading(T data) {
    }

    /** Passes the resource to the callback; a null resource is ignored. */
    public static <T> void parse(Context context, Resource<T> response, OnResourceParseCallback<T> callback) {
        if (response == null || callback == null) {
            return;
        }
        switch (response.status) {
            case SUCCESS:
                callback.onSuccess(response.data);
                break;
            case ERROR:
                if (!callback.hideErrorMsg && response.message != null && context != null) {
                    Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show();
                }
                callback.onError(response.errorCode, response.message);
                break;
            default:
                callback.onLoading(response.data);
                break;
        }
    }
}
