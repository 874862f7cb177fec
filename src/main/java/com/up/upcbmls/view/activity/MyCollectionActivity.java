/*
 * Shows the user's saved shop collections as a paged list, with pull-to-refresh, load-more on
 * scroll, and an edit mode for deleting selected entries. The presenter fetches data and calls
 * back into response with a code: 1 replaces the list and rebuilds the adapter, 2 appends a page,
 * and 3 follows a delete by reloading page 1. The scroll listener, the refresh listener and those
 * callbacks share pageNum, isLoading and listBeans, so isLoading must be cleared by a reply before
 * another page is asked for. Edit state and selected ids are reached through static methods on
 * RvShopListDelAdapter, which is why leaving the screen resets them.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.up.upcbmls.adapter.RvShopListDelAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.ShopCollectionsBean1;
import com.up.upcbmls.presenter.impl.MyCollectionAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyCollectionAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.view.inter.IMyCollectionAView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener, IMyCollectionAView {

    private IMyCollectionAPresenter mIMyCollectionAPresenter;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.btn_activity_my_collection_del)
    Button btn_activity_my_collection_del;
    @BindView(R.id.srl_fragment_order)
    SwipeRefreshLayout srl_fragment_order;
    @BindView(R.id.rcv_activity_qz_info_list)
    RecyclerView rcv_activity_qz_info_list;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.btn_app_no_data)
    Button btn_app_no_data;

    /**
     * Page size also decides where the data ends: any page shorter than 10 items marks the list as
     * fully loaded.
     */
    private int pageSize = 10;
    /**
     * 1-based page index; reset to 1 by refresh and after a delete, and advanced only when a next
     * page is requested.
     */
    private int pageNum = 1;
    List<ShopCollectionsBean1.ShopCollectionsBean> listBeans = new ArrayList<>();
    Dialog mDialog;
    RvShopListDelAdapter adapter;
    LinearLayoutManager layoutManager;
    int lastVisibleItem;
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    /**
     * True while not in edit mode; the title's right text toggles it and shows or hides the delete
     * button to match.
     */
    private boolean isDel = true;
    /**
     * Comma-joined ids built when deleting; reset before each delete, after a delete completes
     * (code 3) and when leaving by the return button.
     */
    String delId = "";
    /**
     * Blocks further load-more requests; true while a next page is pending, or after a short page
     * showed there is no more data.
     */
    boolean isLoading;

    @Override
    public <T> T request(int request) {
        return null;
    }

    /**
     * Handles presenter results by code; 202 (login expired) opens LoginActivity, and 102 and 1022
     * only show the message as a toast.
     */
    @Override
    public <T> void response(T data, int what) {
        switch (what) {
            case 1://获取收藏第一页
                // The reply is a JSON string whose shopCollections array becomes a fresh list,
                // replacing whatever pages were loaded before.
                listBeans = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("shopCollections"), ShopCollectionsBean1.ShopCollectionsBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                if (listBeans.size() <= 0) {
                    if (srl_fragment_order != null) {
                        //调用SwipeRefreshLayout的方法，停止刷新，隐藏进度布局
                        srl_fragment_order.setRefreshing(false);
                    }
                    //无数据
                    RvShopListDelAdapter.setEdit(false);
                    // With nothing left, edit mode is dropped and refresh is re-enabled, so a list
                    // emptied by a delete returns the screen to its normal state with the collect
                    // button shown.
                    isDel = true;
                    srl_fragment_order.setEnabled(true);
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_activity_qz_info_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("暂无数据~");
                    tv_app_title_right_text.setText("删除");
                    btn_activity_my_collection_del.setVisibility(View.GONE);
                    btn_app_no_data.setVisibility(View.VISIBLE);
                    btn_app_no_data.setText("立即收藏");
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_activity_qz_info_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }
                break;
            case 2://获取收藏下一页
                // Next-page items are appended to listBeans, the same list object that
                // initDataViewBind handed to the adapter, so positions keep lining up across
                // pages.
                List<ShopCollectionsBean1.ShopCollectionsBean> list = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("shopCollections"), ShopCollectionsBean1.ShopCollectionsBean.class);
                listBeans.addAll(list);
                // E.g. a page of 4 items: 4 < 10, so the adapter gets state 2 and isLoading stays
                // true, which stops further requests; a full page of 10 gives state 0 and reopens
                // loading.
                if (list.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;//没有多于10条数据，不加载
                } else {
                    adapter.changeState(0);
                    isLoading = false;//还可能有多一页的数据，可以加载
                }
                break;
            case 3://删除收藏
                // A finished delete resets paging and reloads page 1, keeping edit mode on; the
                // code-1 branch turns edit mode off if the reloaded list comes back empty.
                pageNum = 1;
                delId = "";
                mIMyCollectionAPresenter.selectCollectionList(pageSize, pageNum);
                RvShopListDelAdapter.setEdit(true);
                break;
            case 202://登录失效
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_collection;
    }

    /**
     * Wires the clicks, creates the presenter, creates the loading dialog that the first-page
     * handling later closes, and requests page 1; the presenter must exist before that request,
     * and the scroll and refresh listeners are attached last.
     */
    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        tv_app_title_right_text.setOnClickListener(this);
        btn_activity_my_collection_del.setOnClickListener(this);
        btn_app_no_data.setOnClickListener(this);
        tv_app_title_right_text.setText("删除");
        tv_app_title_title.setText("我的收藏");
        mIMyCollectionAPresenter = new MyCollectionAPresenterImpl(this);
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        mIMyCollectionAPresenter.selectCollectionList(pageSize, pageNum);
        initSwipeRefreshLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the edit flag and the selected ids before finishing, since both are held
            // through static adapter methods rather than by this activity.
            case R.id.rl_app_title_return:
                delId = "";
                RvShopListDelAdapter.setEdit(false);
                RvShopListDelAdapter.getMapList().clear();
                finish();
                break;
            case R.id.btn_app_no_data:
                startActivity(new Intent(MyCollectionActivity.this, HomeActivity.class));
                finish();
                break;
            // With no items loaded, a toast says there is nothing to delete; otherwise this
            // toggles edit mode, disabling pull-to-refresh while editing so a refresh cannot
            // rebuild the adapter mid-edit.
            case R.id.tv_app_title_right_text:
                if (listBeans.size() < 1) {
                    Toast.makeText(mContext, "暂无可以删除的数据~", Toast.LENGTH_SHORT).show();
                } else {
                    if (isDel) {
                        srl_fragment_order.setEnabled(false);
                        RvShopListDelAdapter.setEdit(true);
                        adapter.notifyDataSetChanged();
                        btn_activity_my_collection_del.setVisibility(View.VISIBLE);
                        tv_app_title_right_text.setText("完成");
                        isDel = false;
                    } else {
                        srl_fragment_order.setEnabled(true);
                        RvShopListDelAdapter.setEdit(false);
                        adapter.notifyDataSetChanged();
                        btn_activity_my_collection_del.setVisibility(View.GONE);
                        tv_app_title_right_text.setText("删除");
                        isDel = true;
                    }
                }
                break;
            case R.id.btn_activity_my_collection_del:
                // Collects every value from the selected-id maps into a comma list, e.g. values 5
                // and 8 give "5,8," which is trimmed to "5,8" before deleteCollection; the
                // selection is cleared right after sending.
                if (RvShopListDelAdapter.getMapList().size() > 0) {
                    delId = "";
                    //获取集合中选中的Id
                    for (Map<Integer, Object> integerStringMap : RvShopListDelAdapter.getMapList()) {
                        for (Map.Entry<Integer, Object> m : integerStringMap.entrySet()) {
                            Log.e("UntieBankCardActivity", "key:" + m.getKey() + "------value:" + m.getValue());
                            delId= delId + m.getValue()+",";
                        }
                    }
                    if (delId.length() > 0) {
                        delId = delId.substring(0, delId.length() - 1);
                        mIMyCollectionAPresenter.deleteCollection(delId);
                        Log.e("UntieBankCardActivity", "拼接的Id：----》" + delId);
                        RvShopListDelAdapter.getMapList().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }

    }

    // 列表适配
    private void initDataViewBind(final List<ShopCollectionsBean1.ShopCollectionsBean> listBeans) {
        // Builds a new adapter over the given list each time page 1 arrives, sets its state from
        // the list size by the same rule as later pages, attaches a fresh layout manager, and
        // closes the dialog and refresh spinner.
        adapter = new RvShopListDelAdapter(mContext, listBeans);
        if (listBeans.size() < pageSize) {//没有数据了，不能继续加载
            adapter.changeState(2);
            isLoading = true;
        } else {//还有数据，可以继续加载
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        // The scroll listener reads lastVisibleItem through this field, so it has to be replaced
        // together with the adapter.
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_activity_qz_info_list != null) {
            rcv_activity_qz_info_list.setLayoutManager(layoutManager);
            rcv_activity_qz_info_list.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_fragment_order != null) {
            //调用SwipeRefreshLayout的方法，停止刷新，隐藏进度布局
            srl_fragment_order.setRefreshing(false);
        }
    }

    //SwipeRefreshLayout
    private void initSwipeRefreshLayout() {
        //设置滑动监听
        rcv_activity_qz_info_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滑动到底部自动加载
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // Fires when scrolling stops with the last row visible, e.g. lastVisibleItem 9
                // with 10 rows; isLoading is set at once so idle events during the 300 ms delay
                // and the request do not ask twice.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    isLoading = true;
                    adapter.changeState(1);//滑到底部显示加载中
                    new Handler().postDelayed(() -> {
                        // pageNum is advanced inside the delayed task, just before
                        // loadSelectCollection, so the request is for the page after the last one
                        // asked for.
                        pageNum++;
                        mIMyCollectionAPresenter.loadSelectCollection(pageSize, pageNum);
                    }, 300);
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                //获取最后一个可见的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // 为SwipeRefreshLayout设置刷新监听器
        srl_fragment_order.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; the code-1 reply then replaces listBeans and the
                // adapter, so earlier pages are dropped rather than merged.
                pageNum = 1;
                //清空之前map集合中的数据
                mapIds.clear();
                mIMyCollectionAPresenter.selectCollectionList(pageSize, pageNum);
            }
        });
    }
}
