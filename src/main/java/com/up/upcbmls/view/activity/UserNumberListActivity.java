/*
 * Shows a paged list of UserOperEntity.DataBean rows for the user's city, with pull-to-refresh and
 * load-more on scroll. The presenter answers through response with a tag. Tag 1 carries a first
 * page and rebuilds the adapter, and tag 2 carries a later page that is appended. Tags 102 and
 * 1022 carry a message that is toasted before onRequestFailed runs, and tag 202 opens
 * LoginActivity. The scroll listener, the refresh listener and response share pageNum, isLoading,
 * isLoadingMore and the runnables pending on loadHandler.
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
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvUserOperListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.UserOperEntity;
import com.up.upcbmls.presenter.impl.UserNumberListAPresenterImpl;
import com.up.upcbmls.presenter.inter.IUserNumberListAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IUserNumberListAView;

import java.util.ArrayList;
import java.util.List;

public class UserNumberListActivity extends BaseActivity implements View.OnClickListener, IUserNumberListAView {

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.srl_fragment_order)
    SwipeRefreshLayout srl_activity_brand_list;
    @BindView(R.id.rcv_activity_qz_info_list)
    RecyclerView rcv_activity_brand;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    private IUserNumberListAPresenter mIUserNumberListAPresenter;
    /**
     * Rows per page; a reply with fewer rows than this blocks further load-more until a refresh
     * brings a full page.
     */
    private int pageSize = 10;
    /**
     * 1-based page index: reset to 1 on refresh, raised only when a delayed load-more runs, and
     * lowered again by onRequestFailed if that load-more fails.
     */
    private int pageNum = 1;
    /**
     * Replaced by each tag-1 reply and appended to by tag 2; the same list object is passed to the
     * adapter's constructor.
     */
    List<UserOperEntity.DataBean> listBeans=new ArrayList<>();
    LinearLayoutManager layoutManager;
    RvUserOperListAdapter adapter;
    /**
     * Adapter position of the last visible row, updated on every scroll callback and read when
     * scrolling stops.
     */
    int lastVisibleItem;
    /**
     * Blocks new load-more requests while one is pending or after a short page has arrived.
     */
    boolean isLoading;
    /**
     * True from scheduling a load-more request until its reply or error arrives; a refresh drops
     * it.
     */
    boolean isLoadingMore;
    /**
     * Created with the activity on the main thread, so delayed load-mores run there; refresh
     * removes every runnable pending on it.
     */
    private final Handler loadHandler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.activity_user_number_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("看铺次数明细");
        rl_app_title_return.setOnClickListener(this);
        //初始化P
        mIUserNumberListAPresenter = new UserNumberListAPresenterImpl(this);
        //初始化数据
        getData();
        initSwipeRefreshLayout();
    }

    private void getData() {
        // The spinner is hidden again by initDataViewBind, by the empty branch of tag 1, or by
        // onRequestFailed.
        srl_activity_brand_list.setRefreshing(true);
        srl_activity_brand_list.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIUserNumberListAPresenter.selectUserOperList(pageSize,pageNum,Tool.getUserAddress(mContext).getCityId());
            }
        },200);
    }

    @Override
    public <T> void response(T data, int tag) {
        switch (tag) {
            case 1:
                // Parses the JSON text, takes its data field and turns that into a list of rows;
                // this replaces listBeans instead of appending to it.
                listBeans = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("data"), UserOperEntity.DataBean.class);
                if (listBeans.size() > 0) {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    //加载成功后 数据绑定
                    initDataViewBind(listBeans);
                } else {
                    // For an empty first page, the adapter is rebuilt on the empty list and the
                    // no-data view is shown.
                    if (srl_activity_brand_list != null) {
                        srl_activity_brand_list.setRefreshing(false);
                    }
                    // With zero rows, initDataViewBind sets footer state 2 and isLoading true, so
                    // scrolling cannot start a load-more.
                    initDataViewBind(listBeans);
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    tv_app_no_data_line1.setText("暂无数据");
                }
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                onRequestFailed();
                break;
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(UserNumberListActivity.this, LoginActivity.class));
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                onRequestFailed();
                break;
            case 2:
                //加载更多后 追加数据
                // The reply to a load-more that a refresh dropped is ignored.
                if (!isLoadingMore) {
                    break;
                }
                JSONObject jsonObject = JSONObject.parseObject((String) data);
                List<UserOperEntity.DataBean> loadedBeans = JSONArray.parseArray(jsonObject.getString("data"), UserOperEntity.DataBean.class);
                listBeans.addAll(loadedBeans);
                isLoadingMore = false;
                // Example: with pageSize 10, a reply of 7 rows sets state 2 and isLoading true, so
                // no further page is requested; a reply of 10 rows sets state 0 and allows the
                // next load-more.
                if (loadedBeans.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
        }
    }

    /**
     * Stops the spinner in every case and rolls back page state only when a load-more was pending.
     * Example: pageNum went from 2 to 3 when the load-more ran, so a failure brings it back to 2
     * and the next scroll asks for page 3 again.
     */
    private void onRequestFailed() {
        if (srl_activity_brand_list != null) {
            srl_activity_brand_list.setRefreshing(false);
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            pageNum--;
            adapter.changeState(0);
            isLoading = false;
        }
    }

    /**
     * Builds a new adapter and layout manager for the given list on each call, and sets the footer
     * state and isLoading from the list's size the same way tag 2 does.
     */
    private void initDataViewBind(List<UserOperEntity.DataBean> listBeans) {
        adapter = new RvUserOperListAdapter(UserNumberListActivity.this, listBeans);
        if (listBeans.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        //这里通知数据改变,注意是FootView
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(UserNumberListActivity.this);
        if (rcv_activity_brand != null) {
            rcv_activity_brand.setLayoutManager(layoutManager);
            rcv_activity_brand.setAdapter(adapter);
        }
        //停止刷新
        if (srl_activity_brand_list != null) {
            srl_activity_brand_list.setRefreshing(false);
        }
    }

    private void initSwipeRefreshLayout() {
        //上拉监听
        rcv_activity_brand.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reads adapter, which exists only after a tag-1 reply has been bound; a load-more
            // starts only when scrolling stops with the last adapter position visible and
            // isLoading false.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //在滑动停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //如果没有隐藏footView，那么最后一个条目的位置就比我们的getItemCount少1，自己可以算一下
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (!isLoading) {
                            // Both flags are set before the delay, so repeated idle events during
                            // the 300 ms wait cannot schedule a second request.
                            isLoading = true;
                            isLoadingMore = true;
                            adapter.changeState(1);
                            //这里请求数据的操作
                            loadHandler.postDelayed(() -> {
                                // pageNum is raised inside the runnable, so a refresh that removes
                                // the runnable before it runs leaves pageNum unchanged.
                                pageNum++;
                                mIUserNumberListAPresenter.loadSelectUserOperList(pageSize, pageNum,Tool.getUserAddress(mContext).getCityId());
                            }, 300);
                        }
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见的item的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        //下拉刷新监听
        srl_activity_brand_list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1. The reply comes back as tag 1, and initDataViewBind
                // recomputes isLoading from its size. A pending load-more is dropped.
                loadHandler.removeCallbacksAndMessages(null);
                isLoadingMore = false;
                pageNum = 1;
                mIUserNumberListAPresenter.selectUserOperList(pageSize,pageNum,Tool.getUserAddress(mContext).getCityId());
            }
        });
    }

    @Override
    public <T> T request(int i) {
        // Returns null for every key, so this view passes nothing to the presenter through this
        // callback.
        return null;
    }
}
