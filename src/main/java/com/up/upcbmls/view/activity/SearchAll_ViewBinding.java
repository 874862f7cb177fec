/*
 * Binds a SearchAll activity's search box and cancel row to its fields, then releases them. The
 * one-argument constructor looks the views up under the window's decor view, so the content view
 * must already be set. Each lookup throws when its view is missing or has another type.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class SearchAll_ViewBinding implements Unbinder {
  private SearchAll target;

  public SearchAll_ViewBinding(SearchAll target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAll_ViewBinding(SearchAll target, View source) {
    this.target = target;

    target.et_activity_search_search = Utils.findRequiredViewAsType(source, R.id.et_activity_search_search, "field 'et_activity_search_search'", EditText.class);
    target.ll_activity_search_cancel = Utils.findRequiredViewAsType(source, R.id.ll_activity_search_cancel, "field 'll_activity_search_cancel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchAll target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_activity_search_search = null;
    target.ll_activity_search_cancel = null;
  }
}
