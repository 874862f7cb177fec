/*
 * Shows a paged list of business orders with order status "4" for this fragment's project id, its
 * pt and the user's city id. Page 1 is requested on resume, on pull-to-refresh and from the base
 * class's fetchData hook. The key 1 response either rebuilds the adapter from that page or shows
 * the empty layout. When scrolling stops on the last item, the next page is requested one second
 * later, and the key 2 response appends it. pageNum and isLoading are shared by all these paths,
 * and isLoading keeps new page requests off while one is pending or after the last page.
 */
package com.up.upcbmls.view.fragment;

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

public class BusinessmanagerDqyFragment extends BaseFragment implements IBusinessmanagerDshFView {
    /**
     * Created in initEvent, and every load goes through it, so initEvent must run before any
     * request.
     */
    private IBusinessmanagerDshFPresenter mIBusinessmanagerDshFPresenter;
    private Context context;
    private List<BusinessOrderListEntity.OrderListBean> list;

    @BindView(R.id.rl_app_no_data)
    LinearLayout rlAppNoData;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Unbinder unbinder1;
    RvBusinessManagerAdapter adapter;
    BusinessOrderListEntity businessManagerEntity;
    LinearLayoutManager layoutManager;
    Dialog mDialog;
    /**
     * The no-argument Handler uses the looper of the thread creating the fragment; it runs the
     * delayed next-page request.
     */
    Handler handler = new Handler();

    /**
     * Fixed at "4" for this list; both first-page loaders assign it again before requesting.
     */
    String orderStatus="4";
    /**
     * True while a next-page request waits or after a short page marked the end; no
     * scroll-triggered request starts while it is set.
     */
    boolean isLoading;
    /**
     * Refreshed on each scroll and checked against the adapter's count when scrolling stops.
     */
    int lastVisibleItem;
    int pageSize = 15;//每页显示条数
    int pageNum = 1;//当前页数

    /**
     * projectIds and pt are static copies of the latest newInstance or setProjectId values. Each
     * instance loads with its own mProjectId and mPt.
     */
    public static String projectIds = "";
    public static String pt = "";//用户分类
    private String mProjectId;
    private String mPt;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Falls back to the statics only when the arguments bundle is missing or lacks the key.
        mProjectId = args != null ? args.getString("projectId", projectIds) : projectIds;
        mPt = args != null ? args.getString("pt", pt) : pt;

    }

    @Override
    protected void initEvent() {
        context = getContext();
        mIBusinessmanagerDshFPresenter = new BusinessmanagerDshFPresenterImpl(this);

    }

    @Override
    protected void initView() {
        initSwipeRefreshLayout();

    }

    /**
     * Requests page 1 behind a loading dialog; the dialog is closed when the key 1 result is
     * handled.
     */
    private void getData() {
        pageNum = 1;
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        orderStatus="4";
        mIBusinessmanagerDshFPresenter.orderList(mProjectId,orderStatus, pageSize, pageNum,mPt, Tool.getUserAddress(getActivity()).getCityId());
    }

    /**
     * The project id and pt go into the new instance's arguments; the static fields only keep the
     * latest values.
     */
    public static BusinessmanagerDqyFragment newInstance(String projectId,String pt) {
        BusinessmanagerDqyFragment fragment = new BusinessmanagerDqyFragment();
        projectIds = projectId;
        fragment.pt = pt;
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("pt", pt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public <T> T request(int key) {
        // Returns null for any key; the presenter gets nothing from this view through request.
        return null;
    }

    @Override
    public <T> void response(T t, int key) {
        // Key 1 holds a first page. Without bound views only the dialog is closed. An empty list
        // swaps the list for the no-data layout; otherwise initViewDataBind builds a new adapter
        // from it.
        if (key == 1) {
            if (rlAppNoData == null) {
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                return;
            }
            businessManagerEntity = (BusinessOrderListEntity) t;
            list = businessManagerEntity.getOrderList();
            if (list.size() <= 0) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                rlAppNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
            } else {
                rlAppNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                initViewDataBind(list);
            }
        } else if (key == 2) {
            // Key 2 holds a next page, appended to the list from the last key 1 result. With
            // pageSize 15, a full page of 15 sets state 0 and allows another load. A page of 3
            // sets state 2 and keeps isLoading true, ending paging until a refresh rebuilds the
            // adapter.
            BusinessOrderListEntity entity = (BusinessOrderListEntity) t;
            List<BusinessOrderListEntity.OrderListBean> refreshList = entity.getOrderList();
            list.addAll(refreshList);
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
        // Uses the static projectIds only while mProjectId is null, before onCreate has run.
        return mProjectId != null ? mProjectId : projectIds;
    }

    /**
     * Storing the id in the arguments as well means a recreated fragment picks it up in onCreate.
     */
    public void setProjectId(String id) {
        projectIds = id;
        mProjectId = id;
        if (getArguments() != null) {
            getArguments().putString("projectId", id);
        }
    }

    /**
     * Each first-page result gets a new adapter, so pages appended before are dropped; a list
     * shorter than pageSize means no further pages are requested.
     */
    private void initViewDataBind(List<BusinessOrderListEntity.OrderListBean> list) {
        isLoading = false;
        adapter = new RvBusinessManagerAdapter(context, list);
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
        adapter.notifyItemRemoved(adapter.getItemCount());
        // The scroll listener reads positions from this field, so it must exist before the user
        // scrolls.
        layoutManager = new LinearLayoutManager(context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        // Closes the dialog created by getData; getData2 creates none.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Touches recyclerView and mSwipeRefreshLayout, so the views must be bound in onCreateView
     * first.
     */
    private void initSwipeRefreshLayout() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requires stopped scrolling, the last adapter position on screen and no pending
                // load; for example, if the adapter reports 20 items, position 19 must be the last
                // visible one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter
                        .getItemCount() && !isLoading) {
                    Log.e("duanlian", "onScrollStateChanged: 进来了");
                    final boolean type = true;
                    // Set before the delayed post so that idle events during the one-second wait
                    // start no second request; the adapter shows state 1 meanwhile.
                    isLoading = type;
                    adapter.changeState(1);
                    Log.e("duanlian", "type: " + type);
                    handler.postDelayed(() -> {
                        // pageNum grows only when the request really runs, so a callback removed
                        // in onDestroyView leaves it unchanged.
                        pageNum++;
                        mIBusinessmanagerDshFPresenter.loadData(mProjectId, orderStatus,pageSize, pageNum,mPt, Tool.getUserAddress(getActivity()).getCityId());
                    }, 1000);

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                //下拉刷新
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 without a loading dialog.
        getData2();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_business_item;
    }
    @Override
    protected void fetchData() {
        getData();
    }

    /**
     * Same request as getData but with no loading dialog, and with the page given as the literal
     * 1.
     */
    private  void getData2() {
        pageNum = 1;
        orderStatus="4";
        mIBusinessmanagerDshFPresenter.orderList(mProjectId,orderStatus, pageSize, 1,mPt, Tool.getUserAddress(getActivity
                ()).getCityId());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields through the binding class; they are null until this runs.
        unbinder1 = ButterKnife.bind(this, mView);
        return mView;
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
