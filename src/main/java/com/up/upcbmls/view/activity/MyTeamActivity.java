/*
 * Shows the current user's team as a paged list and lets a member be removed after a confirmation
 * dialog. onCreate asks the presenter for page one, and results come back through response() by
 * code: 1 is a first page, 2 a further page, 3 a removal, 102 and 1022 an error message, and 202
 * sends the user to log in. A first page builds a new adapter over listBeans. Scrolling to the
 * last row fetches the next page into that same list. Pull-to-refresh and a removal restart at
 * page one. isLoading stops further fetches, and loadingMore with a pageNum rollback lets a failed
 * page be fetched again.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.up.upcbmls.adapter.RvMyTeamListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.MyTeamListEntity;
import com.up.upcbmls.presenter.impl.MyTeamAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyTeamAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IMyTeamAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队
 */
public class MyTeamActivity extends BaseActivity implements View.OnClickListener, IMyTeamAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;//标题
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rl_app_title_share;
    @BindView(R.id.iv_app_title_fx)
    ImageView iv_app_title_fx;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.tv_activity_my_team_count)
    TextView tv_activity_my_team_count;

    /**
     * Used both as the request size and as the end-of-list test: a page with fewer than 10 rows
     * means no more pages.
     */
    int pageSize = 10;//每页的条数
    /**
     * Starts at 1, goes up just before each further fetch, is reset to 1 on refresh or removal,
     * and goes back down when a further fetch fails.
     */
    int pageNum = 1;//当前显示页
    private boolean isFirst = false;
    /**
     * Replaced by each first-page reply and handed to the adapter, so later pages are appended to
     * this same object.
     */
    List<MyTeamListEntity.DataBean> listBeans = new ArrayList<>();
    RvMyTeamListAdapter adapter;
    /**
     * Written in onScrolled and read when scrolling stops, to tell whether the last row is on
     * screen.
     */
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    /**
     * While true, reaching the bottom fetches nothing; it is set during a fetch and after a short
     * page.
     */
    boolean isLoading;
    /**
     * True from scheduling a further page until its reply or error arrives, or paging restarts
     * at page one.
     */
    private boolean loadingMore;
    Dialog mDialog;

    private IMyTeamAPresenter mIMyTeamAresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIMyTeamAresenter = new MyTeamAPresenterImpl(this);
        // Closed through DialogUtil.closeDialog once a first page is bound, comes back empty, or
        // an error arrives.
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // The user id and city id are read again for each request; refresh, paging and removal
        // pass the same pair.
        mIMyTeamAresenter.myCompanyList(pageSize, pageNum, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
        initSwipeRefreshLayout();
    }

    @Override
    public void onClick(View v) {
        // The share slot, shown with a search icon, only shows a toast.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_app_title_share:
                Toast.makeText(mContext, "搜索功能", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        rl_app_title_share.setOnClickListener(this);
        iv_app_title_fx.setImageResource(R.drawable.iv_top_search_fdj_black);
        tv_app_title_title.setText("我的团队");
    }

    /**
     * Returns null for every code, so the presenter gets no parameters from this view by this
     * path.
     */
    @Override
    public <T> T request(int code) {
        return null;
    }

    @Override
    public <T> void response(T response, int code) {
        switch (code) {
            case 1:
                // Code 1 comes from onCreate, pull-to-refresh or a reload after removal;
                // totalCount is shown as received.
                String json = (String) response;
                String totalCount = JSONObject.parseObject(json).getString("totalCount");
                tv_activity_my_team_count.setText("团队成员总数：" + totalCount + "人");
                isFirst = false;
                // A new list replaces the old one, so rows from earlier pages are dropped.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(json).getString("data"), MyTeamListEntity.DataBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // On an empty page the no-data panel replaces the list, and no adapter is built.
                if (listBeans.size() <= 0) {
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("暂无团队成员，快快去发展团队吧～");
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }
                break;
            case 2:
                // Code 2 is a further page.
                List<MyTeamListEntity.DataBean> list2 = JSONArray.parseArray(JSONObject.parseObject((String) response).getString("data"), MyTeamListEntity.DataBean.class);
                loadingMore = false;
                // Appending to listBeans also grows memberList, which is the same object,
                // so positions from later pages resolve in the row callback.
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());
                // With pageSize 10, a page of 4 rows sets state 2 and isLoading true, so scrolling
                // fetches nothing more. A page of 10 sets state 0 and the next page can be asked
                // for.
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 3:
                // After a removal the list is reloaded from page one, and mDialog now refers to a
                // new loading dialog.
                Toast.makeText(mContext, "成员移除成功", Toast.LENGTH_SHORT).show();
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                pageNum = 1;
                loadingMore = false;
                mIMyTeamAresenter.myCompanyList(pageSize, pageNum, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
                break;
            // Error replies stop both the dialog and the refresh spinner. Paging is rolled back
            // only if a further page was in flight.
            case 102://返回后台返回的错误信息
            case 1022:
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                if (srl_refresh != null) {
                    srl_refresh.setRefreshing(false);
                }
                // A failed further page is asked for again on the next scroll to the bottom.
                if (loadingMore) {
                    loadingMore = false;
                    // If pageNum was raised to 3 for the failed fetch, it goes back to 2, so the
                    // next scroll asks for 3 again.
                    pageNum = pageNum - 1;
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // Shows the message and opens the login screen; this activity is not finished.
            case 202:
                Toast.makeText(mContext, response + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }

    /**
     * Runs for each non-empty first page and builds a fresh adapter. State 2 is set when no more
     * pages are expected, 0 when more may follow, and 1 while a fetch is pending.
     */
    private void initDataViewBind(final List<MyTeamListEntity.DataBean> memberList) {
        adapter = new RvMyTeamListAdapter(mContext, memberList);
        // Same test as code 2: a first page shorter than pageSize means nothing more to fetch.
        if (memberList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        // A new layout manager each time; the scroll listener reads this field, so it always
        // queries the one attached.
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
        adapter.setOnItemChrldListner(new RvMyTeamListAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View v, int position) {
                // position indexes memberList, the same object that later pages are appended to.
                showDialogPhone(memberList.get(position).getId());
            }
        });
    }

    /**
     * 再次确认
     */
    public void showDialogPhone(String accountId) {
        //整个弹出框对象
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        //将布局文件转换为view对象
        View myView = View.inflate(mContext, R.layout.dialog_cancel, null);
        //将自己的布局文件设置给dialog
        builder.setView(myView);
        //将dialog赋值给一个dialog对象
        AlertDialog alertDialog = builder.create();

        //为布局文件中的控件设置属性
        TextView tv_dialog_shop_details_title = (TextView) myView.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = (TextView) myView.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) myView.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) myView.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_shop_details_title.setText("确定要移除该成员吗？");
        tv_dialog_shop_details_msg.setText("");
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("确定");

        // Confirm sends the member's id and the current city to the presenter. A successful
        // removal returns code 3, which reloads page one.
        tv_dialog_shop_details_commit.setOnClickListener(view -> {
            mIMyTeamAresenter.deleteUser(accountId, Tool.getUserAddress(mContext).getCityId());
            alertDialog.dismiss();

        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Not cancelable, so only the two buttons close it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Registered once from onCreate; both listeners read the fields at event time, so they follow
     * each adapter and layout manager swap.
     */
    private void initSwipeRefreshLayout() {
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last adapter position visible; for example,
                // with 11 items it needs lastVisibleItem 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    // The flags are set before the 100 ms delay, so further idle events in that
                    // window don't schedule a second fetch.
                    isLoading = true;
                    loadingMore = true;
                    adapter.changeState(1);
                    new Handler().postDelayed(() -> {
                        // pageNum rises only when the delayed task runs. Further pages use
                        // loadMyCompanyList, not the myCompanyList used for page one.
                        pageNum = pageNum + 1;
                        mIMyTeamAresenter.loadMyCompanyList(pageSize, pageNum, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());

                    }, 100);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current on every scroll step for the idle check above.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // 设置下拉刷新监听器
        srl_refresh.setOnRefreshListener(() -> {
            // Clearing loadingMore here means a later error won't roll pageNum from 1 down to 0.
            pageNum = 1;
            loadingMore = false;
            // 此处进行刷新操作
            mIMyTeamAresenter.myCompanyList(pageSize, pageNum, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
        });
    }
}
