/*
 * Shows the signed-in user's office listings in a paged, pull-to-refresh list, and sends taps on a
 * row or on its stage counters to detail and follow-up screens. The "type" extra of the launching
 * Intent picks the mode. "release" only sets the title and the empty-state text, and any other
 * value requests page 1 through the presenter at once. The presenter answers through response with
 * a request code: 1 rebuilds the adapter from a fresh first page, 2 appends a later page, and the
 * error codes roll paging back. The scroll listener, the refresh listener and response all read
 * and write the same paging state: pageNum, isLoading and lastVisibleItem.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.up.upcbmls.presenter.impl.MyReleaseFollowUpOfficeAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyReleaseFollowUpOfficeAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpOfficeAView;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpShopAView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReleaseFollowUpOfficeActivity extends BaseActivity implements View.OnClickListener , IMyReleaseFollowUpShopAView,IMyReleaseFollowUpOfficeAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    /**
     * Created only in initDataViewBind, so it stays null until a non-empty first page arrives; the
     * error branch of response checks for that before using it.
     */
    RvReleaseFollowListAdapter adapter;

    /**
     * These Intents are built once in initEvent and reused for every tap, so each putExtra
     * overwrites the value a previous tap left under the same key.
     */
    Intent intentOF;
    Intent intentJy;
    Intent intentDfList;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;

    //申明Dialog布局
    Dialog mDialog;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    LinearLayoutManager layoutManager;
    /**
     * Adapter position of the last visible row, refreshed on each scroll callback and compared
     * with getItemCount() when scrolling stops.
     */
    int lastVisibleItem;
    /**
     * True while a later page is being fetched, or once a short page has shown that no more rows
     * exist; while it is true the bottom-of-list trigger does nothing.
     */
    boolean isLoading;
    private String type = "release";
    /**
     * Rows asked for per request; any page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * One-based number of the last page requested; pull-to-refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Ids of rows whose detail screen was opened, each mapped to true, handed to the adapter after
     * every detail tap and emptied on pull-to-refresh.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    //是否第一次进入
    private boolean isFirst = false;
    /**
     * Replaced by each first page in response code 1 and passed to initDataViewBind; response code
     * 2 appends later pages onto this same list object.
     */
    List<MyReleaseFollowUpEntity.ListBean> listBeans = new ArrayList<>();
    /**
     * Empty-state message chosen in initEvent from the mode and shown when the first page has no
     * rows.
     */
    private String nullDataText = "";
    MyReleaseFollowUpEntity myReleaseFollowUpEntity;

    private IMyReleaseFollowUpOfficeAPresenter mIMyReleaseFollowUpOfficeAPresenter;

    Intent intentFbList;
    /**
     * Sent as the "projectType" extra to every operation screen opened from this list.
     */
    private String projectType = "2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_release_follow_up_shop;
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back area is registered with this listener, so it is the only id
        // handled.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    Intent intentRentBuyShopDetails;
    @Override
    protected void initEvent() {
        intentOF = new Intent(mContext, OperationFunctionActivity.class);
        intentJy = new Intent(mContext, OperationFunctionJyActivity.class);
        intentDfList = new Intent(mContext, OperationListActivity.class);
        intentFbList = new Intent(mContext,FbHouseDtOperationListActivity.class);
        // The presenter must exist before the follow-up branch below calls it.
        mIMyReleaseFollowUpOfficeAPresenter = new MyReleaseFollowUpOfficeAPresenterImpl(this);

        // Without a "type" extra the mode stays "release", the title text is left unchanged and no
        // page is requested.
        if(getIntent().getStringExtra("type") != null){
            type = getIntent().getStringExtra("type");
            if(type.equals("release")){
                nullDataText = "暂无发布记录，快快去发布吧～";
                tv_app_title_title.setText("发布的写字楼");
            }else{
                nullDataText = "暂无跟进记录，快快去跟进吧～";
                tv_app_title_title.setText("跟进的写字楼");
                // Only follow-up mode fetches here, using the stored city id and user id with page
                // 1 of 10 rows; the answer comes back as response code 1.
                mIMyReleaseFollowUpOfficeAPresenter.findMyFollowOfficePage(Tool.getUserAddress(mContext).getCityId(),Tool.getUser(mContext).getData().getId(),pageSize,pageNum);
            }
        }
        rl_app_title_return.setOnClickListener(this);
        intentRentBuyShopDetails = new Intent(mContext,RentBuyOfficeDetailsActivity.class);
        // The loading dialog is closed by response 1, by initDataViewBind, which closes it
        // whether or not rows came back, and by the error responses.
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // Runs last because it attaches listeners to rcv_list and srl_refresh and its callbacks
        // read type and the presenter set above.
        initSwipeRefreshLayout();
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }


    @Override
    public <T> void response(T t, int requestCode) {
        switch (requestCode) {
            case 1:
                DialogUtil.closeDialog(mDialog);
                String json = (String) t;
                isFirst = false;
                // Expects a JSON object whose "list" field holds the rows; the parsed list
                // replaces listBeans, dropping rows from any earlier pages.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(json).getString("list"),MyReleaseFollowUpEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // An empty first page swaps the list for the empty-state view with the mode's
                // message and stops the refresh spinner.
                if (listBeans.size() <=0) {//1、服务器数据加载完成
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText(nullDataText);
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
                List<MyReleaseFollowUpEntity.ListBean> list2 = JSONArray.parseArray(JSONObject.parseObject((String) t).getString("list"),MyReleaseFollowUpEntity.ListBean.class);
                // Appends rather than replaces, so the list built for the first page keeps growing
                // as later pages arrive.
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());


                // Example: with pageSize 10, a page of 4 rows sets footer state 2 and leaves
                // isLoading true, so scrolling requests nothing more until a refresh rebuilds the
                // adapter; a page of exactly 10 re-arms the trigger.
                if (list2.size() < pageSize) {//1、服务器数据加载完成
                    adapter.changeState(2);
                    isLoading = true;
                } else {//2、服务器数据未加载完成
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // Both error codes carry a message string that is shown as-is. A failed later page
            // steps pageNum back and re-arms the scroll trigger so that page is asked for again.
            case 102:
            case 1022:
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                if (srl_refresh != null) {
                    srl_refresh.setRefreshing(false);
                }
                // Example: if page 3 fails, pageNum drops back to 2 and the next bottom scroll
                // raises it to 3 again. A failed first page leaves pageNum at 1 and the adapter
                // untouched.
                if (pageNum > 1 && adapter != null) {
                    pageNum--;
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // Shows the message and opens the login screen; this activity is not finished, so it
            // stays underneath.
            case 202:
                Toast.makeText(mContext, "" + t, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }

    }

    /**
     * Builds a new adapter and layout manager for a first page and sets the footer state from the
     * row count. It then closes the dialog and spinner and wires the two tap listeners. Both
     * listeners read officeList by position, so they see the rows appended later by response code
     * 2.
     */
    private void initDataViewBind(List<MyReleaseFollowUpEntity.ListBean> officeList) {
        adapter = new RvReleaseFollowListAdapter(mContext, officeList,type,"");
        // Same end-of-data rule as response code 2: a first page of, say, 7 rows sets state 2 and
        // blocks further page loads.
        if (officeList.size() < pageSize) {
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

        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }

        // Row tap: opens the office detail screen with the row's id and statuses, but only when
        // rent_type is non-empty; otherwise a toast says the office cannot be viewed.
        adapter.setOnItemChrldListner(new RvReleaseFollowListAdapter.OnItemJustDetailsListner() {
            @Override
            public void onCall(View view, int item) {
                //调整跳转页面，需要判断（出租或是出售）跟进跳转页面
                if(!TextUtils.isEmpty(officeList.get(item).getRent_type())){
                    intentRentBuyShopDetails.putExtra("type",officeList.get(item).getRent_type());
                    intentRentBuyShopDetails.putExtra("shopId",officeList.get(item).getId());
                    intentRentBuyShopDetails.putExtra("auditStatus",officeList.get(item).getAudit_status());
                    intentRentBuyShopDetails.putExtra("lineStatus",officeList.get(item).getOnline_status());

                    startActivity(intentRentBuyShopDetails);
                    // Marks the opened row by id as an Integer so the adapter can show it as
                    // visited; the mark lasts until pull-to-refresh.
                    mapIds.put(Integer.valueOf(officeList.get(item).getId()), true);
                    adapter.norifyDataSelector(mapIds);
                }else{
                    Toast.makeText(mContext,"此写字楼暂时无法查看",Toast.LENGTH_SHORT).show();
                }



            }
        });
        // Counter tap: the third argument names the tapped counter. sumMyFollowList holds stage
        // counts at fixed positions, 0 "lx", 1 "df", 2 "rg", 3 "qy" and 4 "jy", matching the type
        // each branch sends on together with that stage's key as orderStatus.
        adapter.setOnItemChrldListner(new RvReleaseFollowListAdapter.OnItemJustTypeListner() {
            @Override
            public void onCall(View view, int item, String type) {
                //调整跳转页面，需要判断（出租或是出售）跟进跳转页面
                if(type.equals("dflr")){
                    // Unlike the other branches, "dflr" opens the entry form only when the count
                    // at position 1 is zero; a non-zero count does nothing.
                    if(officeList.get(item).getSumMyFollowList().get(1).getNumber() == 0 ){
                        //此时节点为： 待分录入  ---带分录入   应跳转到 填写分录信息页面
                        intentOF.putExtra("type","df");
                        intentOF.putExtra("projectId",officeList.get(item).getId());
                        intentOF.putExtra("rentType",officeList.get(item).getRent_type());

                        intentOF.putExtra("projectType",projectType);
                        intentOF.putExtra("orderStatus",officeList.get(item).getSumMyFollowList().get(1).getKey());//跟进（操作）状态
                        intentOF.putExtra("agentId",officeList.get(item).getOrder_no());
                        startActivity(intentOF);
                    }
                }else if(type.equals("dflb")){
                    // "dflb" opens the list screen with no count check and, unlike the later list
                    // branches, also sends order_no as agentId.
                    intentDfList.putExtra("type","df");
                    intentDfList.putExtra("projectId",officeList.get(item).getId());
                    intentDfList.putExtra("rentType",officeList.get(item).getRent_type());

                    intentDfList.putExtra("projectType",projectType);
                    intentDfList.putExtra("orderStatus",officeList.get(item).getSumMyFollowList().get(1).getKey());//跟进（操作）状态
                    intentDfList.putExtra("agentId",officeList.get(item).getOrder_no());

                    startActivity(intentDfList);

                }else if(type.equals("rglb")){
                    // In this and the later branches a zero count at the stage's position does
                    // nothing, so an empty stage never opens a screen.
                    if(officeList.get(item).getSumMyFollowList().get(2).getNumber() == 0 ){
                        //数量为0时不跳转
                    }else {
                        intentDfList.putExtra("type","rg");
                        intentDfList.putExtra("projectId",officeList.get(item).getId());
                        intentDfList.putExtra("rentType",officeList.get(item).getRent_type());

                        intentDfList.putExtra("projectType",projectType);
                        intentDfList.putExtra("orderStatus",officeList.get(item).getSumMyFollowList().get(2).getKey()); //跟进（操作）状态
                        startActivity(intentDfList);
                    }
                }else if(type.equals("qylb")){
                    if(officeList.get(item).getSumMyFollowList().get(3).getNumber() == 0 ){
                        //数量为0时不跳转
                    }else {
                        intentDfList.putExtra("type","qy");
                        intentDfList.putExtra("projectId",officeList.get(item).getId());
                        intentDfList.putExtra("rentType",officeList.get(item).getRent_type());

                        intentDfList.putExtra("projectType",projectType);
                        intentDfList.putExtra("orderStatus",officeList.get(item).getSumMyFollowList().get(3).getKey()); //跟进（操作）状态
                        startActivity(intentDfList);
                    }
                }else if(type.equals("jylb")){
                    if(officeList.get(item).getSumMyFollowList().get(4).getNumber() == 0 ){
                        //数量为0时不跳转
                    }else {
                        intentDfList.putExtra("type","jy");
                        intentDfList.putExtra("projectId",officeList.get(item).getId());
                        intentDfList.putExtra("rentType",officeList.get(item).getRent_type());

                        intentDfList.putExtra("projectType",projectType);
                        intentDfList.putExtra("orderStatus",officeList.get(item).getSumMyFollowList().get(4).getKey()); //跟进（操作）状态
                        startActivity(intentDfList);
                    }
                }else if (type.equals("fy_lx")) {
                    // The "fy_" branches mirror the list branches for positions 0 to 4 but open
                    // FbHouseDtOperationListActivity through intentFbList.
                    if(officeList.get(item).getSumMyFollowList().get(0).getNumber() == 0 ){
                        //数量为0时不跳转
                    }else {
                        intentFbList.putExtra("type","lx");
                        intentFbList.putExtra("projectId",officeList.get(item).getId());
                        intentFbList.putExtra("rentType",officeList.get(item).getRent_type());

                        intentFbList.putExtra("projectType",projectType);
                        intentFbList.putExtra("orderStatus",officeList.get(item).getSumMyFollowList().get(0).getKey());//跟进（操作）状态
                        startActivity(intentFbList);
                    }
                }else if (type.equals("fy_df")) {
                    if(officeList.get(item).getSumMyFollowList().get(1).getNumber() == 0 ){
                        //数量为0时不跳转
                    }else {
                        intentFbList.putExtra("type","df");
                        intentFbList.putExtra("projectId",officeList.get(item).getId());
                        intentFbList.putExtra("rentType",officeList.get(item).getRent_type());

                        intentFbList.putExtra("projectType",projectType);
                        intentFbList.putExtra("orderStatus",officeList.get(item).getSumMyFollowList().get(1).getKey());//跟进（操作）状态
                        startActivity(intentFbList);
                    }
                }else if (type.equals("fy_rg")) {
                    if(officeList.get(item).getSumMyFollowList().get(2).getNumber() == 0 ){
                        //数量为0时不跳转
                    }else {
                        intentFbList.putExtra("type","rg");
                        intentFbList.putExtra("projectId",officeList.get(item).getId());
                        intentFbList.putExtra("rentType",officeList.get(item).getRent_type());

                        intentFbList.putExtra("projectType",projectType);
                        intentFbList.putExtra("orderStatus",officeList.get(item).getSumMyFollowList().get(2).getKey());//跟进（操作）状态
                        startActivity(intentFbList);
                    }
                }else if (type.equals("fy_qy")) {
                    if(officeList.get(item).getSumMyFollowList().get(3).getNumber() == 0 ){
                        //数量为0时不跳转
                    }else {
                        intentFbList.putExtra("type","qy");
                        intentFbList.putExtra("projectId",officeList.get(item).getId());
                        intentFbList.putExtra("rentType",officeList.get(item).getRent_type());

                        intentFbList.putExtra("projectType",projectType);
                        intentFbList.putExtra("orderStatus",officeList.get(item).getSumMyFollowList().get(3).getKey());//跟进（操作）状态
                        startActivity(intentFbList);
                    }
                }else if (type.equals("fy_jy")) {
                    if(officeList.get(item).getSumMyFollowList().get(4).getNumber() == 0 ){
                        //数量为0时不跳转
                    }else {
                        intentFbList.putExtra("type","jy");
                        intentFbList.putExtra("projectId",officeList.get(item).getId());
                        intentFbList.putExtra("rentType",officeList.get(item).getRent_type());

                        intentFbList.putExtra("projectType",projectType);
                        intentFbList.putExtra("orderStatus",officeList.get(item).getSumMyFollowList().get(4).getKey());//跟进（操作）状态
                        startActivity(intentFbList);
                    }
                }
            }
        });


    }


    /*
     * 上拉加载更多 下增加 刷新下拉
     */
    private void initSwipeRefreshLayout() {
        /*
         *上拉加载Adapter
         * */
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止且到达底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // Setting isLoading before the delayed request keeps repeated idle events from
                    // queueing duplicate page loads. The flag is cleared by a full page in
                    // response 2 or by a failed page load.
                    if (!isLoading) {//当前未在加载
                        // With isLoading false this sets it to true, and the footer switches to
                        // state 1 before the request is posted.
                        isLoading = !isLoading;
                        adapter.changeState(1);
                        // The request runs 100 ms later on the main thread, and pageNum is raised
                        // only inside the runnable. In release mode pageNum still advances but
                        // nothing is fetched.
                        new Handler().postDelayed(() -> {
                            pageNum++;
                            if(!type.equals("release")){
                                // Follow-up mode asks for the next page with the same city and
                                // user ids; the rows arrive as response code 2.
                                mIMyReleaseFollowUpOfficeAPresenter.loadFindMyFollowOfficePage(Tool.getUserAddress(mContext).getCityId(),Tool.getUser(mContext).getData().getId(),pageSize,pageNum);
                            }
                        }, 100);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // layoutManager is assigned in initDataViewBind, and lastVisibleItem is read by
                // onScrollStateChanged above.
                super.onScrolled(recyclerView, dx, dy);
                //获取当前加载到的 页面的最后一个Item的Position
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        // 触发刷新方法
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging to page 1 and clears the opened-row marks. In follow-up mode the
                // answer comes back as code 1, which rebuilds the adapter and resets isLoading
                // from the new row count.
                pageNum = 1;
                mapIds.clear();

                if(!type.equals("release")){
                    mIMyReleaseFollowUpOfficeAPresenter.findMyFollowOfficePage(Tool.getUserAddress(mContext).getCityId(),Tool.getUser(mContext).getData().getId(),pageSize,pageNum);
                }else{
                    // Release mode has no fetch, so the spinner is simply stopped.
                    srl_refresh.setRefreshing(false);
                }


            }
        });
    }

}
