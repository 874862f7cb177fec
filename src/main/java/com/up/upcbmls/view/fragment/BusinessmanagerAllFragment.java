/*
 * Shows a paged list of business orders requested with an empty status, through a presenter that
 * answers by calling response. First-page loads (getData with a loading dialog from fetchData and
 * pull-to-refresh, getData2 without one on each onResume) reset pageNum to 1. A type 1 response
 * then either shows the empty view or rebuilds the adapter through initViewDataBind. Scrolling to
 * the last row while isLoading is false asks for the next page a second later, and a type 2
 * response appends it. isLoading is shared by both paths and stays true after a short page, so
 * paging stops until the next first-page result.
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

/**
 *   全部fragment
 */
public class BusinessmanagerAllFragment extends BaseFragment implements IBusinessmanagerDshFView {


    @BindView(R.id.rl_app_no_data)
    LinearLayout rlAppNoData;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Context context;
    private List<BusinessOrderListEntity.OrderListBean> list;
    RvBusinessManagerAdapter adapter;
    /**
     * Adapter position of the last visible row; onScrolled refreshes it and the idle check
     * compares it with the adapter's item count.
     */
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Guards the scroll loader. It is true while a next-page request is pending, and it also stays
     * true once a page shorter than pageSize shows there is nothing more to load.
     */
    boolean isLoading;
    Dialog mDialog;
    /**
     * Created with the fragment, so the delayed next-page task runs on the looper of the thread
     * that constructed it.
     */
    Handler handler = new Handler();
    /**
     * Static copies of the latest newInstance or setProjectId values. Each instance loads with its
     * own mProjectId and mPt.
     */
    public static String projectIds = "";
    public static String pt;
    private String mProjectId;
    private String mPt;
    /**
     * Status sent with next-page requests; each first-page load resets it to the same empty status
     * it passes itself, so later pages match the first.
     */
    String orderStatus = "";
    BusinessOrderListEntity businessManagerEntity;
    private IBusinessmanagerDshFPresenter mIBusinessmanagerDshFPresenter;
    /**
     * Pages hold 15 rows; pageNum is 1 for first-page loads and grows by one per next-page
     * request.
     */
    int pageSize = 15;
    int pageNum = 1;
    Unbinder unbinder1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments win over the static fields. The static value is used only when there are no
        // arguments or the key is missing or null, so a fragment built without newInstance gets
        // the last id stored by newInstance or setProjectId.
        mProjectId = args != null ? args.getString("projectId", projectIds) : projectIds;
        mPt = args != null ? args.getString("pt", pt) : pt;


    }

    @Override
    protected void initEvent() {
        context = getContext();
        // The presenter reports back to this fragment. getData, getData2 and the scroll loader all
        // call it, so they depend on this having run first.
        mIBusinessmanagerDshFPresenter = new BusinessmanagerDshFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        initSwipeRefreshLayout();
    }




    private void getData() {
        pageNum = 1;
        // Only this load path shows the dialog; response closes it on an empty result, when views
        // are unbound, or in initViewDataBind.
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
         orderStatus = "";
        // The second argument is the status filter, left empty here; the last is the city id taken
        // from Tool.getUserAddress.
        mIBusinessmanagerDshFPresenter.orderList(mProjectId, "", pageSize, pageNum, mPt, Tool.getUserAddress(getActivity()).getCityId());
    }


    /**
     * The project id and pt go into the new instance's arguments; the static fields only keep the
     * latest values.
     */
    public static BusinessmanagerAllFragment newInstance(String projectId,String pt1) {
        BusinessmanagerAllFragment fragment = new BusinessmanagerAllFragment();
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("pt", pt1);
        fragment.setArguments(args);
        projectIds = projectId;
        pt = pt1;
        return fragment;
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    @Override
    public <T> void response(T data, int type) {
        //初始化数据
        switch (type) {
            case 1:
                // A null bound view means ButterKnife has not bound the views or has cleared them.
                // The result is then dropped after closing any dialog, so nothing touches missing
                // views.
                if (rlAppNoData == null) {
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    return;
                }
                businessManagerEntity = (BusinessOrderListEntity) data;
                list = businessManagerEntity.getOrderList();
                //请求后任务列表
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
                break;
            case 2:
                // Type 2 relies on a type 1 result having already set list and adapter.
                BusinessOrderListEntity businessManagerEntity2 = (BusinessOrderListEntity) data;
                List<BusinessOrderListEntity.OrderListBean> list2 = businessManagerEntity2.getOrderList();
                list.addAll(list2);
                //请求后任务列表
                if (list2.size() < pageSize) {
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



    public String getProjectId(){
        // Falls back to the static copy only while mProjectId is null, such as when both the
        // arguments and the static field held null in onCreate.
        return mProjectId != null ? mProjectId : projectIds;
    }

    public void setProjectId(String projectId){
        projectIds = projectId;
        mProjectId = projectId;
        // Writing into the arguments lets a recreated fragment read the new id in onCreate.
        // Nothing is reloaded here; the new id is used by the next load.
        if (getArguments() != null) {
            getArguments().putString("projectId", projectId);
        }
    }

    private void initViewDataBind(List<BusinessOrderListEntity.OrderListBean> list) {
        isLoading = false;
        // A new adapter and layout manager are built for every non-empty first page, replacing any
        // earlier paging state.
        adapter = new RvBusinessManagerAdapter(context, list);
        // Same short-page rule as type 2: fewer than pageSize rows means no further pages are
        // requested.
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(context);
        if(recyclerView != null){
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if( mSwipeRefreshLayout!= null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    private void initSwipeRefreshLayout() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // Loads more only when scrolling has stopped with the last adapter position on
                // screen. For example, with 16 items, lastVisibleItem 15 gives 15 + 1 == 16.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1)
                        == adapter.getItemCount()) {
                    if (!isLoading) {
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        // Set before the delay, so further idle events during that second don't
                        // queue duplicate requests.
                        isLoading = true;
                        adapter.changeState(1);
                        Log.e("duanlian", "type: true");
                        handler.postDelayed(() ->{
                            // pageNum grows only when the delayed task runs, and loadData reuses
                            // the orderStatus of the last first-page load.
                            pageNum++;
                            mIBusinessmanagerDshFPresenter.loadData(mProjectId, orderStatus, pageSize, pageNum, mPt, Tool.getUserAddress(getActivity()).getCityId());
                        }
                             , 1000);

                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // layoutManager is replaced in initViewDataBind, so this reads positions from the
                // current list's manager.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                return;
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
        super.onResume();
        // Reloads the first page on every resume, without the loading dialog.
        getData2();
    }

    @Override
    protected void fetchData() {
        getData();
    }

    private void getData2() {
        pageNum = 1;
        orderStatus = "";
        // Passes a literal 1 for the page, the same value pageNum was just reset to.
        mIBusinessmanagerDshFPresenter.orderList(mProjectId, "", pageSize, 1, mPt, Tool.getUserAddress(getActivity()).getCityId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view  =  super.onCreateView(inflater, container, savedInstanceState);
         // Binds the annotated fields to the view made by BaseFragment; the binding is kept in
         // unbinder1.
         unbinder1 =  ButterKnife.bind(this,view);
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
