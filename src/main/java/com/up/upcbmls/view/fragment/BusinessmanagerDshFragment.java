/*
 * Shows a paged, pull-to-refresh list of business orders requested with order status "1" for one
 * project and pt, 15 orders per page. The presenter comes from initEvent. getData (fetchData and
 * pull-to-refresh, with a loading dialog) and getData2 (on each resume, no dialog) fetch page 1,
 * and results return through response. Type 1 rebuilds the adapter, and type 2 appends a page. An
 * idle list showing its last item triggers the next page after a one-second delay, gated by
 * isLoading.
 */
package com.up.upcbmls.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvBusinessManagerAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.BusinessOrderListEntity;
import com.up.upcbmls.presenter.impl.BusinessmanagerDshFPresenterImpl;
import com.up.upcbmls.presenter.inter.IBusinessmanagerDshFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IBusinessmanagerDshFView;

import java.util.List;

public class BusinessmanagerDshFragment extends BaseFragment implements IBusinessmanagerDshFView {

    /**
     * Set in initEvent from getContext and used for the adapter and layout manager, so it is null
     * before then.
     */
    private Context context;

    /**
     * Built in initEvent. getData, getData2 and the load-more task all use it, so initEvent has to
     * come first.
     */
    private IBusinessmanagerDshFPresenter mIBusinessmanagerDshFPresenter;

    /**
     * 下拉刷新
     */
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Recreated with every first-page result; onScrolled reads the last visible position from it.
     */
    LinearLayoutManager layoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Latest first-page result; the appended-page branch keeps its own local instead.
     */
    BusinessOrderListEntity businessManagerEntity;

    /**
     * Sent with load-more requests; the page-1 loaders reset it and also pass the literal
     * directly.
     */
    String orderStatus = "1";//传类别标识

    Dialog mDialog;
    /**
     * Runs the delayed load-more task; onDestroyView empties its queue.
     */
    Handler handler = new Handler();

    RvBusinessManagerAdapter adapter;

    /**
     * Both the requested page size and the last-page test: a result of 9 rows, under 15, ends
     * paging.
     */
    int pageSize = 15;

    /**
     * Next page to request: set to 1 by each first-page load and advanced only in the delayed
     * task.
     */
    int pageNum = 1;

    Unbinder unbinder1;

    @BindView(R.id.rl_app_no_data)
    LinearLayout rlAppNoData;

    /**
     * The list given to the adapter; later pages are added to this same list.
     */
    private List<BusinessOrderListEntity.OrderListBean> list;

    /**
     * True while a page is pending and also after a short page. A full page in type 2 or a
     * first-page reload makes it false again.
     */
    boolean isLoading;

    /**
     * 最后一条可见的条目的位置
     */
    int lastVisibleItem;

    /**
     * Static copies of the latest newInstance or setProjectId values. Each instance loads with its
     * own mProjectId and mPt.
     */
    public static String projectIds = "";

    public static String pt = "";

    private String mProjectId;

    private String mPt;

    @Override
    protected int getLayout() {
        return R.layout.fragment_business_item;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Values from arguments come first; the latest static values fill in when arguments or
        // keys are absent.
        mProjectId = args != null ? args.getString("projectId", projectIds) : projectIds;
        mPt = args != null ? args.getString("pt", pt) : pt;
    }

    @Override
    protected void initView() {
        // Adds listeners to views that must already be bound by onCreateView.
        initSwipeRefreshLayout();
    }

    /**
     * Page-1 reload with a loading dialog, which response closes in its null-view or empty branch
     * or in initViewDataBind.
     */
    private void getData() {
        pageNum = 1;
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        orderStatus = "1";

        // Page 1, status "1", and the city id from the user's stored address.
        mIBusinessmanagerDshFPresenter.orderList(mProjectId, "1", pageSize, pageNum, mPt,
                Tool.getUserAddress(getActivity()).getCityId() );
    }

    /**
     * The project id and pt go into the new instance's arguments; the static fields only keep the
     * latest values.
     */
    public static BusinessmanagerDshFragment newInstance(String projectId, String pt) {
        BusinessmanagerDshFragment fragment = new BusinessmanagerDshFragment();
        projectIds = projectId;
        // pt is static, so this sets the class-wide value.
        fragment.pt = pt;
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("pt", pt);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Type 1 replaces the list with a first-page result, and type 2 appends another page; other
     * types are ignored.
     */
    @SuppressLint("WrongConstant")
    @Override
    public <T> void response(T t, int type) {

        if (type == 1) {

            businessManagerEntity = (BusinessOrderListEntity) t;

            // With the views unbound, only the dialog is closed and the result is discarded.
            if (rlAppNoData == null) {
                if (mDialog != null) DialogUtil.closeDialog(mDialog);
                return;
            }

            list = businessManagerEntity.getOrderList();

            //未查询到数据
            if (list.size() <= 0) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Shows the no-data layout instead of the list; the previous adapter remains on
                // the hidden RecyclerView.
                rlAppNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                if (mDialog != null) DialogUtil.closeDialog(mDialog);

                return;
            }

            rlAppNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            initViewDataBind(list);

        } else if (type == 2) {
            BusinessOrderListEntity businessManagerEntity = (BusinessOrderListEntity) t;

            List<BusinessOrderListEntity.OrderListBean> refreshList = businessManagerEntity.getOrderList();

            // Adds to the list from the latest type 1 result.
            list.addAll(refreshList);

            // Example: with pageSize 15, 15 rows give state 0 and allow another load; 4 rows give
            // state 2 and keep isLoading true.
            if (refreshList.size() < pageSize) {
                adapter.changeState(2);
                isLoading = true;
            } else {
                adapter.changeState(0);
                isLoading = false;
            }
        }
    }

    public String getProjectId() {
        // Falls back to the static value until onCreate sets mProjectId.
        return mProjectId != null ? mProjectId : projectIds;
    }

    public void setProjectId(String projectId) {
        // Keeps the static value, the instance value and the arguments in step, so a later
        // onCreate reads this id.
        projectIds = projectId;
        mProjectId = projectId;
        if (getArguments() != null) {
            getArguments().putString("projectId", projectId);
        }
    }

    /**
     * Builds a fresh adapter and layout manager for each first-page list, then closes the dialog
     * and stops the spinner.
     */
    private void initViewDataBind(List<BusinessOrderListEntity.OrderListBean> list) {
        isLoading = false;
        adapter = new RvBusinessManagerAdapter(context, list);

        // A first page under 15 rows disables load-more right away.
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        //局部刷新适配器
        adapter.notifyItemRemoved(adapter.getItemCount());

        layoutManager = new LinearLayoutManager(context);

        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        if (mDialog != null) DialogUtil.closeDialog(mDialog);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initEvent() {

        context = this.getContext();

        mIBusinessmanagerDshFPresenter = new BusinessmanagerDshFPresenterImpl(this);
    }

    private void initSwipeRefreshLayout() {

        //给recyclerView设置滑动事件监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断当前状态是否停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem + 1) == adapter.getItemCount()) {//如果列表为不可滑动状态并且当前条目位置是最后一条
                    //判断是否http事件正在进行，防止多次加载
                    if (!isLoading) {
                        // Example: 16 adapter items with position 15 last visible gives 15 + 1 =
                        // 16, so an idle stop reaches here.
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        // Set before the post so more idle events in the one-second wait add no
                        // second request.
                        isLoading = true;
                        adapter.changeState(1);
                        Log.e("duanlian", "type: true");
                        handler.postDelayed(() -> {
                            // Advanced when the task runs, so the first load-more after page 1
                            // requests page 2.
                            pageNum++;
                            //把上拉加载的数据加入到数据源
                            mIBusinessmanagerDshFPresenter.loadData(mProjectId, orderStatus, pageSize, pageNum, mPt,
                                    Tool.getUserAddress(getActivity()).getCityId() );
                        }, 1000);
                    }
                }

            }

            // Updates lastVisibleItem for the idle check, using the latest layout manager.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取当前最后一条可见的条目的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        // Requests page 1 again, without a dialog, on each resume.
        super.onResume();

        //首次加载
        getData2();
    }

    /**
     * BaseFragment hook; uses the page-1 path that shows a dialog.
     */
    @Override
    protected void fetchData() {
        //首次加载
        getData();
    }

    /**
     * Like getData, but creates no loading dialog.
     */
    private void getData2() {
        pageNum = 1;
        orderStatus = "1";

        mIBusinessmanagerDshFPresenter.orderList(mProjectId, "1", pageSize, 1, mPt,
                Tool.getUserAddress(getActivity()).getCityId() );
    }

    @Override
    public <T> T request(int type) {
        // Returns null for every type.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated views to the inflated layout; until then they are null, which the
        // checks in response guard against.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定黄油刀
        unbinder1 = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Drops a page request still waiting out its one-second delay, which would otherwise run with
     * no activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }
}
