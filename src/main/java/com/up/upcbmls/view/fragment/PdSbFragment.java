/*
 * Shows a paged list of entries of one fixed type, scoped to the user's city and account, with
 * pull-to-refresh and load-more on scroll. First pages come from getPhotoList, called by fetchData
 * or a pull, and go through initDataViewBind, which builds a new adapter. Later pages come from
 * loadPhotoList and are appended to listBeans. Replies and failures arrive through response by id.
 * onRequestFailed uses loadingMore to tell a failed load-more from a failed first page, and these
 * flags, pageNum and lastVisibleItem are shared by the listeners and response.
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
import com.up.upcbmls.adapter.shootingshop.RvPdListAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.PdEntity;
import com.up.upcbmls.presenter.impl.PdShzFPresenterImpl;
import com.up.upcbmls.presenter.inter.IPdShzFPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.inter.IFbZhrFView;
import com.up.upcbmls.view.inter.IOrderAllFView;
import com.up.upcbmls.view.inter.IPdShzFView;

import java.util.ArrayList;
import java.util.List;

public class PdSbFragment extends BaseFragment implements IOrderAllFView, IFbZhrFView, IPdShzFView {

    @BindView(R.id.srl_fragment_order)
    SwipeRefreshLayout srl_fragment_order;
    @BindView(R.id.rcv_activity_qz_info_list)
    RecyclerView rcv_activity_qz_info_list;
    /**
     * Rebuilt on every first-page reply.
     */
    RvPdListAdapter adapter;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.tv_app_no_data_line2)
    TextView tv_app_no_data_line2;
    private Context context;
    LinearLayoutManager layoutManager;
    private IPdShzFPresenter mIPdShzFPresenter;
    /**
     * Page length requested, and the threshold that decides whether another page may exist.
     */
    private int pageSize = 10;
    /**
     * 1-based: reset to 1 on refresh, raised before each load-more and lowered back when that
     * load-more fails.
     */
    private int pageNum = 1;
    /**
     * Sent unchanged as the type argument in every list request.
     */
    private String pdtype = "3";
    int lastVisibleItem;
    /**
     * Closes load-more both while a request is pending and after a short page has shown the list
     * is complete.
     */
    boolean isLoading;
    /** True only while a load-more request is out and its reply has not yet arrived. */
    private boolean loadingMore;
    List<PdEntity.DataBean> listBeans = new ArrayList<>();

    @Override
    protected void initEvent() {
        context = getContext();
        mIPdShzFPresenter = new PdShzFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        srl_fragment_order.setRefreshing(true);
        srl_fragment_order.postDelayed(new Runnable() {
            @Override
            public void run() {
                // City id and account are read from Tool on every request rather than stored, so
                // each call uses the current user data.
                mIPdShzFPresenter.getPhotoList(Tool.getUserAddress(mContext).getCityId(),
                        pageSize, pageNum, pdtype, Tool.getUser(getContext()).getData().getAccount());
            }
        }, 200);
    }

    @Override
    public <T> T request(int requsetId) {
        // Returns null for every id.
        return null;
    }

    @Override
    public <T> void response(T response, int responseId) {
        // Id 1 is a first page and id 2 a following page. The rest toast the message and end a
        // pending refresh or load-more, and 202 also opens LoginAllActivity.
        switch (responseId) {
            case 1:
                String data = JSONObject.parseObject((String) response).getString("data");
                // Replaces listBeans wholesale; an empty result still binds an empty adapter and
                // closes load-more, because 0 is below pageSize.
                listBeans = JSONArray.parseArray(data, PdEntity.DataBean.class);
                if (listBeans.size() <= 0) {
                    if (srl_fragment_order != null) {
                        srl_fragment_order.setRefreshing(false);
                    }
                    if (cl_app_no_data_all != null) {
                        cl_app_no_data_all.setVisibility(View.VISIBLE);
                        tv_app_no_data_line1.setText("暂无拍店信息");
                        // The second empty-state line is hidden so that only the first shows.
                        tv_app_no_data_line2.setVisibility(View.GONE);
                    }
                    initDataViewBind(listBeans);
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    initDataViewBind(listBeans);
                }
                break;
            case 2:
                // Cleared first so that a later failure is not taken for this finished load-more.
                loadingMore = false;
                String dataStr = JSONObject.parseObject((String) response).getString("data");
                List<PdEntity.DataBean> item = JSONArray.parseArray(dataStr, PdEntity.DataBean.class);
                listBeans.addAll(item);
                // With pageSize 10, a page of 3 sets state 2 and leaves isLoading true, so no more
                // pages are asked for until a refresh; a full page of 10 sets state 0 and reopens
                // load-more.
                if (item.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 102:
                // Each failure id resets paging state before the message is shown.
                onRequestFailed();
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                onRequestFailed();
                Toast.makeText(mContext, response + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(context, LoginAllActivity.class));
                break;
            case 1022:
                onRequestFailed();
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Undoes a failed request. The spinner is always stopped, but pageNum and isLoading are rolled
     * back only when loadingMore shows a load-more was out. That way a list closed by a short page
     * is not reopened by an unrelated failure. Example: page 4 fails, pageNum goes from 4 to 3,
     * and the next scroll to the bottom asks for page 4 again.
     */
    private void onRequestFailed() {
        if (srl_fragment_order != null) {
            srl_fragment_order.setRefreshing(false);
        }
        if (loadingMore) {
            loadingMore = false;
            pageNum--;
            isLoading = false;
            if (adapter != null) {
                adapter.changeState(0);
            }
        }
    }

    private void initDataViewBind(List<PdEntity.DataBean> list) {
        // Each first page gets a new adapter and layout manager, and the scroll listener reads
        // both.
        adapter = new RvPdListAdapter(context, list);
        // Fewer than pageSize rows, e.g. 7 of 10, marks this as the only page.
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
                // Triggers only when scrolling stops with the last adapter position showing, e.g.
                // lastVisibleItem 9 with an item count of 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {

                    if (!isLoading) {
                        // Set before the 300 ms wait so further idle events in that window start
                        // nothing.
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            pageNum++;
                            // Set only inside the delayed task, just before the request, so a
                            // failure arriving earlier does not roll pageNum back.
                            loadingMore = true;
                            mIPdShzFPresenter.loadPhotoList(Tool.getUserAddress(mContext).getCityId(),
                                    pageSize, pageNum, pdtype, Tool.getUser(getContext()).getData().getAccount());
                        }, 300);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the layout manager set by initDataViewBind.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_fragment_order.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and its reply, id 1, rebuilds the adapter.
                pageNum = 1;
                mIPdShzFPresenter.getPhotoList(Tool.getUserAddress(mContext).getCityId(),
                        pageSize, pageNum, pdtype, Tool.getUser(getContext()).getData().getAccount());
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }
}
