/*
 * Shows a paged list of published shops for one audit status, loaded through a presenter and drawn
 * with RvReleaseFollowListAdapter. Lifecycle hooks run in order: initEvent builds the presenter
 * and reusable Intents, initView wires scroll and pull-to-refresh, and fetchData requests page 1.
 * The presenter answers through response(data, what): code 1 replaces the list, code 2 appends a
 * page, and code 3 confirms an on-sale or off-sale switch. Row taps open a detail screen or a
 * follow-up screen. The switch's position and direction are kept in fields between the confirm
 * dialog and the reply.
 */
package com.up.upcbmls.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.MyReleaseFollowUpEntity;
import com.up.upcbmls.presenter.impl.MyReleaseFollowUpShopAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyReleaseFollowUpShopAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.FbHouseDtOperationListActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.OperationFunctionActivity;
import com.up.upcbmls.view.activity.OperationFunctionJyActivity;
import com.up.upcbmls.view.activity.OperationListActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpShopAView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of IMyReleaseFollowUpShopAView, so every presenter result reaches this
 * class through response.
 */
public class HouseReleaseShopYtgFragment extends BaseFragment implements IMyReleaseFollowUpShopAView {
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    /**
     * Created in initEvent, so any request made before initEvent runs would hit a null presenter.
     */
    private IMyReleaseFollowUpShopAPresenter mIMyReleaseFollowUpShopAPresenter;
    /**
     * auditStatus is overwritten in initEvent by the "type" argument. The type field is not read
     * from the arguments, so it keeps "release" and steers the refresh and load-more branches.
     */
    private String auditStatus="2",type="release";
    /**
     * pageNum starts at 1 and goes up by one for each load-more. Pull-to-refresh sets it back to
     * 1. pageSize is both the request size and the end-of-data test: a page shorter than 10 means
     * there are no more pages.
     */
    private int pageSize=10,pageNum=1;
    /**
     * Updated on every scroll event and compared with the adapter's item count when scrolling
     * stops, to decide whether the list end has been reached.
     */
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    Dialog mDialog;
    RvReleaseFollowListAdapter adapter;
    MyReleaseFollowUpEntity myReleaseFollowUpEntity;
    /**
     * Built once in initEvent and reused for every tap, so extras set by earlier taps stay on the
     * same Intent object.
     */
    Intent intentRentBuyShopDetails,intentOF,intentDfList,intentFbList,intentJy;
    /**
     * Holds the ids of shops opened from this list, each mapped to true. It is passed to the
     * adapter after every detail launch and cleared on refresh.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    private Map<String, Boolean> map = new HashMap<>();
    /**
     * Guards load-more. It is true while a page request is pending or after a short page has shown
     * the end. It is false only after a full page, which lets the next scroll to the end request
     * more.
     */
    boolean isLoading;
    private boolean isFirst = false;
    /**
     * Current rows. Case 1 replaces the list, case 2 appends to it, and initDataViewBind hands it
     * to the adapter.
     */
    List<MyReleaseFollowUpEntity.ListBean> listBeans=new ArrayList<>();
    /**
     * Text for the empty-state view, shown when the first page has no rows.
     */
    String nullDataText="暂无发布记录，快快去发布吧～";
    /**
     * Packs the four strings into the fragment's arguments. "type" becomes the audit status sent
     * with each query, "name" and "agentId" pick which user's shops to query, and "jjr" is
     * forwarded to the detail screen.
     */
    public static HouseReleaseShopYtgFragment newInstance(String type,String name,String agentId,String jjr) {
        HouseReleaseShopYtgFragment fragment = new HouseReleaseShopYtgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("name", name);
        bundle.putString("agentId", agentId);
        bundle.putString("jjr", jjr);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Runs before any request. It prepares the presenter and the five navigation Intents, then
     * takes auditStatus from the "type" argument when arguments exist.
     */
    @Override
    protected void initEvent() {
        intentOF=new Intent(mContext, OperationFunctionActivity.class);
        intentJy=new Intent(mContext, OperationFunctionJyActivity.class);
        intentDfList=new Intent(mContext, OperationListActivity.class);
        intentFbList=new Intent(mContext, FbHouseDtOperationListActivity.class);
        mIMyReleaseFollowUpShopAPresenter = new MyReleaseFollowUpShopAPresenterImpl(this);
        if (type.equals("release")){
            nullDataText="暂无发布记录，快快去发布吧～";
        }

        intentRentBuyShopDetails=new Intent(mContext, RentBuyShopDetailsActivity.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            auditStatus = bundle.getString("type");
            Log.e("impl","------------Fragment："+auditStatus);
        }
    }
    @Override
    protected void initView() {
        initListener();
    }
    private void initListener() {
        initSwipeRefreshLayout();
    }

    /**
     * Reads agentId and name from the arguments, which must exist and hold non-null strings, then
     * shows a loading dialog and requests page 1. The dialog is closed by case 1 of response.
     */
    @Override
    protected void fetchData() {

        Bundle bundle = getArguments();
         agentId=(String) bundle.get("agentId");
         name=bundle.getString("name");
        mDialog= DialogUtil.createLoadingDialog(getActivity(),"加载中...");
        // Chooses the query scope. A non-empty name queries with scope "sy" for agentId, or for
        // "-1" when agentId is empty. An empty name queries the logged-in user's own id with scope
        // "my". For example, name "A" and agentId "" sends "-1".
        if (!name.equals("")){
            if (agentId.equals("")){
                mIMyReleaseFollowUpShopAPresenter.findMyPublishShopPage(Tool.getUserAddress(mContext).getCityId(), "-1", pageSize, pageNum, auditStatus,"sy");
            }else {
                mIMyReleaseFollowUpShopAPresenter.findMyPublishShopPage(Tool.getUserAddress(mContext).getCityId(), agentId, pageSize, pageNum, auditStatus,"sy");
            }
        }else{
            mIMyReleaseFollowUpShopAPresenter.findMyPublishShopPage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, auditStatus,"my");
        }
    }


    /**
     * Returns null for every code, so the view supplies no data when the presenter asks.
     */
    @Override
    public <T> T request(int what) {
        return null;
    }

    /**
     * Receives presenter results keyed by what. Codes not listed here are ignored.
     */
    @Override
    public <T> void response(T data, int what) {
        switch (what) {
            case 1:
                DialogUtil.closeDialog(mDialog);
                 String result=(String) data;
                 isFirst=false;
                // Expects the result string to be a JSON object whose "list" field is an array of
                // ListBean. The parsed list replaces listBeans entirely.
                listBeans= JSONArray.parseArray(JSONObject.parseObject(result).getString("list"), MyReleaseFollowUpEntity.ListBean.class);
                Log.e("pufragment","------list-size:" + this.listBeans.size());
               // Empty result: stops the refresh spinner, hides the list and shows the no-data
               // view with nullDataText.
               if ( this.listBeans.size()<=0){
                   if (srl_refresh!=null){
                       srl_refresh.setRefreshing(false);
                   }
                   cl_app_no_data_all.setVisibility(View.VISIBLE);
                   rcv_list.setVisibility(View.GONE);
                   tv_app_no_data_line1.setText(nullDataText);
                   if (mDialog!=null){
                       DialogUtil.closeDialog(mDialog);
                   }
               }else{
                   cl_app_no_data_all.setVisibility(View.GONE);
                   rcv_list.setVisibility(View.VISIBLE);
                   initDataViewBind( this.listBeans);
               }
                break;
            case 2:
                // Load-more result: parses the next page and appends it to listBeans. The adapter
                // is not rebuilt here.
                String result2=(String) data;
                 List<MyReleaseFollowUpEntity.ListBean> list2=JSONArray.parseArray(JSONObject.parseObject(result2).getString("list"), MyReleaseFollowUpEntity.ListBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment","------list2-size:" + list2.size()+"---------listBeans.size:" + listBeans.size());
                // Same end-of-data rule as initDataViewBind. With pageSize 10, a page of 7 sets
                // footer state 2 and blocks further loads. A page of 10 sets state 0 and allows
                // another load on the next scroll to the end.
                if (list2.size() < pageSize){
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // Both codes carry a message string that is only shown as a toast.
            case 102:
            case 1022:
                Toast.makeText(mContext, (String)data, Toast.LENGTH_SHORT).show();
                break;
            // Reply to a houseOut request. isFlags was set by the switch listener: false means the
            // shop was put on sale, true means it was taken down. The row at positions is marked
            // in the adapter's two maps and redrawn with payload 1 or 0 to match.
            case 3:
                if (!isFlags){
                    Toast.makeText(mActivity, "上架成功", Toast.LENGTH_SHORT).show();
                    adapter.getBooleanMap().put(positions,true);
                    adapter.notifyItemChanged(positions, 1);
                    adapter.getMapUpdates().put(positions, true);
                }else{
                    Toast.makeText(mActivity, "下架成功", Toast.LENGTH_SHORT).show();
                    adapter.getBooleanMap().put(positions,true);
                    adapter.notifyItemChanged(positions, 0);
                    adapter.getMapUpdates().put(positions, false);
                }
                break;
            // Shows the message, then opens the login screen.
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }

    /**
     * Creates a fresh adapter for the given rows and attaches it with a new layout manager. It
     * sets the footer state from the page size, closes the dialog and the refresh spinner, and
     * installs the three row callbacks. It runs for first-page and refresh results only.
     */
    private void initDataViewBind(List<MyReleaseFollowUpEntity.ListBean> brandListBeanList) {
        adapter = new RvReleaseFollowListAdapter(mContext, brandListBeanList,this.type,this.name);
        // A first page shorter than pageSize marks the list as complete, so scrolling never asks
        // for page 2. For example, 4 rows with pageSize 10 gives state 2.
        if (brandListBeanList.size() < pageSize){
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
        if (mDialog!=null){
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh!=null){
            srl_refresh.setRefreshing(false);
        }

        // Row tap. A user who is not logged in is sent to login instead of the detail screen.
        adapter.setOnItemChrldListner(new RvReleaseFollowListAdapter.OnItemJustDetailsListner() {
            @Override
            public void onCall(View view, int position) {
                if (Tool.getUser(mContext)!=null) {
                    // Only shops with a non-empty rent type can be opened. Other shops show a
                    // toast.
                    if (!TextUtils.isEmpty(brandListBeanList.get(position).getRent_type())){

                        String jjr = getArguments().getString("jjr");
                        intentRentBuyShopDetails.putExtra("type", brandListBeanList.get(position).getRent_type());
                        intentRentBuyShopDetails.putExtra("shopId", brandListBeanList.get(position).getId());
                        intentRentBuyShopDetails.putExtra("auditStatus", brandListBeanList.get(position).getAudit_status());
                        intentRentBuyShopDetails.putExtra("lineStatus", brandListBeanList.get(position).getOnline_status());
                        intentRentBuyShopDetails.putExtra("jjr", jjr);
                        startActivity(intentRentBuyShopDetails);
                        // Records the opened shop so the adapter can mark it. Integer.valueOf
                        // throws if the shop id is not numeric text.
                        mapIds.put(Integer.valueOf(brandListBeanList.get(position).getId()), true);
                        adapter.norifyDataSelector(mapIds);
                    }
                    else {
                        Toast.makeText(mContext, "此商铺暂时无法查看", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Intent intent = new Intent(getContext(), LoginAllActivity.class);
                    getActivity().startActivity(intent);

                }
            }
        });
        // Switch tap. b is the switch's current state: false means the shop is off sale and the
        // user wants it on sale. The row position goes into positions and the on/off direction
        // into isFlags, so case 3 can update the right row after the server replies.
        adapter.setOnSwitchListner(new RvReleaseFollowListAdapter.OnSwitchListner() {
            @Override
            public void onCall(View view, int position, boolean b) {
                // Off-sale row: asks to confirm putting it on sale. isFlags is set right after the
                // dialog is shown, which is before the user can press confirm.
                if (!b){
                    Log.e("switchIndex","------adapter点击时触发上架--------position:"+position);
                    Log.e("switchIndex","------adapter点击时触发上架--------position:"+position);
                    positions=position;
                    Log.e("tool_switch","tool_switch---------Fragment中-------:"+positions);
                    ids=brandListBeanList.get(position).getId();
                    showDialogReleaseYes(true,false,position,brandListBeanList.get(position).getId());
                    isFlags=false;
                }else{
                    Log.e("switchIndex","------adapter点击时触发下架--------position:"+position);
                    positions=position;
                    Log.e("tool_switch","tool_switch---------Fragment中-------:"+positions);
                    ids=brandListBeanList.get(position).getId();
                    showDialogReleaseYes(false,true,position,brandListBeanList.get(position).getId());
                    isFlags=true;
                }

            }
        });
        // Follow-up counter tap. The type string picks the target screen. Each branch passes the
        // shop id, rent type, project type "1", commission type and the matching follow-up key.
        // Taps that match no condition do nothing.
        adapter.setOnItemChrldListner(new RvReleaseFollowListAdapter.OnItemJustTypeListner() {
            @Override
            public void onCall(View view, int position, String type) {
                // Entry screen for status index 1. It opens only while that count is 0 and also
                // sends order_no as agentId.
                if (type.equals("dflr")&&brandListBeanList.get(position).getSumMyFollowList().get(1).getNumber()==0){
                    intentOF.putExtra("type","df");
                    intentOF.putExtra("projectId",brandListBeanList.get(position).getId());
                    intentOF.putExtra("rentType",brandListBeanList.get(position).getRent_type());
                    intentOF.putExtra("projectType","1");
                    intentOF.putExtra("orderStatus",brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());
                    intentOF.putExtra("agentId",brandListBeanList.get(position).getOrder_no());
                    startActivity(intentOF);
                }else if (type.equals("dflb")){
                    intentDfList.putExtra("type","df");
                    intentDfList.putExtra("projectId",brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType",brandListBeanList.get(position).getRent_type());
                    intentDfList.putExtra("projectType","1");
                    intentDfList.putExtra("orderStatus",brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());
                    intentDfList.putExtra("agentId",brandListBeanList.get(position).getOrder_no());
                    intentDfList.putExtra("commissionType",brandListBeanList.get(position).getCommissionType());
                    startActivity(intentDfList);
                }else if (type.equals("rglb")&&brandListBeanList.get(position).getSumMyFollowList().get(2).getNumber()!=0){
                    intentDfList.putExtra("type","rg");
                    intentDfList.putExtra("projectId",brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType",brandListBeanList.get(position).getRent_type());
                    intentDfList.putExtra("projectType","1");
                    intentDfList.putExtra("orderStatus",brandListBeanList.get(position).getSumMyFollowList().get(2).getKey());
                    intentDfList.putExtra("commissionType",brandListBeanList.get(position).getCommissionType());
                    startActivity(intentDfList);
                }else if (type.equals("qylb")&&brandListBeanList.get(position).getSumMyFollowList().get(3).getNumber()!=0){
                    intentDfList.putExtra("type","qy");
                    intentDfList.putExtra("projectId",brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType",brandListBeanList.get(position).getRent_type());
                    intentDfList.putExtra("projectType","1");
                    intentDfList.putExtra("orderStatus",brandListBeanList.get(position).getSumMyFollowList().get(3).getKey());
                    intentDfList.putExtra("commissionType",brandListBeanList.get(position).getCommissionType());
                    startActivity(intentDfList);
                }else if (type.equals("jylb")&&brandListBeanList.get(position).getSumMyFollowList().get(4).getNumber()!=0){
                    intentDfList.putExtra("type","jy");
                    intentDfList.putExtra("projectId",brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType",brandListBeanList.get(position).getRent_type());
                    intentDfList.putExtra("projectType","1");
                    intentDfList.putExtra("orderStatus",brandListBeanList.get(position).getSumMyFollowList().get(4).getKey());
                    intentDfList.putExtra("commissionType",brandListBeanList.get(position).getCommissionType());
                    startActivity(intentDfList);

                }else if(type.equals("fy_lx")&&brandListBeanList.get(position).getSumMyFollowList().get(0).getNumber()!=0){
                    intentFbList.putExtra("type","lx");
                    intentFbList.putExtra("projectId",brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType",brandListBeanList.get(position).getRent_type());
                    intentFbList.putExtra("projectType","1");
                    intentFbList.putExtra("orderStatus",brandListBeanList.get(position).getSumMyFollowList().get(0).getKey());
                    intentFbList.putExtra("commissionType",brandListBeanList.get(position).getCommissionType());
                    startActivity(intentFbList);
                }else if(type.equals("fy_df")&&brandListBeanList.get(position).getSumMyFollowList().get(1).getNumber()!=0){
                    intentFbList.putExtra("type","df");
                    intentFbList.putExtra("projectId",brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType",brandListBeanList.get(position).getRent_type());
                    intentFbList.putExtra("projectType","1");
                    intentFbList.putExtra("orderStatus",brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());
                    intentFbList.putExtra("commissionType",brandListBeanList.get(position).getCommissionType());
                    startActivity(intentFbList);
                }else if(type.equals("fy_rg")&&brandListBeanList.get(position).getSumMyFollowList().get(2).getNumber()!=0){
                    intentFbList.putExtra("type","rg");
                    intentFbList.putExtra("projectId",brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType",brandListBeanList.get(position).getRent_type());
                    intentFbList.putExtra("projectType","1");
                    intentFbList.putExtra("orderStatus",brandListBeanList.get(position).getSumMyFollowList().get(2).getKey());
                    intentFbList.putExtra("commissionType",brandListBeanList.get(position).getCommissionType());
                    startActivity(intentFbList);
                }else if(type.equals("fy_qy")&&brandListBeanList.get(position).getSumMyFollowList().get(3).getNumber()!=0){
                    intentFbList.putExtra("type","qy");
                    intentFbList.putExtra("projectId",brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType",brandListBeanList.get(position).getRent_type());
                    intentFbList.putExtra("projectType","1");
                    intentFbList.putExtra("orderStatus",brandListBeanList.get(position).getSumMyFollowList().get(3).getKey());
                    intentFbList.putExtra("commissionType",brandListBeanList.get(position).getCommissionType());
                    startActivity(intentFbList);
                }else if(type.equals("fy_jy")&&brandListBeanList.get(position).getSumMyFollowList().get(4).getNumber()!=0){
                    intentFbList.putExtra("type","jy");
                    intentFbList.putExtra("projectId",brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType",brandListBeanList.get(position).getRent_type());
                    intentFbList.putExtra("projectType","1");
                    intentFbList.putExtra("orderStatus",brandListBeanList.get(position).getSumMyFollowList().get(4).getKey());
                    intentFbList.putExtra("commissionType",brandListBeanList.get(position).getCommissionType());
                    startActivity(intentFbList);
                }
            }
        });

    }

    /**
     * Installs load-more on scroll and pull-to-refresh. Load-more uses the adapter and layout
     * manager, which exist only after initDataViewBind has run.
     */
    private void initSwipeRefreshLayout() {
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Triggers when scrolling stops with the last adapter position visible. For
                // example, with 10 items, lastVisibleItem 9 gives 9 + 1 == 10. isLoading stops
                // repeated triggers while a page is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading){
                        isLoading = true;
                        adapter.changeState(1);
                        // After 100 ms, advances pageNum and sends the same query as fetchData for
                        // that page. Footer state 1 stays on until case 2 of response sets state 0
                        // or 2.
                        new Handler().postDelayed(() -> {
                            pageNum = pageNum + 1;
                            if (type.equals("release")){
                                if (!name.equals("")){
                                    if (agentId.equals("")){
                                        mIMyReleaseFollowUpShopAPresenter.findMyPublishShopPage(Tool.getUserAddress(mContext).getCityId(), "-1", pageSize, pageNum, auditStatus,"sy");
                                    }else {
                                        mIMyReleaseFollowUpShopAPresenter.findMyPublishShopPage(Tool.getUserAddress(mContext).getCityId(), agentId, pageSize, pageNum, auditStatus,"sy");
                                    }
                                }else{
                                    mIMyReleaseFollowUpShopAPresenter.findMyPublishShopPage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, auditStatus,"my");
                                }

                            }else{
                                mIMyReleaseFollowUpShopAPresenter.loadMyFollowShopPage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum);
                            }
                        }, 100);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the last visible position current for the idle-state check above.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Pull-to-refresh: resets paging and the opened-shop marks, then requests page 1 with the
        // same scope rules as fetchData.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mapIds.clear();
                map.clear();
                if (type.equals("release")){
                    if (!name.equals("")){
                        if (agentId.equals("")){
                            mIMyReleaseFollowUpShopAPresenter.findMyPublishShopPage(Tool.getUserAddress(mContext).getCityId(), "-1", pageSize, pageNum, auditStatus,"sy");
                        }else {
                            mIMyReleaseFollowUpShopAPresenter.findMyPublishShopPage(Tool.getUserAddress(mContext).getCityId(), agentId, pageSize, pageNum, auditStatus,"sy");
                        }
                    }else{
                        mIMyReleaseFollowUpShopAPresenter.findMyPublishShopPage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, auditStatus,"my");
                    }

                }else{
                    mIMyReleaseFollowUpShopAPresenter.findMyFollowShopPage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum);
                }
            }
        });
    }
    /**
     * Filled from the arguments in fetchData and reused by refresh and load-more to repeat the
     * same query scope.
     */
    String agentId="",name="";

    @Override
    protected int getLayout() {
        return R.layout.include_list_all_no_dowm;
    }

    /**
     * Clears the map after the base class has run its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        map.clear();
    }

    /**
     * Id of the shop whose switch was tapped last, set by the switch listener.
     */
    String ids="";
    /**
     * Shows the confirm dialog for one shop. putOnSale selects putting it on sale, otherwise taking
     * it down. shopId is the shop id sent with the request.
     */
    private void showDialogReleaseYes(boolean putOnSale,boolean takeDown,int position,String shopId) {
        Log.e("dialogRelease","-----------------chufa");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.DialogTheme);//获取AlertDialog.Builder对象
        View viewDg = View.inflate(mContext, R.layout.dialog_release_house,null);//获取自定义布局
        builder.setView(viewDg);//设置给builder
        AlertDialog mAlertDialog = builder.create();//创建AlertDialog
        TextView tvMsg=viewDg.findViewById(R.id.tv_dialog_msg);
        TextView tvTitle=viewDg.findViewById(R.id.tv_dialog_title);
        TextView tvCancel=viewDg.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tvCommit=viewDg.findViewById(R.id.tv_dialog_shop_details_commit);
        tvTitle.setText("温馨提示");
        tvCancel.setText("取消");
        tvCommit.setText("确定");
        // Only putOnSale decides the wording here and the value sent on confirm. The takeDown and
        // position parameters are not read.
        if (putOnSale){
            tvMsg.setText("确定要上架该房源？");
        }else {
            tvMsg.setText("确定要下架该房源？");
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {//取消键点击事件
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();//关闭自定义dialog弹窗
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {//提交键点击
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();//关闭自定义dialog弹窗
                    // Confirm sends "1" to put the shop on sale or "0" to take it down, with the
                    // current city id. The reply arrives in response as code 3.
                    if (putOnSale){
                        mIMyReleaseFollowUpShopAPresenter.houseOut(shopId,"1",Tool.getUserAddress(mContext).getCityId());
                    }else{
                        mIMyReleaseFollowUpShopAPresenter.houseOut(shopId,"0",Tool.getUserAddress(mContext).getCityId());
                    }

            }
        });
        mAlertDialog.setCancelable(false);//false 点击旁边按钮 不消失 按退出铵钮也不消失
        mAlertDialog.show();//显示弹窗
    }
    /**
     * Direction of the last switch tap: false means put on sale, true means take down. Case 3 of
     * response reads it to choose the toast and the row payload.
     */
    private boolean isFlags=false;
    /**
     * Adapter position of the row whose switch was tapped last. Case 3 of response uses it to
     * update that row.
     */
    private int positions=0;
}
