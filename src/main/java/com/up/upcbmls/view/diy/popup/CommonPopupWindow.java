package com.up.upcbmls.view.diy.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow around one layout. A screen subclasses it on the spot: the constructor inflates
 * the layout, then calls initView (find the views), initEvent (listeners) and initWindow (window
 * settings; an override calls super first and may then add e.g. a dismiss listener).
 */
public abstract class CommonPopupWindow {
    private final View contentView;
    private final PopupWindow mInstance;

    public CommonPopupWindow(Context c, int layoutRes, int w, int h) {
        contentView = LayoutInflater.from(c).inflate(layoutRes, null, false);
        mInstance = new PopupWindow(contentView, w, h, true);
        initView();
        initEvent();
        initWindow();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * Transparent background, closes on an outside tap or Back, takes focus for text input.
     */
    protected void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
        mInstance.setFocusable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }

    public void dismisss() {
        mInstance.dismiss();
    }
}
