/*
 * Shows the user's published listings in a paged RecyclerView, asking the presenter for pages and
 * handling its replies in response, with pull-to-refresh, load-more at the list end, taps that
 * open follow-up list screens and a confirmed list/delist switch. A requestCode 1 reply replaces
 * listBeans and rebuilds the adapter; a requestCode 2 reply appends to that same list. pageNum and
 * isLoading are shared by the scroll listener, response and onRequestFailed, and together decide
 * whether another page may be requested. The listeners call the presenter created in initEvent,
 * and the scroll check reads an adapter that exists only after a first non-empty page.
 */
package com.up.upcbmls.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.up.upcbmls.adapter.RvReleaseFollowListKyAdapter;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.MyReleaseFollowUpEntity;
import com.up.upcbmls.entity.MyReleaseFollowUpKyEntity;
import com.up.upcbmls.presenter.impl.MyReleaseFollowUpUserAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyReleaseFollowUpUserAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.FbHouseDtOperationListActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.OperationFunctionActivity;
import com.up.upcbmls.view.activity.OperationFunctionJyActivity;
import com.up.upcbmls.view.activity.OperationListActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpUserAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IMyReleaseFollowUpUserAView so the presenter can hand its replies back through
 * response.
 */
public class CustomerSourceHasPassedFragment extends BaseFragment implements IMyReleaseFollowUpUserAView {


    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;

    /**
     * Adapter position of the last visible row, refreshed on every scroll event and compared with
     * the adapter's item count to tell when the end of the list is showing.
     */
    int lastVisibleItem ;
    /**
     * Gate for load-more: true while a page is in flight or after a short page has shown there is
     * nothing more, and the scroll listener only requests a page while it is false.
     */
    boolean isLoading=false;

    LinearLayoutManager layoutManager;
    RvReleaseFollowListKyAdapter adapter;
    MyReleaseFollowUpEntity myReleaseFollowUpEntity;
    /**
     * These intents are built once and reused for every tap; each tap writes the same five extras
     * again, so values from an earlier tap are overwritten rather than left behind.
     */
    Intent intentDfList, intentFbList, intentOF,intentJy, intentRentBuyShopDetails;
    Dialog mDialog;


    private IMyReleaseFollowUpUserAPresenter mIMyReleaseFollowUpUserAPresenter;

    /**
     * Puts type into the fragment's argument Bundle under the key "type"; Android keeps that
     * Bundle when it re-creates the fragment.
     */
    public static  CustomerSourceHasPassedFragment newInstance(String type) {
        CustomerSourceHasPassedFragment f = new   CustomerSourceHasPassedFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }


    private String type = "release";
    /**
     * Sent unchanged as the projectType extra to every follow-up screen opened from a row.
     */
    private String projectType = "3";//项目类型

    /**
     * Used both as the request size and as the last-page test: a reply with fewer than 10 rows
     * ends paging.
     */
    private int pageSize = 10;
    /**
     * 1-based page counter: reset to 1 on refresh, raised by one just before a load-more request,
     * and lowered again by onRequestFailed when that request fails.
     */
    private int pageNum = 1;
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    private Map<String, Boolean> map = new HashMap<>();
    private boolean isFirst = false;

    /**
     * Rows currently shown; the same list object is handed to initDataViewBind, so the row
     * listeners and later pages work on this one list until the next first-page reply replaces it.
     */
    List<MyReleaseFollowUpKyEntity.ListBean> listBeans = new ArrayList<>();
    /**
     * Message placed in the no-data layout when the first page comes back empty.
     */
    String nullDataText = "暂无发布记录，快快去发布吧～";
    private boolean isFlags=false;
    private int positions=0;
    /**
     * Set only when a list tap is made on the switch; a delist tap leaves the previous value in
     * place.
     */
    private String ids="";
    @Override
    protected void initEvent() {
        intentOF = new Intent(mContext, OperationFunctionActivity.class);
        intentJy = new Intent(mContext, OperationFunctionJyActivity.class);
        intentDfList = new Intent(mContext, OperationListActivity.class);
        intentFbList = new Intent(mContext, FbHouseDtOperationListActivity.class);
        // The presenter receives this fragment as its view and reports back through response;
        // fetchData and both listeners call it, so it has to exist before they run.
        mIMyReleaseFollowUpUserAPresenter = new MyReleaseFollowUpUserAPresenterImpl(this);
        if (type.equals("release")) {
            nullDataText = "暂无发布记录，快快去发布吧～";
        }

        intentRentBuyShopDetails = new Intent(mContext, RentBuyShopDetailsActivity.class);
        getArguments();
    }

    @Override
    protected void initView() {
        // Only the scroll and refresh listeners are wired here; the adapter, its layout manager
        // and the row listeners are attached later, when the first page arrives.
        initListener();
    }

    private void initListener() {
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        // The loading dialog is closed when the first-page response arrives in case 1, or by a
        // failure reply through onRequestFailed.
        mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
        // Requests the first page with pageNum as it stands (1 on first load) and pageSize 10,
        // using the city from the user's stored address and the user's id.
        mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 1);
    }

    @Override
    protected int getLayout() {
        return R.layout.include_list_all_no_dowm;
    }


    @Override
    public <T> void response(T data, int requestCode) {
        // Dispatches presenter replies: 1 carries the first page, 2 a further page, and 202, 102
        // and 1022 are failure cases whose payload is a message to show.
        switch (requestCode) {
            case 1:
                DialogUtil.closeDialog(mDialog);
                String json = (String) data;
                isFirst = false;
                // Parses the reply's "list" field into row beans and assigns a new list to
                // listBeans, so a refresh drops every row loaded from earlier pages.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(json).getString("list"), MyReleaseFollowUpKyEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // An empty first page hides the list and shows the no-data layout with
                // nullDataText; the null checks let the reply be handled even when those views are
                // not bound.
                if (listBeans.size() <= 0) {
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    if (cl_app_no_data_all != null) {
                        cl_app_no_data_all.setVisibility(View.VISIBLE);
                        rcv_list.setVisibility(View.GONE);
                        tv_app_no_data_line1.setText(nullDataText);
                    }
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    // A non-empty first page always gets a brand-new adapter rather than an update
                    // of the old one.
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }
                break;
            case 2:
                String json2 = (String) data;
                List<MyReleaseFollowUpKyEntity.ListBean> list2 = JSONArray.parseArray(JSONObject.parseObject(json2).getString("list"), MyReleaseFollowUpKyEntity.ListBean.class);
                // Appends in place to the list the adapter was built with, so with ten rows loaded
                // a seven-row page brings the list to 17.
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());
                // A short page ends paging: with pageSize 10, a 7-row reply sets state 2 and
                // leaves isLoading true so the scroll listener stops asking, while a full 10-row
                // reply sets state 0 and reopens loading.
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 202:
                // The dialog, spinner and paging are reset before the login screen opens; data +
                // "" turns the payload into text even when it is null.
                onRequestFailed();
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));

                break;
            case 102:
                // 102 and 1022 are handled alike: reset the dialog, spinner and paging, then toast
                // the message carried in data.
                onRequestFailed();
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                onRequestFailed();
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Ends a failed request: closes the loading dialog and spinner, and when a next page was
     * loading, steps pageNum back and reopens scroll loading.
     */
    private void onRequestFailed() {
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
        // pageNum above 1 means a load-more request was the one that failed; stepping back, say
        // from 3 to 2, makes the next scroll to the end ask for page 3 again.
        if (pageNum > 1) {
            pageNum--;
            adapter.changeState(0);
            isLoading = false;
        }
    }

    /**
     * Builds a fresh adapter over the given list, sets its paging state, attaches it with a new
     * LinearLayoutManager, closes the loading dialog and spinner, then registers the row-tap and
     * switch listeners; the layoutManager stored here is the one onScrolled reads.
     */
    private void initDataViewBind(List<MyReleaseFollowUpKyEntity.ListBean> brandListBeanList) {
        adapter = new RvReleaseFollowListKyAdapter(mContext, brandListBeanList, type,"1");
        // Same short-page rule as for later pages: fewer than pageSize rows means no further page
        // will be requested.
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(2);
            isLoading=true;
        } else {
            adapter.changeState(0);
            isLoading=false;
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

        //RvReleaseFollowListKyAdapter中item事件监听
        adapter.setOnItemChrldListner((View v, int position, String name) -> {
            // Each row's sumMyFollowList is read by index, 0 for lx, 1 for df, 2 for rg, 3 for qy
            // and 4 for jy, so every branch expects at least five entries and a shorter list
            // throws IndexOutOfBoundsException.
            if (name.equals("dflr")) {
                // dflr opens OperationFunctionActivity only when the df count at index 1 is zero;
                // with a non-zero count the tap does nothing.
                if (brandListBeanList.get(position).getSumMyFollowList().get(1).getNumber()==0){
                    intentOF.putExtra("type", "df");
                    intentOF.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentOF.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentOF.putExtra("projectType", projectType);
                    intentOF.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());
                    startActivity(intentOF);
                }
            } else if (name.equals("dflb")) {
                // dflb opens OperationListActivity whatever the df count is, passing the key at
                // index 1 as orderStatus.
                intentDfList.putExtra("type", "df");
                intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                intentDfList.putExtra("projectType", projectType);
                intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());
                startActivity(intentDfList);
            } else if (name.equals("rglb")) {
                // The rg, qy and jy branches open OperationListActivity only when their own count
                // is non-zero, each passing that entry's key as orderStatus.
                if (brandListBeanList.get(position).getSumMyFollowList().get(2).getNumber()!=0) {
                    intentDfList.putExtra("type", "rg");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(2).getKey());
                    startActivity(intentDfList);
                }

            } else if (name.equals("qylb")) {
                if (brandListBeanList.get(position).getSumMyFollowList().get(3).getNumber()!=0) {
                    intentDfList.putExtra("type", "qy");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(3).getKey());
                    startActivity(intentDfList);
                }

            } else if (name.equals("jylb")) {
                if (brandListBeanList.get(position).getSumMyFollowList().get(4).getNumber()!=0) {
                    intentDfList.putExtra("type", "jy");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(4).getKey());
                    startActivity(intentDfList);
                }

            }else if (name.equals("fy_lx")){
                // The fy_ branches follow the same pattern for FbHouseDtOperationListActivity:
                // each opens it only when the count at its index is non-zero.
                if (brandListBeanList.get(position).getSumMyFollowList().get(0).getNumber()!=0){
                    intentFbList.putExtra("type", "lx");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(0).getKey());
                    startActivity(intentFbList);
                }
            }else if (name.equals("fy_df")){
                if (brandListBeanList.get(position).getSumMyFollowList().get(1).getNumber()!=0) {
                    intentFbList.putExtra("type", "df");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());
                    startActivity(intentFbList);
                }
            }else if (name.equals("fy_rg")){
                if (brandListBeanList.get(position).getSumMyFollowList().get(2).getNumber()!=0){
                    intentFbList.putExtra("type", "rg");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(2).getKey());
                    startActivity(intentFbList);
                }
            }else if (name.equals("fy_qy")){
                if (brandListBeanList.get(position).getSumMyFollowList().get(3).getNumber()!=0) {
                    intentFbList.putExtra("type", "qy");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(3).getKey());
                    startActivity(intentFbList);
                }
            }else if (name.equals("fy_jy")){
                if (brandListBeanList.get(position).getSumMyFollowList().get(4).getNumber()!=0) {
                    intentFbList.putExtra("type", "jy");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(4).getKey());
                    startActivity(intentFbList);
                }
            }


        });
        //房源上下架监听
        adapter.setOnSwitchListner((View v, int position, boolean isSell)->{
            // isSell false offers to list the item and true offers to delist it. positions and
            // isFlags are stored in fields and always describe the most recent switch tap; the
            // request callback uses the position and isOff passed to the dialog instead.
            if (!isSell) {
                Log.e("switchIndex","------adapter点击时触发上架--------position:"+position);
                this.positions=position;
                this.isFlags=false;
                this.ids=brandListBeanList.get(position).getId();
                // Passing true then false asks to list: isFlag chooses the list prompt and makes
                // the confirmed request send 1 to getPassenger.
                showDialogReleaseYes(true,false,position, brandListBeanList.get(position).getId());
            } else {
                Log.e("switchIndex","------adapter点击时触发下架--------position:"+position);
                this.positions=position;
                this.isFlags=true;
                // The delist path passes the reverse pair, so the prompt asks to delist and the
                // confirmed request sends 0.
                showDialogReleaseYes(false,true,position, brandListBeanList.get(position).getId());
            }

        });

    }

    private void initSwipeRefreshLayout() {


        //列表的滚动事件
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more starts only when scrolling comes to rest with the last row visible and
                // isLoading false; with 10 items the last row is position 9, and 9 plus 1 equals
                // the count of 10.
                if (newState==RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    // isLoading is raised before the delayed post, so further idle events at the
                    // list end cannot queue a second request; state 1 marks a page as loading.
                    isLoading=true;
                    adapter.changeState(1);
                    new Handler().postDelayed(()->{
                        // pageNum rises inside the 100 ms delayed task, right before the request,
                        // so a failure's step back lands on the page that was last asked for.
                        pageNum++;
                        if (type.equals("release")) {
                            mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 1);
                        } else {
                            mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 1);
                        }
                    },100);


                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll so that the idle check compares against the latest last
                // visible position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            }
        });
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1 and empties both maps; the first-page reply then
                // replaces the list and builds a new adapter.
                pageNum = 1;
                mapIds.clear();
                map.clear();
                if (type.equals("release")) {
                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 1);
                } else {
                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 1);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties map when the fragment is destroyed, as a refresh also does.
        map.clear();
    }



    /**
     * Shows a confirmation dialog; on confirm it sends getPassenger with the row's id and 1 when
     * isFlag is true or 0 otherwise, and a 101 reply updates that row through the adapter's maps
     * and a payload refresh.
     */
    private void showDialogReleaseYes(boolean isFlag, boolean isOff, int position, String id) {
        Log.e("dialogRelease", "-----------------chufa");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_house, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // These ids are looked up in the inflated dialog view, not in the fragment's own layout.
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tvCommit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);

        tvTitle.setText("温馨提示");
        tvCancel.setText("取消");
        tvCommit.setText("确定");
        if (isFlag) {
            tvMsg.setText("确定要上架该房源？");
        } else {
            tvMsg.setText("确定要下架该房源？");
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no request is sent and the row stays as it was.
                dialog.dismiss();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so the outcome is reported only
                // through a toast and the adapter.
                dialog.dismiss();
                if (isFlag) {
                    // The city id here comes from the stored user data, while page requests use
                    // the city from the user's address; the call runs on the io scheduler and its
                    // reply is delivered on the main thread, where the toasts and adapter are
                    // touched.
                    RetrofitHelper.getInstance().getRetrofitService().getPassenger(id,Tool.getUser(getActivity()).getData().getCityId(),1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultObserver<String>() {
                                @Override
                                public void onNext(String t) {
                                    // Only code 101 changes the row; 202 and any other code leave
                                    // it as it is.
                                    String code = JSONObject.parseObject(t).getString("code");
                                    if (code.equals("202")){
                                    } else if (code.equals("101")){
                                        // isOff, passed in by the switch listener, picks the toast
                                        // text and the value stored in getMapUpdates for that row.
                                        // getBooleanMap is set to true either way, and 1 or 0 goes
                                        // to notifyItemChanged as the payload for that row.
                                        if (isOff==false){
                                            Toast.makeText(mActivity, "上架成功", Toast.LENGTH_SHORT).show();
                                            adapter.getBooleanMap().put(position, true);
                                            adapter.notifyItemChanged(position,1);
                                            adapter.getMapUpdates().put(position,true);
                                        }else {
                                            Toast.makeText(mActivity, "下架成功", Toast.LENGTH_SHORT).show();
                                            adapter.getBooleanMap().put(position, true);
                                            adapter.notifyItemChanged(position,0);
                                            adapter.getMapUpdates().put(position,false);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Every failure, a timeout included, shows the same network
                                    // toast and leaves the row unchanged.
                                    String err = e.toString();
                                    Toast.makeText(mActivity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                                    if (err.equals("java.net.SocketTimeoutException: timeout")) {

                                    } else {

                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });


                } else {
                    // The delist request handles its reply the same way as the list request above;
                    // the toast text still follows isOff.
                    RetrofitHelper.getInstance().getRetrofitService().getPassenger(id,Tool.getUser(getActivity()).getData().getCityId(),0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultObserver<String>() {
                                @Override
                                public void onNext(String t) {
                                    String code = JSONObject.parseObject(t).getString("code");
                                    if (code.equals("202")){
                                    } else if (code.equals("101")){
                                        if (isOff==false){
                                            Toast.makeText(mActivity, "上架成功", Toast.LENGTH_SHORT).show();
                                            adapter.getBooleanMap().put(position, true);
                                            adapter.notifyItemChanged(position,1);
                                            adapter.getMapUpdates().put(position,true);
                                        }else {
                                            Toast.makeText(mActivity, "下架成功", Toast.LENGTH_SHORT).show();
                                            adapter.getBooleanMap().put(position, true);
                                            adapter.notifyItemChanged(position,0);
                                            adapter.getMapUpdates().put(position,false);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    String err = e.toString();
                                    Toast.makeText(mActivity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                                    if (err.equals("java.net.SocketTimeoutException: timeout")) {

                                    } else {

                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                }

            }
        });
        // Not cancelable, so the back key and outside taps do not close it; only the Cancel or
        // Confirm buttons do.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public <T> T request(int requestCode) {
        // Returns null for every requestCode; this fragment supplies no values when asked.
        return null;
    }

}
