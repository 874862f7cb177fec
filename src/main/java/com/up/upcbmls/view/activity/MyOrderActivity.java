package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.SectionsPagerAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;
import com.up.upcbmls.view.fragment.OrderYzfFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders of the Zp membership. The list that exists is the paid one (OrderYzfFragment), so the
 * paid tab is shown selected and the all / unpaid tabs, which have no list, are hidden.
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.vp_activity_order)
    ViewPagerSlide vp_activity_order;
    @BindView(R.id.rl_activity_my_order_all)
    RelativeLayout rl_activity_my_order_all;
    @BindView(R.id.rl_activity_my_order_dzf)
    RelativeLayout rl_activity_my_order_dzf;
    @BindView(R.id.rl_activity_my_order_yzf)
    RelativeLayout rl_activity_my_order_yzf;
    @BindView(R.id.tv_activity_my_order_all)
    TextView tv_activity_my_order_all;
    @BindView(R.id.tv_activity_my_order_dzf)
    TextView tv_activity_my_order_dzf;
    @BindView(R.id.tv_activity_my_order_yzf)
    TextView tv_activity_my_order_yzf;
    @BindView(R.id.v_activity_my_order_all)
    View v_activity_my_order_all;
    @BindView(R.id.v_activity_my_order_dzf)
    View v_activity_my_order_dzf;
    @BindView(R.id.v_activity_my_order_yzf)
    View v_activity_my_order_yzf;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("我的订单");
        rl_app_title_return.setOnClickListener(this);
        rl_activity_my_order_all.setVisibility(View.GONE);
        rl_activity_my_order_dzf.setVisibility(View.GONE);
        tv_activity_my_order_yzf.setTextColor(getResources().getColor(R.color.color_2f7af7));
        v_activity_my_order_yzf.setVisibility(View.VISIBLE);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderYzfFragment());
        vp_activity_order.setSlide(false);
        vp_activity_order.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        vp_activity_order.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_app_title_return) {
            finish();
        }
    }
}
