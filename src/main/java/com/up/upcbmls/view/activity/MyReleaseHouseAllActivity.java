/*
 * Shows released office or shop listings as tabbed pages in a ViewPagerSlide. initEvent reads
 * intent extras to choose the title, which tabs are shown and which fragments fill the pager. It
 * then attaches a SectionsPagerAdapter over the fragments list and opens the page named by the
 * "num" extra. Tab clicks and the first page both go through selectIndex, which moves the pager
 * and recolours the tabs through defaultColorVp. A fragment's position in the list is its tab
 * index, so the list order must match the tab order.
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
import com.up.upcbmls.view.fragment.HouseReleaseOfficeYtgFragment;
import com.up.upcbmls.view.fragment.HouseReleaseShopYtgFragment;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseHouseAllActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_activity_new_business_offer_sell)
    TextView tv_activity_new_business_offer_sell;
    @BindView(R.id.rl_activity_new_business_offer_sell)
    RelativeLayout rl_activity_new_business_offer_sell;
    @BindView(R.id.v_left_line)
    View v_left_line;
    @BindView(R.id.tv_activity_new_business_offer_rent)
    TextView tv_activity_new_business_offer_rent;
    @BindView(R.id.rl_activity_new_business_offer_rent)
    RelativeLayout rl_activity_new_business_offer_rent;
    @BindView(R.id.v_right_line)
    View v_right_line;
    @BindView(R.id.tv_activity_new_business_offer_rent_wtg)
    TextView tv_activity_new_business_offer_rent_wtg;
    @BindView(R.id.rl_activity_new_business_offer_rent_wtg)
    RelativeLayout rl_activity_new_business_offer_rent_wtg;
    @BindView(R.id.v_right_line_wtg)
    View v_right_line_wtg;
    @BindView(R.id.vps_new_business_offer)
    ViewPagerSlide vps_new_business_offer;
    @BindView(R.id.ll_tab_fbxzl)
    LinearLayout ll_tab_fbxzl;
    /**
     * Pager pages in tab order; initEvent fills it once, before the adapter is created.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Optional "jjr" extra, left as "" when absent and passed only to the fragments built in
     * "zhandui" mode.
     */
    private String jjr = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_my_release_house;
    }

    @Override
    protected void initEvent() {

        if (getIntent().getStringExtra("jjr") != null) {
            jjr = getIntent().getStringExtra("jjr");
        }
        // "zhandui" mode sets the title to 项目列表, hides the third tab and relabels the first two
        // for office buildings and shops. A name extra with any other value changes no tabs here.
        // With no name extra, the tab strip is simply made visible.
        if (getIntent().getStringExtra("name") != null) {
            if (getIntent().getStringExtra("name").equals("zhandui")) {
                // 战队：只显示写字楼、商铺两个标签
                ll_tab_fbxzl.setVisibility(View.VISIBLE);
                tv_app_title_title.setVisibility(View.VISIBLE);
                tv_app_title_title.setText("项目列表");
                rl_activity_new_business_offer_rent_wtg.setVisibility(View.GONE);
                tv_activity_new_business_offer_sell.setText("写字楼");
                tv_activity_new_business_offer_rent.setText("商铺");
            }
        } else {
            ll_tab_fbxzl.setVisibility(View.VISIBLE);
        }
        rl_app_title_return.setOnClickListener(this);
        rl_activity_new_business_offer_sell.setOnClickListener(this);
        rl_activity_new_business_offer_rent.setOnClickListener(this);
        rl_activity_new_business_offer_rent_wtg.setOnClickListener(this);
        // The same name check picks the pages. "zhandui" gets one office fragment and one shop
        // fragment, each given "2" plus the name, agentId and jjr values, so only two pages exist.
        if (getIntent().getStringExtra("name") != null) {
            if (getIntent().getStringExtra("name").equals("zhandui")) {
                ll_tab_fbxzl.setVisibility(View.VISIBLE);
                fragments.add(HouseReleaseOfficeYtgFragment.newInstance("2", getIntent().getStringExtra("name"), getIntent().getStringExtra("agentId"), jjr));
                fragments.add(HouseReleaseShopYtgFragment.newInstance("2", getIntent().getStringExtra("name"), getIntent().getStringExtra("agentId"), jjr));
            }
        } else {
            // With no name extra, the "source" extra picks the type. "xzl" gives three office
            // pages; any other value, or none, gives three shop pages. Each set is created with
            // "2", "1" and "3" in tab order and empty strings for the other arguments.
            if (getIntent().getStringExtra("source") != null && getIntent().getStringExtra("source").equals("xzl")) {
                tv_app_title_title.setText("发布的写字楼");
                if (getIntent().getStringExtra("name") != null && getIntent().getStringExtra("name").equals("zhandui")) {
                    ll_tab_fbxzl.setVisibility(View.VISIBLE);
                    fragments.add(HouseReleaseOfficeYtgFragment.newInstance("2", getIntent().getStringExtra("name"), getIntent().getStringExtra("agentId"), jjr));
                    fragments.add(HouseReleaseShopYtgFragment.newInstance("2", getIntent().getStringExtra("name"), getIntent().getStringExtra("agentId"), jjr));
                }
                fragments.add(HouseReleaseOfficeYtgFragment.newInstance("2", "", "", ""));//写字楼
                fragments.add(HouseReleaseOfficeYtgFragment.newInstance("1", "", "", ""));//写字楼
                fragments.add(HouseReleaseOfficeYtgFragment.newInstance("3", "", "", ""));//写字楼
            } else {
                tv_app_title_title.setText("发布的商铺");
                fragments.add(HouseReleaseShopYtgFragment.newInstance("2", "", "", ""));//商铺
                fragments.add(HouseReleaseShopYtgFragment.newInstance("1", "", "", ""));//商铺
                fragments.add(HouseReleaseShopYtgFragment.newInstance("3", "", "", ""));//商铺
            }
        }
        if (getIntent().getStringExtra("releaseGo") != null) {
            if (getIntent().getStringExtra("releaseGo").equals("yes")) {

            }
        }
        vps_new_business_offer.setSlide(false);
        // The adapter gets the list built above, so every page must be added before this line.
        vps_new_business_offer.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        // "num" carries a tab index as text; for example, "1" opens and highlights the second tab.
        // A non-numeric value makes Integer.parseInt throw NumberFormatException, which ends
        // initEvent here.
        if (getIntent().getStringExtra("num") != null) {
            int index = Integer.parseInt(getIntent().getStringExtra("num"));
            vps_new_business_offer.setCurrentItem(index);
            selectIndex(index);
        } else {
            vps_new_business_offer.setCurrentItem(0);
            selectIndex(0);
        }

        // Keeps up to two pages alive on each side of the current one, so with three pages none is
        // destroyed when the user switches tabs.
        vps_new_business_offer.setOffscreenPageLimit(2);

    }

    @Override
    public void onClick(View v) {
        // The three tab rows map to pages 0, 1 and 2 in fragments order, and the return row closes
        // the activity.
        switch (v.getId()) {
            case R.id.rl_activity_new_business_offer_sell:
                selectIndex(0);
                break;
            case R.id.rl_activity_new_business_offer_rent:
                selectIndex(1);
                break;
            case R.id.rl_activity_new_business_offer_rent_wtg:
                selectIndex(2);
                break;

            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }


    /**
     * Jumps to the page without animation, resets every tab, then gives the chosen tab blue text
     * and a blue underline. Any index other than 0, 1 or 2 still moves the pager but leaves the
     * tab colours as they were.
     */
    private void selectIndex(int index) {
        // 切换页面并高亮对应标签
        vps_new_business_offer.setCurrentItem(index, false);
        switch (index) {
            case 0:
                defaultColorVp();
                tv_activity_new_business_offer_sell.setTextColor(getResources().getColor(R.color.color_2f7af7));
                v_left_line.setBackgroundColor(getResources().getColor(R.color.color_64abff));
                break;
            case 1:
                defaultColorVp();
                tv_activity_new_business_offer_rent.setTextColor(getResources().getColor(R.color.color_2f7af7));
                v_right_line.setBackgroundColor(getResources().getColor(R.color.color_64abff));
                break;
            case 2:
                defaultColorVp();
                tv_activity_new_business_offer_rent_wtg.setTextColor(getResources().getColor(R.color.color_2f7af7));
                v_right_line_wtg.setBackgroundColor(getResources().getColor(R.color.color_64abff));
                break;
        }
    }

    /**
     * Puts all three tabs back to the unselected look, with color_333333 text and a white
     * underline, so exactly one tab is highlighted after selectIndex.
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
