/*
 * Looks up fourteen views of ReleaseTransferLeaseActivity in a view tree and stores each one in
 * the matching field of the activity, then clears those fields again in unbind. The one-argument
 * constructor uses the window's decor view as the tree, and the two-argument constructor does the
 * lookups in a fixed order. unbind must come after construction and may run only once, because it
 * drops the stored target and a second call throws.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.gridview.MyGridView;

public class ReleaseTransferLeaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind, and is null afterwards; a repeated
   * unbind is detected by this null.
   */
  private ReleaseTransferLeaseActivity target;

  public ReleaseTransferLeaseActivity_ViewBinding(ReleaseTransferLeaseActivity target) {
    // Delegates with the whole window decor view as the search root, so the activity's content
    // view must already be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseTransferLeaseActivity_ViewBinding(ReleaseTransferLeaseActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // missing, it throws an IllegalStateException whose message uses the description string. A
    // layout that lacks any of these ids therefore fails here, at binding, and not later when the
    // field is used.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    // MyGridView is a custom view class, so the element with this id in the layout must be that
    // class or the cast fails.
    target.gv_activity_release_transfer_lease = Utils.findRequiredViewAsType(source, R.id.gv_activity_release_transfer_lease, "field 'gv_activity_release_transfer_lease'", MyGridView.class);
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", RelativeLayout.class);
    target.ll_activity_release_transfer_lease_gone = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_transfer_lease_gone, "field 'll_activity_release_transfer_lease_gone'", LinearLayout.class);
    target.tv_activity_release_rent_seek_qy_v = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_rent_seek_qy_v, "field 'tv_activity_release_rent_seek_qy_v'", TextView.class);
    target.rl_activity_release_transfer_lease_areas = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_transfer_lease_areas, "field 'rl_activity_release_transfer_lease_areas'", RelativeLayout.class);
    target.et_activity_release_transfer_lease_address = Utils.findRequiredViewAsType(source, R.id.et_activity_release_transfer_lease_address, "field 'et_activity_release_transfer_lease_address'", EditText.class);
    target.et_activity_release_transfer_lease_mj = Utils.findRequiredViewAsType(source, R.id.et_activity_release_transfer_lease_mj, "field 'et_activity_release_transfer_lease_mj'", EditText.class);
    target.et_activity_release_transfer_lease_yzj = Utils.findRequiredViewAsType(source, R.id.et_activity_release_transfer_lease_yzj, "field 'et_activity_release_transfer_lease_yzj'", EditText.class);
    target.et_activity_release_transfer_lease_zrf = Utils.findRequiredViewAsType(source, R.id.et_activity_release_transfer_lease_zrf, "field 'et_activity_release_transfer_lease_zrf'", EditText.class);
    // witch_my is cast to Switch, so the layout element with this id must be a Switch, not some
    // other toggle view.
    target.witch_my = Utils.findRequiredViewAsType(source, R.id.witch_my, "field 'witch_my'", Switch.class);
    target.et_activity_release_transfer_lease_lxr = Utils.findRequiredViewAsType(source, R.id.et_activity_release_transfer_lease_lxr, "field 'et_activity_release_transfer_lease_lxr'", EditText.class);
    target.btn_activity_release_transfer_lease_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_release_transfer_lease_commit, "field 'btn_activity_release_transfer_lease_commit'", Button.class);
  }

  @Override
  public void unbind() {
    ReleaseTransferLeaseActivity target = this.target;
    // The target is copied to a local and the field is cleared before the view fields, so a second
    // unbind call reaches this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree. After this, any code
    // in the activity that touches these fields gets a NullPointerException.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.gv_activity_release_transfer_lease = null;
    target.activity_popup = null;
    target.ll_activity_release_transfer_lease_gone = null;
    target.tv_activity_release_rent_seek_qy_v = null;
    target.rl_activity_release_transfer_lease_areas = null;
    target.et_activity_release_transfer_lease_address = null;
    target.et_activity_release_transfer_lease_mj = null;
    target.et_activity_release_transfer_lease_yzj = null;
    target.et_activity_release_transfer_lease_zrf = null;
    target.witch_my = null;
    target.et_activity_release_transfer_lease_lxr = null;
    target.btn_activity_release_transfer_lease_commit = null;
  }
}
