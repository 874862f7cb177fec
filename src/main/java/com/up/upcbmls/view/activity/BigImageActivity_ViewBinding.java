/*
 * Connects BigImageActivity's annotated view fields to views found by id and clears them again on
 * unbind. One constructor searches the activity's window decor view; the other searches any given
 * root. Each lookup is required, so a missing id or a view of the wrong type throws while binding
 * rather than later.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  public BigImageActivity_ViewBinding(BigImageActivity target) {
    // The decor view is the root of the activity's whole window, so every bound id is searched
    // from there.
    this(target, target.getWindow().getDecorView());
  }

  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_return'", RelativeLayout.class);
    target.iv_app_title_return = Utils.findRequiredViewAsType(source, R.id.iv_app_title_return, "field 'iv_app_title_return'", ImageView.class);
    target.head_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_activity_big_photo, "field 'head_viewPager'", ViewPager.class);
    target.tv_activity_manage_spare_part_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_big_photo_num, "field 'tv_activity_manage_spare_part_num'", TextView.class);
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.iv_app_title_return = null;
    target.head_viewPager = null;
    target.tv_activity_manage_spare_part_num = null;
  }
}
