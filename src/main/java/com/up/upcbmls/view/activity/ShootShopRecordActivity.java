/*
 * Shows the shoot-shop record screen: three header tabs (under review, passed, failed) over a
 * pager that cannot be swiped and holds one fragment per tab. initEvent reads the "release" extra,
 * builds the fragment list and the adapter, and selects tab 0. Tapping a tab header calls
 * selectIndex, which jumps the pager and restyles the headers. The back row either just finishes
 * or, when opened with release "yes", first starts ShootingShopsActivity.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.SectionsPagerAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;
import com.up.upcbmls.view.fragment.PdSbFragment;
import com.up.upcbmls.view.fragment.PdShzFragment;
import com.up.upcbmls.view.fragment.PdTgFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍店记录
 */
public class ShootShopRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.vp_activity_order)
    ViewPagerSlide vp_activity_order;

    @BindView(R.id.rl_activity_me_fb_zhr)
    RelativeLayout rl_activity_me_fb_zhr;
    @BindView(R.id.tv_activity_me_fb_zhr)
    TextView tv_activity_me_fb_zhr;
    @BindView(R.id.tv_activity_me_fb_cz)
    TextView tv_activity_me_fb_cz;
    @BindView(R.id.tv_activity_me_fb_qz)
    TextView tv_activity_me_fb_qz;
    @BindView(R.id.v_activity_me_fb_zhr)
        View v_activity_me_fb_zhr;
    @BindView(R.id.v_activity_me_fb_cz)
    View v_activity_me_fb_cz;
    @BindView(R.id.v_activity_me_fb_qz)
    View v_activity_me_fb_qz;
    @BindView(R.id.rl_activity_me_fb_cz)
    RelativeLayout rl_activity_me_fb_cz;
    @BindView(R.id.rl_activity_me_fb_qz)
    RelativeLayout rl_activity_me_fb_qz;

    /**
     * The fragment order sets the tab indexes that onClick and selectIndex use: 0 under review, 1
     * passed, 2 failed.
     */
    List<Fragment> fragmentList;

    /**
     * This becomes true only when the "release" extra equals "yes"; if the extra is missing it
     * stays false.
     */
    private boolean isRelease = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_shoot_shop_record;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("拍店记录");
        rl_app_title_return.setOnClickListener(this);
        // The null check has to come first, because calling equals on a missing extra would throw
        // NullPointerException.
        if(getIntent().getStringExtra("release") != null){
            if(getIntent().getStringExtra("release").equals("yes")){
                isRelease =true;
            }else{
                isRelease =false;
            }
        }

        rl_activity_me_fb_zhr.setOnClickListener(this);
        rl_activity_me_fb_cz.setOnClickListener(this);
        rl_activity_me_fb_qz.setOnClickListener(this);
        fragmentList = new ArrayList<>();

        fragmentList.add(new PdShzFragment());
        fragmentList.add(new PdTgFragment());
        fragmentList.add(new PdSbFragment());
        //不可滑动
        vp_activity_order.setSlide(false);

        vp_activity_order.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList));
        //默认审核中
        vp_activity_order.setCurrentItem(0);

        // A limit of 2 with three pages keeps every fragment retained once it has been shown, so
        // switching tabs does not recreate them.
        vp_activity_order.setOffscreenPageLimit(2);

        // setCurrentItem alone does not style the headers; this call highlights the first tab's
        // text and shows its underline.
        selectIndex(0);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_title_return: //返回
                // With release "yes", going back opens the shoot-shop list before closing;
                // otherwise the screen just closes.
                if(isRelease){//true:返回拍店列表
                    startActivity(new Intent(mContext, ShootingShopsActivity.class));
                    finish();
                }else{
                    finish();
                }

                break;
            case R.id.rl_activity_me_fb_zhr://审核中
                selectIndex(0);
                break;
            case  R.id.rl_activity_me_fb_cz://已通过
                selectIndex(1);
                break;
            case  R.id.rl_activity_me_fb_qz://已失败
                selectIndex(2);
                break;
            default:
                break;
        }
    }
    private void selectIndex(int position) {
        // Passing false jumps straight to the page without the scroll animation.
        vp_activity_order.setCurrentItem(position, false);
        switch (position){
            case 0: //审核中

                // Each case first resets all three headers and then highlights one; without the
                // reset, the previously chosen tab would stay blue.
                defaultColorVp();
                tv_activity_me_fb_zhr.setTextColor(getResources().getColor(R.color.color_64abff));
                v_activity_me_fb_zhr.setVisibility(View.VISIBLE);

                break;
            case 1://已通过
                defaultColorVp();
                tv_activity_me_fb_cz.setTextColor(getResources().getColor(R.color.color_64abff));
                v_activity_me_fb_cz.setVisibility(View.VISIBLE);
                break;
            case 2://已失败
                defaultColorVp();
                tv_activity_me_fb_qz.setTextColor(getResources().getColor(R.color.color_64abff));
                v_activity_me_fb_qz.setVisibility(View.VISIBLE);
                break;
            // Any other position still moves the pager but leaves the header styling unchanged.
            default:
                break;

        }
    }

    /**
     * Puts all three tab labels back to color_333333 and hides all three underline views.
     */
    private void defaultColorVp() {
        tv_activity_me_fb_zhr.setTextColor(getResources().getColor(R.color.color_333333));
        tv_activity_me_fb_cz.setTextColor(getResources().getColor(R.color.color_333333));
        tv_activity_me_fb_qz.setTextColor(getResources().getColor(R.color.color_333333));

        v_activity_me_fb_zhr.setVisibility(View.GONE);
        v_activity_me_fb_cz.setVisibility(View.GONE);
        v_activity_me_fb_qz.setVisibility(View.GONE);

    }
}
