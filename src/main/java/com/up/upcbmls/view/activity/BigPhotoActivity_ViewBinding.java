/*
 * Binds BigPhotoActivity's three annotated view fields by id, searching the window decor view or a
 * given root, and sets them to null on unbind. Every lookup is required, so a missing id or a view
 * of the wrong type throws at bind time.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BigPhotoActivity_ViewBinding implements Unbinder {
  private BigPhotoActivity target;

  public BigPhotoActivity_ViewBinding(BigPhotoActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BigPhotoActivity_ViewBinding(BigPhotoActivity target, View source) {
    this.target = target;

    target.vp_activity_big_photo = Utils.findRequiredViewAsType(source, R.id.vp_activity_big_photo, "field 'vp_activity_big_photo'", ViewPager.class);
    target.tv_activity_big_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_big_photo_num, "field 'tv_activity_big_photo_num'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BigPhotoActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_activity_big_photo = null;
    target.tv_activity_big_photo_num = null;
    target.rl_app_title_return = null;
  }
}
