/*
 * Lists the current user's contracts in a pull-to-refresh, paged RecyclerView and loads further
 * pages when the user scrolls to the end. Requests go through an IContractAPresenter, which is
 * handed this activity and reports back through response(). There, type 1 carries a first page,
 * type 2 a following page and 102 a message. pageNum, isLoading and the list field tie together
 * the three entry points: the initial load, pull-to-refresh and the scroll listener. Each
 * first-page reply builds a new adapter and layout manager, while later pages are appended and
 * only change the adapter's footer state.
 */
package com.up.upcbmls.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.ContractAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.ContractManagementEntity;
import com.up.upcbmls.presenter.impl.ContractAPresenterImpl;
import com.up.upcbmls.presenter.inter.IContractAPresenter;
import com.up.upcbmls.util.SwipeItemLayout;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IContractAView;

import java.util.ArrayList;
import java.util.List;

public class ContractManagementActivity extends BaseActivity implements View.OnClickListener, IContractAView {

    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title; //标题
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return; //返回 布局
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;
    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;

    /**
     * Rows shown. Each first-page reply replaces this list, and each later page extends it.
     */
    private List<ContractManagementEntity.DataBean> list = new ArrayList<>();
    /**
     * Sent with every request, and also the threshold for deciding that paging has ended: a reply
     * shorter than 10 items stops further loads.
     */
    private int pageSize = 10;
    /**
     * 1-based page index. It is reset to 1 on pull-to-refresh and incremented just before each
     * next-page request.
     */
    private int pageNum = 1;
    private IContractAPresenter mIContractAPresenter;
    private ContractAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Last visible row position, refreshed on every scroll and compared with the adapter's item
     * count when scrolling stops.
     */
    int lastVisibleItem;
    /**
     * Also set to true once a short page shows there is no more data. The scroll listener then
     * stays blocked until a full first page sets it false again.
     */
    boolean isLoading; //数据是否装载完成

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate() because it dereferences the RecyclerView and
        // SwipeRefreshLayout fields, which must be bound by then.
        initSwipeRefreshLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return: //返回
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setText("我的合同");
        // The presenter is created before getData(), since the delayed request calls it.
        mIContractAPresenter = new ContractAPresenterImpl(this);
        getData();
    }

    private void getData() {
        // Shows the spinner at once. The first-page request is posted to run on the main thread
        // 200 ms later.
        swipeRefreshLayout.setRefreshing(true); //设置为刷新状态
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Looks up the logged-in user on each call and sends the user id, page size and
                // current page number.
                mIContractAPresenter.selectCollectList(Tool.getUser(ContractManagementActivity.this).getData().getId(), pageSize, pageNum);
            }
        }, 200);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contract_management;
    }

    @Override
    public <T> void response(T response, int type) {
        switch (type) {
            case 1:  //初始化 数据
                // These null checks let a reply that arrives after the views were unbound skip the
                // view updates.
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Replaces the list field instead of merging into it, so a refresh starts again
                // from the first page's rows only.
                list = ((ContractManagementEntity) response).getData();
                // An empty first page shows the no-data view, detaches any earlier adapter and
                // returns before a new one is built.
                if (list.size()<=0){
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    if (type_item_recyclerview != null) {
                        type_item_recyclerview.setAdapter(null);
                    }
                    return;
                }else {
                    ll_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list);
                break;
            case 2:
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                List<ContractManagementEntity.DataBean> newList = ((ContractManagementEntity) response).getData(); // 获取分页数据
                list.addAll(newList); //将分页数据 添加到 原数据当中
                // Example: with pageSize 10, a reply of 7 items sets footer state 2 and leaves
                // isLoading true. Exactly 10 items sets state 0 and allows another load, even if
                // no more rows exist.
                if (newList.size() < pageSize) {
                    //如果网络数据小于每页加载数量，则设置FOOT显示没有更多数据
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false; //更新刷新
                }
                break;
            case 102:
                // Type 102 carries a plain message string, shown as a short toast.
                ToastUtils.showShort(this, (String) response);
                break;
        }
    }

    /***
     * 初始化展示数据
     */
    private void initViewDataBind(List<ContractManagementEntity.DataBean> list) {
        // Builds a new adapter over the given list for every first page, so earlier footer state
        // and appended pages are dropped.
        adapter = new ContractAdapter(this,list);
        if (list.size() < pageSize) {
            //如果网络数据小于每页加载数量，则设置FOOT显示没有更多数据
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false; //更新刷新
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        // A new layout manager replaces the previous one. The scroll listener reads the
        // layoutManager field, so it always queries the manager now attached.
        layoutManager = new LinearLayoutManager(this);
        if (type_item_recyclerview != null) {

            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.setAdapter(adapter);   //设置Adapter

        }
    }

    private void initSwipeRefreshLayout() {
        // Swipe handling for rows is added once here, before any adapter exists.
        type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this)); // 添加滑动监听
        //初始化Recyview滑动监听 以及加载更多数据
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped and the last visible
                // position is the final adapter item. For example, with 11 items lastVisibleItem
                // must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((lastVisibleItem + 1) == adapter.getItemCount()) {
                        if (isLoading) { //如果正在加载 停止
                            return;
                        }
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        // Set before the delayed request, so further idle events during the 300 ms
                        // wait and the network call return early.
                        isLoading = true;
                        // 设置FOOT状态，进加载动画
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // pageNum is raised inside the delayed task, so the first load-more
                            // asks for page 2.
                            ++pageNum;
                            mIContractAPresenter.loadDataList(Tool.getUser(ContractManagementActivity.this).getData().getId(), pageSize, pageNum);
                        }, 300);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads from the layout manager last set in initViewDataBind().
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        //recyclerView的下拉刷新事件，
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts from page 1 and calls the presenter directly, without
            // getData()'s 200 ms delay; the SwipeRefreshLayout shows its own spinner during the
            // gesture.
            pageNum = 1; // 重新开始 设置为 第一页
            mIContractAPresenter.selectCollectList(Tool.getUser(ContractManagementActivity.this).getData().getId(), pageSize, pageNum);
        });
    }

    @Override
    public <T> T request(int type) {
        return null;
    }
}
