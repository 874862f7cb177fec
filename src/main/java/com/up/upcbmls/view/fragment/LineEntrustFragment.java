/*
 * Shows a titled screen that hosts two child fragments in a ViewPagerSlide.
 * LineEntrustZhaoFragment is page 0 and LineEntrustChuFragment is page 1. initView calls
 * initListener, which fills the fragments list, wires the click listeners and installs the pager
 * adapter. Clicking the sell or rent tab sets the type string and calls selectIndex, which moves
 * the pager and recolors the tabs. The next button then calls the static commitData of whichever
 * child class the type string names.
 */
package com.up.upcbmls.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class LineEntrustFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The list index is the pager position. The adapter's getItem and getCount and the offscreen
     * limit all read this list, so it must be filled before the adapter is set.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Either "zhao" or "zu", set only by the tab clicks. It starts as "zhao", matching page 0,
     * which the pager shows before any tab is clicked.
     */
    private String type = "zhao";
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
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
    @BindView(R.id.vps_main_type_list)
    ViewPagerSlide vps_main_type_list;
    @BindView(R.id.btn_activity_shop_release_next)
    Button btn_activity_shop_release_next;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initListener();
    }

    @Override
    protected void initEvent() {
    }

    private void initListener() {
        rl_app_title_return.setVisibility(View.INVISIBLE);
        tv_app_title_title.setText("在线委托");
        // The order here fixes the positions: selectIndex(0) must show the Zhao page and
        // selectIndex(1) the Chu page.
        fragments.add(new LineEntrustZhaoFragment());
        fragments.add(new LineEntrustChuFragment());
        rl_activity_new_business_offer_rent.setOnClickListener(this);
        rl_activity_new_business_offer_sell.setOnClickListener(this);
        btn_activity_shop_release_next.setOnClickListener(this);
        vps_main_type_list.setSlide(false);
        // Pages come straight from the fragments list, so with both children added, getCount
        // returns 2.
        vps_main_type_list.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }


            @Override
            public int getCount() {
                return fragments.size();
            }

            // FragmentPagerAdapter normally detaches a page that leaves the offscreen range. With
            // this empty override, a page that has been shown is never detached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }


        });
        vps_main_type_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks the pager to lay out again each time the selected page changes.
                vps_main_type_list.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two pages, a limit of 2 keeps every page within the retained range whichever page
        // is current.
        vps_main_type_list.setOffscreenPageLimit(fragments.size());


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_new_business_offer_sell:
                type = "zhao";
                selectIndex(0);
                break;
            case R.id.rl_activity_new_business_offer_rent:
                type = "zu";
                selectIndex(1);
                break;
            // type "zu" calls LineEntrustChuFragment.commitData, and any other value calls
            // LineEntrustZhaoFragment's. Both are static calls on the class, not on the instances
            // held in fragments.
            case R.id.btn_activity_shop_release_next:
                if (type.equals("zu")) {
                    LineEntrustChuFragment.commitData();
                } else {
                    LineEntrustZhaoFragment.commitData();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void fetchData() {
    }


    /**
     * Switches pages with smoothScroll false, so there is no animation. It then resets both tabs
     * and highlights only the one for the index. Any index other than 0 or 1 still moves the pager
     * but changes no colors.
     */
    private void selectIndex(int index) {

        vps_main_type_list.setCurrentItem(index, false);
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
        }
    }

    /**
     * Gives both tabs neutral text and a white underline, so that after selectIndex exactly one
     * tab stands out.
     */
    private void defaultColorVp() {
        tv_activity_new_business_offer_sell.setTextColor(getResources().getColor(R.color.color_333333));
        tv_activity_new_business_offer_rent.setTextColor(getResources().getColor(R.color.color_333333));
        v_left_line.setBackgroundColor(getResources().getColor(R.color.color_white));
        v_right_line.setBackgroundColor(getResources().getColor(R.color.color_white));
    }


    @Override
    protected int getLayout() {
        // All ids bound into this fragment's fields must exist in this layout, or binding fails.
        return R.layout.activity_line_entrust;
    }
}
