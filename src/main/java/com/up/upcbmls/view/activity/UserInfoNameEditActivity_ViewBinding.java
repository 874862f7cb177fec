/*
 * Binds the four views that UserInfoNameEditActivity uses into its fields by id, and nulls them
 * again on unbind, which may be called only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class UserInfoNameEditActivity_ViewBinding implements Unbinder {
    private UserInfoNameEditActivity target;

    @UiThread
    public UserInfoNameEditActivity_ViewBinding(UserInfoNameEditActivity target) {
        // The decor view is the lookup root, so this must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoNameEditActivity_ViewBinding(UserInfoNameEditActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing under source or the view
        // has a different class; the quoted text names the field.
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_activity_title'", TextView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_return'", RelativeLayout.class);
        target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
        target.et_activity_user_info_name = Utils.findRequiredViewAsType(source, R.id.et_activity_user_info_name, "field 'et_activity_user_info_name'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoNameEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind sees null and throws.
        this.target = null;

        target.tv_activity_title = null;
        target.rl_app_return = null;
        target.tv_app_title_right_text = null;
        target.et_activity_user_info_name = null;
    }
}
