/*
 * Shows a menu of contract kinds and starts the matching contract-entry screen when one is tapped.
 * initEvent() sets the title and registers this activity as click listener on the return row and
 * on eight option rows. onClick() then maps the tapped view's id to a target activity. Six options
 * open their own screens, while the last two share ContractContentActivity and differ only in the
 * string extras they pass.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;

public class ContractListActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Filled by the binding class from the layout. They must be set before initEvent() runs,
     * because it dereferences each one.
     */
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.rl_activity_release_all_sp_rent)
    RelativeLayout rl_activity_release_all_sp_rent;
    @BindView(R.id.rl_activity_release_all_sp_buy)
    RelativeLayout rl_activity_release_all_sp_buy;
    @BindView(R.id.rl_activity_release_all_xp_rent)
    RelativeLayout rl_activity_release_all_xp_rent;
    @BindView(R.id.rl_activity_release_all_xp_buy)
    RelativeLayout rl_activity_release_all_xp_buy;
    @BindView(R.id.rl_activity_release_all_xzl_rent)
    RelativeLayout rl_activity_release_all_xzl_rent;
    @BindView(R.id.rl_activity_release_all_xzl_buy)
    RelativeLayout rl_activity_release_all_xzl_buy;
    @BindView(R.id.rl_activity_release_all_xzlxp_rent)
    RelativeLayout rl_activity_release_all_xzlxp_rent;
    @BindView(R.id.rl_activity_release_all_xzlxp_buy)
    RelativeLayout rl_activity_release_all_xzlxp_buy;

    Intent intentSp;
    Intent intentSpXp;
    Intent intentXzl;
    Intent intentXzlXp;

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. Each of the nine views registered in
        // initEvent() has a case here; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_activity_release_all_sp_rent:
                startActivity(new Intent(this, ContractContentActivityKFQRS.class));
                break;
            case R.id.rl_activity_release_all_sp_buy:
                startActivity(new Intent(this, ContractContentActivitySPZR.class));
                break;
            case R.id.rl_activity_release_all_xp_rent:
                startActivity(new Intent(this, ContractContentActivitySPZLHT.class));
                break;
            case R.id.rl_activity_release_all_xp_buy:
                startActivity(new Intent(this, ContractContentActivityFWJJ.class));
                break;
            case R.id.rl_activity_release_all_xzl_rent:
                startActivity(new Intent(this, ContractContentActivityXZLZLHT.class));
                break;
            case R.id.rl_activity_release_all_xzl_buy:
                startActivity(new Intent(this, ContractContentActivityZLYXJXY.class));
                break;
            case R.id.rl_activity_release_all_xzlxp_rent:
                // Both of the last two options open the same screen with contractCategory "1".
                // Only contractType differs, "1" here and "2" in the next case, so these extras
                // are the only thing that tells the two launches apart.
                Intent intent03 = new Intent(this, ContractContentActivity.class);
                intent03.putExtra("contractCategory", "1");
                intent03.putExtra("contractType", "1");
                startActivity(intent03);
                break;
            case R.id.rl_activity_release_all_xzlxp_buy:
                Intent intent04 = new Intent(this, ContractContentActivity.class);
                intent04.putExtra("contractCategory", "1");
                intent04.putExtra("contractType", "2");
                startActivity(intent04);
                break;
        }
    }

    /**
     * Wires all nine clickable rows to onClick(). Without these calls, taps on the menu would do
     * nothing.
     */
    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        tv_app_title_title.setText("选择合同类型");
        rl_activity_release_all_sp_rent.setOnClickListener(this);
        rl_activity_release_all_sp_buy.setOnClickListener(this);
        rl_activity_release_all_xp_rent.setOnClickListener(this);
        rl_activity_release_all_xp_buy.setOnClickListener(this);
        rl_activity_release_all_xzl_rent.setOnClickListener(this);
        rl_activity_release_all_xzl_buy.setOnClickListener(this);
        rl_activity_release_all_xzlxp_rent.setOnClickListener(this);
        rl_activity_release_all_xzlxp_buy.setOnClickListener(this);

        intentSp = new Intent(mContext, ShopReleaseOneActivity.class);
        intentSpXp = new Intent(mContext, NewShopReleaseOneActivity.class);
        intentXzl = new Intent(mContext, OfficeReleaseOneActivity.class);
        intentXzlXp = new Intent(mContext, NewOfficeReleaseOneActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contract_list;
    }
}
