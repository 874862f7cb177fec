/*
 * Shows a paged list of news items for the user's city in a RecyclerView. Pull-to-refresh reloads
 * page one, and scrolling to the bottom fetches the next page. initEvent creates the presenter and
 * requests the first page. The presenter answers through response, where code 1 rebuilds the
 * adapter from a fresh list and code 2 appends to it. pageNum, isLoading and listBeans are shared
 * by the scroll listener, the refresh listener, response and onRequestFailed. pageNum is raised
 * only in the scroll listener, reset to 1 on refresh and stepped back by a failed following page.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.AticleListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.ActicleListBean;
import com.up.upcbmls.presenter.impl.AticleListAPresenteImpl;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IAticleListAView;

import java.util.ArrayList;
import java.util.List;

public class RealTimeActivity extends BaseActivity implements IAticleListAView, View.OnClickListener {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.srl_activity_user_balance_yemx)
    SwipeRefreshLayout srl_activity_user_balance_yemx;
    @BindView(R.id.rcv_activity_user_balance_yemx)
    RecyclerView rcv_activity_user_balance_yemx;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    AticleListAPresenteImpl aticleListAPresente;
    AticleListAdapter adapter;
    /**
     * Items requested per page; a response with fewer than this many items is taken as the last
     * page.
     */
    int pageSize = 10;
    /**
     * 1-based page number sent with each request; reset to 1 by pull-to-refresh, raised before
     * each next-page request and lowered again if that request fails.
     */
    int pageNum = 1;
    /**
     * Items shown so far; replaced wholesale on code 1, extended on code 2, and checked for
     * emptiness when a first-page request fails.
     */
    List<ActicleListBean.KuaiXunListBean> listBeans = new ArrayList<>();

    LinearLayoutManager layoutManager;
    /**
     * True while a next-page request is in flight or once the last page has arrived; either way it
     * blocks further scroll-triggered loads.
     */
    boolean isLoading;
    /**
     * Adapter position of the last visible row, refreshed on every scroll so the idle check can
     * tell whether the bottom of the list is on screen.
     */
    int lastVisibleItem;

    @Override
    protected int getLayout() {
        return R.layout.acttivity_realttime;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("资讯列表");
        aticleListAPresente = new AticleListAPresenteImpl(this);
        rl_app_title_return.setOnClickListener(this);
        getData();
        initSwipeRefreshLayout();
    }

    private void getData() {
        // The spinner is turned on here because onRequestFailed uses isRefreshing to tell a failed
        // first page from a failed following page; the request itself runs 200 ms later on the
        // swipe layout's queue.
        srl_activity_user_balance_yemx.setRefreshing(true);
        srl_activity_user_balance_yemx.postDelayed(new Runnable() {
            @Override
            public void run() {
                aticleListAPresente.getAticleList(pageNum + "", pageSize + "", Tool.getUserAddress(RealTimeActivity.this).getCityId());
            }
        }, 200);
    }

    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                // Code 1: the page replaces the whole list. An empty page stops the spinner and
                // swaps the list for the no-data view; otherwise a new adapter is built.
                JSONObject jsonobj = JSONObject.parseObject((String) data);
                listBeans = JSONArray.parseArray(jsonobj.getString("kuaiXunList"), ActicleListBean.KuaiXunListBean.class);
                if (listBeans.size() <= 0) {
                    if(srl_activity_user_balance_yemx!=null)
                        srl_activity_user_balance_yemx.setRefreshing(false);
                    rcv_activity_user_balance_yemx.setVisibility(View.GONE);
                    rl_app_no_data.setVisibility(View.VISIBLE);
                } else {
                    rcv_activity_user_balance_yemx.setVisibility(View.VISIBLE);
                    rl_app_no_data.setVisibility(View.GONE);
                    initDataViewBind(listBeans);
                }
                break;
            case 2:
                // Code 2: a following page is appended. Example with pageSize 10: a page of 7
                // items sets state 2 and leaves isLoading true, so no more pages are requested; a
                // page of 10 sets state 0 and re-enables scroll loading.
                List<ActicleListBean.KuaiXunListBean> list = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("kuaiXunList"), ActicleListBean.KuaiXunListBean.class);
                listBeans.addAll(list);
                if (list.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 202:
                // Code 202 shows the message with the returned data and opens the login screen
                // without finishing this one.
                Toast.makeText(mContext, "token过期" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(RealTimeActivity.this, LoginActivity.class));
                break;
            case 102:
                // Codes 102 and 1022 show a toast and let onRequestFailed undo the spinner or the
                // page step.
                Toast.makeText(mContext, "系统繁忙", Toast.LENGTH_SHORT).show();
                onRequestFailed();
                break;
            case 1022:
                Toast.makeText(mContext, "请求超时", Toast.LENGTH_SHORT).show();
                onRequestFailed();
                break;
            default:
                break;
        }

    }

    /**
     * Builds a fresh adapter over the given list and attaches it with a new layout manager; the
     * layoutManager field is replaced too, so onScrolled reads positions from the manager actually
     * in use.
     */
    private void initDataViewBind(List<ActicleListBean.KuaiXunListBean> beans) {
        adapter = new AticleListAdapter(this, beans);
        // Same short-page rule as code 2: fewer than pageSize items means nothing more to load, so
        // the state is 2 and isLoading stays true.
        if (beans.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(RealTimeActivity.this);
        if(rcv_activity_user_balance_yemx!=null) {
            rcv_activity_user_balance_yemx.setLayoutManager(layoutManager);
            rcv_activity_user_balance_yemx.setAdapter(adapter);
        }
        // The spinner stops only after the list is attached, so a refresh keeps spinning until
        // data is visible.
        if(srl_activity_user_balance_yemx!=null)
            srl_activity_user_balance_yemx.setRefreshing(false);
    }

    /**
     * A failed first page stops the spinner and shows the no-data view if nothing is listed. A
     * failed following page steps the page number back and lets scrolling request it again.
     */
    private void onRequestFailed() {
        if (srl_activity_user_balance_yemx != null && srl_activity_user_balance_yemx.isRefreshing()) {
            srl_activity_user_balance_yemx.setRefreshing(false);
            if (listBeans == null || listBeans.isEmpty()) {
                rcv_activity_user_balance_yemx.setVisibility(View.GONE);
                rl_app_no_data.setVisibility(View.VISIBLE);
            }
        } else if (adapter != null && pageNum > 1) {
            // Example: loading page 3 fails, pageNum goes back to 2 and isLoading clears, so the
            // next scroll to the bottom asks for page 3 again.
            pageNum--;
            isLoading = false;
            adapter.changeState(0);
        }
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            default:
        }
    }



    private void initSwipeRefreshLayout() {
        // 上拉加载更多
        rcv_activity_user_balance_yemx.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisibleItem + 1 equal to the item count means the final row is on screen; a
                // load starts only once scrolling has also come to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    if (!isLoading) {
                        // isLoading is set at once, before the delayed request, so further idle
                        // events in the next 300 ms cannot queue a second request; the adapter is
                        // put into state 1 meanwhile.
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // pageNum is raised inside the delayed task, so the page number
                            // changes only when the request is actually sent.
                            pageNum++;
                            aticleListAPresente.loadBrandList(pageNum + "", pageSize + "", Tool.getUserAddress(RealTimeActivity.this).getCityId());
                        }, 300);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        // 设置刷新监听器
        srl_activity_user_balance_yemx.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe starts again from page 1; the result comes back as code 1 and rebuilds
                // the adapter, while the swipe's own spinner makes any failure count as a
                // first-page one.
                pageNum = 1;
                aticleListAPresente.getAticleList(pageNum + "", pageSize + "", Tool.getUserAddress(RealTimeActivity.this).getCityId());

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the Umeng analytics agent.
        MobclickAgent.onResume(this);
    }
}
