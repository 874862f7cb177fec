/*
 * Binds MyOrderActivity's title bar, ViewPagerSlide pager and three header groups to the
 * activity's fields with ButterKnife. The constructor looks up each view by resource ID under a
 * root view and stores it in the matching field. unbind() sets those same fields back to null, and
 * it can succeed once per binding.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here marks this binding as already
   * unbound.
   */
  private MyOrderActivity target;

  /**
   * The window's decor view is the lookup root, so the activity's content view must already be set
   * when this runs.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field when its ID is absent under
   * source, so a layout missing any of these twelve IDs fails here rather than leaving a null
   * field.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.vp_activity_order = Utils.findRequiredViewAsType(source, R.id.vp_activity_order, "field 'vp_activity_order'", ViewPagerSlide.class);
    target.rl_activity_my_order_all = Utils.findRequiredViewAsType(source, R.id.rl_activity_my_order_all, "field 'rl_activity_my_order_all'", RelativeLayout.class);
    target.rl_activity_my_order_dzf = Utils.findRequiredViewAsType(source, R.id.rl_activity_my_order_dzf, "field 'rl_activity_my_order_dzf'", RelativeLayout.class);
    target.rl_activity_my_order_yzf = Utils.findRequiredViewAsType(source, R.id.rl_activity_my_order_yzf, "field 'rl_activity_my_order_yzf'", RelativeLayout.class);
    target.tv_activity_my_order_all = Utils.findRequiredViewAsType(source, R.id.tv_activity_my_order_all, "field 'tv_activity_my_order_all'", TextView.class);
    target.tv_activity_my_order_dzf = Utils.findRequiredViewAsType(source, R.id.tv_activity_my_order_dzf, "field 'tv_activity_my_order_dzf'", TextView.class);
    target.tv_activity_my_order_yzf = Utils.findRequiredViewAsType(source, R.id.tv_activity_my_order_yzf, "field 'tv_activity_my_order_yzf'", TextView.class);
    // These three lookups return a plain View, the type their fields declare, so no cast is
    // checked.
    target.v_activity_my_order_all = Utils.findRequiredView(source, R.id.v_activity_my_order_all, "field 'v_activity_my_order_all'");
    target.v_activity_my_order_dzf = Utils.findRequiredView(source, R.id.v_activity_my_order_dzf, "field 'v_activity_my_order_dzf'");
    target.v_activity_my_order_yzf = Utils.findRequiredView(source, R.id.v_activity_my_order_yzf, "field 'v_activity_my_order_yzf'");
  }

  /**
   * Reads and clears target before nulling the fields, so a second call hits the null check and
   * throws.
   */
  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.vp_activity_order = null;
    target.rl_activity_my_order_all = null;
    target.rl_activity_my_order_dzf = null;
    target.rl_activity_my_order_yzf = null;
    target.tv_activity_my_order_all = null;
    target.tv_activity_my_order_dzf = null;
    target.tv_activity_my_order_yzf = null;
    target.v_activity_my_order_all = null;
    target.v_activity_my_order_dzf = null;
    target.v_activity_my_order_yzf = null;
  }
}
