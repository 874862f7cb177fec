/*
 * Looks up views by resource id under a root view and stores them, type-checked, in the fields of
 * a MainAgentActivity, then clears those fields again when unbind is called, following the
 * Butterknife Unbinder contract. The constructor fills every field in one pass, and unbind sets
 * each of the same fields to null. The binding keeps the target between these two steps, so each
 * instance can be unbound only once.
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

public class MainAgentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled. It stays set until unbind, which nulls it, and a null here
   * is how a repeated unbind is detected.
   */
  private MainAgentActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are matched anywhere in the window.
   * This only works once the layout has been set on the activity; otherwise the required lookups
   * below fail.
   */
  public MainAgentActivity_ViewBinding(MainAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each of the seventeen lookups is required: a missing id or a view of an incompatible class
   * throws, with the quoted field name in the message. Fields assigned before the failing lookup
   * keep their values.
   */
  public MainAgentActivity_ViewBinding(MainAgentActivity target, View source) {
    this.target = target;

    // The pager must be a ViewPagerSlide, or a subclass of it, in the layout, because the lookup
    // casts to that class.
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
    // The container, icon and text for the activity tab are bound after the four tabs above, in
    // the same container-icon-text pattern.
    target.ll_activity_main_bottom_tab_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity_main_bottom_tab_activity, "field 'll_activity_main_bottom_tab_activity'", LinearLayout.class);
    target.iv_activity_main_bottom_tab_activity = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_bottom_tab_activity, "field 'iv_activity_main_bottom_tab_activity'", ImageView.class);
    target.tv_activity_main_bottom_tab_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_bottom_tab_activity, "field 'tv_activity_main_bottom_tab_activity'", TextView.class);
    // Last required lookup; if this id is absent the constructor fails even though every other
    // field is already set.
    target.tv_msg_wd = Utils.findRequiredViewAsType(source, R.id.tv_msg_wd, "field 'tv_msg_wd'", TextView.class);
  }

  @Override
  public void unbind() {
    MainAgentActivity target = this.target;
    // A second call throws instead of doing nothing. The reference is copied into a local first so
    // the fields below can still be reached after the member is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the member before the fields means that if a later line fails, the binding still
    // counts as unbound.
    this.target = null;

    // Nulling each view field releases the activity's references to the old view tree. Code that
    // reads these fields after unbind gets null.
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
