/*
 * Shows a two-tab screen whose pages are two fragments held in a pager, and sends the submit
 * button to the static commitData of whichever fragment matches the chosen tab. initEvent wires
 * the click listeners and builds the pager with its adapter. onClick keeps the type string in step
 * with the tapped tab and calls selectIndex, which moves the pager and recolours both tabs through
 * defaultColorVp. The type field is the only state shared between the tab clicks and the submit
 * button.
 */
package com.up.upcbmls.view.activity;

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
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;
import com.up.upcbmls.view.fragment.LineEntrustChuFragment;
import com.up.upcbmls.view.fragment.LineEntrustZhaoFragment;

import java.util.ArrayList;
import java.util.List;

public class LineEntrustActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.v_left_line)
    View v_left_line;
    @BindView(R.id.v_right_line)
    View v_right_line;
    @BindView(R.id.rl_activity_new_business_offer_sell)
    RelativeLayout rl_activity_new_business_offer_sell;
    @BindView(R.id.tv_activity_new_business_offer_sell)
    TextView tv_activity_new_business_offer_sell;
    @BindView(R.id.rl_activity_new_business_offer_rent)
    RelativeLayout rl_activity_new_business_offer_rent;
    @BindView(R.id.tv_activity_new_business_offer_rent)
    TextView tv_activity_new_business_offer_rent;
    @BindView(R.id.vps_main_type_list)
    ViewPagerSlide vps_main_type_list;
    @BindView(R.id.btn_activity_shop_release_next)
    Button btn_activity_shop_release_next;
    /**
     * Tracks the chosen tab: "zhao" goes with page 0 and "zu" with page 1. It starts as "zhao"
     * because the pager opens on page 0, so the submit button already reaches the right fragment
     * before any tab is tapped.
     */
    private String type = "zhao";

    /**
     * Pages in pager order: index 0 is the Zhao fragment and index 1 the Chu fragment. Both the
     * adapter and the offscreen limit read this list.
     */
    List<Fragment> fragments = new ArrayList();

    @Override
    protected int getLayout() {
        return R.layout.activity_line_entrust;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("在线委托");
        // Empties the shared static activity list before registering this activity, so earlier
        // entries are dropped each time this screen starts.
        BaseApplication.list.clear();
        BaseApplication.addActivity(this);

        rl_activity_new_business_offer_rent.setOnClickListener(this);
        rl_activity_new_business_offer_sell.setOnClickListener(this);
        btn_activity_shop_release_next.setOnClickListener(this);
        rl_app_title_return.setOnClickListener(this);
        fragments.add(new LineEntrustZhaoFragment());
        fragments.add(new LineEntrustChuFragment());
        // Sliding is turned off, so page changes come from the tab clicks through selectIndex.
        vps_main_type_list.setSlide(false);

        vps_main_type_list.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // Left empty without calling super, so pages the pager lets go of are never detached
            // and keep their views and any input in them.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        vps_main_type_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(final int i) {
                // Asks the pager to measure and lay out again after each page change, so its size
                // follows the page now shown.
                vps_main_type_list.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // With two fragments this is 2, more than the single neighbour the pager needs, so both
        // pages are created at the start and stay alive.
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
            case R.id.btn_activity_shop_release_next:
                // Example: tapping the rent tab sets "zu" and shows page 1, so the button then
                // calls LineEntrustChuFragment.commitData. Any other value, including the starting
                // "zhao", calls the Zhao fragment instead.
                if (type.equals("zu")) {
                    LineEntrustChuFragment.commitData();
                } else {
                    LineEntrustZhaoFragment.commitData();
                }
                break;
            case R.id.rl_app_title_return:
                finish();
                break;
        }

    }

    /**
     * Switches pages without animation, then resets both tabs before highlighting the chosen tab's
     * text and underline. An index other than 0 or 1 still goes to the pager but leaves the tab
     * colours untouched.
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
            default:
                break;
        }
    }

    /**
     * 初始化vp类型文字颜色
     */
    private void defaultColorVp() {
        // White underline backgrounds and dark text mark the unselected state. selectIndex calls
        // this before it highlights, so it never leaves two tabs highlighted at once.
        tv_activity_new_business_offer_sell.setTextColor(getResources().getColor(R.color.color_333333));
        tv_activity_new_business_offer_rent.setTextColor(getResources().getColor(R.color.color_333333));
        v_left_line.setBackgroundColor(getResources().getColor(R.color.color_white));
        v_right_line.setBackgroundColor(getResources().getColor(R.color.color_white));
    }

}
