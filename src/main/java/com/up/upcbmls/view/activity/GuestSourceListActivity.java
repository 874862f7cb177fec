/*
 * Shows one customer's details and order list, chosen by the "customerId" extra of the starting
 * intent. initEvent reads the id, creates the presenter and posts a first load that turns the
 * spinner on and calls getData. getData sends the id together with the city id of the stored user
 * address, and the presenter answers through response with state 1. initDataViewBind then fills
 * the name, mobile, time and sex icon, binds the orders to a new adapter and turns pull-to-refresh
 * off.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvGuestSourceInfoListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.GuestSourceInfoListEntity;
import com.up.upcbmls.presenter.impl.GuestSourceListAPresenterImpl;
import com.up.upcbmls.presenter.inter.IGuestSourceListAPresenter;
import com.up.upcbmls.util.StatusBarUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IGuestSourceListAView;

import java.util.List;

/**
 * 客源列表
 */
public class GuestSourceListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IGuestSourceListAView {

    @BindView(R.id.ll_activity_sale_business_details_return)         LinearLayout   ll_activity_sale_business_details_return;
    @BindView(R.id.SwipeRefreshLayout)         SwipeRefreshLayout   mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)               RecyclerView         recyclerView;

    @BindView(R.id.tv_g_s_i_name)              TextView    tv_g_s_i_name;
    @BindView(R.id.tv_g_s_i_mobile)            TextView    tv_g_s_i_mobile;
    @BindView(R.id.tv_g_s_i_time)              TextView    tv_g_s_i_time;
    @BindView(R.id.iv_g_s_sex)                 ImageView   iv_g_s_sex;
    @BindView(R.id.rl_app_no_data)             LinearLayout   rl_app_no_data;

    private IGuestSourceListAPresenter mIGuestSourceListAPresenter;
    private List<GuestSourceInfoListEntity> list;
    RvGuestSourceInfoListAdapter adapter;
    GuestSourceInfoListEntity guestSourceInfoListEntity;
    LinearLayoutManager layoutManager;
    int lastVisibleItem;
    private Handler handler = new Handler();
    /**
     * Set in initEvent; getStringExtra gives null when the intent carries no such extra, and that
     * null is passed on to the presenter.
     */
    private String customerId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guest_source_info;
    }

    //对各种控件进行设置、适配、填充数据
    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        customerId = intent.getStringExtra("customerId");

        ll_activity_sale_business_details_return.setOnClickListener(this);
        // Created before the posted runnable calls getData, which needs the presenter.
        mIGuestSourceListAPresenter = new GuestSourceListAPresenterImpl( this );
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                getData();
            }
        });
        //重写下拉刷新的监听事件
        mSwipeRefreshLayout.setOnRefreshListener(() -> handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 1000));
    }

    //点击监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_activity_sale_business_details_return://返回
                finish();
                break;
        }
    }


    private void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 1000);
    }

    //获取数据请求
    final void getData() {
        // The city id is read fresh from the stored address on each request, and the result of
        // getUserAddress is used without a null check.
        mIGuestSourceListAPresenter.getUserDetails( customerId, Tool.getUserAddress(mContext).getCityId() );
    }

    @Override
    public void onRefresh() {
        initData();
    }

    //请求控制
    @Override
    public <T> void response(T data, int state) {
        // Only state 1 is handled; other states are ignored.
        switch (state) {
            case 1://获取用户详情列表-----------------
                guestSourceInfoListEntity = (GuestSourceInfoListEntity) data;
                initDataViewBind( guestSourceInfoListEntity );
                break;
        }
    }

    //业务模块方法处理
    @Override
    public <T> T request(int type) {
        return null;
    }

    //recyclerView数据填充
    private void initDataViewBind(GuestSourceInfoListEntity entity) {
        Log.e("GuestSourceList","---------------initDataViewBind:");
        tv_g_s_i_name.setText( entity.getCustomerDetail().getCustomerName() );
        tv_g_s_i_mobile.setText( entity.getCustomerDetail().getMobile() );
        tv_g_s_i_time.setText( entity.getCustomerDetail().getCreateTime() );

        // A sex of "1" shows the male icon and any other value the female icon; getSex must not
        // return null here.
        if (entity.getCustomerDetail().getSex().equals("1")) {
            iv_g_s_sex.setImageResource(R.mipmap.sex_m);
        } else {
            iv_g_s_sex.setImageResource(R.mipmap.sex_w);
        }

        // After the first bind the layout no longer accepts pulls, so this screen loads its data
        // only once.
        mSwipeRefreshLayout.setEnabled(false);
        adapter = new RvGuestSourceInfoListAdapter(this, entity.getCustomerOrders(), entity );
        adapter.changeState( 100 );
        layoutManager = new LinearLayoutManager( this );
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        // The no-data view is only ever made visible here, never hidden again.
        if (entity.getCustomerOrders().size() == 0){
            rl_app_no_data.setVisibility(View.VISIBLE);
        }
    }

}
