/*
 * Connects CrashLogActivity's five @BindView fields to views found under the decor view or under a
 * root view passed in. These are the log list, the empty-state text, the clear and share-all
 * buttons and the path text. On unbind, every field is set back to null.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class CrashLogActivity_ViewBinding implements Unbinder {
  private CrashLogActivity target;

  @UiThread
  public CrashLogActivity_ViewBinding(CrashLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrashLogActivity_ViewBinding(CrashLogActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has a different
    // class, so a layout mismatch shows up here instead of as a later NullPointerException.
    target.lvCrashLogs = Utils.findRequiredViewAsType(source, R.id.lv_crash_logs, "field 'lvCrashLogs'", ListView.class);
    target.tvNoLogs = Utils.findRequiredViewAsType(source, R.id.tv_no_logs, "field 'tvNoLogs'", TextView.class);
    target.btnClearLogs = Utils.findRequiredViewAsType(source, R.id.btn_clear_logs, "field 'btnClearLogs'", Button.class);
    target.btnShareAll = Utils.findRequiredViewAsType(source, R.id.btn_share_all, "field 'btnShareAll'", Button.class);
    target.tvLogPath = Utils.findRequiredViewAsType(source, R.id.tv_log_path, "field 'tvLogPath'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrashLogActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCrashLogs = null;
    target.tvNoLogs = null;
    target.btnClearLogs = null;
    target.btnShareAll = null;
    target.tvLogPath = null;
  }
}
