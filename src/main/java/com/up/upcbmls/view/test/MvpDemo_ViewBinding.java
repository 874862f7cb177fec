/*
 * Wires MvpDemo's five annotated view fields to the views with matching ids under a source view,
 * which defaults to the activity's decor view. unbind nulls those fields and drops its target, so
 * a second unbind throws instead of running silently.
 */
package com.up.upcbmls.view.test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class MvpDemo_ViewBinding implements Unbinder {
  private MvpDemo target;

  public MvpDemo_ViewBinding(MvpDemo target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MvpDemo_ViewBinding(MvpDemo target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong class, so layout
    // changes show up here.
    target.btn_mvp_demo = Utils.findRequiredViewAsType(source, R.id.btn_mvp_demo, "field 'btn_mvp_demo'", Button.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_mvp_demo_text1 = Utils.findRequiredViewAsType(source, R.id.tv_mvp_demo_text1, "field 'tv_mvp_demo_text1'", TextView.class);
    target.tv_mvp_demo_text2 = Utils.findRequiredViewAsType(source, R.id.tv_mvp_demo_text2, "field 'tv_mvp_demo_text2'", TextView.class);
    target.tv_mvp_demo_text3 = Utils.findRequiredViewAsType(source, R.id.tv_mvp_demo_text3, "field 'tv_mvp_demo_text3'", TextView.class);
  }

  @Override
  public void unbind() {
    MvpDemo target = this.target;
    // The cleared target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_mvp_demo = null;
    target.tv_app_title_title = null;
    target.tv_mvp_demo_text1 = null;
    target.tv_mvp_demo_text2 = null;
    target.tv_mvp_demo_text3 = null;
  }
}
