/*
 * Shows a menu screen of eight tiles, each opening one of four release activities with an extra
 * named type set to buy or rent. initEvent wires every tile and the title-bar return button to
 * this activity's onClick and builds the four Intents once. onClick then only picks an Intent,
 * sets its type and starts it. The views come from the BindView fields, so initEvent depends on
 * them being bound first.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;

/*
*
* 房源发布
*
* **/


public class ReleaseHouseAllActivity extends BaseActivity  implements View.OnClickListener {

    /**
     * One reusable Intent per target activity, created in initEvent. Each is shared by a buy tile
     * and a rent tile, so its type extra holds whatever the most recent click on either tile set.
     */
    Intent intentSp;
    Intent intentSpXp;
    Intent intentXzl;
    Intent intentXzlXp;

    /**
     * ReleaseHouseAllActivity_ViewBinding fills these fields from the same IDs, so the annotations
     * and that class must name the same IDs.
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

    /**
     * This layout must contain every ID bound in this class, because each binding is required.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_release_house_all;
    }


    @Override
    protected void initEvent() {
        // setOnClickListener on these fields throws NullPointerException if they are not yet
        // bound, so this method relies on binding having run before it.
        rl_app_title_return.setOnClickListener(this);
        tv_app_title_title.setText("房源发布");

        rl_activity_release_all_sp_rent.setOnClickListener(this);
        rl_activity_release_all_sp_buy.setOnClickListener(this);
        rl_activity_release_all_xp_rent.setOnClickListener(this);
        rl_activity_release_all_xp_buy.setOnClickListener(this);
        rl_activity_release_all_xzl_rent.setOnClickListener(this);
        rl_activity_release_all_xzl_buy.setOnClickListener(this);
        rl_activity_release_all_xzlxp_rent.setOnClickListener(this);
        rl_activity_release_all_xzlxp_buy.setOnClickListener(this);

        // Each Intent is built once and reused. mContext, from BaseActivity, is the context these
        // explicit Intents use alongside their target classes.
        intentSp = new Intent(mContext,ShopReleaseOneActivity.class);
        intentSpXp = new Intent(mContext,NewShopReleaseOneActivity.class);
        intentXzl = new Intent(mContext,OfficeReleaseOneActivity.class);
        intentXzlXp = new Intent(mContext,NewOfficeReleaseOneActivity.class);


    }



    @Override
    public void onClick(View v) {
        // IDs with no case here fall through the switch and do nothing.
        switch (v.getId()){

            case R.id.rl_app_title_return:
                finish();
                break;

            case R.id.rl_activity_release_all_sp_buy:
                {
                    // putExtra replaces any earlier value under type. Tapping sp_buy and later
                    // sp_rent sends buy, then rent, through the same intentSp.
                    intentSp.putExtra("type","buy");
                    startActivity(intentSp);
                }
                break;
            case R.id.rl_activity_release_all_sp_rent:
                {
                    intentSp.putExtra("type","rent");
                    startActivity(intentSp);
                }
                break;

            case R.id.rl_activity_release_all_xp_buy:
                {
                    intentSpXp.putExtra("type","buy");
                    startActivity(intentSpXp);
                }
                break;
            case R.id.rl_activity_release_all_xp_rent:
                {
                    intentSpXp.putExtra("type","rent");
                    startActivity(intentSpXp);
                }
                break;
            case R.id.rl_activity_release_all_xzl_buy:
                {
                    intentXzl.putExtra("type","buy");
                    startActivity(intentXzl);
                }
                break;
            case R.id.rl_activity_release_all_xzl_rent:
                {
                    intentXzl.putExtra("type","rent");
                    startActivity(intentXzl);
                }
                break;
            case R.id.rl_activity_release_all_xzlxp_buy:
                {
                    intentXzlXp.putExtra("type","buy");
                    startActivity(intentXzlXp);
                }
                break;
            case R.id.rl_activity_release_all_xzlxp_rent:
                {
                    intentXzlXp.putExtra("type","rent");
                    startActivity(intentXzlXp);
                }
                break;

        }
    }
}
