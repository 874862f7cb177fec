/*
 * Shows a paged list of the signed-in user's shops in one of two modes taken from the "type"
 * extra. Only the follow mode fetches rows; the release mode just sets its title and empty-list
 * text. initEvent creates the presenter and wires the scroll and refresh listeners, and the
 * presenter answers through response: code 1 replaces the list and rebuilds the adapter via
 * initDataViewBind, while code 2 appends a further page. The scroll listener, the refresh listener
 * and response share pageNum, isLoading and listBeans, which gate the load-more trigger. Row taps
 * open a shop detail screen or one of several operation screens, passing the row's id, rent type
 * and status key as extras.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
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
import com.up.upcbmls.adapter.RvReleaseFollowListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.MyReleaseFollowUpEntity;
import com.up.upcbmls.presenter.impl.MyReleaseFollowUpShopAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyReleaseFollowUpShopAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpShopAView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的发布、跟进商铺页面
 */
public class MyReleaseFollowUpShopActivity extends BaseActivity implements View.OnClickListener, IMyReleaseFollowUpShopAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    /**
     * The empty panel and rcv_list are shown in turn: code 1 shows the list when rows arrive, and
     * otherwise shows this panel with nullDataText.
     */
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;

    /**
     * Built once in initEvent and reused for every tap, so each tap overwrites the same extra keys
     * before the screen is started.
     */
    Intent intentRentBuyShopDetails;
    /**
     * intentOF serves the "dflr" tap, intentDfList the "dflb", "rglb", "qylb" and "jylb" taps, and
     * intentFbList every "fy_" tap.
     */
    Intent intentOF, intentJy, intentDfList,intentFbList;
    Dialog mDialog;

    /**
     * True while a page load is pending or after a short last page; while it is true, reaching the
     * bottom of the list requests nothing.
     */
    boolean isLoading;
    /**
     * Refreshed from the current layoutManager on every scroll event and compared with the
     * adapter's item count once scrolling stops.
     */
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    MyReleaseFollowUpEntity myReleaseFollowUpEntity;
    RvReleaseFollowListAdapter adapter;

    private IMyReleaseFollowUpShopAPresenter mIMyReleaseFollowUpShopAPresenter;

    private String type = "follow";//判断是跟进的还是发布的
    private int pageSize = 10;//每页条数
    /**
     * Starts at 1 and rises by one per load-more request. It steps back when a later page fails
     * and returns to 1 on pull-to-refresh.
     */
    private int pageNum = 1;//当前页
    /**
     * Maps the ids of shops opened through the detail tap to true; the adapter receives this map
     * after each tap, and a refresh empties it.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    private boolean isFirst = false;


    /**
     * Code 1 replaces this reference and code 2 appends to it, so after a bind it is the same list
     * object the adapter and its listeners were given.
     */
    List<MyReleaseFollowUpEntity.ListBean> listBeans = new ArrayList<>();
    /**
     * Overwritten in initEvent to match the mode; code 1 shows it when the returned list is empty.
     */
    String nullDataText = "暂无发布记录，快快去发布吧～";

    @Override
    public void onClick(View v) {
        // Only the title bar's return view is registered here, and it closes the screen.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_release_follow_up_shop;
    }

    @Override
    protected void initEvent() {
        intentOF = new Intent(mContext, OperationFunctionActivity.class);
        intentJy = new Intent(mContext, OperationFunctionJyActivity.class);
        intentDfList = new Intent(mContext, OperationListActivity.class);
        intentFbList = new Intent(mContext, FbHouseDtOperationListActivity.class);

        mIMyReleaseFollowUpShopAPresenter = new MyReleaseFollowUpShopAPresenterImpl(this);
        // When no type extra is given, type stays "follow". Any value other than "release" is
        // handled as follow and loads page 1 at once; "release" fetches nothing here.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (type.equals("release")) {
            nullDataText = "暂无发布记录，快快去发布吧～";
            tv_app_title_title.setText("发布的商铺");
        } else {
            nullDataText = "暂无跟进记录，快快去跟进吧～";
            tv_app_title_title.setText("跟进的商铺");
            mIMyReleaseFollowUpShopAPresenter.findMyFollowShopPage(Tool.getUserAddress(mContext).getCityId(),
                    Tool.getUser(mContext).getData().getId(), pageSize, pageNum);
            // The loading dialog is only created here, and not for "release", which sends no
            // request. It is closed by the code 1 handling, by initDataViewBind and by the error codes.
            mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        }
        rl_app_title_return.setOnClickListener(this);

        intentRentBuyShopDetails = new Intent(mContext, RentBuyShopDetailsActivity.class);

        initSwipeRefreshLayout();
    }

    @Override
    public <T> void response(T data, int code) {
        switch (code) {
            // Both error codes show their message and stop the dialog and the spinner. A failed
            // later page steps pageNum back and re-arms the scroll trigger for that page.
            case 102:
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                if (srl_refresh != null) {
                    srl_refresh.setRefreshing(false);
                }
                if (pageNum > 1 && adapter != null) {
                    pageNum--;
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // Shows the message and opens the login screen without finishing this one, so this
            // screen stays underneath.
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            // Handles a full replacement of the list: a fresh parse is assigned to listBeans, so
            // rows appended earlier by code 2 are dropped.
            case 1:
                DialogUtil.closeDialog(mDialog);
                String objData = (String) data;
                isFirst = false;
                listBeans = JSONArray.parseArray(JSONObject.parseObject(objData).
                        getString("list"), MyReleaseFollowUpEntity.ListBean.class);
                Log.e("pufragment","------list-size:"+listBeans.size());
                // With rows, initDataViewBind builds a new adapter and closes the dialog and
                // spinner itself; with none, this branch does that and shows the empty panel.
                if (listBeans.size() > 0) {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                } else {
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText(nullDataText);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                }
                break;
            // Parses the next page and appends it to listBeans. With pageSize 10, a page of 4 rows
            // sets state 2 and leaves isLoading true, so scrolling loads no more; a page of 10
            // sets state 0 and re-arms the trigger.
            case 2:
                List<MyReleaseFollowUpEntity.ListBean> list2 = JSONArray.parseArray(JSONObject.parseObject((String) data).
                        getString("list"), MyReleaseFollowUpEntity.ListBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment","------list2-size:"+list2.size()+"---------listBeans.size:"+listBeans.size());
                if (list2.size() < pageSize) {//小于 多少条 为 隐藏底部
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
        }
    }

    @Override
    public <T> T request(int id) {
        return null;
    }

    /**
     * The listeners below capture shopList. Positions they receive index into that list,
     * including rows appended later by code 2.
     */
    private void initDataViewBind(List<MyReleaseFollowUpEntity.ListBean> shopList) {
        //初始化适配器
        adapter = new RvReleaseFollowListAdapter(mContext, shopList, type, "");
        // Same rule as code 2: with pageSize 10, a first page of 7 rows sets state 2 and blocks
        // load-more at once, while exactly 10 rows leave it armed with state 0.
        if (shopList.size() < pageSize) {//小于 多少条 为 隐藏底部
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        //设置adapter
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
        //点击监听事件
        adapter.setOnItemChrldListner(new RvReleaseFollowListAdapter.OnItemJustDetailsListner() {
            @Override
            public void onCall(View view, int posit) {//跳转至详情页面
                // Rows with an empty or null rent type open nothing and only show a toast;
                // otherwise the id, rent type, audit status and online status go to the detail
                // screen.
                if (!TextUtils.isEmpty(shopList.get(posit).getRent_type())) {

                    intentRentBuyShopDetails.putExtra("type", shopList.get(posit).getRent_type());
                    intentRentBuyShopDetails.putExtra("shopId", shopList.get(posit).getId());
                    intentRentBuyShopDetails.putExtra("auditStatus", shopList.get(posit).getAudit_status());
                    intentRentBuyShopDetails.putExtra("lineStatus", shopList.get(posit).getOnline_status());
                    startActivity(intentRentBuyShopDetails);
                    // The id is boxed with Integer.valueOf and recorded before the adapter is
                    // told, so the map it gets already includes this tap.
                    mapIds.put(Integer.valueOf(shopList.get(posit).getId()), true);
                    adapter.norifyDataSelector(mapIds);

                } else {
                    Toast.makeText(mContext, "此商铺暂时无法查看", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //点击类型页面跳转
        adapter.setOnItemChrldListner(new RvReleaseFollowListAdapter.OnItemJustTypeListner() {
            // The type parameter shadows the activity's type field, so the branches below test the
            // tapped element's key, not the screen mode.
            @Override
            public void onCall(View view, int posit, String type) {//按类型跳转至对应页面
                //dflr 待分配 人

                if (type.equals("dflr") && shopList.get(posit).getSumMyFollowList().get(1).getNumber() == 0) {
                    intentOF.putExtra("type", "df");
                    //设置项目编号
                    intentOF.putExtra("projectId", shopList.get(posit).getId());
                    intentOF.putExtra("rentType", shopList.get(posit).getRent_type());//rent_type
                    //设置项目类型
                    intentOF.putExtra("projectType", "1");
                    //订单状态
                    intentOF.putExtra("orderStatus", shopList.get(posit).getSumMyFollowList().get(1).getKey());
                    intentOF.putExtra("agentId", shopList.get(posit).getOrder_no());
                    startActivity(intentOF);
                    return;
                }
                //dflb 待分配 列表
                if (type.equals("dflb")) {

                    intentDfList.putExtra("type", "df");
                    //设置项目编号
                    intentDfList.putExtra("projectId", shopList.get(posit).getId());
                    intentDfList.putExtra("rentType", shopList.get(posit).getRent_type());
                    //设置项目类型
                    intentDfList.putExtra("projectType", "1");
                    //订单状态
                    intentDfList.putExtra("orderStatus", shopList.get(posit).getSumMyFollowList().get(1).getKey());
                    intentDfList.putExtra("agentId", shopList.get(posit).getOrder_no());

                    intentDfList.putExtra("commissionType", shopList.get(posit).getCommissionType());
                    startActivity(intentDfList);
                    return;
                }

                // Each remaining branch needs a non-zero count at its index and returns right
                // after starting its screen.
                if (type.equals("rglb") && shopList.get(posit).getSumMyFollowList().get(2).getNumber() != 0) {
                    //跳转列表
                    intentDfList.putExtra("type", "rg");
                    //设置项目编号
                    intentDfList.putExtra("projectId", shopList.get(posit).getId());
                    intentDfList.putExtra("rentType", shopList.get(posit).getRent_type());
                    //设置项目类型
                    intentDfList.putExtra("projectType", "1");
                    //订单状态
                    intentDfList.putExtra("orderStatus", shopList.get(posit).getSumMyFollowList().get(2).getKey());
                    intentDfList.putExtra("commissionType", shopList.get(posit).getCommissionType());
                    startActivity(intentDfList);
                    return;
                }

                if (type.equals("qylb") && shopList.get(posit).getSumMyFollowList().get(3).getNumber() != 0) {
                    //跳转列表
                    intentDfList.putExtra("type", "qy");
                    //设置项目编号
                    intentDfList.putExtra("projectId", shopList.get(posit).getId());
                    intentDfList.putExtra("rentType", shopList.get(posit).getRent_type());
                    //设置项目类型
                    intentDfList.putExtra("projectType", "1");
                    //订单状态
                    intentDfList.putExtra("orderStatus", shopList.get(posit).getSumMyFollowList().get(3).getKey());
                    intentDfList.putExtra("commissionType", shopList.get(posit).getCommissionType());
                    startActivity(intentDfList);
                    return;
                }

                if (type.equals("jylb") && shopList.get(posit).getSumMyFollowList().get(4).getNumber() != 0) {
                    //跳转列表
                    intentDfList.putExtra("type", "jy");
                    //设置项目编号
                    intentDfList.putExtra("projectId", shopList.get(posit).getId());
                    intentDfList.putExtra("rentType", shopList.get(posit).getRent_type());
                    //设置项目类型
                    intentDfList.putExtra("projectType", "1");
                    //订单状态
                    intentDfList.putExtra("orderStatus", shopList.get(posit).getSumMyFollowList().get(4).getKey());
                    intentDfList.putExtra("commissionType", shopList.get(posit).getCommissionType());
                    startActivity(intentDfList);
                    return;
                }


                // The "fy_" keys open intentFbList with the same extras as the matching
                // intentDfList branches, each reading the same index.
                if (type.equals("fy_lx") && shopList.get(posit).getSumMyFollowList().get(0).getNumber() != 0) {
                    intentFbList.putExtra("type", "lx");
                    //设置项目编号
                    intentFbList.putExtra("projectId", shopList.get(posit).getId());
                    intentFbList.putExtra("rentType", shopList.get(posit).getRent_type());
                    //设置项目类型
                    intentFbList.putExtra("projectType", "1");
                    intentFbList.putExtra("orderStatus", shopList.get(posit).getSumMyFollowList().get(0).getKey());
                    intentFbList.putExtra("commissionType", shopList.get(posit).getCommissionType());
                    startActivity(intentFbList);
                    return;
                }

                if (type.equals("fy_df") && shopList.get(posit).getSumMyFollowList().get(1).getNumber() != 0) {
                    intentFbList.putExtra("type", "df");
                    //设置项目编号
                    intentFbList.putExtra("projectId", shopList.get(posit).getId());
                    intentFbList.putExtra("rentType", shopList.get(posit).getRent_type());
                    //设置项目类型
                    intentFbList.putExtra("projectType", "1");
                    intentFbList.putExtra("orderStatus", shopList.get(posit).getSumMyFollowList().get(1).getKey());
                    intentFbList.putExtra("commissionType", shopList.get(posit).getCommissionType());
                    startActivity(intentFbList);
                    return;
                }


                if (type.equals("fy_rg") && shopList.get(posit).getSumMyFollowList().get(2).getNumber() != 0) {
                    intentFbList.putExtra("type", "rg");
                    //设置项目编号
                    intentFbList.putExtra("projectId", shopList.get(posit).getId());
                    intentFbList.putExtra("rentType", shopList.get(posit).getRent_type());
                    //设置项目类型
                    intentFbList.putExtra("projectType", "1");
                    intentFbList.putExtra("orderStatus", shopList.get(posit).getSumMyFollowList().get(2).getKey());
                    intentFbList.putExtra("commissionType", shopList.get(posit).getCommissionType());
                    startActivity(intentFbList);
                    return;
                }

                if (type.equals("fy_qy") && shopList.get(posit).getSumMyFollowList().get(3).getNumber() != 0) {
                    intentFbList.putExtra("type", "qy");
                    //设置项目编号
                    intentFbList.putExtra("projectId", shopList.get(posit).getId());
                    intentFbList.putExtra("rentType", shopList.get(posit).getRent_type());
                    //设置项目类型
                    intentFbList.putExtra("projectType", "1");
                    intentFbList.putExtra("orderStatus", shopList.get(posit).getSumMyFollowList().get(3).getKey());
                    intentFbList.putExtra("commissionType", shopList.get(posit).getCommissionType());
                    startActivity(intentFbList);
                    return;
                }


                // A key that matches no branch, or whose count check fails, falls out of the chain
                // and opens nothing.
                if (type.equals("fy_jy") && shopList.get(posit).getSumMyFollowList().get(4).getNumber() != 0) {
                    intentFbList.putExtra("type", "jy");
                    //设置项目编号
                    intentFbList.putExtra("projectId", shopList.get(posit).getId());
                    intentFbList.putExtra("rentType", shopList.get(posit).getRent_type());
                    //设置项目类型
                    intentFbList.putExtra("projectType", "1");
                    intentFbList.putExtra("orderStatus", shopList.get(posit).getSumMyFollowList().get(4).getKey());
                    intentFbList.putExtra("commissionType", shopList.get(posit).getCommissionType());
                    startActivity(intentFbList);
                    return;
                }


            }
        });


    }


    /**
     * Runs once from initEvent; both listeners read the fields live, so later rebinds by
     * initDataViewBind need no new registration.
     */
    private void initSwipeRefreshLayout() {
        //设置监听器
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last item in view. For example, if the
                // adapter reports 11 items, it fires once lastVisibleItem is 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {//未在加载中，滚动停止且已到最后一条数据
                        // isLoading is set before the delayed request so further idle events
                        // cannot queue a second page. It is cleared when a full page arrives or a
                        // page load fails, so after a short page it stays true and loading stops
                        // until a refresh rebuilds the adapter.
                        isLoading = true;
                        adapter.changeState(1);//载入
                        // pageNum is raised inside the 100 ms delayed task, and only follow mode
                        // sends the request; the answer arrives as code 2 or an error code.
                        new Handler().postDelayed(() -> {
                            pageNum++;
                            if (!type.equals("release")) {//跟进
                                mIMyReleaseFollowUpShopAPresenter.loadMyFollowShopPage(Tool.getUserAddress(mContext).getCityId(),
                                        Tool.getUser(mContext).getData().getId(), pageSize, pageNum);
                            }

                        }, 100);
                    }
                }

            }

            // Tracks the last visible position on every scroll so onScrollStateChanged can compare
            // it when scrolling stops.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //计算最后一位
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        //刷新最新
        srl_refresh.setOnRefreshListener(() -> {
            // Resets paging and the visited ids before the first page is fetched again; a
            // non-empty result rebuilds the adapter through code 1.
            pageNum = 1;
            mapIds.clear();
            if (!type.equals("release")) {//跟进
                mIMyReleaseFollowUpShopAPresenter.findMyFollowShopPage(Tool.getUserAddress(mContext).getCityId(),
                        Tool.getUser(mContext).getData().getId(), pageSize, pageNum);
            } else {
                // Release mode has nothing to fetch, so the spinner is stopped at once.
                srl_refresh.setRefreshing(false);
            }
        });
    }
}
