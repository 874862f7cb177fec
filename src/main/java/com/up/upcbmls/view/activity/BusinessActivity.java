/*
 * Shows the signed-in user's projects as a paged list with pull-to-refresh, loading each page
 * through the presenter and receiving every result in response(), keyed by request code. getData
 * always restarts at the first unfiltered page for the user's city. The first page's list is bound
 * through a new adapter, and later pages are appended to that same list. The scroll listener asks
 * for the next page when the last item is visible and isLoading is false, choosing the unfiltered
 * or search request by type. A search result returned from the search screen switches type to
 * "search", which changes where later pages come from. isLoading holds both "a request is in
 * flight" and "the last page has arrived".
 */
package com.up.upcbmls.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvMyBusinessAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.MyBusinesEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.BusinessFPresenterImpl;
import com.up.upcbmls.presenter.inter.IBusinessFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.view.inter.IBusinessFView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessActivity extends BaseActivity implements View.OnClickListener, IBusinessFView{

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;
    /**
     * The EventBus string that onEvent compares against; only this exact message reloads from page
     * one.
     */
    private static final String EVENT_RE_DATA = "222";


    Activity activity;

    private Handler handler = new Handler();
    MyBusinesEntity myBusinesEntity;
    /**
     * Holds the project list that was last bound; the paging branches of response() append later
     * pages to it with addAll.
     */
    List<MyBusinesEntity.ProjectListBean> list;
    Dialog mDialog;
    private View parent;
    /**
     * Refreshed in onScrolled from layoutManager and compared with adapter.getItemCount() to tell
     * when the end of the list is visible.
     */
    int lastVisibleItem;
    /**
     * Blocks duplicate page requests. It is true while a request is pending, and it stays true
     * after a page shorter than pageSize arrives, so paging stops until a rebind resets it.
     */
    boolean isLoading;
    LinearLayoutManager layoutManager;
    RvMyBusinessAdapter adapter;
    public static int j;
    Intent intentBrowsingTraces;
    private IBusinessFPresenter mIBusinessFPresenter;
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * pageSize is both the page size sent to the presenter and the threshold for spotting the last
     * page; pageNum counts pages in unfiltered mode and searchNum counts them in search mode.
     */
    int pageSize = 10;
    int pageNum = 1;
    /**
     * Either "all" or "search". The scroll listener uses it to choose which counter and presenter
     * call to use, and getData resets it to "all".
     */
    String type = "all";
    String search = "";
    int searchNum = 1;
    private String lastToken = "";
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;

    @Override
    protected int getLayout() {
        return R.layout.fragment_business;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("我的项目");
        rl_app_title_right.setVisibility(View.GONE);
        rl_app_title_right.setOnClickListener(this);
        rl_app_title_return.setVisibility(View.VISIBLE);
        rl_app_title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSwipeRefreshLayout();
        // Built once and reused for every item click; each click overwrites its "projectId" extra
        // before starting the screen.
        intentBrowsingTraces = new Intent(BusinessActivity.this, BrowsingTracesActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before getData runs, because getData calls it straight away.
        mIBusinessFPresenter = new BusinessFPresenterImpl(this);

        getData();
        Log.e("businessFragment", "================onCreate");
    }

    private void getData() {
        Log.e("pageSize", "------------pageSize():" + pageSize + "----------------pageNum:" + pageNum);
        // The dialog is stored in mDialog so that whichever response branch handles the result can
        // close it.
        mDialog = DialogUtil.createLoadingDialog(BusinessActivity.this, "加载中...");
        Log.e("dialogHide", "--------------------------BusinessFragment中的dialog");
        // The counters are reset here, so a refresh or reload always drops any search and returns
        // to page 1 of the unfiltered list.
        pageNum = 1;
        type = "all";
        mIBusinessFPresenter.getProjectList(pageSize, pageNum, Tool.getUserAddress(mContext).getCityId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_right:
                Intent intent = new Intent(BusinessActivity.this, SearchAll.class);
                intent.putExtra("laiyuan", "businessFragment");
                // Request code 1 is the value onActivityResult checks before running a search.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public <T> void response(T object, int requestCode) {
        switch (requestCode) {
            case 1:
                // A first-page result replaces the list rather than extending it.
                myBusinesEntity = (MyBusinesEntity) object;
                if (list != null) {
                    list.clear();
                }
                list = myBusinesEntity.getProjectList();
                // If the list is empty, the no-data view is shown and the dialog is closed here.
                // If not, initViewDataBind closes the dialog and stops the spinner.
                if (myBusinesEntity.getProjectList().size() <= 0) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    initViewDataBind(myBusinesEntity.getProjectList());
                }
                break;
            // A failed request: the loading dialog closes, the refresh spinner stops and the
            // message is shown.
            case 102:
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtils.showShort(this, (String) object);
                break;
            // This branch only stops the refresh spinner; the list and the views are left
            // unchanged.
            case 201:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            // Works like case 1, replacing the list with a fresh first page, but it stops the
            // refresh spinner first.
            case 77:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                myBusinesEntity = (MyBusinesEntity) object;
                if (list != null) {
                    list.clear();
                }
                list = myBusinesEntity.getProjectList();
                if (list.size() <= 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }

                initViewDataBind(list);

                break;
            case 78:
                // Appends the next unfiltered page. A short page ends paging: for example, 7 items
                // with a pageSize of 10 sets adapter state 2 and leaves isLoading true, while
                // exactly 10 items sets state 0 so scrolling can ask for more.
                List<MyBusinesEntity.ProjectListBean> loadList = ((MyBusinesEntity) object).getProjectList();
                this.list.addAll(loadList);
                if (loadList.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }

                break;
            case 3333333:
                // Same append and end-of-data test as the unfiltered branch, but for pages of
                // search results.
                List<MyBusinesEntity.ProjectListBean> loadLists = ((MyBusinesEntity) object).getProjectList();
                this.list.addAll(loadLists);
                Log.e("jiazaigengduo", "------------------加载更多：loadList.size():" + loadLists.size()
                        + "-----------list.size():" + list.size());
                if (loadLists.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
        }
    }

    /**
     * Creates a new adapter and layout manager on each call, so every first-page result rebinds
     * the RecyclerView from scratch. For example, a list of 4 items is smaller than pageSize, so
     * adapter state 2 is set and further paging is blocked.
     */
    private void initViewDataBind(List<MyBusinesEntity.ProjectListBean> list) {
        isLoading = false;
        adapter = new RvMyBusinessAdapter(BusinessActivity.this, list);
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(BusinessActivity.this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        adapter.setOnItemChrldListner(new RvMyBusinessAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View v, int pos) {
                // Reads the id from the list passed to this bind, so pos indexes the same list the
                // adapter displays, including appended pages.
                intentBrowsingTraces.putExtra("projectId", list.get(pos).getId());
                startActivity(intentBrowsingTraces);
            }
        });
    }

    private void initSwipeRefreshLayout() {
        //设置加载更多，下拉刷新等控件属性
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped and the last adapter position is visible.
                // For example, with 11 items the check passes when lastVisibleItem is 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        // Set before the delayed request is posted, so another idle event during
                        // the 200 ms wait cannot queue a second request.
                        isLoading = true;
                        adapter.changeState(1);
                        if (type.equals("all")) {
                            Log.e("duanlian", "type: true");
                            new Handler().postDelayed(() -> {
                                // The page counter is incremented inside the delayed task, at the
                                // moment the request is actually sent.
                                pageNum++;
                                mIBusinessFPresenter.loadSaleData(pageSize, pageNum, Tool.getUserAddress(mContext).getCityId());
                            }, 200);
                        } else if (type.equals("search")) {
                            Log.e("duanlian", "type: false");
                            new Handler().postDelayed(() -> {
                                // Search paging uses its own counter and the stored query text,
                                // leaving pageNum untouched.
                                searchNum++;
                                mIBusinessFPresenter.loadSearchSaleData(pageSize, searchNum, search);
                            }, 200);
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reuses getData, which shows the loading dialog and reloads
                // page 1 in unfiltered mode.
                fetchData();
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 判断什么情况下才需要刷新
         */
        if (requestCode == 1 && resultCode == 4) {
            // Only the result pair (1, 4) starts a search. The query is stored and searchNum
            // restarts at 1 so that scroll paging continues the search.
            search = data.getStringExtra("search");
            searchNum = 1;
            type = "search";
            mDialog = DialogUtil.createLoadingDialog(BusinessActivity.this, "加载中...");
            mIBusinessFPresenter.getSearchBusinessList(pageSize, searchNum, search);
        }
    }

    /**
     * Delivered on the main thread, so getData can create the dialog and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)// ThreadMode is optional here
    public void onEvent(String message) {
        if (EVENT_RE_DATA.equals(message)) {
            fetchData();
        }
    }

    private void fetchData() {
        getData();
    }

    /**
     * 启动当前页面的静态方法
     * @param activity    上级Activity
     */
    public static void launchActivity(Activity activity){
        Intent intent = new Intent(activity, BusinessActivity.class);
        activity.startActivity(intent);
    }
}
