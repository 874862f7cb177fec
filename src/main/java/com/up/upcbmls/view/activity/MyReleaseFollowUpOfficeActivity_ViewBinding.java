/*
 * Binds MyReleaseFollowUpOfficeActivity's title bar, pull-to-refresh list and no-data panel with
 * ButterKnife. The constructor copies six views, found by resource ID under a root view, into the
 * activity's fields. unbind() nulls the same six fields and clears its reference to the activity.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

/**
 * 发布的写字楼跟进
 */

public class MyReleaseFollowUpOfficeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), after which this binding cannot be unbound again.
   */
  private MyReleaseFollowUpOfficeActivity target;

  /**
   * The decor view is the lookup root, so setContentView must have run on the activity first.
   */
  public MyReleaseFollowUpOfficeActivity_ViewBinding(MyReleaseFollowUpOfficeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming its field when the ID is missing, so all six
   * IDs must exist under source.
   */
  public MyReleaseFollowUpOfficeActivity_ViewBinding(MyReleaseFollowUpOfficeActivity target,
                                                     View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
  }

  /**
   * Throws if called twice, because target is read and nulled before the fields are cleared.
   */
  @Override
  public void unbind() {
    MyReleaseFollowUpOfficeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.srl_refresh = null;
    target.rcv_list = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
  }
}
