package com.up.upcbmls.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.up.upcbmls.R;

/**
 * The loading dialog shown while a request runs: a spinner with a short message. Back and outside
 * taps do not close it; the screen closes it with closeDialog when the answer arrives.
 */
public class DialogUtil {

    /**
     * Builds and shows the dialog at once, and returns it so the caller can close it later.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_loading_msg);
        tvMsg.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        // A screen that is already finishing cannot show a window; the dialog is still returned
        // so closeDialog can be called on it as usual.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            loadingDialog.show();
        }
        return loadingDialog;
    }

    /**
     * Closes a dialog made by createLoadingDialog. A null or already closed dialog is ignored.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
