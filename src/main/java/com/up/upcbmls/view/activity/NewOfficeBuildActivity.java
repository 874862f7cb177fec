/*
 * Shows office listings in two pages, one for buying and one for renting, switched by two tab
 * headers, and opens a search screen for the current tab. initEvent wires the click listeners,
 * builds the pager with a buy fragment at index 0 and a rent fragment at index 1, and selects the
 * buy tab. Tapping a tab calls selectIndex, which moves the pager and recolours the headers, and
 * stores a type code in rentType: "4" for buy, "3" for rent. The search screen gets that code as
 * an extra, and the code it sends back as a result is republished on the default EventBus together
 * with the keyword.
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
import com.up.upcbmls.base.BaseActivity3;
import com.up.upcbmls.entity.PuEveEntity;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;
import com.up.upcbmls.view.fragment.OfficeNewBuyFragment;
import com.up.upcbmls.view.fragment.OfficeNewRentFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewOfficeBuildActivity extends BaseActivity3 implements View.OnClickListener {


    /**
     * These fields are filled by the matching _ViewBinding class, so every id listed here must
     * exist in the layout returned by getLayout.
     */
    @BindView(R.id.rl_fragment_home_search)
    RelativeLayout rl_fragment_home_search;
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
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;

    /**
     * Page order matters: index 0 must be the buy fragment and index 1 the rent fragment, matching
     * the tab indices used by selectIndex.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at "4" because the buy tab is the one selected first; it is only updated by tab
     * clicks.
     */
    private String rentType = "4";

    @Override
    protected int getLayout() {
        // Layout resource for this screen; its ids must include every id bound above.
        return R.layout.activity_new_business_offer;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_activity_new_business_offer_sell://购买
                selectIndex(0);
                // The type code is stored after switching pages; a search opened later carries "4"
                // while the buy tab is active.
                rentType = "4";
                break;
            case R.id.rl_app_title_return://返回
                finish();
                break;
            case R.id.rl_activity_new_business_offer_rent://出租
                selectIndex(1);
                // For example, tapping the rent tab shows page 1 and sets "3", so a following
                // search is started with type "3".
                rentType = "3";
                break;
            case R.id.rl_fragment_home_search://搜索
                Intent intent = new Intent(NewOfficeBuildActivity.this, SearchShopActivity.class);
                intent.putExtra("source", "office");
                intent.putExtra("type", rentType);
                // Request code 4 is what onActivityResult checks to recognise a result coming back
                // from this search screen.
                startActivityForResult(intent, 4);
                break;
        }
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);//返回
        rl_fragment_home_search.setOnClickListener(this);//搜索
        rl_activity_new_business_offer_rent.setOnClickListener(this);//租房
        rl_activity_new_business_offer_sell.setOnClickListener(this);//售房
        fragments.add(new OfficeNewBuyFragment());
        fragments.add(new OfficeNewRentFragment());
        // Two pages and an offscreen limit of 2 keep both fragments alive while either one is
        // shown.
        vps_new_business_offer.setSlide(false);
        vps_new_business_offer.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        vps_new_business_offer.setCurrentItem(0);
        vps_new_business_offer.setOffscreenPageLimit(2);
        // Colours the buy header as selected to match the pager's starting page 0.
        selectIndex(0);
    }


    private void selectIndex(int index) {
        // Switches pages without animation; an index other than 0 or 1 still moves the pager but
        // changes no header colours.
        vps_new_business_offer.setCurrentItem(index, false);
        switch (index) {
            case 0:
                // Resets both headers before highlighting one, so only the chosen tab stays
                // coloured.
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
     * Returns both tab labels to the unselected text colour and both underlines to the plain
     * background colour.
     */
    private void defaultColorVp() {
        tv_activity_new_business_offer_sell.setTextColor(getResources().getColor(R.color.color_333333));
        tv_activity_new_business_offer_rent.setTextColor(getResources().getColor(R.color.color_333333));
        v_left_line.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        v_right_line.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from request 4 with result code 4 or 3 are forwarded; any other result,
        // including a cancel, posts nothing.
        if (requestCode == 4 && resultCode == 4) {
            // The result code becomes the event's type, so a search returning code 4 with keyword
            // "a" posts PuEveEntity(4, "a").
            EventBus.getDefault().post(new PuEveEntity(4, data.getStringExtra("keyWord")));
        } else if (requestCode == 4 && resultCode == 3) {
            EventBus.getDefault().post(new PuEveEntity(3, data.getStringExtra("keyWord")));
        }

    }
}
