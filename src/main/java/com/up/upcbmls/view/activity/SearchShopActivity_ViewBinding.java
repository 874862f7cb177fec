/*
 * Binds the same eight search-screen views to SearchShopActivity's fields and releases them on
 * unbind. The one-argument constructor delegates to the two-argument one with the decor view as
 * root, so both paths share the lookup code. Unbind clears the stored target before the fields,
 * which makes any repeated call fail at the guard instead of running twice.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class SearchShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the already-cleared marker.
   */
  private SearchShopActivity target;

  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    // The decor view only holds the layout's views after the content view is set, so this must run
    // after that point.
    this(target, target.getWindow().getDecorView());
  }

  public SearchShopActivity_ViewBinding(SearchShopActivity target, View source) {
    this.target = target;

    // A missing id or a type other than the class given here throws at bind time, naming the field
    // in the error text.
    target.et_activity_head_serch = Utils.findRequiredViewAsType(source, R.id.et_activity_head_serch, "field 'et_activity_head_serch'", EditText.class);
    target.rl_activity_search_shop_clear_et = Utils.findRequiredViewAsType(source, R.id.rl_activity_search_shop_clear_et, "field 'rl_activity_search_shop_clear_et'", RelativeLayout.class);
    target.rl_fragment_home_search_phone = Utils.findRequiredViewAsType(source, R.id.rl_fragment_home_search_phone, "field 'rl_fragment_home_search_phone'", RelativeLayout.class);
    target.rl_activity_search_shop_history_text = Utils.findRequiredViewAsType(source, R.id.rl_activity_search_shop_history_text, "field 'rl_activity_search_shop_history_text'", RelativeLayout.class);
    target.rl_activity_search_shop_clear_all = Utils.findRequiredViewAsType(source, R.id.rl_activity_search_shop_clear_all, "field 'rl_activity_search_shop_clear_all'", RelativeLayout.class);
    target.lv_activity_search_shop_history = Utils.findRequiredViewAsType(source, R.id.lv_activity_search_shop_history, "field 'lv_activity_search_shop_history'", ListView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchShopActivity target = this.target;
    // A second call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these views; each field now reads as null.
    target.et_activity_head_serch = null;
    target.rl_activity_search_shop_clear_et = null;
    target.rl_fragment_home_search_phone = null;
    target.rl_activity_search_shop_history_text = null;
    target.rl_activity_search_shop_clear_all = null;
    target.lv_activity_search_shop_history = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
  }
}
