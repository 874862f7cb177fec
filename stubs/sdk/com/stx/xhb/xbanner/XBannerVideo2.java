package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the app's XBannerVideo2 (a banner variant placed in the XBanner library's
 * package; the library is not served by the registry). The app only reads its height, so it is
 * the image banner XBanner; video pages are not played.
 */
public class XBannerVideo2 extends XBanner {
    public XBannerVideo2(Context context) {
        super(context);
    }

    public XBannerVideo2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XBannerVideo2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
