/*
 * Lists browsing traces for a project in pages of 15, with pull-to-refresh and load-more on
 * scroll. getData restarts at page 1 through the presenter's findPage, whose reply arrives in
 * response as code 1 and rebuilds the adapter. Reaching the bottom calls loadFfindPage for the
 * next page, whose reply arrives as code 2 and is appended. isLoading, isLoadingMore and pageNum
 * are shared by the scroll listener, response and onRequestFailed, which keeps the page counter
 * right when a load-more fails.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvBrowsingTracesAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.BrowsingTracesEntity;
import com.up.upcbmls.presenter.impl.BrowsingTracesAPresenterImpl;
import com.up.upcbmls.presenter.inter.IBrowsingTracesAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.view.inter.IBrowsingTracesAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览痕迹列表
 */
public class BrowsingTracesActivity extends BaseActivity implements IBrowsingTracesAView, View.OnClickListener {
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    /**
     * A page shorter than pageSize is taken as the last one, which switches the adapter to state
     * 2.
     */
    int pageSize = 15;
    int pageNum = 1;
    private IBrowsingTracesAPresenter mIBrowsingTracesAPresenter;
    Dialog mDialog;
    /**
     * Also stays true once the last page has been seen, so it blocks further load-more requests
     * until a page-1 load resets it.
     */
    boolean isLoading;     //是否正在加载数据
    /**
     * True only between a scroll-triggered request and its reply; tells onRequestFailed to roll
     * back pageNum.
     */
    private boolean isLoadingMore;
    RvBrowsingTracesAdapter adapter;
    LinearLayoutManager layoutManager;
    int lastVisibleItem;
    private List<BrowsingTracesEntity.ListBean> list;
    private String projectId = "";
    List<BrowsingTracesEntity.ListBean> listBeans = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.activity_browsing_traces;
    }

    @Override
    protected void initEvent() {
        mIBrowsingTracesAPresenter = new BrowsingTracesAPresenterImpl(this);
        rl_app_title_return.setOnClickListener(this);
        tv_app_title_title.setText("浏览痕迹列表");

        // Without a projectId extra no first load is made here, though a pull-to-refresh later
        // still calls getData with the empty default.
        if (getIntent().getStringExtra("projectId") != null) {
            projectId = getIntent().getStringExtra("projectId");

            getData();
        }

        initSwipeRefreshLayout();
    }

    /**
     * Restarts paging at page 1. The loading dialog opened here is closed when the response
     * arrives.
     */
    private void getData() {
        mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        pageNum = 1;
        mIBrowsingTracesAPresenter.findPage(pageSize, 1, projectId);
    }

    @Override
    public <T> void response(T data, int code) {
        switch (code) {
            //浏览痕迹 根据条件获取列表信息
            case 1:
                DialogUtil.closeDialog(mDialog);

                JSONObject jsonObject = JSONObject.parseObject((String) data);


                listBeans = JSONArray.parseArray(jsonObject.getString("list"), BrowsingTracesEntity.ListBean.class);


                Log.e("pufragment", "------list-size:" + (listBeans == null ? 0 : listBeans.size()));


                // A null or empty page-1 result shows the no-data view, hides the list and stops
                // the refresh spinner; otherwise initDataViewBind builds a new adapter from these
                // rows.
                if (listBeans != null && listBeans.size() > 0) {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                } else {
                    //没有数据
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                }

                break;
            case 2:
                // A reply arrived, so a later failure should no longer roll back pageNum.
                isLoadingMore = false;
                List<BrowsingTracesEntity.ListBean> list2 = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("list"), BrowsingTracesEntity.ListBean.class);
                listBeans.addAll(list2);

                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());

                //当数据小于每页显示的个数 则说明数据已经加载完毕
                if (list2.size() < pageSize) {
                    // Example with pageSize 15: a page of 9 rows sets state 2 and leaves isLoading
                    // true, so scrolling stops requesting; a full page of 15 sets state 0 and lets
                    // loading resume.
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }

                break;
            // Codes 102, 1022 and 202 all show the message and reset loading state through
            // onRequestFailed; 202 also opens LoginActivity and builds its text by string
            // concatenation, so any data type works there.
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                onRequestFailed();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                onRequestFailed();
                break;
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                onRequestFailed();
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Undoes whatever a request left running: the dialog, the refresh spinner and, for a failed
     * load-more, the page step. Example: if loading page 3 fails, pageNum drops back to 2, so the
     * next scroll to the bottom increments it and asks for page 3 again.
     */
    private void onRequestFailed() {
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            pageNum--;
            adapter.changeState(0);
            isLoading = false;
        }
    }

    private void initDataViewBind(List<BrowsingTracesEntity.ListBean> listBeans) {
        // A new adapter and layout manager are made on each page-1 load; the scroll listener reads
        // lastVisibleItem from whichever layout manager is current.
        adapter = new RvBrowsingTracesAdapter(mContext, listBeans);
        //当数据小于每页显示的个数 则说明数据已经加载完毕
        if (listBeans.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initSwipeRefreshLayout() {

        //recycleview滚动监听
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑到底部时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    // Both flags are set before the delayed request so repeated idle events cannot
                    // queue a second load for the same page.
                    isLoading = true;
                    isLoadingMore = true;
                    //设置状态正在获取下一页数据
                    adapter.changeState(1);
                    //加载下一页数据
                    new Handler().postDelayed(() -> {
                        pageNum++;
                        mIBrowsingTracesAPresenter.loadFfindPage(pageSize, pageNum, projectId);
                    }, 100);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current on every scroll so the idle check above compares against the latest
                // last-visible position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1; the spinner is stopped by initDataViewBind, the no-data
                // branch or onRequestFailed.
                getData();
            }
        });
    }

    @Override
    public <T> T request(int code) {
        // Returns null for every code; the presenter gets no data from this view.
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }
}
