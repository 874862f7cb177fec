/*
 * Shows the signed-in user's client entries as a paged RecyclerView list in one of two modes,
 * taken from the "type" intent extra: "release" or any other value, each mode calling its own
 * presenter method with the user's city id and user id. The presenter reports back through
 * response(). Id 1 carries a first page as a JSON string whose "list" field builds a fresh
 * adapter, and id 2 carries a further page that is appended to listBeans. Scrolling to the last
 * row while idle asks for the next page, and pull to refresh resets to page 1 and repeats the
 * first-page call. The shared isLoading flag and pageNum counter tie these paths together, and row
 * actions from the adapter open other screens through intents that are reused.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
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
import com.up.upcbmls.adapter.RvReleaseFollowListKyAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.MyReleaseFollowUpEntity;
import com.up.upcbmls.entity.MyReleaseFollowUpKyEntity;
import com.up.upcbmls.presenter.impl.MyReleaseFollowUpUserAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyReleaseFollowUpUserAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpUserAView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for the presenter created in initEvent, which calls back into response() with
 * an id naming the kind of result.
 */
public class MyReleaseFollowUpUserActivity extends BaseActivity implements View.OnClickListener, IMyReleaseFollowUpUserAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;

    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;

    /**
     * Only the title bar's back button is registered with this listener, so only its id is
     * handled, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    //我的发布和我的跟进
    private String type = "release";


    /**
     * Replaced by a new instance on every bound first page; the scroll listener and the next-page
     * branch call it, so a first page must have been bound before they run.
     */
    RvReleaseFollowListKyAdapter adapter;

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;


    /**
     * Creates the presenter before the first request needs it, then picks the mode from the extra.
     * With no "type" extra, type stays "release", no first page is requested here, and
     * nullDataText stays empty.
     */
    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        mIMyReleaseFollowUpUserAPresenter = new MyReleaseFollowUpUserAPresenterImpl(this);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            // Both branches ask for page pageNum, which is 1 at start, of pageSize rows; the
            // release call passes a trailing 1 that the follow call does not take.
            if (type.equals("release")) {
                tv_app_title_title.setText("发布的客源");
                nullDataText = "暂无发布记录，快快去发布吧～";
                mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 1);//我的发布的客源
            } else {
                tv_app_title_title.setText("跟进的客源");
                nullDataText = "暂无跟进记录，快快去跟进吧～";
                mIMyReleaseFollowUpUserAPresenter.findMyFollowOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum);//我的跟进客源
            }
        }
        // These intents are built once and reused for every row click, so extras from an earlier
        // click stay on them unless a later click overwrites the same key.
        intentOF = new Intent(mContext, OperationFunctionActivity.class);
        intentJy = new Intent(mContext, OperationFunctionJyActivity.class);
        intentDfList = new Intent(mContext, OperationListActivity.class);
        intentFbList = new Intent(mContext, FbHouseDtOperationListActivity.class);
        intentRentBuyShopDetails = new Intent(mContext, RentBuyOfficeDetailsActivity.class);
        //加载框的处理
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // Must run after the view bindings exist, since it attaches listeners to rcv_list and
        // srl_refresh.
        initSwipeRefreshLayout();
    }

    /**
     * Sent as the "projectType" extra to every screen opened from a row.
     */
    private String projectType = "3";

    //加载框
    Dialog mDialog;

    //******************下拉刷新和上拉加载**********************//
    int lastVisibleItem;
    /**
     * Set only when a first page is bound; onScrolled reads it to update lastVisibleItem.
     */
    LinearLayoutManager layoutManager;
    /**
     * True while a next-page request is pending, or after a short page showed there are no more
     * rows; while it is true, reaching the bottom requests nothing.
     */
    boolean isLoading;

    /**
     * Message for the empty-list view, chosen by mode in initEvent.
     */
    private String nullDataText = "";

    /**
     * Returns null for every id.
     */
    @Override
    public <T> T request(int id) {
        return null;
    }

    /**
     * Rows on screen: replaced by each first-page response and extended by each next-page
     * response.
     */
    List<MyReleaseFollowUpKyEntity.ListBean> listBeans = new ArrayList<>();

    /**
     * Dispatches presenter results by id: 1 is a first page, 2 a next page, 102 and 1022 a message
     * to toast, and 202 a not-logged-in message that also opens the login screen; other ids are
     * ignored.
     */
    @Override
    public <T> void response(T data, int id) {
        switch (id) {
            //首页数据
            case 1:
                DialogUtil.closeDialog(mDialog);
                String json = (String) data;
                isFirst = false;
                // The payload is a JSON object string whose "list" field holds an array of rows,
                // parsed into ListBean objects with fastjson.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(json).getString("list"), MyReleaseFollowUpKyEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // An empty page stops the refresh spinner and swaps the list for the no-data view
                // showing the mode's message.
                if (listBeans.size() <= 0) {
                    if (srl_refresh != null)
                        srl_refresh.setRefreshing(false);
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText(nullDataText);
                    if (mDialog != null)
                        DialogUtil.closeDialog(mDialog);
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    // For a non-empty page, initDataViewBind stops the refresh spinner and closes
                    // the dialog.
                    initDataViewBind(listBeans);
                }

                break;
            //加载更多
            case 2:
                // Next-page rows arrive in the same JSON shape as the first page.
                List<MyReleaseFollowUpKyEntity.ListBean> listBeans2 = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("list"), MyReleaseFollowUpKyEntity.ListBean.class);
                listBeans.addAll(listBeans2);
                Log.e("pufragment", "------list2-size:" + listBeans2.size() + "---------listBeans.size:" + listBeans.size());
                // A page shorter than pageSize counts as the last one. With pageSize 10, a page of
                // 7 rows sets footer state 2 and keeps isLoading true, so scrolling stops
                // requesting. A full page of 10 sets state 0 and allows another request.
                if (listBeans2.size() < pageSize) {//如果当前页大于总页数则会是空
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 102:
                Toast.makeText(this.mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(this.mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            //未登录
            case 202:
                // Concatenating with an empty string turns any payload, including null, into text
                // for the toast.
                Toast.makeText(this.mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            default:
                break;
        }
    }

    //标识是否第一次访问
    private boolean isFirst = false;

    //*****************创建赋值***********************//
    private void initDataViewBind(final List<MyReleaseFollowUpKyEntity.ListBean> clientList) {
        // A new adapter is made for each first page, so pull to refresh rebuilds the list rather
        // than updating the old adapter; it receives the mode and the fixed value "4".
        adapter = new RvReleaseFollowListKyAdapter(mContext, clientList, type, "4");
        // Same last-page rule as a next-page response, so a first page of fewer than 10 rows turns
        // off loading more at once.
        if (clientList.size() < pageSize) {//如果当前页大于总页数则会是空
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }
        // Closing the dialog and stopping the spinner here ends both the initial load and a pull
        // to refresh.
        if (mDialog != null)
            DialogUtil.closeDialog(mDialog);
        if (srl_refresh != null)
            srl_refresh.setRefreshing(false);
        //设置item的点击事件
        adapter.setOnItemChrldListner(new RvReleaseFollowListKyAdapter.OnItemJustTypeListner() {
            // Receives the row position and an action string from the adapter. Each action reads
            // one entry of the row's getSumMyFollowList() by fixed index: 0 for "fy_lx", 1 for the
            // df actions, 2 for rg, 3 for qy and 4 for jy. That entry's number decides whether a
            // screen opens, and its key is sent as orderStatus.
            @Override
            public void onCall(View v, int position, String type) {
                // Unlike the others, "dflr" opens the operation screen only when entry 1's number
                // is 0. A row whose entry 1 number is 3 matches no branch on "dflr", so nothing
                // opens.
                if (type.equals("dflr") && clientList.get(position).getSumMyFollowList().get(1).getNumber() == 0) {
                    intentOF.putExtra("type", "df");
                    intentOF.putExtra("projectId", clientList.get(position).getId());
                    intentOF.putExtra("rentType", clientList.get(position).getRentType());
                    intentOF.putExtra("projectType", projectType);
                    intentOF.putExtra("orderStatus", clientList.get(position).getSumMyFollowList().get(1).getKey());
                    startActivity(intentOF);
                } else if (type.equals("dflb")) {
                    //跟进客户列表
                    intentDfList.putExtra("type", "df");
                    // The "dflb" action opens the follow-up list with entry 1's key and does not
                    // check that entry's number.
                    intentDfList.putExtra("projectId", clientList.get(position).getId());
                    intentDfList.putExtra("rentType", clientList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", clientList.get(position).getSumMyFollowList().get(1).getKey());
                    startActivity(intentDfList);
                } else if (type.equals("rglb") && clientList.get(position).getSumMyFollowList().get(2).getNumber() != 0) {
                    intentDfList.putExtra("type", "rg");
                    intentDfList.putExtra("projectId", clientList.get(position).getId());
                    intentDfList.putExtra("rentType", clientList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", clientList.get(position).getSumMyFollowList().get(2).getKey());
                    startActivity(intentDfList);
                } else if (type.equals("qylb") && clientList.get(position).getSumMyFollowList().get(3).getNumber() != 0) {
                    intentDfList.putExtra("type", "qy");
                    intentDfList.putExtra("projectId", clientList.get(position).getId());
                    intentDfList.putExtra("rentType", clientList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", clientList.get(position).getSumMyFollowList().get(3).getKey());
                    startActivity(intentDfList);
                } else if (type.equals("jylb") && clientList.get(position).getSumMyFollowList().get(4).getNumber() != 0) {
                    intentDfList.putExtra("type", "jy");
                    intentDfList.putExtra("projectId", clientList.get(position).getId());
                    intentDfList.putExtra("rentType", clientList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", clientList.get(position).getSumMyFollowList().get(4).getKey());
                    startActivity(intentDfList);
                }
                //房源跟进列表
                else if (type.equals("fy_lx") && clientList.get(position).getSumMyFollowList().get(0).getNumber() != 0) {
                    intentFbList.putExtra("type", "lx");
                    intentFbList.putExtra("projectId", clientList.get(position).getId());
                    intentFbList.putExtra("rentType", clientList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", clientList.get(position).getSumMyFollowList().get(0).getKey());
                    startActivity(intentFbList);
                } else if (type.equals("fy_df") && clientList.get(position).getSumMyFollowList().get(1).getNumber() != 0) {
                    intentFbList.putExtra("type", "df");
                    intentFbList.putExtra("projectId", clientList.get(position).getId());
                    intentFbList.putExtra("rentType", clientList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", clientList.get(position).getSumMyFollowList().get(1).getKey());
                    startActivity(intentFbList);
                } else if (type.equals("fy_rg") && clientList.get(position).getSumMyFollowList().get(2).getNumber() != 0) {
                    intentFbList.putExtra("type", "rg");
                    intentFbList.putExtra("projectId", clientList.get(position).getId());
                    intentFbList.putExtra("rentType", clientList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", clientList.get(position).getSumMyFollowList().get(2).getKey());
                    startActivity(intentFbList);
                } else if (type.equals("fy_qy") && clientList.get(position).getSumMyFollowList().get(3).getNumber() != 0) {
                    intentFbList.putExtra("type", "qy");
                    intentFbList.putExtra("projectId", clientList.get(position).getId());
                    intentFbList.putExtra("rentType", clientList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", clientList.get(position).getSumMyFollowList().get(3).getKey());
                    startActivity(intentFbList);
                } else if (type.equals("fy_jy") && clientList.get(position).getSumMyFollowList().get(4).getNumber() != 0) {
                    intentFbList.putExtra("type", "jy");
                    intentFbList.putExtra("projectId", clientList.get(position).getId());
                    intentFbList.putExtra("rentType", clientList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", clientList.get(position).getSumMyFollowList().get(4).getKey());
                    startActivity(intentFbList);
                }
            }
        });
    }

    Intent intentRentBuyShopDetails;
    Intent intentOF;
    Intent intentJy;
    Intent intentDfList;
    Intent intentFbList;

    private Map<Integer, Boolean> mapIds = new HashMap<>();
    //首页当前页数
    private int pageSize = 10;
    /**
     * Page counter: it starts at 1, is raised by one before each next-page request and is reset to
     * 1 on refresh, so the first scroll load asks for page 2 of 10 rows.
     */
    private int pageNum = 1;
    MyReleaseFollowUpEntity myReleaseFollowUpEntity;
    //定义一个所需要的presenter
    private IMyReleaseFollowUpUserAPresenter mIMyReleaseFollowUpUserAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_release_follow_up_user;
    }

    //下拉刷新和加载更多
    private void initSwipeRefreshLayout() {
        // Loads more when the list comes to rest with its last adapter item visible.
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisibleItem is 0-based, so adding 1 compares it with the item count. With 11
                // items, loading starts when position 10 is visible and scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    if (!isLoading) {
                        // isLoading is set before the delayed request, so further idle events
                        // during the 100 ms wait and the request queue no second load; footer
                        // state 1 shows in the meantime.
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // pageNum is raised inside the delayed task, so it changes only when
                            // the request is actually sent.
                            pageNum++;
                            if (type.equals("release")) {
                                mIMyReleaseFollowUpUserAPresenter.loadFindMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 1);//我的发布的客源
                            } else {
                                mIMyReleaseFollowUpUserAPresenter.loadFindMyFollowOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum);//我的跟进客源
                            }
                        }, 100);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check above sees the final position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Pull to refresh reloads from the start for the current mode.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and repeats the first-page call made in initEvent, so the
                // next-page counter starts over from page 1.
                pageNum = 1;
                mapIds.clear();
                if (type.equals("release")) {
                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 1);//我的发布的客源
                } else {
                    mIMyReleaseFollowUpUserAPresenter.findMyFollowOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum);//我的跟进客源
                }
            }
        });
    }

}
