/*
 * Binds BootPageActivity's view pager field for ButterKnife. The one-argument constructor binds
 * against the window's decor view, and the pager is looked up by id and cast, which throws if that
 * view is absent.
 */
package com.up.upcbmls.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

/**
 * Fills BootPageActivity's @BindView fields from its layout and clears them again in unbind.
 */
public class BootPageActivity_ViewBinding implements Unbinder {
  private BootPageActivity target;

  public BootPageActivity_ViewBinding(BootPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BootPageActivity_ViewBinding(BootPageActivity target, View source) {
    this.target = target;

    target.vp_activity_boot_page = Utils.findRequiredViewAsType(source, R.id.vp_activity_boot_page, "field 'vp_activity_boot_page'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BootPageActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_activity_boot_page = null;
  }
}
