/*
 * Shows the user's delegations as a paged list with pull-to-refresh and load-more, and opens a
 * contact dialog with an item's agent phone. onCreate builds the presenter and asks for page 1;
 * the presenter replies through response, where code 1 rebuilds the adapter and code 2 appends.
 * The scroll and refresh listeners share pageNum, isLoading, listBeans and layoutManager with
 * those replies. Each page request, whether first, next or refresh, goes through myEntrustList
 * with the same page size, user id and city id.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.up.upcbmls.adapter.RvMyDelegationListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.MyDelegationEntity;
import com.up.upcbmls.presenter.impl.MyDelegationAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyDelegationAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IMyDelegationAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的委托页面
 */
public class MyDelegationActivity extends BaseActivity implements View.OnClickListener, IMyDelegationAView {

    private IMyDelegationAPresenter mIMyDelegationAPresenter;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;


    /**
     * Also the end-of-data test: a page with fewer than 10 items means there is nothing more to
     * load.
     */
    int pageSize = 10;
    int pageNum = 1;
    private boolean isFirst = false;
    /**
     * True while a next page is pending, or once a short page has shown the end, which stops the
     * scroll listener from asking again.
     */
    boolean isLoading;
    List<MyDelegationEntity.DataBean> listBeans = new ArrayList<>();
    Dialog mDialog;
    RvMyDelegationListAdapter adapter;
    LinearLayoutManager layoutManager;
    int lastVisibleItem;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_delegation;
    }

    /**
     * Only sets the title and the return click; data loading starts from onCreate instead.
     */
    @Override
    protected void initEvent() {
        tv_app_title_title.setText("我的委托");
        rl_app_title_return.setOnClickListener(this);
    }

    @Override
    public <T> T request(int request) {
        return null;
    }

    /**
     * The presenter is created after super.onCreate and before the first request, and the
     * listeners are attached after it; the request uses the id from Tool.getUser and the city id
     * from Tool.getUserAddress.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIMyDelegationAPresenter = new MyDelegationAPresenterImpl(this);
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        mIMyDelegationAPresenter.myEntrustList(pageSize,pageNum,Tool.getUser(mContext).getData().getId(),Tool.getUserAddress(mContext).getCityId());
        initSwipeRefreshLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    /**
     * Codes: 1 first page, 2 next page, 202 login expired (opens LoginAllActivity), 102 and 1022
     * show the message and stop the loading dialog and the spinner.
     */
    @Override
    public <T> void response(T data, int what) {
        switch (what) {
            case 1://获取委托第一页
                String listData = (String) data;
                isFirst = false;
                // The reply is a JSON string whose data array becomes a new list, replacing any
                // pages already shown.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(listData).getString("data"), MyDelegationEntity.DataBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                if (listBeans.size() <= 0) {
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    //无数据
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("暂无内容～");
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }
                break;
            case 2://获取下一页
                List<MyDelegationEntity.DataBean> list = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("data"), MyDelegationEntity.DataBean.class);
                // Appends to listBeans, the list that initDataViewBind handed to the adapter and
                // to the call listener, so item positions on later pages still find their entry.
                listBeans.addAll(list);
                Log.e("pufragment", "------list2-size:" + list.size() + "---------listBeans.size:" + listBeans.size());
                // E.g. 6 items: 6 < 10 gives adapter state 2 and isLoading true; 10 items give
                // state 0 and allow the next scroll-triggered load.
                if (list.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;//没有多于10条数据，不加载
                } else {
                    adapter.changeState(0);
                    isLoading = false;//还可能有多一页的数据，可以加载
                }
                break;
            case 202://登录失效
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
            // Both error codes also close the dialog and stop the spinner, so a failed load or
            // refresh does not leave a progress indicator running.
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                if (srl_refresh != null) {
                    srl_refresh.setRefreshing(false);
                }
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                break;
        }
    }

    // 列表适配
    private void initDataViewBind(final List<MyDelegationEntity.DataBean> delegationList) {
        // Each first-page reply gets a new adapter and layout manager; the adapter state comes
        // from the first page's size by the same rule as later pages.
        adapter = new RvMyDelegationListAdapter(mContext, delegationList);
        if (delegationList.size() < pageSize) {//没有数据了，不能继续加载
            adapter.changeState(2);
            isLoading = true;
        } else {//还有数据，可以继续加载
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        // The scroll listener reads positions through this field, so it is replaced whenever the
        // adapter is.
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh != null) {
            //调用SwipeRefreshLayout的方法，停止刷新，隐藏进度布局
            srl_refresh.setRefreshing(false);
        }

        // The call callback looks up the agent phone by adapter position in delegationList and
        // passes it to the contact dialog.
        adapter.setOnItemChrldListner(new RvMyDelegationListAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {
                showDialogPhone(delegationList.get(position).getAgent_phone());
            }
        });

    }

    /**
     * Shows the phone number in the dialog's message line; setCancelable(false) means only the two
     * buttons close it, and each of them only dismisses it.
     */
    public void showDialogPhone(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        //初始化控件
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        tv_dialog_shop_details_title.setText("联系方式");
        tv_dialog_shop_details_msg.setText(phone);
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_f4583e));
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("拨打");
        tv_dialog_shop_details_commit.setOnClickListener(view1 -> dialog.dismiss());
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //显示
        dialog.setCancelable(false);
        dialog.show();
    }

//SwipeRefreshLayout

    private void initSwipeRefreshLayout() {
        //滑到底部加载下一页
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for the next page when scrolling stops on the footer and no load is pending
                // or finished; isLoading is set first so repeated idle events ask only once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    isLoading = true;
                    adapter.changeState(1);
                    // pageNum is advanced before the call, so the request asks for the page after
                    // the last one requested.
                    pageNum++;
                    mIMyDelegationAPresenter.myEntrustList(pageSize, pageNum, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position on every scroll, so the idle check can tell
                // when the end of the list is showing.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // 为SwipeRefreshLayout设置刷新监听器
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; the code-1 reply replaces listBeans and the adapter,
                // dropping earlier pages, and stops the spinner.
                pageNum = 1;
                mIMyDelegationAPresenter.myEntrustList(pageSize, pageNum, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
            }
        });
    }
}
