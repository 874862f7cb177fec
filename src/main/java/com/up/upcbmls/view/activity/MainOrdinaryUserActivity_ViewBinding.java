/*
 * Binds the views of a MainOrdinaryUserActivity layout to that activity's fields by resource id,
 * and releases them on unbind, in the Butterknife Unbinder style. Construction does one
 * type-checked lookup per field under a root view, and unbind nulls the same set of fields. It
 * binds the same ids and view types as the agent activity's binding, so both activities rely on a
 * layout that declares all of these ids.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class MainOrdinaryUserActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Once unbind sets it to null, another unbind call is
   * rejected.
   */
  private MainOrdinaryUserActivity target;

  /**
   * Searches from the window's decor view, so the call only succeeds after the activity's content
   * view is in place. Before that, the required ids cannot be found.
   */
  public MainOrdinaryUserActivity_ViewBinding(MainOrdinaryUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns seventeen fields. Any id that is missing, or whose view cannot be cast to the
   * requested class, throws from this constructor and names the field taken from the quoted text.
   * Earlier assignments are not rolled back.
   */
  public MainOrdinaryUserActivity_ViewBinding(MainOrdinaryUserActivity target, View source) {
    this.target = target;

    // Casting to ViewPagerSlide means a plain pager declared under this id would fail the lookup.
    target.vps_activity_main = Utils.findRequiredViewAsType(source, R.id.vps_activity_main, "field 'vps_activity_main'", ViewPagerSlide.class);
    target.ll_activity_main_bottom_tab_home = Utils.findRequiredViewAsType(source, R.id.ll_activity_main_bottom_tab_home, "field 'll_activity_main_bottom_tab_home'", LinearLayout.class);
    target.ll_activity_main_bottom_tab_pu = Utils.findRequiredViewAsType(source, R.id.ll_activity_main_bottom_tab_pu, "field 'll_activity_main_bottom_tab_pu'", LinearLayout.class);
    target.ll_activity_main_bottom_tab_msg = Utils.findRequiredViewAsType(source, R.id.ll_activity_main_bottom_tab_msg, "field 'll_activity_main_bottom_tab_msg'", LinearLayout.class);
    target.ll_activity_main_bottom_tab_me = Utils.findRequiredViewAsType(source, R.id.ll_activity_main_bottom_tab_me, "field 'll_activity_main_bottom_tab_me'", LinearLayout.class);
    target.iv_activity_main_bottom_tab_home = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_bottom_tab_home, "field 'iv_activity_main_bottom_tab_home'", ImageView.class);
    target.iv_activity_main_bottom_tab_pu = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_bottom_tab_pu, "field 'iv_activity_main_bottom_tab_pu'", ImageView.class);
    target.iv_activity_main_bottom_tab_msg = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_bottom_tab_msg, "field 'iv_activity_main_bottom_tab_msg'", ImageView.class);
    target.iv_activity_main_bottom_tab_me = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_bottom_tab_me, "field 'iv_activity_main_bottom_tab_me'", ImageView.class);
    target.tv_activity_main_bottom_tab_home = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_bottom_tab_home, "field 'tv_activity_main_bottom_tab_home'", TextView.class);
    target.tv_activity_main_bottom_tab_pu = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_bottom_tab_pu, "field 'tv_activity_main_bottom_tab_pu'", TextView.class);
    target.tv_activity_main_bottom_tab_msg = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_bottom_tab_msg, "field 'tv_activity_main_bottom_tab_msg'", TextView.class);
    target.tv_activity_main_bottom_tab_me = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_bottom_tab_me, "field 'tv_activity_main_bottom_tab_me'", TextView.class);
    // The fifth tab's container, icon and text follow the same pattern as the four tabs bound
    // above.
    target.ll_activity_main_bottom_tab_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity_main_bottom_tab_activity, "field 'll_activity_main_bottom_tab_activity'", LinearLayout.class);
    target.iv_activity_main_bottom_tab_activity = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_bottom_tab_activity, "field 'iv_activity_main_bottom_tab_activity'", ImageView.class);
    target.tv_activity_main_bottom_tab_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_bottom_tab_activity, "field 'tv_activity_main_bottom_tab_activity'", TextView.class);
    // Final required view; it is bound like the others, and a layout without it makes construction
    // fail.
    target.tv_msg_wd = Utils.findRequiredViewAsType(source, R.id.tv_msg_wd, "field 'tv_msg_wd'", TextView.class);
  }

  @Override
  public void unbind() {
    MainOrdinaryUserActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException. The local copy lets the field clearing
    // continue after the member is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The member is cleared first, so the binding counts as unbound even if something below
    // throws.
    this.target = null;

    // Every view field bound in the constructor is reset here, so the activity no longer
    // references the detached views. Later reads of these fields return null.
    target.vps_activity_main = null;
    target.ll_activity_main_bottom_tab_home = null;
    target.ll_activity_main_bottom_tab_pu = null;
    target.ll_activity_main_bottom_tab_msg = null;
    target.ll_activity_main_bottom_tab_me = null;
    target.iv_activity_main_bottom_tab_home = null;
    target.iv_activity_main_bottom_tab_pu = null;
    target.iv_activity_main_bottom_tab_msg = null;
    target.iv_activity_main_bottom_tab_me = null;
    target.tv_activity_main_bottom_tab_home = null;
    target.tv_activity_main_bottom_tab_pu = null;
    target.tv_activity_main_bottom_tab_msg = null;
    target.tv_activity_main_bottom_tab_me = null;
    target.ll_activity_main_bottom_tab_activity = null;
    target.iv_activity_main_bottom_tab_activity = null;
    target.tv_activity_main_bottom_tab_activity = null;
    target.tv_msg_wd = null;
  }
}
