/*
 * Shows a paged list of order entries with pull-to-refresh and load-more on scroll. fetchData and
 * the refresh listener ask the presenter for page 1. The scroll listener asks for the next page
 * once scrolling stops on the last row, and every result comes back through response by id. A
 * first page replaces listBeans and gets a fresh adapter and layout manager in initDataViewBind,
 * while a later page is appended to listBeans. pageNum, isLoading and lastVisibleItem are shared
 * between the two listeners and response.
 */
package com.up.upcbmls.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvOrderListAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.OrderEntity;
import com.up.upcbmls.presenter.impl.OrderDzfFPresenterImpl;
import com.up.upcbmls.presenter.inter.IOrderDzfFPresenter;
import com.up.upcbmls.view.activity.LoginActivity;
import com.up.upcbmls.view.inter.IOrderAllFView;
import com.up.upcbmls.view.inter.IOrderDzfFView;

import java.util.ArrayList;
import java.util.List;

public class OrderYzfFragment extends BaseFragment implements IOrderAllFView, IOrderDzfFView {

    @BindView(R.id.srl_fragment_order)
    SwipeRefreshLayout srl_fragment_order;
    @BindView(R.id.rcv_activity_qz_info_list)
    RecyclerView rcv_activity_qz_info_list;
    /**
     * Replaced with a new instance whenever a first page arrives.
     */
    RvOrderListAdapter adapter;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    private Context context;
    LinearLayoutManager layoutManager;
    private IOrderDzfFPresenter mIOrderDzfFPresenter;
    /**
     * Passed unchanged to every presenter call, both first-page and load-more.
     */
    private String status = "1";
    private int pageSize = 10;
    /**
     * 1-based page index: pull-to-refresh resets it to 1, each load-more raises it by one, and a
     * failed load-more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Adapter position of the last visible row, updated on every scroll callback and compared with
     * the item count when scrolling stops.
     */
    int lastVisibleItem;
    /**
     * While true, the scroll listener requests nothing. It is set while a load-more is pending,
     * and also once a page shorter than pageSize shows there is no more data.
     */
    boolean isLoading;
    List<OrderEntity.DataBean> listBeans = new ArrayList<>();

    @Override
    protected void initEvent() {
        context = getContext();
        // The presenter gets this fragment as its view and reports back through response.
        mIOrderDzfFPresenter = new OrderDzfFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        // The spinner shows at once and the request follows 200 ms later on the layout's message
        // queue; initDataViewBind or a failure id hides the spinner again.
        srl_fragment_order.setRefreshing(true);
        srl_fragment_order.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIOrderDzfFPresenter.getMyOrders(status, pageSize, pageNum);
            }
        }, 200);
    }

    @Override
    public <T> T request(int requsetId) {
        // No request data is supplied for any id.
        return null;
    }

    @Override
    public <T> void response(T response, int responseId) {
        // Id 1 carries a first page and id 2 a following page. The other ids show the message text,
        // end a pending refresh or load-more, and 202 also opens the login screen.
        switch (responseId) {
            case 1:
                // The reply is a JSON string whose "data" member is an array of entries; listBeans
                // is replaced, not appended to, so a refresh drops earlier pages.
                String data = JSONObject.parseObject((String) response).getString("data");
                listBeans = JSONArray.parseArray(data, OrderEntity.DataBean.class);
                // An empty page shows the empty-state panel but still binds an empty adapter, so
                // earlier rows disappear, and because 0 is below pageSize load-more stays closed.
                if (listBeans.size() <= 0) {
                    if (srl_fragment_order != null) {
                        srl_fragment_order.setRefreshing(false);
                    }
                    if (cl_app_no_data_all != null) {
                        cl_app_no_data_all.setVisibility(View.VISIBLE);
                        tv_app_no_data_line1.setText("暂无已支付订单~");
                    }
                    initDataViewBind(listBeans);
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    initDataViewBind(listBeans);
                }
                break;
            case 2:
                String dataStr = JSONObject.parseObject((String) response).getString("data");
                List<OrderEntity.DataBean> item = JSONArray.parseArray(dataStr, OrderEntity.DataBean.class);
                // New entries go onto the end of listBeans; pageNum already points at the page
                // just received.
                listBeans.addAll(item);
                // A short page ends paging. With pageSize 10, a reply of 4 entries sets state 2
                // and keeps isLoading true, so scrolling asks for nothing until a refresh; exactly
                // 10 entries sets state 0 and reopens load-more.
                if (item.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 102:
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                resetLoadState();
                break;
            case 202:
                Toast.makeText(mContext, response + "", Toast.LENGTH_SHORT).show();
                resetLoadState();
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case 1022:
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                resetLoadState();
                break;
        }
    }

    /**
     * Ends a failed request: a refresh stops the spinner, and a load-more reopens loading and
     * steps pageNum back so the same page is asked for again.
     */
    private void resetLoadState() {
        // A showing spinner means the failed request was a first page, so only the spinner is
        // stopped and pageNum is left as it is.
        if (srl_fragment_order != null && srl_fragment_order.isRefreshing()) {
            srl_fragment_order.setRefreshing(false);
        } else if (adapter != null && isLoading) {
            // Example: scrolling asked for page 3 and it failed, so pageNum goes back to 2 and the
            // next scroll to the bottom asks for page 3 again.
            pageNum--;
            isLoading = false;
            adapter.changeState(0);
        }
    }

    private void initDataViewBind(List<OrderEntity.DataBean> list) {
        // Each call builds a new adapter over the given list and attaches it with a new layout
        // manager, replacing the previous ones.
        adapter = new RvOrderListAdapter(context, list);
        // The same rule as for a later page: fewer than pageSize entries, say 6 of 10, means this
        // is the only page and load-more is closed.
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(context);
        if (rcv_activity_qz_info_list != null) {
            rcv_activity_qz_info_list.setLayoutManager(layoutManager);
            rcv_activity_qz_info_list.setAdapter(adapter);
        }
        if (srl_fragment_order != null) {
            srl_fragment_order.setRefreshing(false);
        }
    }

    private void initSwipeRefreshLayout() {
        rcv_activity_qz_info_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling has stopped with the final adapter position
                // visible, e.g. lastVisibleItem 9 and an item count of 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    if (!isLoading) {
                        // isLoading is set before the delay so repeated idle events during the 300
                        // ms wait do not queue a second request.
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // pageNum rises inside the delayed task, just before the request that
                            // uses it.
                            pageNum++;
                            mIOrderDzfFPresenter.loadOrder(status, pageSize, pageNum);
                        }, 300);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the layout manager created in initDataViewBind, which changes each time a
                // first page is bound.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_fragment_order.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1; the reply arrives as id 1 and rebuilds the
                // list.
                pageNum = 1;
                mIOrderDzfFPresenter.getMyOrders(status, pageSize, pageNum);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }
}
