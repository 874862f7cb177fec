/*
 * Looks up the views of a UserInfoActivity layout by id and stores each one in the matching
 * activity field, then clears those fields again on unbind. The constructor does all the lookups
 * at once. The fields stay usable until unbind is called, and after that they are null. The
 * binding holds the activity in target between the two calls, and unbind can run only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.imageview.RoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; unbind treats null here as a sign
     * that it has already run.
     */
    private UserInfoActivity target;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity has set
     * its content view; before that none of the ids below can be found and the first lookup
     * throws.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view, so the same lookups work on a view tree other than the window. Fields
     * are assigned one at a time in this order, so if a lookup throws partway, the fields before
     * it are already set.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view is not of the given class; the quoted text names the field in that message.
        target.ivAppTitleReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_title_return, "field 'ivAppTitleReturn'", ImageView.class);
        target.rlAppTitleReturn = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rlAppTitleReturn'", RelativeLayout.class);
        target.tvAppTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tvAppTitleTitle'", TextView.class);
        target.tvAppTitleRightText = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tvAppTitleRightText'", TextView.class);
        target.ivAppTitleFx = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'ivAppTitleFx'", ImageView.class);
        target.tvAppTitleFx = Utils.findRequiredViewAsType(source, R.id.tv_app_title_fx, "field 'tvAppTitleFx'", TextView.class);
        target.rlAppTitleShare = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rlAppTitleShare'", RelativeLayout.class);
        target.ivAppTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_app_title_right, "field 'ivAppTitleRight'", ImageView.class);
        target.rlAppTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rlAppTitleRight'", RelativeLayout.class);
        target.llAppTitle = Utils.findRequiredViewAsType(source, R.id.ll_app_title, "field 'llAppTitle'", LinearLayout.class);
        // The layout view with this id must be a RoundImageView or a subclass of it, or this
        // lookup fails.
        target.rivActivityUserInfoPhoto = Utils.findRequiredViewAsType(source, R.id.riv_activity_user_info_photo, "field 'rivActivityUserInfoPhoto'", RoundImageView.class);
        target.rlActivityUserInfoPhoto = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_photo, "field 'rlActivityUserInfoPhoto'", RelativeLayout.class);
        target.tvActivityUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_name, "field 'tvActivityUserInfoName'", TextView.class);
        target.rlActivityUserInfoName = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_name, "field 'rlActivityUserInfoName'", RelativeLayout.class);
        target.tvActivityUserInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_sex, "field 'tvActivityUserInfoSex'", TextView.class);
        target.rlActivityUserInfoSex = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_sex, "field 'rlActivityUserInfoSex'", RelativeLayout.class);
        target.tvActivityUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_phone, "field 'tvActivityUserInfoPhone'", TextView.class);
        target.rlActivityUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_phone, "field 'rlActivityUserInfoPhone'", RelativeLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.reCompany = Utils.findRequiredViewAsType(source, R.id.re_company, "field 'reCompany'", RelativeLayout.class);
        target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
        target.rePosition = Utils.findRequiredViewAsType(source, R.id.re_position, "field 'rePosition'", RelativeLayout.class);
        target.btnActivityUserInfoCommit = Utils.findRequiredViewAsType(source, R.id.btn_activity_user_info_commit, "field 'btnActivityUserInfoCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second call finds null and throws instead of running
        // again.
        this.target = null;

        // After these assignments, any code in the activity that still reads one of these view
        // fields gets null.
        target.ivAppTitleReturn = null;
        target.rlAppTitleReturn = null;
        target.tvAppTitleTitle = null;
        target.tvAppTitleRightText = null;
        target.ivAppTitleFx = null;
        target.tvAppTitleFx = null;
        target.rlAppTitleShare = null;
        target.ivAppTitleRight = null;
        target.rlAppTitleRight = null;
        target.llAppTitle = null;
        target.rivActivityUserInfoPhoto = null;
        target.rlActivityUserInfoPhoto = null;
        target.tvActivityUserInfoName = null;
        target.rlActivityUserInfoName = null;
        target.tvActivityUserInfoSex = null;
        target.rlActivityUserInfoSex = null;
        target.tvActivityUserInfoPhone = null;
        target.rlActivityUserInfoPhone = null;
        target.tvCompanyName = null;
        target.reCompany = null;
        target.tvPositionName = null;
        target.rePosition = null;
        target.btnActivityUserInfoCommit = null;
    }
}
