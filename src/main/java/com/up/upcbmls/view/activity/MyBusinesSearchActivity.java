/*
 * Runs a keyword search over orders and pages through the results. The keyboard's search key
 * stores the typed text in search, resets pageNum to 1 and calls searchOrderList. The presenter
 * replies through response, which rebuilds the adapter from a first page or appends a further one.
 * Once a result has been bound, stopping the scroll at the last row asks loadData for the next
 * page after one second. Pull-to-refresh and onResume repeat the stored search from page 1, and
 * search, pageNum, isLoading and list are the state these paths share.
 */
package com.up.upcbmls.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvBusinessManagerAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.BusinessOrderListEntity;
import com.up.upcbmls.presenter.impl.MyBusinesSearchAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyBusinesSearchAPresenter;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.view.inter.IMyBusinesSearchAView;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches orders for the projectIds passed in the intent. Flag 1 rebuilds the list from a search
 * result, flag 2 appends a further page, and flag 102 reports a failed request.
 */
public class MyBusinesSearchActivity extends BaseActivity implements IMyBusinesSearchAView, View.OnClickListener {
    @BindView(R.id.tv_cancle)
    TextView   tv_cancle;
    @BindView(R.id.et_activity_search_search)
    EditText   et_activity_search_search;

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView       recyclerView;

    @BindView(R.id.rl_app_no_data)
    LinearLayout       rl_app_no_data;

    RvBusinessManagerAdapter adapter;

    LinearLayoutManager layoutManager;
    int                 lastVisibleItem;
    boolean             isLoading;

    private IMyBusinesSearchAPresenter    mIMyBusinesSearchAPresenter;

    /**
     * Last first-page result received; only flag 1 assigns it.
     */
    BusinessOrderListEntity businessManagerEntity;
    /**
     * Sent with every request; this class never changes it from the empty string.
     */
    String                  orderStatus = "";
    int                     pageSize    = 10;// 每页显示的数量
    int                     pageNum     = 1;//页码
    private List<BusinessOrderListEntity.OrderListBean> list;
    /**
     * Static, so one value is shared by every instance; initEvent overwrites it from the intent
     * extra, which is null if the caller set none.
     */
    public static String                                projectIds = "";
    private Handler handler = new Handler();
    /**
     * Text of the last submitted search, reused by paging, refresh and onResume; typing alone does
     * not change it.
     */
    private String        search = "";            //搜索
    /**
     * Stays true until the first search is submitted, so onResume sends nothing before the user
     * has searched.
     */
    private   boolean     beforeFirstSearch   = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_busines_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {

        tv_cancle.setOnClickListener(this);
        // Created before the editor listener can fire, since every request goes through it.
        mIMyBusinesSearchAPresenter = new MyBusinesSearchAPresenterImpl(this);
        projectIds = getIntent().getStringExtra("projectIds");
        et_activity_search_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware search key; for any other
                // action it returns false, so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    beforeFirstSearch = false;
                    search = et_activity_search_search.getText().toString();
                    // A new search always starts at page 1.
                    pageNum = 1;
                    mIMyBusinesSearchAPresenter.searchOrderList(projectIds, orderStatus,pageSize,pageNum,search);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public <T> void response(T o, int flag) {
        switch (flag) {
            case 1:
                businessManagerEntity = (BusinessOrderListEntity) o;
                list =   businessManagerEntity.getOrderList();
                // A null order list is treated as empty, so the size checks below cannot fail.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // type becomes initViewDataBind's change value. On the first result adapter is
                // still null, so a 10-row list keeps 3; later, 10 rows give 1 and 4 rows give 2;
                // an empty list always ends at 3.
                int type = 3;
                if (adapter != null && list!=null) {
                    if (list.size() < pageSize) {
                        //没有更多了
                        isLoading = true;
                        type = 2;
                    } else {
                        //还可以加载更多
                        isLoading = false;
                        type = 1;
                    }
                }
                if (list.size() == 0 ){
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    type = 3;
                }else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list, type);

                break;

            case 2: //接口请求数据
                List<BusinessOrderListEntity.OrderListBean> orderLists = ((BusinessOrderListEntity) o).getOrderList();
                // Appends to list, which a flag 1 result must have set; the adapter is not rebuilt
                // here.
                list.addAll(orderLists);
                // With pageSize 10, a page of 3 orders sets state 2 and blocks further loads,
                // while 10 orders set state 1 and allow another.
                if (orderLists.size() < pageSize) {
                    //没有更多了
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    //还可以加载更多
                    adapter.changeState(1);
                    isLoading = false;
                }
                break;
            // A failed request: the refresh spinner stops and the message is shown.
            case 102:
                if(mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                ToastUtils.showShort(this, (String) o);
                break;
            default:
                break;
        }
    }

    private void initViewDataBind(List<BusinessOrderListEntity.OrderListBean> list, int change) {
        // A rebuild re-enables scroll loading unless the result is the last page.
        isLoading = change == 2;
        adapter = new RvBusinessManagerAdapter(this, list);
        switch (change) {
            case 1:
                adapter.changeState(1);
                break;
            case 2:
                adapter.changeState(2);
                break;
            case 3:
                adapter.changeState(3);
                break;
            default:
                break;
        }
        // Stops the spinner started by pull-to-refresh once the new adapter is built.
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        //设置管理器
        layoutManager = new LinearLayoutManager(this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        // Scroll and refresh listeners are registered only here, so no load-more or refresh
        // request is sent until a first search result has been bound.
        initSwipeRefreshLayout();
    }

    @Override
    public <T> T request(int flag) {
        // Returns null for every flag.
        return null;
    }

    private void initSwipeRefreshLayout() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The last adapter position is on screen when lastVisibleItem + 1 equals the item
                // count, for example position 9 of 10; it is checked only after scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        // Set before the one-second delay, so repeated idle events cannot queue a
                        // second page request.
                        isLoading = true;
                        adapter.changeState(1);
                        Log.e("duanlian", "type: true");
                        new Handler().postDelayed(() -> {
                            // The next page is requested with the same projectIds, orderStatus and
                            // stored search text.
                            pageNum++;
                            mIMyBusinesSearchAPresenter.loadData(projectIds, orderStatus, pageSize, pageNum,search);
                        }, 1000);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断当前位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Reruns the stored search from page 1 and keeps the search text and projectIds.
                pageNum = 1;
                mIMyBusinesSearchAPresenter.searchOrderList(projectIds, orderStatus, pageSize, pageNum,search);
            }
        });
    }

    @Override protected void onResume() {
        super.onResume();
        if (!beforeFirstSearch){
            // Repeats the last search from page 1 each time the screen returns to the
            // foreground.
            pageNum = 1;
            mIMyBusinesSearchAPresenter.searchOrderList(projectIds, orderStatus,pageSize,pageNum,search);
        }
    }
}
