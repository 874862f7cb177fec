/*
 * Shows a paged list of brands for the user's city, with pull-to-refresh and load-more on scroll.
 * initEvent creates the presenter and asks for page 1. The presenter answers through response:
 * code 1 replaces the list and builds a new adapter, code 2 appends the next page, and codes 102,
 * 202 and 1022 report errors. pageNum, isLoading and the adapter's footer state are shared by the
 * scroll listener, the refresh listener and response, and isLoading gates every load-more request.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Handler;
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
import com.umeng.analytics.MobclickAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvBrandListAdapterZp;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.BrandListEntityZp;
import com.up.upcbmls.presenter.impl.BrandListAPresenterImpl;
import com.up.upcbmls.presenter.inter.IBrandListAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IBrandListAView;

import java.util.ArrayList;
import java.util.List;

public class BrandListActivity extends BaseActivity implements View.OnClickListener, IBrandListAView {

    //初始化控件
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.srl_activity_brand_list)
    SwipeRefreshLayout srl_activity_brand_list;
    @BindView(R.id.rcv_activity_brand)
    RecyclerView rcv_activity_brand;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1) //  暂无数据
    TextView tv_app_no_data_line1;
    private IBrandListAPresenter mIBrandListAPresenter;
    /**
     * Items per page; a page returned with fewer items than this ends paging.
     */
    private int pageSize = 10;
    /**
     * 1-based page index; it is raised before each load-more request and lowered again if that
     * load fails.
     */
    private int pageNum = 1;

    //RecyclerView数据
    RvBrandListAdapterZp adapter;
    List<BrandListEntityZp.BrandListBean> listBeans = new ArrayList<>();
    /**
     * Written by onScrolled and read when scrolling stops.
     */
    int lastVisibleItem = 0;
    LinearLayoutManager layoutManager;

    //防止多次上拉，多次请求数据
    boolean isLoading = false;

    //绑定点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_brand_list;
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        tv_app_title_title.setText("合作品牌");

        mIBrandListAPresenter = new BrandListAPresenterImpl(this);

        // Must come after the presenter is created, since the delayed request calls it.
        getData();

        initSwipeRefreshLayout();
    }

    private void getData() {

        // The spinner is shown at once and is hidden again by initDataViewBind, the empty-list
        // branch or stopLoadingOnError.
        srl_activity_brand_list.setRefreshing(true);
        // The request runs 200 ms later on the UI thread, and the city id is read at that moment
        // rather than when getData is called.
        srl_activity_brand_list.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIBrandListAPresenter.getBrandList(pageSize, pageNum, Tool.getUserAddressZp(BrandListActivity.this).getCityId());
            }
        }, 200);
    }

    @Override
    public <T> T request(int requestCode) {
        // Always returns null, so the presenter gets no request data from this screen.
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                // Parses the "brandList" array out of the JSON string and replaces the whole list,
                // so earlier pages are dropped; after a refresh only page 1 remains.
                listBeans = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("brandList"), BrandListEntityZp.BrandListBean.class);
                //判断请求回来的数据是否为空
                if (listBeans.size() <= 0) {
                    if (null != srl_activity_brand_list) {
                        srl_activity_brand_list.setRefreshing(false);
                    }
                    // When no brands come back, the empty-state view is shown and any existing
                    // adapter is left unchanged.
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    tv_app_no_data_line1.setText("暂无数据");
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    initDataViewBind(listBeans);
                }

                break;
            case 2:
                // The parsed page is appended to listBeans; the adapter is not rebuilt in this
                // branch.
                List<BrandListEntityZp.BrandListBean> list = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("brandList"), BrandListEntityZp.BrandListBean.class);

                listBeans.addAll(list);
                // With pageSize 10, a page of 4 items sets footer state 2 and keeps isLoading
                // true, so no further page is requested; a full page of 10 sets state 0 and allows
                // the next load.
                if (list.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                stopLoadingOnError();
                break;
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                stopLoadingOnError();
                // Code 202 also opens the login screen after showing the message.
                startActivity(new Intent(this, LoginActivity.class));
                break;//跳转登录页面
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                stopLoadingOnError();
                break;
        }
    }

    /**
     * If the pull-to-refresh spinner is showing, only the spinner stops; otherwise a pending
     * load-more is rolled back. For example, if loading page 3 fails, pageNum goes back to 2 and
     * isLoading becomes false, so the next scroll to the end asks for page 3 again.
     */
    private void stopLoadingOnError() {
        if (null != srl_activity_brand_list && srl_activity_brand_list.isRefreshing()) {
            srl_activity_brand_list.setRefreshing(false);
        } else if (adapter != null && isLoading) {
            pageNum--;
            adapter.changeState(0);
            isLoading = false;
        }
    }


    private void initDataViewBind(List<BrandListEntityZp.BrandListBean> listBeans) {
        // A new adapter is built for every first-page response, refreshes included.
        adapter = new RvBrandListAdapterZp(this, listBeans);
        // The same short-page rule as for later pages: a first page with fewer than pageSize items
        // means there is nothing more to load.
        if (listBeans.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());

        // Kept in a field because onScrolled reads the last visible position from it.
        layoutManager = new LinearLayoutManager(this);
        if (rcv_activity_brand != null) {
            rcv_activity_brand.setLayoutManager(layoutManager);
            rcv_activity_brand.setAdapter(adapter);
        }
        if (null != srl_activity_brand_list) srl_activity_brand_list.setRefreshing(false);
    }


    private void initSwipeRefreshLayout() {

        // 对recyclerview做监听
        rcv_activity_brand.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断停止滚动,并且最后一个可见的position 加1 == 总数
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1 == adapter.getItemCount())) {
                    // Example: with 11 items, a last visible position of 10 gives 10 + 1 == 11, so
                    // stopping at the end starts a load; isLoading blocks repeats while one is
                    // pending or after the last page.
                    if (!isLoading) {
                        isLoading = true;
                        adapter.changeState(1);
                        //延迟请求下一页数据
                        new Handler().postDelayed(() -> {
                            // pageNum is raised only when the delayed task runs, 300 ms after the
                            // footer switches to state 1.
                            pageNum++;
                            mIBrandListAPresenter.loadBrandList(pageSize, pageNum, Tool.getUserAddressZp(BrandListActivity.this).getCityId());
                        }, 300);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见position
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_activity_brand_list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1; the code 1 response rebuilds the adapter and resets
                // isLoading through initDataViewBind, or shows the empty state.
                pageNum = 1;
                mIBrandListAPresenter.getBrandList(pageSize, pageNum, Tool.getUserAddressZp(BrandListActivity.this).getCityId());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen's resume to Umeng analytics.
        MobclickAgent.onResume(this);
    }
}
