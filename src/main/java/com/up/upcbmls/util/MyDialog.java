package com.up.upcbmls.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.up.upcbmls.R;

/**
 * A plain dialog whose content is a layout given by the caller, e.g. the membership prompt
 * (dialog_layout with tvQuxiao / tvXianshi).
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Inflates the layout, makes it the dialog's content and returns it, so the caller can find
     * its views.
     */
    public View createView(Context context, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        return view;
    }
}
