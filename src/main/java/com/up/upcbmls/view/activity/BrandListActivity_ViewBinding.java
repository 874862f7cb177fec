/*
 * Binds the brand list screen's title bar, SwipeRefreshLayout, RecyclerView and empty-state views
 * into BrandListActivity's @BindView fields, and nulls them on unbind. The one-argument
 * constructor searches the window's decor view, so the content layout must already be set. Each
 * lookup throws, naming its field, if the id is missing or the view has another class.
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

public class BrandListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call then throws.
   */
  private BrandListActivity target;

  public BrandListActivity_ViewBinding(BrandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandListActivity_ViewBinding(BrandListActivity target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.srl_activity_brand_list = Utils.findRequiredViewAsType(source, R.id.srl_activity_brand_list, "field 'srl_activity_brand_list'", SwipeRefreshLayout.class);
    // BrandListActivity attaches its load-more scroll listener to this view, so the id must be
    // present in its layout.
    target.rcv_activity_brand = Utils.findRequiredViewAsType(source, R.id.rcv_activity_brand, "field 'rcv_activity_brand'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields drops the activity's references to its views; some activity methods
    // check these fields for null before using them.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.srl_activity_brand_list = null;
    target.rcv_activity_brand = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
  }
}
