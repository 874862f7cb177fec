/*
 * Binds the ten views of ReleaseHouseAllActivity to its fields and clears them again through the
 * ButterKnife Unbinder contract: the title-bar return button, the title text and the eight release
 * tiles. Construction does the lookups and unbind reverses them once. The activity's initEvent and
 * onClick find the fields filled only between the two.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ReleaseHouseAllActivity_ViewBinding implements Unbinder {
  private ReleaseHouseAllActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set on the window when
   * this runs.
   */
  public ReleaseHouseAllActivity_ViewBinding(ReleaseHouseAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseHouseAllActivity_ViewBinding(ReleaseHouseAllActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing ID, or a view that is not the named RelativeLayout or
    // TextView, makes ButterKnife throw IllegalStateException, so a layout change that drops a
    // tile fails here at construction rather than later in initEvent.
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
    // Clearing target before nulling the fields makes a second unbind throw IllegalStateException
    // instead of repeating the work.
    ReleaseHouseAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
