/*
 * Binds the activity's five annotated view fields to views in its layout and clears them on
 * unbind. unbind works once; a second call throws because the stored target is already null.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class NumberVipListActivity_ViewBinding implements Unbinder {
  private NumberVipListActivity target;

  public NumberVipListActivity_ViewBinding(NumberVipListActivity target) {
    // The window's decor view is the search root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NumberVipListActivity_ViewBinding(NumberVipListActivity target, View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    // rcv_list must be a ListView; a view of another type under this id makes the lookup throw.
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", ListView.class);
  }

  @Override
  public void unbind() {
    NumberVipListActivity target = this.target;
    // The target doubles as the bound flag: once the first unbind has nulled it, any later call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
    target.rcv_list = null;
  }
}
