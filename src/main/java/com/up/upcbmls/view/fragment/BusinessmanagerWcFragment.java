/*
 * Shows one page at a time of the business orders with status "7" for one project and pt, with
 * pull-to-refresh and load-more on scroll. onCreate picks the project id and pt, initEvent builds
 * the presenter and initView wires the listeners. fetchData, onResume and pull-to-refresh each ask
 * the presenter for page 1, and scrolling to the end asks for the next page. The presenter answers
 * through response: type 1 replaces the list and builds a new adapter, and type 2 appends to the
 * list. isLoading, pageNum and the adapter state are shared between the scroll listener and
 * response, and they decide whether another page may be requested.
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

public class BusinessmanagerWcFragment extends BaseFragment implements IBusinessmanagerDshFView {

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in initEvent, so every data request made from initView, onResume or fetchData
     * depends on initEvent having run first.
     */
    private IBusinessmanagerDshFPresenter mIBusinessmanagerDshFPresenter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RvBusinessManagerAdapter adapter;
    private Context context;
    /**
     * Set in onScrolled and compared with the adapter's item count when scrolling stops, to detect
     * that the end of the list is showing.
     */
    int lastVisibleItem;
    /**
     * True while a next page is pending, or after a page came back shorter than pageSize; while
     * true, the scroll listener starts no new request.
     */
    boolean isLoading;
    Unbinder unbinder1;
    BusinessOrderListEntity businessManagerEntity;
    /**
     * Holds the first page from a type 1 response; type 2 pages are appended to this same list
     * object, which is the one passed to the adapter.
     */
    private List<BusinessOrderListEntity.OrderListBean> list;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rlAppNoData;
    /**
     * Only "7" is ever assigned; the load-more request passes this field, while the page 1
     * requests pass the literal.
     */
    String orderStatus = "7";
    /**
     * Static copies of the latest newInstance or setProjectId values. Each instance loads with its
     * own mProjectId and mPt.
     */
    public static String projectIds = "";
    public static String pt = "";
    private String mProjectId;
    private String mPt;
    /**
     * Pages are 1-based: the first request uses pageNum 1, and each load-more raises it by one, so
     * the third request asks for page 3 of 15 rows.
     */
    int pageSize = 15;
    int pageNum = 1;
    Dialog mDialog;
    /**
     * Runs the delayed load-more requests; onDestroyView clears it.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getString with a default falls back to the static value when the arguments lack the key,
        // so a fragment made without newInstance still gets the latest static value.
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
     * Reloads page 1 behind a loading dialog; both type 1 response paths close mDialog, and so
     * does the early return for unbound views.
     */
    private void getData() {
        pageNum = 1;
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        orderStatus = "7";
        // The city id comes from the user address that Tool keeps for the activity.
        mIBusinessmanagerDshFPresenter.orderList(mProjectId, "7", pageSize, pageNum, mPt, Tool.getUserAddress(getActivity()).getCityId());

    }

    /**
     * The project id and pt go into the new instance's arguments; the static fields only keep the
     * latest values.
     */
    public static BusinessmanagerWcFragment newInstance(String projectId, String pt1) {
        BusinessmanagerWcFragment fragment = new BusinessmanagerWcFragment();
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("pt", pt1);
        fragment.setArguments(args);
        projectIds = projectId;
        pt = pt1;
        return fragment;
    }

    /**
     * Type 1 carries a first page and type 2 carries a further page; any other type is ignored.
     */
    @Override
    public <T> void response(T t, int type) {
        switch (type) {
            case 1:
                // rlAppNoData is null once the bindings are cleared, so no view can be updated;
                // only the dialog is closed.
                if (rlAppNoData == null) {
                    if(mDialog!=null)DialogUtil.closeDialog(mDialog);
                    return;
                }
                businessManagerEntity = (BusinessOrderListEntity) t;
                list = businessManagerEntity.getOrderList();
                // An empty first page shows the no-data layout, hides the list and stops the
                // refresh spinner instead of building an adapter.
                if (list.size() <= 0) {
                    if(mSwipeRefreshLayout!=null)mSwipeRefreshLayout.setRefreshing(false);
                    rlAppNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    if(mDialog!=null)DialogUtil.closeDialog(mDialog);
                } else {
                    rlAppNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }
                break;
            case 2:
                BusinessOrderListEntity entity = (BusinessOrderListEntity) t;
                List<BusinessOrderListEntity.OrderListBean> refreshList = entity.getOrderList();
                // A short page ends paging: with pageSize 15, a page of 9 rows sets state 2 and
                // isLoading true, so no further request is made; a full page of 15 sets state 0
                // and allows another.
                list.addAll(refreshList);
                if (refreshList.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            default:
                break;

        }
    }




    /**
     * No data is ever supplied to the presenter through this path; it always returns null.
     */
    @Override
    public <T> T request(int type) {
        return null;
    }

    /**
     * Falls back to the static value when the instance field is null.
     */
    public String getProjectId() {
        return mProjectId != null ? mProjectId : projectIds;
    }

    /**
     * The id also goes into the arguments, which are what onCreate reads when the fragment is
     * recreated; no new request is made here.
     */
    public void setProjectId(String projectId) {
        projectIds = projectId;
        mProjectId = projectId;
        if (getArguments() != null) {
            getArguments().putString("projectId", projectId);
        }
    }

    /**
     * Each first page builds a new adapter and layout manager. A page of exactly 15 rows leaves
     * isLoading false, so reaching the end still triggers a request, and that request may come
     * back empty.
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
        if(mSwipeRefreshLayout!=null)mSwipeRefreshLayout.setRefreshing(false);
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }


        if(mDialog!=null)DialogUtil.closeDialog(mDialog);
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);


    }


    /**
     * Registers the load-more scroll listener and the pull-to-refresh listener on the bound views,
     * so it must run after binding.
     */
    private void initSwipeRefreshLayout() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //最后一个可见项为列表末尾时加载下一页
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (!isLoading) {
                            Log.e("duanlian", "onScrollStateChanged: " + "进来了");
                            // Set before the one-second delay, so further idle events during that
                            // second can't queue a second request for the same page.
                            isLoading = true;
                            adapter.changeState(1);

                            Log.e("duanlian", "type: " + isLoading);
                            handler.postDelayed(() -> {
                                // pageNum is raised only when the delayed request runs; its result
                                // comes back to response as type 2.
                                pageNum += 1;

                                mIBusinessmanagerDshFPresenter.loadData(mProjectId, orderStatus, pageSize, pageNum, mPt,Tool.getUserAddress(getActivity()).getCityId());
                            }, 1000);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the layout manager set up in initViewDataBind.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getData also resets pageNum, so a refresh always starts again from page 1.
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData2();


    }

    /**
     * Loads page 1 behind a loading dialog, unlike the reload in onResume.
     */
    @Override
    protected void fetchData() {


        getData();
    }

    /**
     * Same request as getData, without creating a loading dialog.
     */
    private void getData2() {
        pageNum = 1;

        orderStatus = "7";
        mIBusinessmanagerDshFPresenter.orderList(mProjectId, "7", pageSize, 1, mPt, Tool.getUserAddress(getActivity()).getCityId());

    }


    /**
     * Binds the annotated fields to the view that the base class inflates from getLayout; the
     * returned Unbinder is kept in unbinder1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_business_item;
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
