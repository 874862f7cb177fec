/*
 * Finds the activity's title text, back area, name field and commit button by id and assigns them
 * to its fields, with a message naming the field if a view is missing or has the wrong type;
 * unbind sets them back to null once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class AgentEntryPersonalActivity_ViewBinding implements Unbinder {
  private AgentEntryPersonalActivity target;

  /**
   * Searches the window's decor view, so the whole activity layout is covered.
   */
  @UiThread
  public AgentEntryPersonalActivity_ViewBinding(AgentEntryPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist with the stated type.
   */
  @UiThread
  public AgentEntryPersonalActivity_ViewBinding(AgentEntryPersonalActivity target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.et_entry_personal_user_name = Utils.findRequiredViewAsType(source, R.id.et_entry_personal_user_name, "field 'et_entry_personal_user_name'", EditText.class);
    target.btn_activity_shop_release_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_commit, "field 'btn_activity_shop_release_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentEntryPersonalActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.et_entry_personal_user_name = null;
    target.btn_activity_shop_release_commit = null;
  }
}
