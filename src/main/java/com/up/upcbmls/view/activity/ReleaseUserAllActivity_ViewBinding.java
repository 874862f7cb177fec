/*
 * Binds the return row, the title text and the eight option rows of ReleaseUserAllActivity from a
 * view tree into the activity's fields, and clears them again in unbind. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ReleaseUserAllActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first.
   */
  private ReleaseUserAllActivity target;

  public ReleaseUserAllActivity_ViewBinding(ReleaseUserAllActivity target) {
    // Uses the window decor view as the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseUserAllActivity_ViewBinding(ReleaseUserAllActivity target, View source) {
    this.target = target;

    // Each call finds the id under source, casts the view to the given class, and throws an
    // IllegalStateException named after the field if the id is absent. All ten ids must therefore
    // exist in activity_release_user_all, with the RelativeLayout or TextView types shown.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_activity_release_all_sp_rent = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_all_sp_rent, "field 'rl_activity_release_all_sp_rent'", RelativeLayout.class);
    target.rl_activity_release_all_sp_buy = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_all_sp_buy, "field 'rl_activity_release_all_sp_buy'", RelativeLayout.class);
    target.rl_activity_release_all_xp_rent = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_all_xp_rent, "field 'rl_activity_release_all_xp_rent'", RelativeLayout.class);
    target.rl_activity_release_all_xp_buy = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_all_xp_buy, "field 'rl_activity_release_all_xp_buy'", RelativeLayout.class);
    target.rl_activity_release_all_xzl_rent = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_all_xzl_rent, "field 'rl_activity_release_all_xzl_rent'", RelativeLayout.class);
    target.rl_activity_release_all_xzl_buy = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_all_xzl_buy, "field 'rl_activity_release_all_xzl_buy'", RelativeLayout.class);
    target.rl_activity_release_all_xzlxp_rent = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_all_xzlxp_rent, "field 'rl_activity_release_all_xzlxp_rent'", RelativeLayout.class);
    target.rl_activity_release_all_xzlxp_buy = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_all_xzlxp_buy, "field 'rl_activity_release_all_xzlxp_buy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseUserAllActivity target = this.target;
    // Because the target was already nulled by the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's onClick and initEvent would throw
    // NullPointerException if they ran again.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.rl_activity_release_all_sp_rent = null;
    target.rl_activity_release_all_sp_buy = null;
    target.rl_activity_release_all_xp_rent = null;
    target.rl_activity_release_all_xp_buy = null;
    target.rl_activity_release_all_xzl_rent = null;
    target.rl_activity_release_all_xzl_buy = null;
    target.rl_activity_release_all_xzlxp_rent = null;
    target.rl_activity_release_all_xzlxp_buy = null;
  }
}
