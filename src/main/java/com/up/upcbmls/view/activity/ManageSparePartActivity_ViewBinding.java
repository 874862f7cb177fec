/*
 * Connects the activity's annotated fields to the views of its layout and releases them again.
 * Either constructor looks up each id under a root view, the window's decor view by default, and
 * stores the typed view in the matching field. unbind nulls the same fields, so the activity stops
 * holding its views. imageView is not among them, because the activity builds its page views
 * itself.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ManageSparePartActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields were filled; unbind sets it to null, which marks the binding as
     * released.
     */
    private ManageSparePartActivity target;

    public ManageSparePartActivity_ViewBinding (ManageSparePartActivity target) {
        // Uses the decor view as the search root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ManageSparePartActivity_ViewBinding 
    	(ManageSparePartActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws when an id is missing or its view has
        // another type; the quoted field name is used in that error message.
        target.rl_app_title_all = Utils.findRequiredViewAsType(source, R.id.rl_app_title_all, 
        		"field 'rl_app_title_all'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, 
        		"field 'tv_app_title_title'", TextView.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, 
        		"field 'rl_app_title_return'", RelativeLayout.class);
        target.iv_app_title_left_return = Utils.findRequiredViewAsType(source, R.id.iv_app_title_left_return, 
        		"field 'iv_app_title_left_return'", ImageView.class);

        target.head_viewPager = Utils.findRequiredViewAsType(source, R.id.head_viewPager, 
        		"field 'head_viewPager'", ViewPager.class);
        target.tv_activity_manage_spare_part_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_manage_spare_part_num, 
        		"field 'tv_activity_manage_spare_part_num'", TextView.class);
        target.btn_activity_manager_spare_part_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_manager_spare_part_commit,
                "field 'btn_activity_manager_spare_part_commit'", Button.class);

		target.btn_m_s_p_dfpz = Utils.findRequiredViewAsType(source, R.id.btn_m_s_p_dfpz, 
        		"field 'btn_m_s_p_dfpz'", Button.class);
		target.btn_m_s_p_yxpz = Utils.findRequiredViewAsType(source, R.id.btn_m_s_p_yxpz, 
        		"field 'btn_m_s_p_yxpz'", Button.class);
		target.btn_m_s_p_qypz = Utils.findRequiredViewAsType(source, R.id.btn_m_s_p_qypz, 
        		"field 'btn_m_s_p_qypz'", Button.class);



    }

    @Override
    public void unbind () {
        ManageSparePartActivity target = this.target;
        // A second unbind call fails here rather than repeating the release.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field set in the constructor, so the activity no longer references those
        // views.
        target.rl_app_title_all = null;
        target.tv_app_title_title = null;
        target.rl_app_title_return = null;
        target.iv_app_title_left_return = null;

        target.head_viewPager = null;
        target.tv_activity_manage_spare_part_num = null;

        target.btn_activity_manager_spare_part_commit = null;

        target.btn_m_s_p_dfpz = null;
        target.btn_m_s_p_yxpz = null;
        target.btn_m_s_p_qypz = null;

    }
}
