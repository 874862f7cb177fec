/*
 * Binds the views of the ReleaseRentSeekingActivity screen to that activity's fields and releases
 * them, following the ButterKnife Unbinder contract. The constructor finds fifteen views by ID
 * under a root view and writes them into the activity. unbind nulls those fields and the target,
 * after which the binding cannot be used again. Each field set in the constructor has a matching
 * line in unbind, and the two lists must be edited together.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ReleaseRentSeekingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value marks a binding that is already
   * cleared.
   */
  private ReleaseRentSeekingActivity target;

  /**
   * Uses the decor view of the activity's window as the lookup root, so the content layout must
   * already be in place.
   */
  public ReleaseRentSeekingActivity_ViewBinding(ReleaseRentSeekingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseRentSeekingActivity_ViewBinding(ReleaseRentSeekingActivity target, View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    // activity_popup is expected to be a RelativeLayout in this screen's layout.
    // ReleaseBrandActivity_ViewBinding binds the same ID as a LinearLayout, which works only
    // because each lookup runs against its own activity's view tree.
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", RelativeLayout.class);
    target.rl_activity_release_rent_seek_qy = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_rent_seek_qy, "field 'rl_activity_release_rent_seek_qy'", RelativeLayout.class);
    target.tv_activity_release_rent_seek_qy_v = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_rent_seek_qy_v, "field 'tv_activity_release_rent_seek_qy_v'", TextView.class);
    target.rl_activity_release_rent_seek_jy = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_rent_seek_jy, "field 'rl_activity_release_rent_seek_jy'", RelativeLayout.class);
    target.tv_activity_release_rent_seek_jhjy_v = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_rent_seek_jhjy_v, "field 'tv_activity_release_rent_seek_jhjy_v'", TextView.class);
    target.rl_activity_release_rent_seek_lx = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_rent_seek_lx, "field 'rl_activity_release_rent_seek_lx'", RelativeLayout.class);
    target.tv_activity_release_rent_seek_lx_v = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_rent_seek_lx_v, "field 'tv_activity_release_rent_seek_lx_v'", TextView.class);
    // Each numbered EditText is a separate required view. If any is missing or is not an EditText,
    // findRequiredViewAsType throws IllegalStateException naming the field from the quoted
    // description.
    target.et_activity_release_rent_seek_mj_1 = Utils.findRequiredViewAsType(source, R.id.et_activity_release_rent_seek_mj_1, "field 'et_activity_release_rent_seek_mj_1'", EditText.class);
    target.et_activity_release_rent_seek_mj_2 = Utils.findRequiredViewAsType(source, R.id.et_activity_release_rent_seek_mj_2, "field 'et_activity_release_rent_seek_mj_2'", EditText.class);
    target.et_activity_release_rent_seek_zj_1 = Utils.findRequiredViewAsType(source, R.id.et_activity_release_rent_seek_zj_1, "field 'et_activity_release_rent_seek_zj_1'", EditText.class);
    target.et_activity_release_rent_seek_zj_2 = Utils.findRequiredViewAsType(source, R.id.et_activity_release_rent_seek_zj_2, "field 'et_activity_release_rent_seek_zj_2'", EditText.class);
    target.et_activity_release_rent_seek_lxr = Utils.findRequiredViewAsType(source, R.id.et_activity_release_rent_seek_lxr, "field 'et_activity_release_rent_seek_lxr'", EditText.class);
    target.btn_activity_release_rent_seek_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_release_rent_seek_commit, "field 'btn_activity_release_rent_seek_commit'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first, and calling unbind twice throws
    // IllegalStateException.
    ReleaseRentSeekingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references from this binding, and its own
    // code gets null from any of these fields.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.activity_popup = null;
    target.rl_activity_release_rent_seek_qy = null;
    target.tv_activity_release_rent_seek_qy_v = null;
    target.rl_activity_release_rent_seek_jy = null;
    target.tv_activity_release_rent_seek_jhjy_v = null;
    target.rl_activity_release_rent_seek_lx = null;
    target.tv_activity_release_rent_seek_lx_v = null;
    target.et_activity_release_rent_seek_mj_1 = null;
    target.et_activity_release_rent_seek_mj_2 = null;
    target.et_activity_release_rent_seek_zj_1 = null;
    target.et_activity_release_rent_seek_zj_2 = null;
    target.et_activity_release_rent_seek_lxr = null;
    target.btn_activity_release_rent_seek_commit = null;
  }
}
