/*
 * Shows one project's orders across seven tabs in a ViewPager linked to a TabLayout: six status
 * tabs with counts in their titles, plus an "all" tab. initEvent reads the project id, type, name
 * and pt from the launching intent, creates the presenter, asks for the status counts and
 * registers a broadcast receiver. The first result (code 1) builds the tabs. An
 * "activity.update.tab" broadcast carrying a valid index stores it in the static tabIndex and asks
 * for fresh counts. The result with code 2 then rebuilds the pager and selects the stored tab. The
 * receiver registered in initEvent is unregistered in onDestroy.
 */
package com.up.upcbmls.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.OrderStatusCountEntity;
import com.up.upcbmls.presenter.impl.BusinessManagerAPresenterImpl;
import com.up.upcbmls.presenter.inter.IBusinessManagerAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.fragment.BusinessmanagerAllFragment;
import com.up.upcbmls.view.fragment.BusinessmanagerDdfFragment;
import com.up.upcbmls.view.fragment.BusinessmanagerDjyFragment;
import com.up.upcbmls.view.fragment.BusinessmanagerDqyFragment;
import com.up.upcbmls.view.fragment.BusinessmanagerDrgFragment;
import com.up.upcbmls.view.fragment.BusinessmanagerDshFragment;
import com.up.upcbmls.view.fragment.BusinessmanagerWcFragment;
import com.up.upcbmls.view.inter.IBusinessManagerAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目管理
 */

public class BusinessManagerActivity extends BaseActivity implements View.OnClickListener,IBusinessManagerAView {

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;

    @BindView(R.id.tab)
    TabLayout mTab;
    /**
     * Tab labels with counts built in. getCount returns titles.length, so there must be at least
     * as many fragments as titles.
     */
    String[] titles;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Both builders append seven fragments, and the adapter serves positions 0 to titles.length -
     * 1 from the front of this list.
     */
    List<Fragment> fragments = new ArrayList<>();
    private IBusinessManagerAPresenter mIBusinessManagerAPresenter;
    String projectId = "";
    String projectType = "";
    String projectName = "";
    /**
     * Stays the empty string unless the intent carries a "pt" extra.
     */
    String pt = "";
    /**
     * Static, so one shared value outlives individual activity instances. It is stored as text and
     * parsed only when the pager is rebuilt.
     */
    static String tabIndex = "0";//默认为0，选中第一个
    /**
     * Ignores other actions and invalid indexes, so a bad broadcast leaves the stored tab index
     * and the pager unchanged.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("activity.update.tab".equals(action)) {
                String index = intent.getStringExtra("tabIndex");
                if (!isTabIndex(index)) {
                    return;
                }
                // The index is stored before the request is made, so it is already in place when
                // response case 2 reads it.
                tabIndex = index;
                Log.e("tabIndex", "--------------广播执行获取的tabIndex" + intent.getStringExtra("tabIndex"));
                mIBusinessManagerAPresenter.updateTab(projectId, pt, Tool.getUserAddress(BusinessManagerActivity.this).getCityId());
            }
        }
    };


    /**
     * Accepts any text that parses to a non-negative int after trimming. For example, " 3 "
     * returns true, while "-1", "abc" and null return false.
     */
    private static boolean isTabIndex(String value) {
        if (value == null) {
            return false;
        }
        try {
            return Integer.parseInt(value.trim()) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_business_manager;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_app_title_right:
                Intent intent = new Intent(BusinessManagerActivity.this,MyBusinesSearchActivity.class);
                intent.putExtra("projectIds",projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText(getIntent().getStringExtra("projectName"));
        projectId = getIntent().getStringExtra("projectId");
        projectType = getIntent().getStringExtra("projectType");
        // The null check keeps pt at its empty default when the extra is missing.
        if (getIntent().getStringExtra("pt") != null) {
            pt = getIntent().getStringExtra("pt");
        }
        rl_app_title_return.setOnClickListener(this);
        rl_app_title_right.setVisibility(View.GONE);
        rl_app_title_right.setOnClickListener(this);

        mIBusinessManagerAPresenter = new BusinessManagerAPresenterImpl(this);
        // The tabs are not built here; they appear only when this count request comes back through
        // response case 1.
        mIBusinessManagerAPresenter.orderStatusCount(projectId, pt, Tool.getUserAddress(this).getCityId());
        // Registered here and unregistered in onDestroy, so each registration is matched by
        // exactly one unregister.
        initReceiver();
    }

    /**
     * 初始化监听广播
     */
    private void initReceiver() {
        IntentFilter mRefreshIntentFilter = new IntentFilter();
        mRefreshIntentFilter.addAction("activity.update.tab");
        registerReceiver(mRefreshBroadcastReceiver, mRefreshIntentFilter);
    }

    private void initTab(OrderStatusCountEntity orderStatusCountEntity) {
        // A projectType of "2" or "4" labels the third tab "待认购"; any other value labels it "待意向".
        String ds = projectType.equals("2") || projectType.equals("4") ? "待认购" : "待意向";
        // Seven titles in fixed order; the sixth uses getOrder_status_6_7, and the last has no
        // count.
        titles = new String[]{"待审核(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_1() + ")", "待到访(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_2() + ")",
                ds + "(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_3() + ")", "待签约(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_4() + ")", "待结佣(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_5() + ")",
                "完成(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_6_7() + ")","全部"};
        // The order of the fragments must match the order of titles, because position n shows
        // fragments.get(n) under titles[n].
        fragments.add(BusinessmanagerDshFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerDdfFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerDrgFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerDqyFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerDjyFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerWcFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerAllFragment.newInstance(projectId, pt));


        // A limit of 7 pages on each side keeps all seven tabs alive once they are created.
        mViewPager.setOffscreenPageLimit(7);
        mViewPager.setCurrentItem(0);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Creates the tabs from getPageTitle, so the labels come from titles.
        mTab.setupWithViewPager(mViewPager);
    }

    /**
     * Repeats initTab with new counts, but selects tabIndex once the new adapter is in place.
     */
    private void initUpdateTab(OrderStatusCountEntity orderStatusCountEntity, int tabIndex) {
        String ds = projectType.equals("2") || projectType.equals("4") ? "待认购" : "待意向";
        titles = new String[]{"待审核(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_1() + ")", "待到访(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_2() + ")",
                ds + "(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_3() + ")", "待签约(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_4() + ")", "待结佣(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_5() + ")",
                "完成(" + orderStatusCountEntity.getOrderStatusCount().getOrder_status_6_7() + ")","全部"};
        fragments.add(BusinessmanagerDshFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerDdfFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerDrgFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerDqyFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerDjyFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerWcFragment.newInstance(projectId, pt));
        fragments.add(BusinessmanagerAllFragment.newInstance(projectId, pt));


        mViewPager.setOffscreenPageLimit(8);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        Log.e("tabIndex", "-------initUpdateTab---数据绑定----广播执行获取的tabIndex" + BusinessManagerActivity.tabIndex);
        // Selected after setAdapter, so the index applies to the new adapter's pages.
        mViewPager.setCurrentItem(tabIndex);
        mTab.setupWithViewPager(mViewPager);
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public <T> void response(T object, int requestCode) {
        switch (requestCode) {
            case 1:
                initTab((OrderStatusCountEntity) object);
                break;
            case 2:
                OrderStatusCountEntity orderStatusCountEntity2 = (OrderStatusCountEntity) object;
                Log.e("tabIndex", "-------initUpdateTab-------广播执行获取的tabIndex" + tabIndex);
                // The static string is checked again before parsing; for example, "2" selects the
                // third tab and anything invalid falls back to 0.
                initUpdateTab(orderStatusCountEntity2, isTabIndex(tabIndex) ? Integer.parseInt(tabIndex.trim()) : 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initReceiver.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }
}
