/*
 * Binds WorkReleaseActivity's title TextView from a view tree and clears it again in unbind. The
 * one-argument constructor uses the activity window's decor view as that tree.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

/**
 * Fills WorkReleaseActivity's @BindView fields from its layout and clears them again in unbind.
 */
public class WorkReleaseActivity_ViewBinding implements Unbinder {
  private WorkReleaseActivity target;

  public WorkReleaseActivity_ViewBinding(WorkReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkReleaseActivity_ViewBinding(WorkReleaseActivity target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkReleaseActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_title_title = null;
  }
}
