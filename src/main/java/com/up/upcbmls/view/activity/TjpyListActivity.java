/*
 * Shows a paged list of recommended entries for the user's city, using the presenter for requests
 * and response() for results. A flag 1 reply replaces the list and builds a new adapter, and a
 * flag 2 reply appends one page to it. The scroll listener asks for the next page when the last
 * row is visible and isLoading is false. Swipe refresh resets pageNum to 1 and asks for the first
 * page again. pageNum and isLoading are shared between the scroll listener and response(), so each
 * reply must update both to keep paging in step.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvFriendListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.FriendListEntity;
import com.up.upcbmls.presenter.impl.TjpyListAPresenterImpl;
import com.up.upcbmls.presenter.inter.ITjpyListAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ITjpyListAView;

import java.util.ArrayList;
import java.util.List;

public class TjpyListActivity extends BaseActivity implements View.OnClickListener,ITjpyListAView{
    /**
     * Created in initEvent; first pages go through myCompanyList, later pages through
     * loadMyCompanyList, and every result comes back through response with a flag.
     */
    private ITjpyListAPresenter mITjpyListAPresenter;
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
    /**
     * A page that returns fewer rows than this is treated as the last page.
     */
    int pageSize=10;
    /**
     * 1-based page counter; raised only inside the delayed scroll task and reset to 1 by a
     * refresh.
     */
    int pageNum=1;
    Dialog mDialog;
    /**
     * Replaced by each flag 1 reply and extended by each flag 2 reply.
     */
    List<FriendListEntity.DataBean> listBeans=new ArrayList<>();
    RvFriendListAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Refreshed from the layout manager on every scroll event and read when scrolling stops.
     */
    int lastVisibleItem;
    /**
     * Also left true once the last page has arrived, which stops the scroll listener from asking
     * for more.
     */
    boolean isLoading;//是否加载中

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.rl_app_title_return){
            finish();
        }
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        tv_app_title_title.setText("已推荐列表");
        mITjpyListAPresenter=new TjpyListAPresenterImpl(this);
        mDialog= DialogUtil.createLoadingDialog(mContext,"加载中...");
        // First page request; the loading dialog made on the line before is closed only from
        // response or initDataViewBind.
        mITjpyListAPresenter.myCompanyList(pageSize,pageNum, Tool.getUserAddress(mContext).getCityId());
        initSwipeRefreshLayout();
    }

    @Override
    public <T> void response(T data, int flag) {
        // Flag 1 is a first page, 2 a next page, 102 and 1022 carry an error text, and 202 leads
        // to the login screen.
        switch (flag) {
            case 102:
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                if(srl_refresh!=null){
                    srl_refresh.setRefreshing(false);
                }
                // Only a next page is asked for with pageNum above 1 (a refresh resets it first):
                // step back so the next scroll asks for the failed page again.
                if(pageNum>1 && adapter!=null){
                    pageNum--;
                    adapter.changeState(0);
                    isLoading=false;
                }
                break;
            case 1:
                // The reply is a JSON string whose "data" field holds the array of entries.
                JSONObject jsonObject = JSONObject.parseObject((String) data);
                listBeans = JSONArray.parseArray(jsonObject.getString("data"), FriendListEntity.DataBean.class);
                Log.e("pufragment","------list-size:"+listBeans.size());
                // For an empty first page, initDataViewBind is never reached, so the dialog and
                // refresh spinner must be closed here.
                if(listBeans.size()<=0){
                    if(srl_refresh!=null){
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("暂无团队成员，快快去发展团队吧～");
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                }else{
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    // Builds a new adapter each time, so a refresh replaces the old adapter and
                    // its state.
                    initDataViewBind(listBeans);
                }
                break;
            case 2:
                JSONObject jsonObject2 = JSONObject.parseObject((String) data);
                List<FriendListEntity.DataBean> list2 = JSONArray.parseArray(jsonObject2.getString("data"), FriendListEntity.DataBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment","------list2-size:"+list2.size()+"---------listBeans.size:"+listBeans.size());
                // With pageSize 10, a page of 4 rows sets state 2 and keeps isLoading true, so no
                // further request is made; a full page of 10 sets state 0 and allows the next
                // scroll to load.
                if(list2.size()<pageSize){
                    adapter.changeState(2);
                    isLoading=true;
                }else{
                    adapter.changeState(0);
                    isLoading=false;
                }
                break;
            case 202:
                // Opens the login screen without finishing this activity.
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_tjpy_list;
    }
    /**
     * Example: 7 rows is less than pageSize 10, so state 2 is set and isLoading stays true; the
     * scroll listener then never asks for page 2.
     */
    private void initDataViewBind(List<FriendListEntity.DataBean> listBeans){
        adapter = new RvFriendListAdapter(mContext,listBeans);
        if(listBeans.size()<pageSize){
            adapter.changeState(2);
            isLoading=true;
        }else{
            adapter.changeState(0);
            isLoading=false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(mContext);
        // Null checks guard against the views having been unbound before a late reply.
        if(rcv_list!=null){
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if(srl_refresh!=null){
            srl_refresh.setRefreshing(false);
        }
    }
    private void initSwipeRefreshLayout(){
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only when scrolling has stopped on the final row, e.g. with 10 rows
                // lastVisibleItem must be 9, and no load is running. Setting isLoading at once
                // keeps repeated idle events from sending a second request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    isLoading = true;
                    adapter.changeState(1);
                    // pageNum is raised only when this 100 ms delayed task runs, just before the
                    // request.
                    new Handler().postDelayed(() -> {
                        pageNum++;
                        mITjpyListAPresenter.loadMyCompanyList(pageSize,pageNum,
                                Tool.getUserAddress(mContext).getCityId());
                    }, 100);
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // isLoading is not cleared here; the flag 1 reply clears or sets it again through
                // initDataViewBind.
                pageNum=1;
                mITjpyListAPresenter.myCompanyList(pageSize,pageNum,
                        Tool.getUserAddress(mContext).getCityId());
            }
        });
    }

    /**
     * This view hands no data to the presenter through this hook.
     */
    @Override
    public <T> T request(int flag) {
        return null;
    }
}
