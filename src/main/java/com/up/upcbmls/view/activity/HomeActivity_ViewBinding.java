/*
 * Binds 58 views of HomeActivity to its fields from one root view, and unbind sets the same 58
 * fields back to null. The one-argument constructor uses the activity window's decor view as the
 * root. The two-argument constructor does the lookups in the order the fields are listed. A failed
 * lookup throws at once, so fields after a missing id stay unassigned. unbind may run only once
 * per binding.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner2;
import com.up.upcbmls.R;
import com.up.upcbmls.util.DcTextViewRunNumber;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView2;
import com.up.upcbmls.view.diy.imageview.RoundImageView;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.diy.marqueeview.MarqueeView;
import com.up.upcbmls.view.diy.refresh.VpSwipeRefreshLayout;
import com.up.upcbmls.view.diy.scrollView.MyScrollView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; unbind sets this to null to mark the binding as spent.
   */
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Delegates with the decor view as root, so the activity's content view must be set before
    // this constructor runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class; a
    // missing view or a mismatched class raises IllegalStateException whose message carries the
    // quoted field description.
    target.xbanner_banner = Utils.findRequiredViewAsType(source, R.id.xbanner_banner, "field 'xbanner_banner'", XBanner2.class);
    // The refresh container is bound as the app's VpSwipeRefreshLayout, so the view at this id
    // must be that class or a subclass, and the field must accept it.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.msv_fragment_home = Utils.findRequiredViewAsType(source, R.id.msv_fragment_home, "field 'msv_fragment_home'", MyScrollView.class);
    // The eight ll_fragment_home_ containers from here on are all bound as LinearLayout; if one of
    // them becomes another view group in the layout, its cast throws.
    target.ll_fragment_home_cksp = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_cksp, "field 'll_fragment_home_cksp'", LinearLayout.class);
    target.ll_fragment_home_fbcz = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_fbcz, "field 'll_fragment_home_fbcz'", LinearLayout.class);
    target.ll_fragment_home_wtzp = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_wtzp, "field 'll_fragment_home_wtzp'", LinearLayout.class);
    target.ll_fragment_home_qzxx = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_qzxx, "field 'll_fragment_home_qzxx'", LinearLayout.class);
    target.ll_fragment_home_fbqz = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_fbqz, "field 'll_fragment_home_fbqz'", LinearLayout.class);
    target.ll_fragment_home_wtzhrp = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_wtzhrp, "field 'll_fragment_home_wtzhrp'", LinearLayout.class);
    target.ll_fragment_home_pdzq = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_pdzq, "field 'll_fragment_home_pdzq'", LinearLayout.class);
    target.ll_fragment_home_cjal = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_cjal, "field 'll_fragment_home_cjal'", LinearLayout.class);
    target.tv_djsk_ckxq = Utils.findRequiredViewAsType(source, R.id.tv_djsk_ckxq, "field 'tv_djsk_ckxq'", TextView.class);
    target.tv_hzpp_ckxq = Utils.findRequiredViewAsType(source, R.id.tv_hzpp_ckxq, "field 'tv_hzpp_ckxq'", TextView.class);
    // MarqueeView is taken from the app's diy.marqueeview package, so the layout must place that
    // class at this id.
    target.mqv_fragment_home_zx = Utils.findRequiredViewAsType(source, R.id.mqv_fragment_home_zx, "field 'mqv_fragment_home_zx'", MarqueeView.class);
    // hlv_hzpp uses HorizontalListView2, while hlv_dktj, hlv_tab, hlv_wyzhp and hlv_wyzp use
    // HorizontalListView; each id must hold the exact class named in its lookup or a subclass of
    // it.
    target.hlv_hzpp = Utils.findRequiredViewAsType(source, R.id.hlv_hzpp, "field 'hlv_hzpp'", HorizontalListView2.class);
    target.hlv_dktj = Utils.findRequiredViewAsType(source, R.id.hlv_dktj, "field 'hlv_dktj'", HorizontalListView.class);
    target.mlv_shop_list = Utils.findRequiredViewAsType(source, R.id.mlv_shop_list, "field 'mlv_shop_list'", MYListView.class);
    target.rl_fragment_home_jb = Utils.findRequiredViewAsType(source, R.id.rl_fragment_home_jb, "field 'rl_fragment_home_jb'", RelativeLayout.class);
    // The search_ fields run from here through iv_fragment_home_search_fdj: three TextViews, one
    // RelativeLayout and three ImageViews, each checked against its own class.
    target.tv_fragment_home_search_text = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_search_text, "field 'tv_fragment_home_search_text'", TextView.class);
    target.tv_fragment_home_search_city = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_search_city, "field 'tv_fragment_home_search_city'", TextView.class);
    target.tv_fragment_home_search_line = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_search_line, "field 'tv_fragment_home_search_line'", TextView.class);
    target.iv_fragment_home_search_sj = Utils.findRequiredViewAsType(source, R.id.iv_fragment_home_search_sj, "field 'iv_fragment_home_search_sj'", ImageView.class);
    target.rl_fragment_home_search_phone = Utils.findRequiredViewAsType(source, R.id.rl_fragment_home_search_phone, "field 'rl_fragment_home_search_phone'", RelativeLayout.class);
    target.iv_fragment_home_search_phone = Utils.findRequiredViewAsType(source, R.id.iv_fragment_home_search_phone, "field 'iv_fragment_home_search_phone'", ImageView.class);
    target.iv_fragment_home_search_fdj = Utils.findRequiredViewAsType(source, R.id.iv_fragment_home_search_fdj, "field 'iv_fragment_home_search_fdj'", ImageView.class);
    target.tv_byzjjj_text = Utils.findRequiredViewAsType(source, R.id.tv_byzjjj_text, "field 'tv_byzjjj_text'", TextView.class);
    target.tv_byzjjj_text_hb = Utils.findRequiredViewAsType(source, R.id.tv_byzjjj_text_hb, "field 'tv_byzjjj_text_hb'", TextView.class);
    // The three counters are bound as DcTextViewRunNumber from the util package, so these ids must
    // hold that class rather than a plain TextView.
    target.tv_home_line_new_num = Utils.findRequiredViewAsType(source, R.id.tv_home_line_new_num, "field 'tv_home_line_new_num'", DcTextViewRunNumber.class);
    target.tv_home_line_pu_num = Utils.findRequiredViewAsType(source, R.id.tv_home_line_pu_num, "field 'tv_home_line_pu_num'", DcTextViewRunNumber.class);
    target.tv_home_line_people_num = Utils.findRequiredViewAsType(source, R.id.tv_home_line_people_num, "field 'tv_home_line_people_num'", DcTextViewRunNumber.class);
    target.tv_byzjjj_ckxq = Utils.findRequiredViewAsType(source, R.id.tv_byzjjj_ckxq, "field 'tv_byzjjj_ckxq'", TextView.class);
    target.hlv_tab = Utils.findRequiredViewAsType(source, R.id.hlv_tab, "field 'hlv_tab'", HorizontalListView.class);
    // This wyzhp group matches the wyzp group that starts at rl_home_wyzp_all: a RelativeLayout, a
    // TextView, an untyped line view and an included LinearLayout, bound in the same order.
    target.rl_home_wyzhp_all = Utils.findRequiredViewAsType(source, R.id.rl_home_wyzhp_all, "field 'rl_home_wyzhp_all'", RelativeLayout.class);
    target.tv_home_wyzhp_all_text = Utils.findRequiredViewAsType(source, R.id.tv_home_wyzhp_all_text, "field 'tv_home_wyzhp_all_text'", TextView.class);
    // findRequiredView skips the cast and returns a plain View, so any view class is accepted
    // here; only this id and v_home_wyzp_line are bound this way.
    target.v_home_wyzhp_line = Utils.findRequiredView(source, R.id.v_home_wyzhp_line, "field 'v_home_wyzhp_line'");
    target.include_home_wyzhp_all = Utils.findRequiredViewAsType(source, R.id.include_home_wyzhp_all, "field 'include_home_wyzhp_all'", LinearLayout.class);
    target.rl_home_wyzp_all = Utils.findRequiredViewAsType(source, R.id.rl_home_wyzp_all, "field 'rl_home_wyzp_all'", RelativeLayout.class);
    target.tv_home_wyzp_all_text = Utils.findRequiredViewAsType(source, R.id.tv_home_wyzp_all_text, "field 'tv_home_wyzp_all_text'", TextView.class);
    target.v_home_wyzp_line = Utils.findRequiredView(source, R.id.v_home_wyzp_line, "field 'v_home_wyzp_line'");
    target.include_home_wyzp_all = Utils.findRequiredViewAsType(source, R.id.include_home_wyzp_all, "field 'include_home_wyzp_all'", LinearLayout.class);
    target.msfzx = Utils.findRequiredViewAsType(source, R.id.msfzx, "field 'msfzx'", TextView.class);
    target.msfzxd = Utils.findRequiredViewAsType(source, R.id.msfzxd, "field 'msfzxd'", TextView.class);
    target.ll_home_return = Utils.findRequiredViewAsType(source, R.id.ll_home_return, "field 'll_home_return'", LinearLayout.class);
    target.ll_a_c_d_below = Utils.findRequiredViewAsType(source, R.id.ll_a_c_d_below, "field 'll_a_c_d_below'", LinearLayout.class);
    target.tv_djsk_xzl = Utils.findRequiredViewAsType(source, R.id.tv_djsk_xzl, "field 'tv_djsk_xzl'", TextView.class);
    // The field name differs from the id: mlv_shop_list_shou_ye is filled from
    // R.id.mlv_shop_list_home. The quoted description uses the field name, so an error for a
    // missing mlv_shop_list_home reports mlv_shop_list_shou_ye.
    target.mlv_shop_list_shou_ye = Utils.findRequiredViewAsType(source, R.id.mlv_shop_list_home, "field 'mlv_shop_list_shou_ye'", MYListView.class);
    target.hlv_wyzhp = Utils.findRequiredViewAsType(source, R.id.hlv_wyzhp, "field 'hlv_wyzhp'", HorizontalListView.class);
    // rl_home_wyzhp_all_null, the RoundImageView photo, the name TextView and the click
    // LinearLayout form a set that recurs for wyzp from rl_home_wyzp_all_null on, with fblag and
    // fbsplag bound in between.
    target.rl_home_wyzhp_all_null = Utils.findRequiredViewAsType(source, R.id.rl_home_wyzhp_all_null, "field 'rl_home_wyzhp_all_null'", RelativeLayout.class);
    target.riv_home_wyzhp_user_photo = Utils.findRequiredViewAsType(source, R.id.riv_home_wyzhp_user_photo, "field 'riv_home_wyzhp_user_photo'", RoundImageView.class);
    target.tv_home_wyzhp_user_name = Utils.findRequiredViewAsType(source, R.id.tv_home_wyzhp_user_name, "field 'tv_home_wyzhp_user_name'", TextView.class);
    target.ll_home_wyzhp_all_click = Utils.findRequiredViewAsType(source, R.id.ll_home_wyzhp_all_click, "field 'll_home_wyzhp_all_click'", LinearLayout.class);
    target.hlv_wyzp = Utils.findRequiredViewAsType(source, R.id.hlv_wyzp, "field 'hlv_wyzp'", HorizontalListView.class);
    target.rl_home_wyzp_all_null = Utils.findRequiredViewAsType(source, R.id.rl_home_wyzp_all_null, "field 'rl_home_wyzp_all_null'", RelativeLayout.class);
    target.fblag = Utils.findRequiredViewAsType(source, R.id.fblag, "field 'fblag'", TextView.class);
    target.fbsplag = Utils.findRequiredViewAsType(source, R.id.fbsplag, "field 'fbsplag'", TextView.class);
    target.riv_home_wyzp_user_photo = Utils.findRequiredViewAsType(source, R.id.riv_home_wyzp_user_photo, "field 'riv_home_wyzp_user_photo'", RoundImageView.class);
    target.tv_home_wyzp_user_name = Utils.findRequiredViewAsType(source, R.id.tv_home_wyzp_user_name, "field 'tv_home_wyzp_user_name'", TextView.class);
    // Last lookup; if it throws, every field above has already been assigned on the activity.
    target.ll_home_wyzp_all_click = Utils.findRequiredViewAsType(source, R.id.ll_home_wyzp_all_click, "field 'll_home_wyzp_all_click'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the resets below after the field itself is
    // cleared.
    HomeActivity target = this.target;
    // A second call ends here with IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset in the same order, releasing the views;
    // activity code that reads these fields afterwards sees null.
    target.xbanner_banner = null;
    target.mSwipeRefreshLayout = null;
    target.msv_fragment_home = null;
    target.ll_fragment_home_cksp = null;
    target.ll_fragment_home_fbcz = null;
    target.ll_fragment_home_wtzp = null;
    target.ll_fragment_home_qzxx = null;
    target.ll_fragment_home_fbqz = null;
    target.ll_fragment_home_wtzhrp = null;
    target.ll_fragment_home_pdzq = null;
    target.ll_fragment_home_cjal = null;
    target.tv_djsk_ckxq = null;
    target.tv_hzpp_ckxq = null;
    target.mqv_fragment_home_zx = null;
    target.hlv_hzpp = null;
    target.hlv_dktj = null;
    target.mlv_shop_list = null;
    target.rl_fragment_home_jb = null;
    target.tv_fragment_home_search_text = null;
    target.tv_fragment_home_search_city = null;
    target.tv_fragment_home_search_line = null;
    target.iv_fragment_home_search_sj = null;
    target.rl_fragment_home_search_phone = null;
    target.iv_fragment_home_search_phone = null;
    target.iv_fragment_home_search_fdj = null;
    target.tv_byzjjj_text = null;
    target.tv_byzjjj_text_hb = null;
    target.tv_home_line_new_num = null;
    target.tv_home_line_pu_num = null;
    target.tv_home_line_people_num = null;
    target.tv_byzjjj_ckxq = null;
    target.hlv_tab = null;
    target.rl_home_wyzhp_all = null;
    target.tv_home_wyzhp_all_text = null;
    target.v_home_wyzhp_line = null;
    target.include_home_wyzhp_all = null;
    target.rl_home_wyzp_all = null;
    target.tv_home_wyzp_all_text = null;
    target.v_home_wyzp_line = null;
    target.include_home_wyzp_all = null;
    target.msfzx = null;
    target.msfzxd = null;
    target.ll_home_return = null;
    target.ll_a_c_d_below = null;
    target.tv_djsk_xzl = null;
    // The field reset here is mlv_shop_list_shou_ye; the id name mlv_shop_list_home appears only
    // in the constructor.
    target.mlv_shop_list_shou_ye = null;
    target.hlv_wyzhp = null;
    target.rl_home_wyzhp_all_null = null;
    target.riv_home_wyzhp_user_photo = null;
    target.tv_home_wyzhp_user_name = null;
    target.ll_home_wyzhp_all_click = null;
    target.hlv_wyzp = null;
    target.rl_home_wyzp_all_null = null;
    target.fblag = null;
    target.fbsplag = null;
    target.riv_home_wyzp_user_photo = null;
    target.tv_home_wyzp_user_name = null;
    // A view field added to the constructor needs a matching reset here, or it keeps its view
    // after unbind.
    target.ll_home_wyzp_all_click = null;
  }
}
