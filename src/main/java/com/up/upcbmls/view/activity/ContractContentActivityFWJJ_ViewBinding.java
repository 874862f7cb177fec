/*
 * Looks up each view of the contract-content screen by resource id inside a source view and
 * assigns it to the matching field of a ContractContentActivityFWJJ; unbind later sets every one
 * of those fields back to null. Either constructor must run after the activity's layout is in
 * place, because each lookup is required and fails at once if its id is absent or the view has
 * another type. The two member lists mirror each other field for field, so a field added to the
 * constructor needs a matching null assignment in unbind. Construction and unbind are meant to
 * happen once each, in that order.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object can release the view references
 * with a single unbind call.
 */
public class ContractContentActivityFWJJ_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set from construction until unbind, and a null
   * value here is how unbind detects a second call.
   */
  private ContractContentActivityFWJJ target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view has to be set
   * before this runs or the first required lookup fails.
   */
  public ContractContentActivityFWJJ_ViewBinding(ContractContentActivityFWJJ target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any view as the search root, so the same binding works for a layout other than the
   * window's, as long as it contains every id below.
   */
  public ContractContentActivityFWJJ_ViewBinding(ContractContentActivityFWJJ target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is not found or the view cannot be cast to
    // the given class; the quoted text names the field in that error. The lookups stop at the
    // first failure, leaving fields already assigned above it set and the rest null.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.btn_khlr_next_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next_next, "field 'btn_khlr_next_next'", Button.class);
    target.ivAppTitleReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_title_return, "field 'ivAppTitleReturn'", ImageView.class);
    target.tvAppTitleRightText = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tvAppTitleRightText'", TextView.class);
    target.ivAppTitleFx = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'ivAppTitleFx'", ImageView.class);
    target.tvAppTitleFx = Utils.findRequiredViewAsType(source, R.id.tv_app_title_fx, "field 'tvAppTitleFx'", TextView.class);
    target.rlAppTitleShare = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rlAppTitleShare'", RelativeLayout.class);
    target.ivAppTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_app_title_right, "field 'ivAppTitleRight'", ImageView.class);
    target.rlAppTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rlAppTitleRight'", RelativeLayout.class);
    target.llAppTitle = Utils.findRequiredViewAsType(source, R.id.ll_app_title, "field 'llAppTitle'", LinearLayout.class);
    target.tvDktj = Utils.findRequiredViewAsType(source, R.id.tv_dktj, "field 'tvDktj'", TextView.class);
    // From here on the EditText fields hold the form input; every id must resolve to an EditText
    // in the layout, or the cast check throws.
    target.etActivityCustomerWtf = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_wtf, "field 'etActivityCustomerWtf'", EditText.class);
    target.etActivityCustomerWtdlr = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_wtdlr, "field 'etActivityCustomerWtdlr'", EditText.class);
    target.etActivityCustomerWtdlrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_wtdlrdh, "field 'etActivityCustomerWtdlrdh'", EditText.class);
    target.etActivityCustomerStf = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_stf, "field 'etActivityCustomerStf'", EditText.class);
    target.etActivityCustomerStdlr = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_stdlr, "field 'etActivityCustomerStdlr'", EditText.class);
    target.etActivityCustomerStdlrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_stdlrdh, "field 'etActivityCustomerStdlrdh'", EditText.class);
    target.etActivityCustomerKfsj = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_kfsj, "field 'etActivityCustomerKfsj'", EditText.class);
    target.etActivityCustomerFwdi = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_fwdi, "field 'etActivityCustomerFwdi'", EditText.class);
    target.etActivityCustomerDlrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_dlrdh, "field 'etActivityCustomerDlrdh'", EditText.class);
    target.etActivityCustomerDz = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_dz, "field 'etActivityCustomerDz'", EditText.class);
    target.etActivityCustomerMj = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_mj, "field 'etActivityCustomerMj'", EditText.class);
    target.etActivityCustomerSyqzsbh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_syqzsbh, "field 'etActivityCustomerSyqzsbh'", EditText.class);
    target.etActivityCustomerLyzmc = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_lyzmc, "field 'etActivityCustomerLyzmc'", EditText.class);
    target.etActivityCustomerZlyt = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zlyt, "field 'etActivityCustomerZlyt'", EditText.class);
    target.etActivityCustomerZlq = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zlq, "field 'etActivityCustomerZlq'", EditText.class);
    target.etActivityCustomerYzjdx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yzjdx, "field 'etActivityCustomerYzjdx'", EditText.class);
    // The assigned field name must match the activity's field exactly, which is why this one keeps
    // its underscore spelling while its neighbours are camel case.
    target.et_activity_customer_yzjxx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yzjxx, "field 'et_activity_customer_yzjxx'", EditText.class);
    target.etActivityCustomerZffs = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zffs, "field 'etActivityCustomerZffs'", EditText.class);
    target.etActivityCustomerYjxx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yjxx, "field 'etActivityCustomerYjxx'", EditText.class);
    target.etActivityCustomerYjdx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yjdx, "field 'etActivityCustomerYjdx'", EditText.class);
    target.etActivityCustomerJfcd = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_jfcd, "field 'etActivityCustomerJfcd'", EditText.class);
    target.etActivityCustomerYfcd = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfcd, "field 'etActivityCustomerYfcd'", EditText.class);
    target.etActivityCustomerJfzfyfxx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_jfzfyfxx, "field 'etActivityCustomerJfzfyfxx'", EditText.class);
    target.etActivityCustomerJfzfyfdx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_jfzfyfdx, "field 'etActivityCustomerJfzfyfdx'", EditText.class);
    target.etActivityCustomerYfzfbfxx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfzfbfxx, "field 'etActivityCustomerYfzfbfxx'", EditText.class);
    target.etActivityCustomerYfzfbfdx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfzfbfdx, "field 'etActivityCustomerYfzfbfdx'", EditText.class);
    target.etActivityCustomerJgqdjfymx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_jgqdjfymx, "field 'etActivityCustomerJgqdjfymx'", EditText.class);
    target.etActivityCustomerQtydsx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_qtydsx, "field 'etActivityCustomerQtydsx'", EditText.class);
    // The last five lookups bind image views; a layout that drops any of these ids makes
    // construction fail even if the activity never touches that image.
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'imageThree'", ImageView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // released, while the local still reaches the activity.
    ContractContentActivityFWJJ target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that even if a later line failed, a repeated unbind would still
    // be rejected rather than run again.
    this.target = null;

    // Setting each field to null stops the activity from holding views after unbind; this list
    // must cover every field assigned in the constructor or the missed one keeps its view alive.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.btn_khlr_next_next = null;
    target.ivAppTitleReturn = null;
    target.tvAppTitleRightText = null;
    target.ivAppTitleFx = null;
    target.tvAppTitleFx = null;
    target.rlAppTitleShare = null;
    target.ivAppTitleRight = null;
    target.rlAppTitleRight = null;
    target.llAppTitle = null;
    target.tvDktj = null;
    target.etActivityCustomerWtf = null;
    target.etActivityCustomerWtdlr = null;
    target.etActivityCustomerWtdlrdh = null;
    target.etActivityCustomerStf = null;
    target.etActivityCustomerStdlr = null;
    target.etActivityCustomerStdlrdh = null;
    target.etActivityCustomerKfsj = null;
    target.etActivityCustomerFwdi = null;
    target.etActivityCustomerDlrdh = null;
    target.etActivityCustomerDz = null;
    target.etActivityCustomerMj = null;
    target.etActivityCustomerSyqzsbh = null;
    target.etActivityCustomerLyzmc = null;
    target.etActivityCustomerZlyt = null;
    target.etActivityCustomerZlq = null;
    target.etActivityCustomerYzjdx = null;
    target.et_activity_customer_yzjxx = null;
    target.etActivityCustomerZffs = null;
    target.etActivityCustomerYjxx = null;
    target.etActivityCustomerYjdx = null;
    target.etActivityCustomerJfcd = null;
    target.etActivityCustomerYfcd = null;
    target.etActivityCustomerJfzfyfxx = null;
    target.etActivityCustomerJfzfyfdx = null;
    target.etActivityCustomerYfzfbfxx = null;
    target.etActivityCustomerYfzfbfdx = null;
    target.etActivityCustomerJgqdjfymx = null;
    target.etActivityCustomerQtydsx = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.img_1 = null;
    target.img_2 = null;
  }
}
