/*
 * Office-building list screen. Its initEvent picks rent or buy mode from the "type" intent extra
 * and sets the search text to the matching hint; onClick does nothing.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;

public class RentBuyOfficeBuildActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Despite the et_ prefix, this field holds the TextView bound to
     * R.id.tv_fragment_home_search_text.
     */
    @BindView(R.id.tv_fragment_home_search_text)
    TextView et_activity_head_serch;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    Intent intentRentBuyShopDetails;
    /**
     * Stays "rent" unless the extra is exactly "buy".
     */
    private String type = "rent";


    @Override
    protected int getLayout() {
        return R.layout.activity_rent_buy_shop;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initEvent() {
        intentRentBuyShopDetails=new Intent(mContext,RentBuyShopDetailsActivity.class);
        // A missing extra and any value other than "buy" both lead to rent mode and the rent hint.
        // For example, "Buy" fails the case-sensitive equals check, so it also gives rent mode.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("buy")) {
                type = "buy";
                et_activity_head_serch.setText("请搜索在售的写字楼");
            } else {
                type = "rent";
                et_activity_head_serch.setText("请搜索在租的写字楼");
            }
        } else {
            type = "rent";
            et_activity_head_serch.setText("请搜索在租的写字楼");
        }
    }
}
