/*
 * Connects BusinessActivity's six view fields to views found by id in a view tree, and clears them
 * again on unbind. Each lookup requires the view to be present with the expected type, otherwise
 * Butterknife throws and names the field.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity target;

  public BusinessActivity_ViewBinding(BusinessActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessActivity_ViewBinding(BusinessActivity target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessActivity target = this.target;
    // target is set to null after the first unbind, so a second call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.rl_app_title_right = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.rl_app_no_data = null;
  }
}
