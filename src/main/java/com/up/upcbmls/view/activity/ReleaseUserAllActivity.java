/*
 * Lets the user pick one of eight rent or buy rows and opens the matching release screen with a
 * houseType extra. initEvent sets the title, makes this activity the click listener for the return
 * row and the eight option rows, and builds two reusable intents, one for UserReleaseBuyActivity
 * and one for UserReleaseRentActivity. onClick then picks the intent for the tapped row,
 * overwrites its houseType, empties BaseApplication.list, passes this activity to addActivity and
 * starts the intent. The intents must exist before any option row is tapped, because onClick uses
 * them without a null check.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;

public class ReleaseUserAllActivity extends BaseActivity implements View.OnClickListener {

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
    /**
     * Built once in initEvent and reused on every tap. putExtra replaces the earlier value under
     * the same key, so each launch carries only the houseType of the latest tap.
     */
    Intent intentBuy,intentRent;



    @Override
    public void onClick(View v) {
        // Rows pair up by house type: rows ending in _rent use intentRent and rows ending in _buy
        // use intentBuy, with houseType "shop", "shopXp", "xzl" or "xzlXp". For example, tapping
        // rl_activity_release_all_xzl_buy puts "xzl" on intentBuy and starts
        // UserReleaseBuyActivity. Any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                // The return row only closes this screen; it does not touch BaseApplication.list.
                finish();
                break;
            case R.id.rl_activity_release_all_sp_rent:
                intentRent.putExtra("houseType","shop");
                // The shared static list is emptied before this activity is handed to addActivity.
                // Each tap therefore starts from an empty list and does not add to what earlier
                // taps left behind.
                BaseApplication.list.clear();
                BaseApplication.addActivity(this);
                startActivity(intentRent);
                break;
            case R.id.rl_activity_release_all_sp_buy:
                intentBuy.putExtra("houseType","shop");
                BaseApplication.list.clear();
                BaseApplication.addActivity(this);
                startActivity(intentBuy);
                break;
            case R.id.rl_activity_release_all_xp_rent:
                intentRent.putExtra("houseType","shopXp");
                BaseApplication.list.clear();
                BaseApplication.addActivity(this);
                startActivity(intentRent);
                break;
            case R.id.rl_activity_release_all_xp_buy:
                intentBuy.putExtra("houseType","shopXp");
                BaseApplication.list.clear();
                BaseApplication.addActivity(this);
                startActivity(intentBuy);
                break;
            case R.id.rl_activity_release_all_xzl_rent:
                intentRent.putExtra("houseType","xzl");
                BaseApplication.list.clear();
                BaseApplication.addActivity(this);
                startActivity(intentRent);
                break;
            case R.id.rl_activity_release_all_xzl_buy:
                intentBuy.putExtra("houseType","xzl");
                BaseApplication.list.clear();
                BaseApplication.addActivity(this);
                startActivity(intentBuy);
                break;
            case R.id.rl_activity_release_all_xzlxp_rent:
                intentRent.putExtra("houseType","xzlXp");
                BaseApplication.list.clear();
                BaseApplication.addActivity(this);
                startActivity(intentRent);
                break;
            case R.id.rl_activity_release_all_xzlxp_buy:
                intentBuy.putExtra("houseType","xzlXp");
                BaseApplication.list.clear();
                BaseApplication.addActivity(this);
                startActivity(intentBuy);
                break;
        }
    }

    @Override
    protected int getLayout() {
        // This layout must contain every id named in the @BindView fields, or binding throws when
        // the screen is set up.
        return R.layout.activity_release_user_all;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("客源发布");
        rl_app_title_return.setOnClickListener(this);
        rl_activity_release_all_sp_rent.setOnClickListener(this);
        rl_activity_release_all_sp_buy.setOnClickListener(this);
        rl_activity_release_all_xp_rent.setOnClickListener(this);
        rl_activity_release_all_xp_buy.setOnClickListener(this);
        rl_activity_release_all_xzl_rent.setOnClickListener(this);
        rl_activity_release_all_xzl_buy.setOnClickListener(this);
        rl_activity_release_all_xzlxp_rent.setOnClickListener(this);
        rl_activity_release_all_xzlxp_buy.setOnClickListener(this);
        // The intents are created after the listeners are set. This still works because taps are
        // delivered on the main thread, so they cannot run while initEvent is running on that same
        // thread.
        intentBuy=new Intent(mContext,UserReleaseBuyActivity.class);
        intentRent=new Intent(mContext,UserReleaseRentActivity.class);

    }


}
