/*
 * Shows a screen with a return bar that closes it and two images. Each image opens
 * ShopOfficeAssessmentEditActivity with a "type" extra of "office" or "shop", depending on which
 * image was tapped. initEvent sets the title and the click listeners and builds the single shared
 * Intent. onClick switches on the view id to pick the extra.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity2;

/**
 * 写字楼评估或商铺评估
 */

public class ShopOfficeBuildAssessmentActivity extends BaseActivity2 implements View.OnClickListener {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.iv_activity_brand_zypp)
    ImageView iv_activity_brand_zypp;
    @BindView(R.id.iv_activity_brand_jmpp)
    ImageView iv_activity_brand_jmpp;

    private Intent intentXzl;
    private Intent intentSp;

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("商办评估");
        rl_app_title_return.setOnClickListener(this);

        iv_activity_brand_zypp.setOnClickListener(this);
        iv_activity_brand_jmpp.setOnClickListener(this);

        // One Intent serves both images. putExtra replaces the earlier "type" value, so each
        // launch carries only the latest choice.
        intentSp = new Intent(mContext, ShopOfficeAssessmentEditActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_office_assessment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.iv_activity_brand_jmpp://写字楼
                intentSp.putExtra("type", "office");
                startActivity(intentSp);
                break;
            case R.id.iv_activity_brand_zypp://商铺
                intentSp.putExtra("type", "shop");
                startActivity(intentSp);
                break;
            default:
                break;
        }
    }
}
