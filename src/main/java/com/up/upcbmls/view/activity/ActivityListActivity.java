/*
 * Shows a paged event list. refresh() asks the presenter for page one, answered as code 1, and a
 * scroll that stops on the last row asks for the next page, answered as code 2. response appends
 * the rows and decides from the page length whether more pages remain. On code 102 it steps the
 * page number back and toasts the message.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvActivityHdbmFragmentAdapter;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.GgAndZxEntity;
import com.up.upcbmls.presenter.impl.ActivityHdbmFPresenterImpl;
import com.up.upcbmls.presenter.inter.IActivityHdbmFPresenter;
import com.up.upcbmls.view.inter.IActivityHdbmFView;

import java.util.ArrayList;
import java.util.List;

/**
 * The events list (活动报名), ten a page, with pull-to-refresh and load-more. A tap opens the event
 * page, where the user can sign up.
 */
public class ActivityListActivity extends BaseActivity implements View.OnClickListener, IActivityHdbmFView {

    /** Event list of every kind. */
    private static final int ACTIVITY_TYPE = 0;

    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rcv_list;
    private View cl_app_no_data_all;
    private LinearLayoutManager layoutManager;
    private RvActivityHdbmFragmentAdapter adapter;
    private IActivityHdbmFPresenter mIActivityHdbmFPresenter;

    private final List<GgAndZxEntity.ActivityListBean> listBeans = new ArrayList<>();
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Starts true so no load-more fires before the first page arrives. It stays true while a
     * request is pending and after a short page, and is false only when another page may exist.
     */
    private boolean isLoading = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_activity_list;
    }

    @Override
    protected void initEvent() {
        ((TextView) findViewById(R.id.tv_app_title_title)).setText("活动报名");
        findViewById(R.id.rl_app_title_return).setOnClickListener(this);
        srl_refresh = findViewById(R.id.srl_refresh);
        rcv_list = findViewById(R.id.rcv_list);
        cl_app_no_data_all = findViewById(R.id.cl_app_no_data_all);
        mIActivityHdbmFPresenter = new ActivityHdbmFPresenterImpl(this);

        adapter = new RvActivityHdbmFragmentAdapter(mContext, listBeans);
        adapter.setOnItemClickListener(new RvActivityHdbmFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside listBeans, so a tap on a row with no bean behind it
                // does nothing.
                if (position < 0 || position >= listBeans.size()) {
                    return;
                }
                GgAndZxEntity.ActivityListBean bean = listBeans.get(position);
                Intent intent = new Intent(mContext, ActivityWebViewActivity.class);
                // The event page gets the id and move=android in its query, e.g. id 42 gives
                // HDBM_URL?id=42&move=android.
                intent.putExtra("baseUrl", Constants.HDBM_URL + "?id=" + bean.getId() + "&move=android");
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("id", bean.getId());
                intent.putExtra("urlType", "1");
                intent.putExtra("status", bean.getStatus());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        layoutManager = new LinearLayoutManager(mContext);
        rcv_list.setLayoutManager(layoutManager);
        rcv_list.setAdapter(adapter);
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped, no request is pending and the last
                // visible position is the adapter's final item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // isLoading is set before the call, so a second idle event cannot request the
                    // same page twice.
                    isLoading = true;
                    adapter.changeState(1);
                    pageNum++;
                    // The presenter passes its second value as pageSize and its third as pageNum.
                    mIActivityHdbmFPresenter.loadDataList(ACTIVITY_TYPE, pageSize, pageNum);
                }
            }
        });
        srl_refresh.setOnRefreshListener(this::refresh);
        srl_refresh.setRefreshing(true);
        refresh();
    }

    private void refresh() {
        // Resets to page one. Code 1 then clears the list before adding rows, so older pages are
        // not mixed with the fresh one.
        pageNum = 1;
        isLoading = true;
        mIActivityHdbmFPresenter.selectActivityList(ACTIVITY_TYPE, pageSize, pageNum);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_app_title_return) {
            finish();
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    @Override
    public <T> void response(T data, int code) {
        srl_refresh.setRefreshing(false);
        if (code == 1 || code == 2) {
            List<GgAndZxEntity.ActivityListBean> page = ((GgAndZxEntity) data).getActivityList();
            if (page == null) {
                page = new ArrayList<>();
            }
            if (code == 1) {
                listBeans.clear();
            }
            listBeans.addAll(page);
            // A full page of 10 keeps load-more on. A page of 7 marks the last page, so isLoading
            // stays true and the adapter gets state 2.
            isLoading = page.size() < pageSize;
            adapter.changeState(isLoading ? 2 : 0);
            // Visibility follows the whole list, not the page, so an empty later page leaves the
            // earlier rows shown.
            cl_app_no_data_all.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
            rcv_list.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
        } else if (code == 102) {
            // Undoes the increment made for the failed load-more, so the next scroll asks for the
            // same page again. Page 1 is never decremented.
            if (pageNum > 1) {
                pageNum--;
            }
            isLoading = false;
            Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
        }
    }
}
