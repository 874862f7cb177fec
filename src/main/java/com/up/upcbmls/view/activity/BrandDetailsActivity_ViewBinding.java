/*
 * Binds the views of BrandDetailsActivity's layout to its fields and later clears them. A
 * constructor looks up each view by resource id under a source view and stores it, cast to its
 * type, in the matching activity field. unbind then sets those fields back to null. The instance
 * keeps the activity between the two steps, so unbind must follow construction and may run once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.diy.scrollView.MyScrollView;

public class BrandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as cleared, which is what a repeated
   * unbind call checks.
   */
  private BrandDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the lookups in the other constructor fail.
   */
  public BrandDetailsActivity_ViewBinding(BrandDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife's Utils throws an IllegalStateException carrying the
   * quoted field text when the id is absent from source, and fails the cast when the view has
   * another type. A layout change that drops or retypes any of these views therefore breaks this
   * constructor.
   */
  public BrandDetailsActivity_ViewBinding(BrandDetailsActivity target, View source) {
    this.target = target;

    target.rl_app_title_return_white = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return_white, "field 'rl_app_title_return_white'", RelativeLayout.class);
    // The field name and the id it reads differ here; the id decides which view is stored.
    target.rl_app_title_renturn = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_renturn'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.ll_app_title = Utils.findRequiredViewAsType(source, R.id.ll_app_title, "field 'll_app_title'", LinearLayout.class);
    target.xbanner2_banner = Utils.findRequiredViewAsType(source, R.id.xbanner2_banner, "field 'xbanner2_banner'", XBanner.class);
    target.msv_shop_details = Utils.findRequiredViewAsType(source, R.id.msv_shop_details, "field 'msv_shop_details'", MyScrollView.class);
    target.tv_brand_details_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_details_name, "field 'tv_brand_details_name'", TextView.class);
    target.tv_brand_details_qy_key = Utils.findRequiredViewAsType(source, R.id.tv_brand_details_qy_key, "field 'tv_brand_details_qy_key'", TextView.class);
    target.tv_brand_details_qy = Utils.findRequiredViewAsType(source, R.id.tv_brand_details_qy, "field 'tv_brand_details_qy'", TextView.class);
    target.tv_brand_details_yt = Utils.findRequiredViewAsType(source, R.id.tv_brand_details_yt, "field 'tv_brand_details_yt'", TextView.class);
    target.tv_brand_details_dw = Utils.findRequiredViewAsType(source, R.id.tv_brand_details_dw, "field 'tv_brand_details_dw'", TextView.class);
    target.ll_brand_details_mj_gs = Utils.findRequiredViewAsType(source, R.id.ll_brand_details_mj_gs, "field 'll_brand_details_mj_gs'", LinearLayout.class);
    target.tv_brand_details_mj = Utils.findRequiredViewAsType(source, R.id.tv_brand_details_mj, "field 'tv_brand_details_mj'", TextView.class);
    target.tv_brand_details_gs = Utils.findRequiredViewAsType(source, R.id.tv_brand_details_gs, "field 'tv_brand_details_gs'", TextView.class);
    target.mlv_brand_list = Utils.findRequiredViewAsType(source, R.id.mlv_brand_list, "field 'mlv_brand_list'", MYListView.class);
    target.tv_brand_details_ms = Utils.findRequiredViewAsType(source, R.id.tv_brand_details_ms, "field 'tv_brand_details_ms'", TextView.class);
    target.rl_app_title_share = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rl_app_title_share'", RelativeLayout.class);
    target.rl_app_title_return_fx = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return_fx, "field 'rl_app_title_return_fx'", RelativeLayout.class);
    target.btn_activity_brand_details_add_lxr = Utils.findRequiredViewAsType(source, R.id.btn_activity_brand_details_add_lxr, "field 'btn_activity_brand_details_add_lxr'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the field is nulled at once and the
    // views are still reached through the local.
    BrandDetailsActivity target = this.target;
    // A second call finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references; all nineteen fields set in the
    // constructor are cleared here, and a field added there needs a matching line below.
    target.rl_app_title_return_white = null;
    target.rl_app_title_renturn = null;
    target.tv_app_title_title = null;
    target.ll_app_title = null;
    target.xbanner2_banner = null;
    target.msv_shop_details = null;
    target.tv_brand_details_name = null;
    target.tv_brand_details_qy_key = null;
    target.tv_brand_details_qy = null;
    target.tv_brand_details_yt = null;
    target.tv_brand_details_dw = null;
    target.ll_brand_details_mj_gs = null;
    target.tv_brand_details_mj = null;
    target.tv_brand_details_gs = null;
    target.mlv_brand_list = null;
    target.tv_brand_details_ms = null;
    target.rl_app_title_share = null;
    target.rl_app_title_return_fx = null;
    target.btn_activity_brand_details_add_lxr = null;
  }
}
