/*
 * Finds each of MyTeamActivity's nine bound views by id in a root view, assigns them to the
 * activity's fields, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as the root, so the activity's layout must already be set. findRequiredViewAsType
 * requires each view to exist with the stated type, and the quoted field name labels the failure.
 * unbind works once; a second call throws IllegalStateException because target is already null.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private MyTeamActivity target;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    // Each id must be present in the layout under the root, or binding fails here before the
    // activity uses any field.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_share = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rl_app_title_share'", RelativeLayout.class);
    target.iv_app_title_fx = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'iv_app_title_fx'", ImageView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    target.tv_activity_my_team_count = Utils.findRequiredViewAsType(source, R.id.tv_activity_my_team_count, "field 'tv_activity_my_team_count'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above rather than running
    // twice.
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.rl_app_title_share = null;
    target.iv_app_title_fx = null;
    target.srl_refresh = null;
    target.rcv_list = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
    target.tv_activity_my_team_count = null;
  }
}
