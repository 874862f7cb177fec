/*
 * Shows a paged list of entrusted records of one kind, chosen by the launching intent, with
 * pull-to-refresh, load-on-scroll and a call action on each row. initEvent sets the kind, builds
 * the presenter and asks for page 1. The presenter answers through response: code 1 replaces the
 * list through initDataViewBind, and code 2 appends a next page. The listeners in
 * initSwipeRefreshLayout share pageNum, isLoading and loadingMore with response, so a refresh
 * cancels a pending next-page request and causes its late reply to be dropped.
 */
package com.up.upcbmls.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.up.upcbmls.adapter.RvWtFyKyListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.WtKyFyListEntity;
import com.up.upcbmls.presenter.impl.MyWtFyKyListAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyWtFyKyListAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IMyDelegationAView;
import com.up.upcbmls.view.inter.IMyWtFyKyListAView;

import java.util.ArrayList;
import java.util.List;

public class MyWtFyKyListActivity extends BaseActivity implements View.OnClickListener, IMyDelegationAView, IMyWtFyKyListAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;

    private IMyWtFyKyListAPresenter mIMyWtFyKyListAPresenter;

    RvWtFyKyListAdapter adapter;

    /**
     * Rows per page, and a page shorter than this marks the end of the list. For example, a reply
     * of 7 rows sets footer state 2 and blocks further loading, while a reply of 10 rows leaves
     * loading open.
     */
    int pageSize = 10;
    /**
     * 1-based page index. It is incremented just before a next-page request, decremented when that
     * request fails, and reset to 1 on refresh.
     */
    int pageNum = 1;
    /**
     * While true, the scroll listener starts no new page. It stays true both while a page is
     * loading and once a short page has shown there are no more rows.
     */
    boolean isLoading;
    /**
     * True from scheduling a next-page request until its response or error arrives, or a refresh
     * drops it.
     */
    private boolean loadingMore;
    private final Handler loadHandler = new Handler();
    /**
     * Sent to the presenter as the list kind. initEvent sets "1" when the intent extra type is
     * "fy" and "2" otherwise.
     */
    private String type = "2";//1是房源
    private boolean isFirst = false;
    List<WtKyFyListEntity.DataBean> listBeans = new ArrayList<>();
    Dialog mDialog;
    LinearLayoutManager layoutManager;
    /**
     * Adapter position of the last visible row. It is refreshed on every scroll and compared with
     * the adapter's item count to detect the end of the list.
     */
    int lastVisibleItem;
    private String projectId = "";
    private String projectType = "4";

    @Override
    protected int getLayout() {
        return R.layout.activity_my_delegation;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    /**
     * The first page is requested here, before the scroll and refresh listeners are attached. The
     * loading dialog built here is closed once that page or an error reply arrives.
     */
    @Override
    protected void initEvent() {
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("fy")) {
            tv_app_title_title.setText("委托房源");
            this.type = "1";
        } else {
            tv_app_title_title.setText("委托客源");
            this.type = "2";
        }
        rl_app_title_return.setOnClickListener(this);
        mIMyWtFyKyListAPresenter = new MyWtFyKyListAPresenterImpl(this);
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        mIMyWtFyKyListAPresenter.myAppHomeEntrust(pageSize, pageNum, Tool.getUser(mContext).getData().getId(), type, Tool.getUserAddress(mContext).getCityId());
        initSwipeRefreshLayout();
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    /**
     * Dispatches presenter replies by code. 1 is a first page, 2 is a next page, 102 and 1022 are
     * errors whose result is the message, 202 shows the result and opens the login screen, and
     * 400400 shows a waiting notice.
     */
    @Override
    public <T> void response(T result, int responseCode) {
        switch (responseCode) {

            case 1:
                isFirst = false;
                // The reply is a JSON string whose data field holds the row array. It replaces
                // listBeans rather than adding to it, which is what lets a refresh start over.
                listBeans = JSONArray.parseArray(JSONObject.parseObject((String) result).getString("data"), WtKyFyListEntity.DataBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                if (listBeans.size() > 0) {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                } else {
                    // An empty first page swaps the list for the no-data view. This branch must
                    // stop the spinner and close the dialog itself, because initDataViewBind is
                    // not called.
                    if (srl_refresh != null)
                        srl_refresh.setRefreshing(false);
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("暂无内容～");
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                }
                break;
            case 2:
                // The reply to a next page that a refresh dropped is ignored.
                if (!loadingMore) {
                    break;
                }
                loadingMore = false;
                List<WtKyFyListEntity.DataBean> list2 = JSONArray.parseArray(JSONObject.parseObject((String) result).getString("data"), WtKyFyListEntity.DataBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());
                // Same end test as for the first page. A short page sets footer state 2 and keeps
                // isLoading true, so no further page is requested, while a full page reopens
                // loading.
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 102:
            case 1022:
                Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                if (srl_refresh != null)
                    srl_refresh.setRefreshing(false);
                // Only a failed next-page request is rolled back: pageNum steps back so the next
                // scroll retries the same page, and the footer returns to state 0. Errors on a
                // first-page or refresh request leave pageNum alone, because loadingMore is false
                // then.
                if (loadingMore) {
                    loadingMore = false;
                    pageNum--;
                    isLoading = false;
                    adapter.changeState(0);
                }
                break;
            case 202:
                Toast.makeText(mContext, "" + result, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 400400:
                showDialogText("已呼叫，请稍后");
                break;
        }
    }


    /**
     * Builds a new adapter over a first page and attaches it with a fresh layout manager. The
     * footer follows the same rule as next pages: for example, 10 rows give state 0 and allow
     * loading, while 4 rows give state 2. It then closes the loading dialog, stops the spinner,
     * and wires each row's call action to showDialogPhone with that row's account and id.
     */
    private void initDataViewBind(final List<WtKyFyListEntity.DataBean> entrustList) {
        adapter = new RvWtFyKyListAdapter(mContext, entrustList);
        if (entrustList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器
            rcv_list.setAdapter(adapter);//给RecyclerView设置适配器
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh != null)
            srl_refresh.setRefreshing(false);
        adapter.setOnItemChrldListner(new RvWtFyKyListAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {
                showDialogPhone(entrustList.get(position).getAccount(), entrustList.get(position).getId(), position);
            }
        });
    }

    /**
     * Asks for confirmation before a call, telling the user to answer on their own signed-in
     * account. On confirm it sends updateTel, then processAllCallOnly for the row id, rebinds that
     * row with payload 0, and dismisses the dialog. The dialog is not cancelable, so only its
     * buttons close it.
     */
    public void showDialogPhone(final String phone, final String id, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);

        @SuppressLint("InflateParams")
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();

        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);

        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_shop_details_title.setText("提示");
        tv_dialog_shop_details_msg.setText("我们采用的是中继电话进行双向呼叫，请注意用" + Tool.getUser(mContext).getData().getAccount() + "接听");
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("确定");

        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            mIMyWtFyKyListAPresenter.updateTel(id, Tool.getUserAddress(mContext).getCityId());
            mIMyWtFyKyListAPresenter.processAllCallOnly(id, projectType, phone, Tool.getUser(mContext).getData().getAccount(), Tool.getUserAddress(mContext).getCityId());
            if (adapter != null) {
                adapter.notifyItemChanged(position, 0);
            }
            dialog.dismiss();
        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows a message with one button by hiding the two-button row of the shared dialog layout and
     * showing its one-button row. That button only dismisses the dialog.
     */
    public void showDialogText(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);

        @SuppressLint("InflateParams")
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();

        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);

        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        TextView tv_dialog_shop_details_commit2 = view.findViewById(R.id.tv_dialog_shop_details_commit2);
        LinearLayout ll_dialog_bottom_all_two = view.findViewById(R.id.ll_dialog_bottom_all_two);
        LinearLayout ll_dialog_bottom_all_one = view.findViewById(R.id.ll_dialog_bottom_all_one);
        tv_dialog_shop_details_title.setText("提示");
        tv_dialog_shop_details_msg.setText(text);
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        ll_dialog_bottom_all_two.setVisibility(View.GONE);
        ll_dialog_bottom_all_one.setVisibility(View.VISIBLE);
        tv_dialog_shop_details_commit2.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Both listeners read adapter and layoutManager, which initDataViewBind assigns when the first
     * page arrives.
     */
    private void initSwipeRefreshLayout() {
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //如果滑动状态为停止滑动 并且到达最后一个 并且当前不是在加载状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount() && !isLoading) {
                    //阻止重复加载
                    isLoading = true;
                    //加载提示
                    adapter.changeState(1);
                    // Set before posting so that response case 2 accepts the reply. A refresh
                    // clears this flag and removes the post if it has not yet run.
                    loadingMore = true;
                    // The request goes out 100 ms after the footer switches to its loading state.
                    // Because pageNum is incremented inside the posted task, a refresh that
                    // removes the task also leaves pageNum unchanged.
                    loadHandler.postDelayed(() -> {
                        //调用加载下一页接口
                        pageNum++;
                        mIMyWtFyKyListAPresenter.loadMyAppHomeEntrust(pageSize, pageNum, Tool.getUser(mContext).getData().getId(), type, Tool.getUserAddress(mContext).getCityId());
                    }, 100);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Dropping the pending task and clearing loadingMore first means any next-page
                // reply that still arrives is ignored in case 2, instead of being appended to the
                // new first page.
                loadHandler.removeCallbacksAndMessages(null);
                loadingMore = false;
                pageNum = 1;
                mIMyWtFyKyListAPresenter.myAppHomeEntrust(pageSize, pageNum, Tool.getUser(mContext).getData().getId(), type, Tool.getUserAddress(mContext).getCityId());
            }
        });
    }
}
