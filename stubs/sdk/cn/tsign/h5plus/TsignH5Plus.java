package cn.tsign.h5plus;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the e-sign H5 SDK's TsignH5Plus (a vendor library, not served by the registry):
 * opens the signing page in WebH5Activity.
 */
public class TsignH5Plus {
    public static void loadUrl(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
