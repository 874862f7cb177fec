/*
 * Shows two fragment pages in a ViewPagerSlide under two clickable headers and highlights the
 * header that matches the page on screen. initEvent registers this activity as click listener,
 * builds the fragment list and adapter, and starts on page 0. onClick maps each header to a page
 * index and passes it to selectIndex. selectIndex moves the pager, resets both headers through
 * defaultColorVp, then colours the chosen one, so one header is highlighted at a time. The title
 * bar's return view closes the activity.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.SectionsPagerAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;
import com.up.upcbmls.view.fragment.BrandReleaseJmFragment;
import com.up.upcbmls.view.fragment.BrandReleaseZyFragment;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseBrandActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;


    @BindView(R.id.rl_activity_new_business_offer_sell)
    RelativeLayout rl_activity_new_business_offer_sell;
    @BindView(R.id.tv_activity_new_business_offer_sell)
    TextView tv_activity_new_business_offer_sell;
    @BindView(R.id.v_left_line)
    View v_left_line;
    @BindView(R.id.rl_activity_new_business_offer_rent)
    RelativeLayout rl_activity_new_business_offer_rent;
    @BindView(R.id.tv_activity_new_business_offer_rent)
    TextView tv_activity_new_business_offer_rent;
    @BindView(R.id.v_right_line)
    View v_right_line;
    @BindView(R.id.vps_new_business_offer)
    ViewPagerSlide vps_new_business_offer;

    /**
     * Holds the pages in order, and the list index is the position that onClick and selectIndex
     * use: 0 is BrandReleaseZyFragment and 1 is BrandReleaseJmFragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Clicks from any other view match no case and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                this.finish();
                break;

            case R.id.rl_activity_new_business_offer_sell:
                this.selectIndex(0);
                break;
            case R.id.rl_activity_new_business_offer_rent:
                this.selectIndex(1);
                break;
        }
    }

    /**
     * Reads the bound view fields, so it works only after the view binding has filled them.
     */
    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);

        rl_activity_new_business_offer_sell.setOnClickListener(this);
        rl_activity_new_business_offer_rent.setOnClickListener(this);

        tv_app_title_title.setText("我的品牌");


        // The adding order fixes each fragment's page index.
        fragments.add(new BrandReleaseZyFragment());
        fragments.add(new BrandReleaseJmFragment());

        vps_new_business_offer.setSlide(false);
        vps_new_business_offer.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        vps_new_business_offer.setCurrentItem(0);
        vps_new_business_offer.setOffscreenPageLimit(2);// 保持所有的fragment在内存中。


        // The setCurrentItem(0) call above only moves the pager. This call also sets the header
        // colours, which the pager calls alone leave untouched.
        this.selectIndex(0);
    }

    /**
     * A position other than 0 or 1 still goes to setCurrentItem but matches no case, so the header
     * colours stay as they were.
     */
    private void selectIndex(int position) {
        vps_new_business_offer.setCurrentItem(position, false);
        switch (position) {
            case 0:
                this.defaultColorVp();
                tv_activity_new_business_offer_sell.setTextColor(getResources().getColor(R.color.color_2f7af7));
                v_left_line.setBackgroundColor(getResources().getColor(R.color.color_64abff));
                break;
            case 1:
                this.defaultColorVp();
                tv_activity_new_business_offer_rent.setTextColor(getResources().getColor(R.color.color_2f7af7));
                v_right_line.setBackgroundColor(getResources().getColor(R.color.color_64abff));
                break;
        }
    }

    /**
     * Puts both headers back to the color_333333 text and white underline, so only the header that
     * selectIndex colours next stands out.
     */
    private void defaultColorVp() {
        tv_activity_new_business_offer_sell.setTextColor(getResources().getColor(R.color.color_333333));
        tv_activity_new_business_offer_rent.setTextColor(getResources().getColor(R.color.color_333333));
        v_left_line.setBackgroundColor(getResources().getColor(R.color.white));
        v_right_line.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_release_brand;
    }
}
