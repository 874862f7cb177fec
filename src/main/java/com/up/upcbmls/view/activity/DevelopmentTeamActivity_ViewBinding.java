/*
 * Binds the three title bar views of DevelopmentTeamActivity to its fields and nulls them on
 * unbind. Lookups start from the given root view, or from the window's decor view when only the
 * activity is passed.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class DevelopmentTeamActivity_ViewBinding implements Unbinder {
  private DevelopmentTeamActivity target;

  @UiThread
  public DevelopmentTeamActivity_ViewBinding(DevelopmentTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopmentTeamActivity_ViewBinding(DevelopmentTeamActivity target, View source) {
    this.target = target;

    // Each view is required, so an id missing from the layout, or a view of a different class,
    // throws here.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopmentTeamActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_app_title_right_text = null;
  }
}
