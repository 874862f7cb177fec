/*
 * Binds AgentEntryActivity's back button, title and two choice images to its fields with Butter
 * Knife lookups, and clears them in unbind.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class AgentEntryActivity_ViewBinding implements Unbinder {
  private AgentEntryActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public AgentEntryActivity_ViewBinding(AgentEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if its ID is missing or the view has another type.
   */
  public AgentEntryActivity_ViewBinding(AgentEntryActivity target, View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.iv_activity_brand_zypp = Utils.findRequiredViewAsType(source, R.id.iv_activity_brand_zypp, "field 'iv_activity_brand_zypp'", ImageView.class);
    target.iv_activity_brand_jmpp = Utils.findRequiredViewAsType(source, R.id.iv_activity_brand_jmpp, "field 'iv_activity_brand_jmpp'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgentEntryActivity target = this.target;
    // target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.iv_activity_brand_zypp = null;
    target.iv_activity_brand_jmpp = null;
  }
}
