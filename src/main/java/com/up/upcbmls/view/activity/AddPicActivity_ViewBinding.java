/*
 * Binds AddPicActivity's title bar, commit button, linear layout, photo grid and text field to its
 * fields with Butter Knife's lookup helpers, and nulls them in unbind.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.gridview.MyGridView;

public class AddPicActivity_ViewBinding implements Unbinder {
  private AddPicActivity target;


  /**
   * Searches from the window's decor view, so the activity's layout must be set before this
   * constructor runs.
   */
  public AddPicActivity_ViewBinding(AddPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID or a view of another type makes the lookup throw with the field name in its
   * message; the grid must be the custom MyGridView class.
   */
  public AddPicActivity_ViewBinding(AddPicActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_return'", RelativeLayout.class);
    target.btn_e_v_commit = Utils.findRequiredViewAsType(source, R.id.btn_e_v_commit, "field 'btn_e_v_commit'", Button.class);
    target.ll_activity_entry_voucher = Utils.findRequiredViewAsType(source, R.id.ll_activity_entry_voucher, "field 'll_activity_entry_voucher'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);

    target.et_activity_entry_voucher_de = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_voucher_de, "field 'et_activity_entry_voucher_de'", EditText.class);
  }

  @Override
  public void unbind() {
    AddPicActivity target = this.target;
    // Clearing target before nulling the fields makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.btn_e_v_commit = null;
    target.ll_activity_entry_voucher = null;
    target.gridView = null;
    target.et_activity_entry_voucher_de = null;

  }
}
