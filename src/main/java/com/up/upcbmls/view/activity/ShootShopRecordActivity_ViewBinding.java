/*
 * Finds each view that ShootShopRecordActivity declares with @BindView and assigns it to the
 * matching field, and releases those fields on unbind. The one-argument constructor searches the
 * activity window's decor view. The pager is checked against ViewPagerSlide so that the activity
 * can call setSlide on it. The three underline fields are plain View, so they are looked up
 * without a type check.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class ShootShopRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which is also how a repeated unbind is detected.
   */
  private ShootShopRecordActivity target;

  public ShootShopRecordActivity_ViewBinding(ShootShopRecordActivity target) {
    // Uses the decor view so that every view in the activity's layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public ShootShopRecordActivity_ViewBinding(ShootShopRecordActivity target, View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    // Fails with an exception if the layout's view with this id is not a ViewPagerSlide.
    target.vp_activity_order = Utils.findRequiredViewAsType(source, R.id.vp_activity_order, "field 'vp_activity_order'", ViewPagerSlide.class);
    target.rl_activity_me_fb_zhr = Utils.findRequiredViewAsType(source, R.id.rl_activity_me_fb_zhr, "field 'rl_activity_me_fb_zhr'", RelativeLayout.class);
    target.tv_activity_me_fb_zhr = Utils.findRequiredViewAsType(source, R.id.tv_activity_me_fb_zhr, "field 'tv_activity_me_fb_zhr'", TextView.class);
    target.tv_activity_me_fb_cz = Utils.findRequiredViewAsType(source, R.id.tv_activity_me_fb_cz, "field 'tv_activity_me_fb_cz'", TextView.class);
    target.tv_activity_me_fb_qz = Utils.findRequiredViewAsType(source, R.id.tv_activity_me_fb_qz, "field 'tv_activity_me_fb_qz'", TextView.class);
    // findRequiredView still throws when the id is absent but performs no class check, which
    // matches the plain View field type.
    target.v_activity_me_fb_zhr = Utils.findRequiredView(source, R.id.v_activity_me_fb_zhr, "field 'v_activity_me_fb_zhr'");
    target.v_activity_me_fb_cz = Utils.findRequiredView(source, R.id.v_activity_me_fb_cz, "field 'v_activity_me_fb_cz'");
    target.v_activity_me_fb_qz = Utils.findRequiredView(source, R.id.v_activity_me_fb_qz, "field 'v_activity_me_fb_qz'");
    target.rl_activity_me_fb_cz = Utils.findRequiredViewAsType(source, R.id.rl_activity_me_fb_cz, "field 'rl_activity_me_fb_cz'", RelativeLayout.class);
    target.rl_activity_me_fb_qz = Utils.findRequiredViewAsType(source, R.id.rl_activity_me_fb_qz, "field 'rl_activity_me_fb_qz'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShootShopRecordActivity target = this.target;
    // Unbinding twice throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve bound fields so the activity keeps no references to its views.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.vp_activity_order = null;
    target.rl_activity_me_fb_zhr = null;
    target.tv_activity_me_fb_zhr = null;
    target.tv_activity_me_fb_cz = null;
    target.tv_activity_me_fb_qz = null;
    target.v_activity_me_fb_zhr = null;
    target.v_activity_me_fb_cz = null;
    target.v_activity_me_fb_qz = null;
    target.rl_activity_me_fb_cz = null;
    target.rl_activity_me_fb_qz = null;
  }
}
