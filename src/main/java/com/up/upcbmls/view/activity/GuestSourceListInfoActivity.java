/*
 * Shows the track list of one order: initEvent reads the "type", "orderNo" and "projectType"
 * extras, picks the header background, wires the back button and asks the presenter for the track
 * list. The presenter answers through response with a JSON string. That string is split into
 * lastOrderStatus, orderTrackList and isEnd, and the track entries are bound to mlv_llx through
 * BusinessManagerDetailsJyjzAdapter. Pull-to-refresh is switched off once a reply arrives, and
 * onRefresh only schedules getData one second later.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.BusinessManagerDetailsJyjzAdapter;
import com.up.upcbmls.adapter.RvGuestSourceInfoListJylcAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.BusinessManagerDetailsEntity;
import com.up.upcbmls.presenter.impl.GuestSourceListInfoAPresenterImpl;
import com.up.upcbmls.presenter.inter.IGuestSourceListInfoAPresenter;
import com.up.upcbmls.util.StatusBarUtil;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.inter.IGuestSourceListInfoAView;

import java.util.List;

public class GuestSourceListInfoActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IGuestSourceListInfoAView {
    Intent intent;
    @BindView(R.id.ll_activity_sale_business_details_return)
    LinearLayout ll_activity_sale_business_details_return; //返回
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout; //下拉刷新
    /**
     * Created with the no-argument constructor on the thread that builds the activity, so the
     * delayed getData call from initData is posted back to that same thread.
     */
    private Handler handler = new Handler();
    //业务流程列表
    @BindView(R.id.mlv_llx)
    MYListView mlv_llx;
    RvGuestSourceInfoListJylcAdapter adapter;
    private List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> list;
    @BindView(R.id.rl_activity_guest_source_list_info_bg)
    RelativeLayout rl_activity_guest_source_list_info_bg;
    private IGuestSourceListInfoAPresenter mIGuestSourceListInfoAPresenter;
    /**
     * Filled from intent extras in initEvent; an absent extra replaces the empty default with
     * null, which is passed to the presenter as is.
     */
    String orderNo = "";
    String projectType = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_guest_source_list_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏，把状态栏设置为透明色
        StatusBarUtil.setTranslucentStatus(GuestSourceListInfoActivity.this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_activity_sale_business_details_return: //返回
                finish();
                break;

        }
    }

    @Override
    protected void initEvent() {
        mIGuestSourceListInfoAPresenter = new GuestSourceListInfoAPresenterImpl(this);
        // The "type" extra must be present, since a null from getStringExtra makes equals throw;
        // "0" picks the true background and any other value the false one.
        if (getIntent().getStringExtra("type").equals("0")) {
            rl_activity_guest_source_list_info_bg.setBackgroundResource(R.mipmap.iv_list_info_bg_true);
        } else {
            rl_activity_guest_source_list_info_bg.setBackgroundResource(R.mipmap.iv_list_info_bg_false);
        }
        ll_activity_sale_business_details_return.setOnClickListener(this);
        orderNo = getIntent().getStringExtra("orderNo");
        projectType = getIntent().getStringExtra("projectType");
        mIGuestSourceListInfoAPresenter.getProjectOrderTrackList(orderNo, projectType);
    }

    private void initData() {
        // Runs getData 1000 ms after the refresh call rather than at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 1000);

    }

    private void getData() {

    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public <T> T request(int requstType) {
        return null;
    }

    @Override
    public <T> void response(T data, int responeType) {
        // data must be a String or the cast throws ClassCastException; responeType is not checked,
        // so every reply takes this path.
        String response = (String) data;
        // Turns off the pull gesture after the first reply, so a swipe can no longer trigger
        // onRefresh.
        mSwipeRefreshLayout.setEnabled(false);
        // Each key is read from a fresh parse of the same string; a missing key yields null, and
        // isEnd is handed unchanged to the adapter.
        String lastOrderStatus = JSONObject.parseObject(response).getString("lastOrderStatus");
        String orderTrackList = JSONObject.parseObject(response).getString("orderTrackList");
        String isEnd = JSONObject.parseObject(response).getString("isEnd");
        list = JSONArray.parseArray(orderTrackList, BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean.class);
        initDataViewBind(lastOrderStatus, list, isEnd);

    }

    /**
     * 业务流程
     *
     * @param list
     */
    private void initDataViewBind(String lastOrderStatus, List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> list, String isEnd) {
        // When parsing gave no list, whatever adapter is already set stays on screen; otherwise
        // each reply installs a new adapter over the old one.
        if (list != null) {
            BusinessManagerDetailsJyjzAdapter adapter = new BusinessManagerDetailsJyjzAdapter(GuestSourceListInfoActivity.this, list, isEnd);
            mlv_llx.setAdapter(adapter);
        }
    }
}
