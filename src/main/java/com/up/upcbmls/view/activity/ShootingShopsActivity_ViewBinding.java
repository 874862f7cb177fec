/*
 * Binds ShootingShopsActivity's view fields to the views in its layout, and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root
 * and passes it to the two-argument one, which looks up each id and casts the view to its field's
 * type. unbind then sets every field back to null and can succeed only once for each binding.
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
import com.up.upcbmls.view.diy.gridview.MyGridView;

/**
 * Fills ShootingShopsActivity's @BindView fields from its layout and clears them again in unbind.
 */
public class ShootingShopsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks a binding that has already been cleared.
   */
  private ShootingShopsActivity target;

  /**
   * The whole window is the search root, so every id has to be somewhere in the activity's view
   * tree.
   */
  public ShootingShopsActivity_ViewBinding(ShootingShopsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all of these ids. A missing id or a view of the wrong
   * type makes the lookup throw.
   */
  public ShootingShopsActivity_ViewBinding(ShootingShopsActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error if the id is missing or has a different view
    // type.
    target.iv_activity_shoot_shop_gg = Utils.findRequiredViewAsType(source, R.id.iv_activity_shoot_shop_gg, "field 'iv_activity_shoot_shop_gg'", ImageView.class);
    target.iv_activity_shoot_shop_info = Utils.findRequiredViewAsType(source, R.id.iv_activity_shoot_shop_info, "field 'iv_activity_shoot_shop_info'", ImageView.class);
    target.tv_shoot_shop_add_group = Utils.findRequiredViewAsType(source, R.id.tv_shoot_shop_add_group, "field 'tv_shoot_shop_add_group'", TextView.class);
    target.rl_activity_shoot_shop_drow = Utils.findRequiredViewAsType(source, R.id.rl_activity_shoot_shop_drow, "field 'rl_activity_shoot_shop_drow'", RelativeLayout.class);
    target.ll_activity_shoot_shop_add1 = Utils.findRequiredViewAsType(source, R.id.ll_activity_shoot_shop_add1, "field 'll_activity_shoot_shop_add1'", LinearLayout.class);
    target.ll_activity_shoot_shop_add2 = Utils.findRequiredViewAsType(source, R.id.ll_activity_shoot_shop_add2, "field 'll_activity_shoot_shop_add2'", LinearLayout.class);
    target.et_activity_shoot_shop_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_shoot_shop_phone, "field 'et_activity_shoot_shop_phone'", EditText.class);
    target.rl_activity_shoot_shop_phone_error = Utils.findRequiredViewAsType(source, R.id.rl_activity_shoot_shop_phone_error, "field 'rl_activity_shoot_shop_phone_error'", RelativeLayout.class);
    target.tv_fragment_me_jwd = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_jwd, "field 'tv_fragment_me_jwd'", TextView.class);
    target.rl_activity_shoot_shop_re = Utils.findRequiredViewAsType(source, R.id.rl_activity_shoot_shop_re, "field 'rl_activity_shoot_shop_re'", RelativeLayout.class);
    target.tv_fragment_me_address = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_address, "field 'tv_fragment_me_address'", TextView.class);
    target.btn_activity_shoot_shop_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_shoot_shop_commit, "field 'btn_activity_shoot_shop_commit'", Button.class);
    // All eight photo grids use MyGridView, and each is bound to its own id.
    target.gv_activity_shoot_shop_img_1 = Utils.findRequiredViewAsType(source, R.id.gv_activity_shoot_shop_img_1, "field 'gv_activity_shoot_shop_img_1'", MyGridView.class);
    target.gv_activity_shoot_shop_img_2 = Utils.findRequiredViewAsType(source, R.id.gv_activity_shoot_shop_img_2, "field 'gv_activity_shoot_shop_img_2'", MyGridView.class);
    target.gv_activity_shoot_shop_img_3 = Utils.findRequiredViewAsType(source, R.id.gv_activity_shoot_shop_img_3, "field 'gv_activity_shoot_shop_img_3'", MyGridView.class);
    target.gv_activity_shoot_shop_img_4 = Utils.findRequiredViewAsType(source, R.id.gv_activity_shoot_shop_img_4, "field 'gv_activity_shoot_shop_img_4'", MyGridView.class);
    target.gv_activity_shoot_shop_img_5 = Utils.findRequiredViewAsType(source, R.id.gv_activity_shoot_shop_img_5, "field 'gv_activity_shoot_shop_img_5'", MyGridView.class);
    target.gv_activity_shoot_shop_img_6 = Utils.findRequiredViewAsType(source, R.id.gv_activity_shoot_shop_img_6, "field 'gv_activity_shoot_shop_img_6'", MyGridView.class);
    target.gv_activity_shoot_shop_img_7 = Utils.findRequiredViewAsType(source, R.id.gv_activity_shoot_shop_img_7, "field 'gv_activity_shoot_shop_img_7'", MyGridView.class);
    target.gv_activity_shoot_shop_img_8 = Utils.findRequiredViewAsType(source, R.id.gv_activity_shoot_shop_img_8, "field 'gv_activity_shoot_shop_img_8'", MyGridView.class);
    target.rl_activity_shoot_shop_info = Utils.findRequiredViewAsType(source, R.id.rl_activity_shoot_shop_info, "field 'rl_activity_shoot_shop_info'", RelativeLayout.class);
    target.tv_activity_shoot_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_activity_shoot_shop_info, "field 'tv_activity_shoot_shop_info'", TextView.class);
    // The title bar ids are the same ones that the other screens in this package bind for their
    // return button and title.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
  }

  /**
   * Releases the references to the views, so the activity no longer holds them after its views are
   * gone.
   */
  @Override
  public void unbind() {
    ShootingShopsActivity target = this.target;
    // A second unbind on the same binding fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stays marked as cleared even if a later
    // line fails.
    this.target = null;

    // Each field set in the constructor is set back to null here.
    target.iv_activity_shoot_shop_gg = null;
    target.iv_activity_shoot_shop_info = null;
    target.tv_shoot_shop_add_group = null;
    target.rl_activity_shoot_shop_drow = null;
    target.ll_activity_shoot_shop_add1 = null;
    target.ll_activity_shoot_shop_add2 = null;
    target.et_activity_shoot_shop_phone = null;
    target.rl_activity_shoot_shop_phone_error = null;
    target.tv_fragment_me_jwd = null;
    target.rl_activity_shoot_shop_re = null;
    target.tv_fragment_me_address = null;
    target.btn_activity_shoot_shop_commit = null;
    target.gv_activity_shoot_shop_img_1 = null;
    target.gv_activity_shoot_shop_img_2 = null;
    target.gv_activity_shoot_shop_img_3 = null;
    target.gv_activity_shoot_shop_img_4 = null;
    target.gv_activity_shoot_shop_img_5 = null;
    target.gv_activity_shoot_shop_img_6 = null;
    target.gv_activity_shoot_shop_img_7 = null;
    target.gv_activity_shoot_shop_img_8 = null;
    target.rl_activity_shoot_shop_info = null;
    target.tv_activity_shoot_shop_info = null;
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_app_title_right_text = null;
  }
}
