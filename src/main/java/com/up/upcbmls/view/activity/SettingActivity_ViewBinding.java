/*
 * Finds each view that SettingActivity declares with @BindView and assigns it to the matching
 * field, and clears those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view; the two-argument form searches any given root. Binding has to
 * happen before the activity touches those fields, and unbind may run only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which marks these bindings as released.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // stated class; the quoted field name is what appears in that error.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_activity_setting_cache_clear = Utils.findRequiredViewAsType(source, R.id.rl_activity_setting_cache_clear, "field 'rl_activity_setting_cache_clear'", RelativeLayout.class);
    target.tv_fragment_me_cache_clear = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_cache_clear, "field 'tv_fragment_me_cache_clear'", TextView.class);
    target.tv_fragment_me_version = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_version, "field 'tv_fragment_me_version'", TextView.class);
    target.btn_fragment_me_exit_user = Utils.findRequiredViewAsType(source, R.id.btn_fragment_me_exit_user, "field 'btn_fragment_me_exit_user'", Button.class);
    target.rl_fragment_me_jbxx = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_jbxx, "field 'rl_fragment_me_jbxx'", RelativeLayout.class);
    target.rl_fragment_me_gzqy = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_gzqy, "field 'rl_fragment_me_gzqy'", RelativeLayout.class);
    target.rl_activity_setting_cache_yhxy = Utils.findRequiredViewAsType(source, R.id.rl_activity_setting_cache_yhxy, "field 'rl_activity_setting_cache_yhxy'", RelativeLayout.class);
    target.rl_activity_setting_cache_yszc = Utils.findRequiredViewAsType(source, R.id.rl_activity_setting_cache_yszc, "field 'rl_activity_setting_cache_yszc'", RelativeLayout.class);
    target.rl_activity_setting_crash_log = Utils.findRequiredViewAsType(source, R.id.rl_activity_setting_crash_log, "field 'rl_activity_setting_crash_log'", RelativeLayout.class);
    target.tv_setting_crash_log_summary = Utils.findRequiredViewAsType(source, R.id.tv_setting_crash_log_summary, "field 'tv_setting_crash_log_summary'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds references to its views.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.rl_activity_setting_cache_clear = null;
    target.tv_fragment_me_cache_clear = null;
    target.tv_fragment_me_version = null;
    target.btn_fragment_me_exit_user = null;
    target.rl_fragment_me_jbxx = null;
    target.rl_fragment_me_gzqy = null;
    target.rl_activity_setting_cache_yhxy = null;
    target.rl_activity_setting_cache_yszc = null;
    target.rl_activity_setting_crash_log = null;
    target.tv_setting_crash_log_summary = null;
  }
}
