/*
 * Lists the user's published customer sources on three pages of a ViewPagerSlide. Each page has a
 * clickable header whose text and underline are highlighted while that page is shown. initEvent
 * registers the click listeners, builds the three fragments and the adapter, and picks the start
 * page from the optional "num" intent extra, with 0 as the default. onClick maps the three headers
 * to indexes 0, 1 and 2 for selectIndex. selectIndex moves the pager without animation, resets
 * every header via defaultColorVp and then colours the chosen one. The title bar's return view
 * finishes the activity.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.SectionsPagerAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;
import com.up.upcbmls.view.fragment.CustomerSourceAuditInProgressFragment;
import com.up.upcbmls.view.fragment.CustomerSourceHasPassedFragment;
import com.up.upcbmls.view.fragment.PassengerSourceFailedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布的客源
 */
public class MyReleaseFollowUpUserActivityNew extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.rl_activity_new_business_offer_rent_wtg)
    RelativeLayout rl_activity_new_business_offer_rent_wtg;
    @BindView(R.id.tv_activity_new_business_offer_rent_wtg)
    TextView tv_activity_new_business_offer_rent_wtg;
    @BindView(R.id.v_right_line_wtg)
    View v_right_line_wtg;
    @BindView(R.id.vps_new_business_offer)
    ViewPagerSlide vps_new_business_offer;
    @BindView(R.id.ll_tab_fbxzl)
    LinearLayout ll_tab_fbxzl;

    /**
     * Page order is set in initEvent: 0 is CustomerSourceHasPassedFragment, 1 is
     * CustomerSourceAuditInProgressFragment and 2 is PassengerSourceFailedFragment. The list index
     * is what selectIndex and the "num" extra refer to.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_my_release_house;
    }

    /**
     * Views other than the four registered below fall to default and are ignored.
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
            case R.id.rl_activity_new_business_offer_rent_wtg:
                this.selectIndex(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);

        rl_activity_new_business_offer_sell.setOnClickListener(this);
        rl_activity_new_business_offer_rent.setOnClickListener(this);
        rl_activity_new_business_offer_rent_wtg.setOnClickListener(this);

        tv_app_title_title.setText("发布的客源");


        // The string passed to each newInstance is not its page position: page 0 gets "1" and page
        // 1 gets "0".
        fragments.add(CustomerSourceHasPassedFragment.newInstance("1"));
        fragments.add(CustomerSourceAuditInProgressFragment.newInstance("0"));
        fragments.add(PassengerSourceFailedFragment.newInstance("2"));

        if (getIntent().getStringExtra("releaseGo") != null) {
            getIntent().getStringExtra("releaseGo").equals("yes");
        }

        vps_new_business_offer.setSlide(false);
        vps_new_business_offer.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        // "num" is read with getStringExtra, so an extra stored under another type reads as null
        // here and the start page stays 0.
        if (getIntent().getStringExtra("num") != null) {
            // Integer.parseInt throws NumberFormatException for text such as "" or "a". For "2",
            // the pager opens the third page and selectIndex(2) highlights its header.
            int num = Integer.parseInt(getIntent().getStringExtra("num"));
            vps_new_business_offer.setCurrentItem(num);
            // selectIndex also calls setCurrentItem, so the pager stays on page num and its header
            // is highlighted.
            this.selectIndex(num);

        } else {
            vps_new_business_offer.setCurrentItem(0);
            this.selectIndex(0);
        }
        // With three pages, every page lies within 2 positions of any current page, so none falls
        // outside this limit.
        vps_new_business_offer.setOffscreenPageLimit(2);// 保持所有的fragment在内存中。

    }


    /**
     * A position outside 0–2, such as a "num" of "5", matches no case, so the headers keep their
     * layout colours.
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
            // The third header uses its own underline, v_right_line_wtg, not v_right_line.
            case 2:
                this.defaultColorVp();
                tv_activity_new_business_offer_rent_wtg.setTextColor(getResources().getColor(R.color.color_2f7af7));
                v_right_line_wtg.setBackgroundColor(getResources().getColor(R.color.color_64abff));
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three headers, so after selectIndex with 0, 1 or 2 only the chosen header is
     * coloured.
     */
    private void defaultColorVp() {
        tv_activity_new_business_offer_sell.setTextColor(getResources().getColor(R.color.color_333333));
        tv_activity_new_business_offer_rent.setTextColor(getResources().getColor(R.color.color_333333));
        tv_activity_new_business_offer_rent_wtg.setTextColor(getResources().getColor(R.color.color_333333));
        v_left_line.setBackgroundColor(getResources().getColor(R.color.white));
        v_right_line.setBackgroundColor(getResources().getColor(R.color.white));
        v_right_line_wtg.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
