/*
 * Sets up one screen whose title, tile images and tile click targets depend on the "name" string
 * extra of the launching intent. Four values are recognised; with any other value, or none, the
 * layout stays as inflated and nothing gets a click listener. initEvent sets up the views for the
 * chosen mode, and onClick reads the same extra again to decide what each tile opens, so a new
 * mode must be added to both methods. The intents built in the "品牌加盟" mode are kept in fields for
 * onClick to reuse, and onDestroy drops them.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity2;
import com.up.upcbmls.util.Tool;

/**
 * Implements the click listener itself so that every tile and title view shares the single onClick
 * switch below.
 */
public class BrandAllActivity extends BaseActivity2 implements View.OnClickListener {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;

    @BindView(R.id.iv_activity_brand_zypp)
    ImageView iv_activity_brand_zypp;
    @BindView(R.id.iv_activity_brand_jmpp)
    ImageView iv_activity_brand_jmpp;
    @BindView(R.id.iv_activity_brand_hyfw)
    ImageView iv_activity_brand_hyfw;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    /**
     * Assigned only in the "品牌加盟" branch of initEvent. onClick reads this.intent only under that
     * same name, and writes a "type" extra into it before each start, so the one instance keeps
     * the last type written.
     */
    private Intent intent, intentMyRelease;
    /**
     * Built in the same branch and opened from the right title text whenever Tool.getUser returns
     * null.
     */
    Intent intentLogin;

    @Override
    protected int getLayout() {
        return R.layout.activity_brand_all;
    }

    @Override
    protected void initEvent() {
        // The null check keeps the equals calls below from failing when the extra is absent. In
        // that case no listener is attached anywhere.
        if (getIntent().getStringExtra("name") != null) {
            if (getIntent().getStringExtra("name").equals("品牌加盟")) {
                tv_app_title_title.setText("品牌加盟");
                tv_app_title_right_text.setText("我的品牌");
                tv_app_title_right_text.setTextColor(getResources().getColor(R.color.white));
                rl_app_title_return.setOnClickListener(this);
                iv_activity_brand_zypp.setOnClickListener(this);
                iv_activity_brand_jmpp.setOnClickListener(this);
                tv_app_title_right_text.setOnClickListener(this);
                iv_activity_brand_hyfw.setOnClickListener(this);
                // These are created once here and reused on every click, not rebuilt per tap.
                intent = new Intent(mContext, BrandFranchiseActivity.class);
                intentMyRelease = new Intent(mContext, MyReleaseBrandActivity.class);
                intentLogin = new Intent(mContext, LoginAllActivity.class);
            } else if (getIntent().getStringExtra("name").equals("需求展示")) {
                tv_app_title_title.setText("需求展示");
                // The right title text is hidden in this mode, so the listener set on it below
                // never gets a tap.
                tv_app_title_right_text.setVisibility(View.GONE);
                tv_app_title_right_text.setTextColor(getResources().getColor(R.color.white));
                rl_app_title_return.setOnClickListener(this);
                iv_activity_brand_zypp.setOnClickListener(this);
                // Glide replaces the layout's default tile drawables with this mode's images. The
                // third tile and the background are swapped too.
                Glide.with(this).load(R.mipmap.iv_activity_brand_qzxx).into(iv_activity_brand_zypp);
                iv_activity_brand_jmpp.setOnClickListener(this);
                Glide.with(this).load(R.mipmap.iv_activity_brand_qgxx).into(iv_activity_brand_jmpp);
                tv_app_title_right_text.setOnClickListener(this);
                Glide.with(this).load(R.mipmap.iv_home_an_k).into(iv_activity_brand_hyfw);
                Glide.with(this).load(R.mipmap.iv_activity_brand_all_bg_xqzs).into(img_bg);
            } else if (getIntent().getStringExtra("name").equals("经纪人入口")) {
                // The title set for this mode differs from the "name" value that selects it.
                tv_app_title_title.setText("分享二维码");
                tv_app_title_right_text.setVisibility(View.GONE);
                tv_app_title_right_text.setTextColor(getResources().getColor(R.color.white));
                rl_app_title_return.setOnClickListener(this);
                iv_activity_brand_zypp.setOnClickListener(this);
                Glide.with(this).load(R.mipmap.iv_activity_brand_yqjjr).into(iv_activity_brand_zypp);
                iv_activity_brand_jmpp.setOnClickListener(this);
                Glide.with(this).load(R.mipmap.iv_activity_brand_fztd).into(iv_activity_brand_jmpp);
                tv_app_title_right_text.setOnClickListener(this);
                Glide.with(this).load(R.mipmap.iv_home_an_k).into(iv_activity_brand_hyfw);
                Glide.with(this).load(R.mipmap.iv_activity_brand_all_bg_fxewm).into(img_bg);
            } else if (getIntent().getStringExtra("name").equals("选择合同类型")) {
                rl_app_title_return.setOnClickListener(this);
                tv_app_title_title.setText("选择合同类型");
                tv_app_title_right_text.setText("我的签约");
                // The text is set and then hidden at once, so the right title view does not appear
                // in this mode.
                tv_app_title_right_text.setVisibility(View.GONE);
                Glide.with(this).load(R.mipmap.iv_home_an_k).into(iv_activity_brand_hyfw);
                iv_activity_brand_zypp.setOnClickListener(this);
                iv_activity_brand_jmpp.setOnClickListener(this);
                Glide.with(this).load(R.mipmap.iv_activity_brand_qzxx_kh).into(iv_activity_brand_zypp);
                Glide.with(this).load(R.mipmap.iv_activity_brand_qgxx_yz).into(iv_activity_brand_jmpp);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This local variable hides the field of the same name, which is why the first-mode
        // branches write this.intent explicitly.
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                BrandAllActivity.this.finish();
                break;
            case R.id.iv_activity_brand_zypp:
                if (getIntent().getStringExtra("name") != null) {
                    if (getIntent().getStringExtra("name").equals("品牌加盟")) {
                        // For example, a tap on the first tile in "品牌加盟" mode puts type "zy" on
                        // the shared intent and opens BrandFranchiseActivity. A later tap on the
                        // second tile overwrites it with "jm".
                        this.intent.putExtra("type", "zy");
                        startActivity(this.intent);
                    } else if (getIntent().getStringExtra("name").equals("需求展示")) {
                        intent = new Intent(mContext, WantRentBuyActivity.class);
                        intent.putExtra("type", "rent");
                        startActivity(intent);
                    } else if (getIntent().getStringExtra("name").equals("经纪人入口")) {
                        intent = new Intent(mContext, WebViewActivity.class);
                        // The page address is built from the stored user's id and the stored
                        // address's city id. Both Tool lookups must return non-null objects here.
                        intent.putExtra("baseUrl", "http://m.shop-portal.example/recommend?" +
                                "userId=" + Tool.getUser(mContext).getData().getId() +
                                "&cityId=" + Tool.getUserAddress(mContext).getCityId() + "&move=android");
                        intent.putExtra("webTitle", "推荐朋友");
                        intent.putExtra("isH5Source","tjpy");
                        intent.putExtra("type","tjpy");
                        intent.putExtra("isShare",false);
                        startActivity(intent);
                    } else if (getIntent().getStringExtra("name").equals("选择合同类型")) {
                        intent = new Intent(this, ContractContentActivity.class);
                        // contractCategory is passed on unchanged from the launching intent. The
                        // first tile sends contractType "1" and the second sends "2".
                        intent.putExtra("contractCategory", getIntent().getStringExtra("contractCategory"));
                        intent.putExtra("contractType", "1");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_activity_brand_jmpp:
                if (getIntent().getStringExtra("name") != null) {
                    if (getIntent().getStringExtra("name").equals("品牌加盟")) {
                        this.intent.putExtra("type", "jm");
                        startActivity(this.intent);
                    } else if (getIntent().getStringExtra("name").equals("需求展示")) {
                        intent = new Intent(mContext, WantRentBuyActivity.class);
                        intent.putExtra("type", "buy");
                        startActivity(intent);
                    } else if (getIntent().getStringExtra("name").equals("经纪人入口")) {
                        // In this mode the second tile opens a different web activity and passes
                        // separate page and share addresses, both built from the same user and
                        // city ids.
                        intent = new Intent(mContext, WebViewTrActivity.class);
                        intent.putExtra("type", "fztd");
                        intent.putExtra("baseUrl", "http://m.shop-portal.example/developmentTeam?" +
                                "userId=" + Tool.getUser(mContext).getData().getId() +
                                "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        intent.putExtra("shareUrl", "http://m.shop-portal.example/login?" +
                                "userId=" + Tool.getUser(mContext).getData().getId() +
                                "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        startActivity(intent);
                    } else if (getIntent().getStringExtra("name").equals("选择合同类型")) {
                        intent = new Intent(this, ContractContentActivity.class);
                        intent.putExtra("contractCategory", getIntent().getStringExtra("contractCategory"));
                        intent.putExtra("contractType", "2");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_activity_brand_hyfw:
                // The third tile opens BrandVipBuyActivity with type "0" in every mode that
                // attached its listener.
                intent = new Intent(this, BrandVipBuyActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.tv_app_title_right_text:
                // Whether a user is stored decides between the user's own brand list and the login
                // screen.
                if (Tool.getUser(mContext) != null) {
                    startActivity(intentMyRelease);
                } else {
                    startActivity(intentLogin);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the fields after super.onDestroy releases the intents the activity still holds.
        intentLogin = null;
        intent = null;
        intentMyRelease = null;
    }
}
