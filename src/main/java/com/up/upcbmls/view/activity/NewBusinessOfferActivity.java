/*
 * Hosts a two-tab screen whose pages are ShopNewBuyFragment and ShopNewRentFragment, switched by
 * tapping the tab rows, plus a search button. The selected tab also sets rentType, "4" for the
 * first tab and "3" for the second, which is passed to SearchShopActivity as its type. When that
 * search returns with result code 4 or 3, its keyword is posted on the default EventBus as a
 * PuEveEntity.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.util.Log;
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
import com.up.upcbmls.view.fragment.ShopNewBuyFragment;
import com.up.upcbmls.view.fragment.ShopNewRentFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewBusinessOfferActivity extends BaseActivity3 implements View.OnClickListener {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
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

    List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept in step with the selected tab. Its initial "4" matches tab 0, which initEvent selects.
     */
    private String rentType = "4";

    @Override
    protected int getLayout() {
        return R.layout.activity_new_business_offer;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_fragment_home_search:
                Intent intent = new Intent(NewBusinessOfferActivity.this, SearchShopActivity.class);
                intent.putExtra("source", "shop");
                intent.putExtra("type", rentType);
                // Request code 3 is the only one onActivityResult acts on.
                startActivityForResult(intent, 3);
                break;
            case R.id.rl_activity_new_business_offer_sell:
                selectIndex(0);
                rentType = "4";
                break;
            case R.id.rl_activity_new_business_offer_rent:
                selectIndex(1);
                rentType = "3";
                break;
        }
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        rl_fragment_home_search.setOnClickListener(this);
        rl_activity_new_business_offer_sell.setOnClickListener(this);
        rl_activity_new_business_offer_rent.setOnClickListener(this);

        fragments.add(new ShopNewBuyFragment());
        fragments.add(new ShopNewRentFragment());
        vps_new_business_offer.setSlide(false);
        vps_new_business_offer.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        vps_new_business_offer.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive across tab switches.
        vps_new_business_offer.setOffscreenPageLimit(2);
        selectIndex(0);
    }

    /**
     * Moves the pager without animation and recolors the tabs. defaultColorVp first resets both
     * tabs, then the chosen tab's text and underline get the highlight colors. An index other than
     * 0 or 1 only moves the pager.
     */
    private void selectIndex(int index) {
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
        }
    }

    private void defaultColorVp() {
        tv_activity_new_business_offer_sell.setTextColor(getResources().getColor(R.color.color_333333));
        tv_activity_new_business_offer_rent.setTextColor(getResources().getColor(R.color.color_333333));
        v_left_line.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        v_right_line.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
    }

    /**
     * Maps the search result codes to event kinds: result 4 posts kind 2 and result 3 posts kind
     * 1, each carrying the keyWord extra of the returned intent. Any other request or result code
     * posts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 4) {
            Log.e("onActivityResult", "-----------------onActivityResult发送EventBus");
            EventBus.getDefault().post(new PuEveEntity(2, data.getStringExtra("keyWord")));
        }
        if (requestCode == 3 && resultCode == 3) {
            EventBus.getDefault().post(new PuEveEntity(1, data.getStringExtra("keyWord")));
        }
    }
}
