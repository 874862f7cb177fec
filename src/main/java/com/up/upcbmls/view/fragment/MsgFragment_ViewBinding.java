/*
 * Finds eleven views in a MsgFragment's layout by resource id and stores them in that fragment's
 * fields, then clears those fields in unbind. The constructor does every lookup at once, so the
 * views are ready only after it returns. After unbind they are null. The binding holds its
 * fragment in target until unbind, and a second unbind call throws.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class MsgFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. It is null afterwards, and unbind reads that null
   * to detect a repeated call.
   */
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    // Each lookup searches the view tree of source for the id and checks the result against the
    // given class. ButterKnife's Utils throws IllegalStateException, with the quoted field name in
    // the message, when the id is missing or the type does not match. The layout must therefore
    // contain all eleven ids.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
    target.rl_msg_edit_all = Utils.findRequiredViewAsType(source, R.id.rl_msg_edit_all, "field 'rl_msg_edit_all'", RelativeLayout.class);
    target.btn_msg_all_read = Utils.findRequiredViewAsType(source, R.id.btn_msg_all_read, "field 'btn_msg_all_read'", Button.class);
    // This control is checked as a TextView, while its neighbour is a Button. A Button element in
    // the layout passes this check too, because Button extends TextView.
    target.btn_msg_all_del = Utils.findRequiredViewAsType(source, R.id.btn_msg_all_del, "field 'btn_msg_all_del'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // The fragment is copied to a local and the field is nulled before any view field is cleared.
    // A second call then throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view hierarchy be garbage-collected while the
    // fragment object lives on.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_app_title_right_text = null;
    target.tv_app_no_data_line1 = null;
    target.cl_app_no_data_all = null;
    target.srl_refresh = null;
    target.rcv_list = null;
    target.activity_popup = null;
    target.rl_msg_edit_all = null;
    target.btn_msg_all_read = null;
    target.btn_msg_all_del = null;
  }
}
