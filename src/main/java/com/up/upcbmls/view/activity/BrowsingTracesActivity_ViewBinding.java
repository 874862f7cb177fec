/*
 * Fills BrowsingTracesActivity's five view fields from its layout and clears them again; the
 * one-argument constructor searches the window's decor view.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BrowsingTracesActivity_ViewBinding implements Unbinder {
  private BrowsingTracesActivity target;

  @UiThread
  public BrowsingTracesActivity_ViewBinding(BrowsingTracesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowsingTracesActivity_ViewBinding(BrowsingTracesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the named type, so a
    // layout that drops one of these views fails here at bind time.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the stored target first makes a second unbind throw IllegalStateException; overrides
    // must call this one, as @CallSuper requires.
    BrowsingTracesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.srl_refresh = null;
    target.rcv_list = null;
    target.cl_app_no_data_all = null;
  }
}
