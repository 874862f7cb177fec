/*
 * Connects a RentBuyShopDetailsActivity to the views of its layout and later lets them go. The
 * constructor finds each view by resource id under a root view, checks it against the declared
 * class and writes it into the activity's field of the same purpose. The activity can then use
 * those fields without doing its own lookups. unbind undoes this by setting the same fields to
 * null in the same order and dropping the held activity. Binding must come first, and unbind works
 * only once; the held target is the only state shared between the two calls.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.diy.marqueeview.MarqueeView;
import com.up.upcbmls.view.diy.scrollView.MyScrollView;

/**
 * Implements ButterKnife's Unbinder, so the holder of this instance calls unbind when the activity
 * should stop holding its views.
 */
public class RentBuyShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, which
   * uses null here as the sign that the bindings are already cleared.
   */
  private RentBuyShopDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity's content
   * view is set. Called earlier, the ids are not in the tree and the first required lookup throws.
   */
  public RentBuyShopDetailsActivity_ViewBinding(RentBuyShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains the layout can serve as source. Every lookup is required: if an id is
   * absent, or the view found cannot be cast to the given class, ButterKnife throws an
   * IllegalStateException. Fields assigned before the failing lookup stay set on the activity.
   */
  public RentBuyShopDetailsActivity_ViewBinding(RentBuyShopDetailsActivity target, View source) {
    // Kept so that unbind can reach and clear the same fields on this activity.
    this.target = target;

    // The quoted "field '...'" text only feeds ButterKnife's error message. Renaming a field
    // without changing this text leaves failures reporting the old name.
    target.rl_app_title_return_white = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return_white, "field 'rl_app_title_return_white'", RelativeLayout.class);
    // The field name (rl_app_title_renturn) and the resource id (rl_app_title_return) are spelled
    // differently. A text search for one in the layout or the activity will not find the other.
    target.rl_app_title_renturn = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_renturn'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_share = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rl_app_title_share'", RelativeLayout.class);
    target.iv_app_title_fx = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'iv_app_title_fx'", ImageView.class);
    target.rl_details_bottom_phone = Utils.findRequiredViewAsType(source, R.id.rl_details_bottom_phone, "field 'rl_details_bottom_phone'", RelativeLayout.class);
    // Typed as XBanner from the banner library. The element with this id in the layout must be an
    // XBanner or a subclass, or the cast check fails when the screen binds.
    target.xbanner2_banner = Utils.findRequiredViewAsType(source, R.id.xbanner2_banner, "field 'xbanner2_banner'", XBanner.class);
    target.tv_details_img_count = Utils.findRequiredViewAsType(source, R.id.tv_details_img_count, "field 'tv_details_img_count'", TextView.class);
    // MyScrollView follows the same rule as the other custom classes bound below
    // (HorizontalListView, MarqueeView, MYListView, MyGridView). The layout element must be that
    // class or a subclass, so swapping in a plain platform widget breaks binding.
    target.msv_shop_details = Utils.findRequiredViewAsType(source, R.id.msv_shop_details, "field 'msv_shop_details'", MyScrollView.class);
    target.rl_details_gj_right = Utils.findRequiredViewAsType(source, R.id.rl_details_gj_right, "field 'rl_details_gj_right'", RelativeLayout.class);
    target.rl_details_gj_left = Utils.findRequiredViewAsType(source, R.id.rl_details_gj_left, "field 'rl_details_gj_left'", RelativeLayout.class);
    target.tv_details_gj_left = Utils.findRequiredViewAsType(source, R.id.tv_details_gj_left, "field 'tv_details_gj_left'", TextView.class);
    target.tv_details_gj_right = Utils.findRequiredViewAsType(source, R.id.tv_details_gj_right, "field 'tv_details_gj_right'", TextView.class);
    target.tv_details_gj_df = Utils.findRequiredViewAsType(source, R.id.tv_details_gj_df, "field 'tv_details_gj_df'", TextView.class);
    target.tv_details_gj_rg = Utils.findRequiredViewAsType(source, R.id.tv_details_gj_rg, "field 'tv_details_gj_rg'", TextView.class);
    target.iv_details_zt_qy = Utils.findRequiredViewAsType(source, R.id.iv_details_zt_qy, "field 'iv_details_zt_qy'", ImageView.class);
    target.iv_details_zt_2 = Utils.findRequiredViewAsType(source, R.id.iv_details_zt_2, "field 'iv_details_zt_2'", ImageView.class);
    target.iv_details_zt_txjy_zzlc = Utils.findRequiredViewAsType(source, R.id.iv_details_zt_txjy_zzlc, "field 'iv_details_zt_txjy_zzlc'", ImageView.class);
    target.iv_details_zt_txjy = Utils.findRequiredViewAsType(source, R.id.iv_details_zt_txjy, "field 'iv_details_zt_txjy'", ImageView.class);
    target.ll_app_title = Utils.findRequiredViewAsType(source, R.id.ll_app_title, "field 'll_app_title'", LinearLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tv_details_name = Utils.findRequiredViewAsType(source, R.id.tv_details_name, "field 'tv_details_name'", TextView.class);
    target.tv_details_number = Utils.findRequiredViewAsType(source, R.id.tv_details_number, "field 'tv_details_number'", TextView.class);
    // Lookup goes by id, not visibility, so views that the layout marks as gone still bind. Only
    // removing a view from the layout, or renaming its id, makes the lookup throw.
    target.hlv_shop_details_tag = Utils.findRequiredViewAsType(source, R.id.hlv_shop_details_tag, "field 'hlv_shop_details_tag'", HorizontalListView.class);
    target.ll_shop_details_mj_fg = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_mj_fg, "field 'll_shop_details_mj_fg'", LinearLayout.class);
    target.ll_shop_details_fkfs = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_fkfs, "field 'll_shop_details_fkfs'", LinearLayout.class);
    target.tv_details_yj = Utils.findRequiredViewAsType(source, R.id.tv_details_yj, "field 'tv_details_yj'", TextView.class);
    target.tv_details_jysj = Utils.findRequiredViewAsType(source, R.id.tv_details_jysj, "field 'tv_details_jysj'", TextView.class);
    target.rl_shop_details_yzj = Utils.findRequiredViewAsType(source, R.id.rl_shop_details_yzj, "field 'rl_shop_details_yzj'", RelativeLayout.class);
    target.tv_shop_details_1_yzj_v = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_1_yzj_v, "field 'tv_shop_details_1_yzj_v'", TextView.class);
    target.tv_shop_details_1_yzj_k = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_1_yzj_k, "field 'tv_shop_details_1_yzj_k'", TextView.class);
    target.rl_shop_details_rzj = Utils.findRequiredViewAsType(source, R.id.rl_shop_details_rzj, "field 'rl_shop_details_rzj'", RelativeLayout.class);
    target.tv_shop_details_1_rzj_v = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_1_rzj_v, "field 'tv_shop_details_1_rzj_v'", TextView.class);
    target.tv_shop_details_1_rzj_k = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_1_rzj_k, "field 'tv_shop_details_1_rzj_k'", TextView.class);
    target.rl_shop_details_zrf = Utils.findRequiredViewAsType(source, R.id.rl_shop_details_zrf, "field 'rl_shop_details_zrf'", RelativeLayout.class);
    target.tv_shop_details_1_zrf_v = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_1_zrf_v, "field 'tv_shop_details_1_zrf_v'", TextView.class);
    target.tv_shop_details_1_zrf_k = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_1_zrf_k, "field 'tv_shop_details_1_zrf_k'", TextView.class);
    target.ll_shop_details_zd_1 = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_zd_1, "field 'll_shop_details_zd_1'", LinearLayout.class);
    target.ll_shop_details_zd_2 = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_zd_2, "field 'll_shop_details_zd_2'", LinearLayout.class);
    target.tv_shop_zd_wz = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_wz, "field 'tv_shop_zd_wz'", TextView.class);
    target.tv_shop_zd_lx = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_lx, "field 'tv_shop_zd_lx'", TextView.class);
    target.tv_shop_zd_zt = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_zt, "field 'tv_shop_zd_zt'", TextView.class);
    target.tv_shop_zd_mj = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_mj, "field 'tv_shop_zd_mj'", TextView.class);
    target.tv_shop_zd_fg = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_fg, "field 'tv_shop_zd_fg'", TextView.class);
    target.tv_shop_zd_lc = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_lc, "field 'tv_shop_zd_lc'", TextView.class);
    target.tv_shop_zd_lj = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_lj, "field 'tv_shop_zd_lj'", TextView.class);
    target.tv_shop_zd_fkfs = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_fkfs, "field 'tv_shop_zd_fkfs'", TextView.class);
    target.tv_shop_zd_dqjy = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_dqjy, "field 'tv_shop_zd_dqjy'", TextView.class);
    // The _new text views are separate fields from the unsuffixed ones above, with their own ids.
    // Both sets are looked up unconditionally, so every one of those ids must exist in the layout.
    target.tv_shop_zd_wz_new = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_wz_new, "field 'tv_shop_zd_wz_new'", TextView.class);
    target.tv_shop_zd_lx_new = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_lx_new, "field 'tv_shop_zd_lx_new'", TextView.class);
    target.tv_shop_zd_yt_new = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_yt_new, "field 'tv_shop_zd_yt_new'", TextView.class);
    target.tv_shop_zd_kfs_new = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_kfs_new, "field 'tv_shop_zd_kfs_new'", TextView.class);
    // The search covers the whole tree under source, including included layouts. So this id only
    // has to appear somewhere inside this screen's view hierarchy.
    target.mqv_fragment_home_pydt = Utils.findRequiredViewAsType(source, R.id.mqv_fragment_home_pydt, "field 'mqv_fragment_home_pydt'", MarqueeView.class);
    target.tv_shop_details_spms = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_spms, "field 'tv_shop_details_spms'", TextView.class);
    target.mlv_bottom_list = Utils.findRequiredViewAsType(source, R.id.mlv_bottom_list, "field 'mlv_bottom_list'", MYListView.class);
    target.tv_details_user_name = Utils.findRequiredViewAsType(source, R.id.tv_details_user_name, "field 'tv_details_user_name'", TextView.class);
    target.tv_details_user_gs = Utils.findRequiredViewAsType(source, R.id.tv_details_user_gs, "field 'tv_details_user_gs'", TextView.class);
    target.ll_shop_details_ptss = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_ptss, "field 'll_shop_details_ptss'", LinearLayout.class);
    // The ten pt image views are each bound individually (1–5 here, then 6–10 after
    // ll_shop_details_pt_two). Adding another means adding a field on the activity, a lookup here
    // and a matching null in unbind.
    target.ll_shop_details_pt_one = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_pt_one, "field 'll_shop_details_pt_one'", LinearLayout.class);
    target.iv_shop_details_pt_1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_pt_1, "field 'iv_shop_details_pt_1'", ImageView.class);
    target.iv_shop_details_pt_2 = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_pt_2, "field 'iv_shop_details_pt_2'", ImageView.class);
    target.iv_shop_details_pt_3 = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_pt_3, "field 'iv_shop_details_pt_3'", ImageView.class);
    target.iv_shop_details_pt_4 = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_pt_4, "field 'iv_shop_details_pt_4'", ImageView.class);
    target.iv_shop_details_pt_5 = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_pt_5, "field 'iv_shop_details_pt_5'", ImageView.class);
    target.ll_shop_details_pt_two = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_pt_two, "field 'll_shop_details_pt_two'", LinearLayout.class);
    target.iv_shop_details_pt_6 = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_pt_6, "field 'iv_shop_details_pt_6'", ImageView.class);
    target.iv_shop_details_pt_7 = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_pt_7, "field 'iv_shop_details_pt_7'", ImageView.class);
    target.iv_shop_details_pt_8 = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_pt_8, "field 'iv_shop_details_pt_8'", ImageView.class);
    target.iv_shop_details_pt_9 = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_pt_9, "field 'iv_shop_details_pt_9'", ImageView.class);
    target.iv_shop_details_pt_10 = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_pt_10, "field 'iv_shop_details_pt_10'", ImageView.class);
    target.tv_details_dt_text = Utils.findRequiredViewAsType(source, R.id.tv_details_dt_text, "field 'tv_details_dt_text'", TextView.class);
    target.tv_details_bottom_ms = Utils.findRequiredViewAsType(source, R.id.tv_details_bottom_ms, "field 'tv_details_bottom_ms'", TextView.class);
    target.tv_shop_details_zbpt = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_zbpt, "field 'tv_shop_details_zbpt'", TextView.class);
    target.tv_shop_zd_kfs_new_spmj = Utils.findRequiredViewAsType(source, R.id.tv_shop_zd_kfs_new_spmj, "field 'tv_shop_zd_kfs_new_spmj'", TextView.class);
    target.rl_app_title_share_w = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share_w, "field 'rl_app_title_share_w'", RelativeLayout.class);
    target.ll_details_wz_pm_all = Utils.findRequiredViewAsType(source, R.id.ll_details_wz_pm_all, "field 'll_details_wz_pm_all'", LinearLayout.class);
    target.ll_details_wz_all = Utils.findRequiredViewAsType(source, R.id.ll_details_wz_all, "field 'll_details_wz_all'", LinearLayout.class);
    // The lookups do not depend on one another. Their order here only decides which missing or
    // mistyped view gets reported first.
    target.gv_details_wzt = Utils.findRequiredViewAsType(source, R.id.gv_details_wzt, "field 'gv_details_wzt'", MyGridView.class);
    target.ll_details_pm_all = Utils.findRequiredViewAsType(source, R.id.ll_details_pm_all, "field 'll_details_pm_all'", LinearLayout.class);
    target.gv_details_pmt = Utils.findRequiredViewAsType(source, R.id.gv_details_pmt, "field 'gv_details_pmt'", MyGridView.class);
    target.tv_app_title_fx = Utils.findRequiredViewAsType(source, R.id.tv_app_title_fx, "field 'tv_app_title_fx'", TextView.class);
    target.ll_details_wntj = Utils.findRequiredViewAsType(source, R.id.ll_details_wntj, "field 'll_details_wntj'", LinearLayout.class);
    target.ll_details_yj_all = Utils.findRequiredViewAsType(source, R.id.ll_details_yj_all, "field 'll_details_yj_all'", LinearLayout.class);
    target.tv_details_button_yykf = Utils.findRequiredViewAsType(source, R.id.tv_details_button_yykf, "field 'tv_details_button_yykf'", TextView.class);
    // Last lookup. Since a required lookup throws rather than returning null, a constructor that
    // completes leaves all 85 bound fields on the activity non-null.
    target.tv_details_button_zxl = Utils.findRequiredViewAsType(source, R.id.tv_details_button_zxl, "field 'tv_details_button_zxl'", TextView.class);
  }

  /**
   * Clears in a set order: read the target into a local, refuse a repeat call, drop this object's
   * reference, then null every view field.
   */
  @Override
  public void unbind() {
    RentBuyShopDetailsActivity target = this.target;
    // A second unbind is an error, not a no-op. After the first call this.target is null, so a
    // repeat throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields are reset, so any later unbind call is rejected by the check
    // above.
    this.target = null;

    // Nulls the same 85 fields that the constructor binds, in the same order. After this the
    // activity no longer references the views, and any of its code that reads these fields
    // afterwards gets null.
    target.rl_app_title_return_white = null;
    target.rl_app_title_renturn = null;
    target.tv_app_title_title = null;
    target.rl_app_title_share = null;
    target.iv_app_title_fx = null;
    target.rl_details_bottom_phone = null;
    target.xbanner2_banner = null;
    target.tv_details_img_count = null;
    target.msv_shop_details = null;
    target.rl_details_gj_right = null;
    target.rl_details_gj_left = null;
    target.tv_details_gj_left = null;
    target.tv_details_gj_right = null;
    target.tv_details_gj_df = null;
    target.tv_details_gj_rg = null;
    target.iv_details_zt_qy = null;
    target.iv_details_zt_2 = null;
    target.iv_details_zt_txjy_zzlc = null;
    target.iv_details_zt_txjy = null;
    target.ll_app_title = null;
    target.rl_bg = null;
    target.tv_details_name = null;
    target.tv_details_number = null;
    target.hlv_shop_details_tag = null;
    target.ll_shop_details_mj_fg = null;
    target.ll_shop_details_fkfs = null;
    target.tv_details_yj = null;
    target.tv_details_jysj = null;
    target.rl_shop_details_yzj = null;
    target.tv_shop_details_1_yzj_v = null;
    target.tv_shop_details_1_yzj_k = null;
    target.rl_shop_details_rzj = null;
    target.tv_shop_details_1_rzj_v = null;
    target.tv_shop_details_1_rzj_k = null;
    target.rl_shop_details_zrf = null;
    target.tv_shop_details_1_zrf_v = null;
    target.tv_shop_details_1_zrf_k = null;
    target.ll_shop_details_zd_1 = null;
    target.ll_shop_details_zd_2 = null;
    target.tv_shop_zd_wz = null;
    target.tv_shop_zd_lx = null;
    target.tv_shop_zd_zt = null;
    target.tv_shop_zd_mj = null;
    target.tv_shop_zd_fg = null;
    target.tv_shop_zd_lc = null;
    target.tv_shop_zd_lj = null;
    target.tv_shop_zd_fkfs = null;
    target.tv_shop_zd_dqjy = null;
    target.tv_shop_zd_wz_new = null;
    target.tv_shop_zd_lx_new = null;
    target.tv_shop_zd_yt_new = null;
    target.tv_shop_zd_kfs_new = null;
    target.mqv_fragment_home_pydt = null;
    target.tv_shop_details_spms = null;
    target.mlv_bottom_list = null;
    target.tv_details_user_name = null;
    target.tv_details_user_gs = null;
    target.ll_shop_details_ptss = null;
    target.ll_shop_details_pt_one = null;
    target.iv_shop_details_pt_1 = null;
    target.iv_shop_details_pt_2 = null;
    target.iv_shop_details_pt_3 = null;
    target.iv_shop_details_pt_4 = null;
    target.iv_shop_details_pt_5 = null;
    target.ll_shop_details_pt_two = null;
    target.iv_shop_details_pt_6 = null;
    target.iv_shop_details_pt_7 = null;
    target.iv_shop_details_pt_8 = null;
    target.iv_shop_details_pt_9 = null;
    target.iv_shop_details_pt_10 = null;
    target.tv_details_dt_text = null;
    target.tv_details_bottom_ms = null;
    target.tv_shop_details_zbpt = null;
    target.tv_shop_zd_kfs_new_spmj = null;
    target.rl_app_title_share_w = null;
    target.ll_details_wz_pm_all = null;
    target.ll_details_wz_all = null;
    target.gv_details_wzt = null;
    target.ll_details_pm_all = null;
    target.gv_details_pmt = null;
    target.tv_app_title_fx = null;
    target.ll_details_wntj = null;
    target.ll_details_yj_all = null;
    target.tv_details_button_yykf = null;
    // Must stay in step with the constructor. A field bound there but not cleared here keeps its
    // view referenced by the activity after unbind.
    target.tv_details_button_zxl = null;
  }
}
