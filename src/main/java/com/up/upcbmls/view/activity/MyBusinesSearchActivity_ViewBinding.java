/*
 * ButterKnife binder for MyBusinesSearchActivity. The constructor finds each @BindView view by id
 * under a root view and assigns it to the activity's field, and unbind sets those fields back to
 * null.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class MyBusinesSearchActivity_ViewBinding implements Unbinder {
  private MyBusinesSearchActivity target;

  public MyBusinesSearchActivity_ViewBinding(MyBusinesSearchActivity target) {
    // With no root given, the lookup runs under the window's decor view, which must already hold
    // the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyBusinesSearchActivity_ViewBinding(MyBusinesSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
    // quoted field text names the field in that error.
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.et_activity_search_search = Utils.findRequiredViewAsType(source, R.id.et_activity_search_search, "field 'et_activity_search_search'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyBusinesSearchActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored activity is released before the fields are nulled, so the binder keeps no
    // reference to it.
    this.target = null;

    target.tv_cancle = null;
    target.et_activity_search_search = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.rl_app_no_data = null;
  }
}
