/*
 * Finds each of the activity's eight bound views by id in the given root view and assigns it to
 * the matching field, with a message naming that field if the view is missing or has the wrong
 * type. unbind sets those fields back to null and can run only once per binding.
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
import com.up.upcbmls.view.diy.gridview.MyGridView;

public class AgentEntryCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards, which marks the binding as cleared.
   */
  private AgentEntryCompanyActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public AgentEntryCompanyActivity_ViewBinding(AgentEntryCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist with the stated type; the field name in the message
   * says which one failed.
   */
  @UiThread
  public AgentEntryCompanyActivity_ViewBinding(AgentEntryCompanyActivity target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.mgv_list_sp = Utils.findRequiredViewAsType(source, R.id.mgv_list_sp, "field 'mgv_list_sp'", MyGridView.class);
    target.btn_activity_shop_release_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_commit, "field 'btn_activity_shop_release_commit'", Button.class);
    target.et_entry_company_city = Utils.findRequiredViewAsType(source, R.id.et_entry_company_city, "field 'et_entry_company_city'", EditText.class);
    target.et_entry_company_company_name = Utils.findRequiredViewAsType(source, R.id.et_entry_company_company_name, "field 'et_entry_company_company_name'", EditText.class);
    target.et_entry_company_company_jc = Utils.findRequiredViewAsType(source, R.id.et_entry_company_company_jc, "field 'et_entry_company_company_jc'", EditText.class);
    target.et_entry_company_user_name = Utils.findRequiredViewAsType(source, R.id.et_entry_company_user_name, "field 'et_entry_company_user_name'", EditText.class);
  }

  /**
   * Drops the activity reference first and then nulls each view field, so the views are no longer
   * held.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentEntryCompanyActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.mgv_list_sp = null;
    target.btn_activity_shop_release_commit = null;
    target.et_entry_company_city = null;
    target.et_entry_company_company_name = null;
    target.et_entry_company_company_jc = null;
    target.et_entry_company_user_name = null;
  }
}
