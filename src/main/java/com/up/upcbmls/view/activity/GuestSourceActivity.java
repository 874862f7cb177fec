/*
 * Shows the signed-in user's customer list with a count line and a total, loads it through the
 * presenter and reloads it on resume, on pull-down or from a search. onResume calls getData, which
 * reads the stored user token and asks the presenter for the list. The answer comes back through
 * response, where state 1 is the full list and state 2 a search result, and both rebuild the
 * adapter in initViewDataBind. The search button opens SearchAll for a result, and
 * onActivityResult turns the returned text into a search request. Pulling down only sends a
 * request once initSwipeRefreshLayout has replaced the activity's own listener after the first
 * bind.
 */
package com.up.upcbmls.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvGuestSourceAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.HomeTopDataEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.model.impl.CustomerPreparationEntity;
import com.up.upcbmls.presenter.impl.GuestSourceFPresenterImpl;
import com.up.upcbmls.presenter.inter.IGuestSourceFPresenter;
import com.up.upcbmls.presenter.inter.IHomeFPresenter;
import com.up.upcbmls.util.StatusBarUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IGuestSourceFView;

import java.util.List;

/**
 * 客源界面
 */
public class GuestSourceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,  IGuestSourceFView{
    private View parent;
    private IHomeFPresenter mIHomeFPresenter;
    Activity activity;
    HomeTopDataEntity homeTopDataEntity;
    Intent intent;
    public static int j;
    @BindView(R.id.recyclerView)             RecyclerView    recyclerView;
    @BindView(R.id.iv_khlr)                  ImageView       iv_khlr;
    @BindView(R.id.iv_search)                ImageView       iv_search;
    @BindView(R.id.rl_app_no_data)           LinearLayout    rl_app_no_data;

    @BindView(R.id.tv_fragment_guest_source_user_yj)   TextView tv_fragment_guest_source_user_yj;
    @BindView(R.id.tv_fragment_guest_source_user_num)  TextView tv_fragment_guest_source_user_num;
    @BindView(R.id.SwipeRefreshLayout)       SwipeRefreshLayout     mSwipeRefreshLayout;
    @BindView(R.id.rl_app_title_return)      RelativeLayout         rl_app_title_return;

    HomeTopDataEntity.DataBean.BannerListBean imgUrlBean = null;
    RvGuestSourceAdapter adapter;
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    boolean isLoading;
    private Handler handler = new Handler();
    private IGuestSourceFPresenter mIGuestSourceFPresenter;
    private Context context;
    /**
     * Holds the customer list from the latest response; each response replaces it with the new
     * entity's list.
     */
    private List<CustomerPreparationEntity.CustomerListBean> list;
    CustomerPreparationEntity customerPreparationEntity;
    /**
     * Cached by getData so the pull-to-refresh listener can reuse it without reading the stored
     * user again; it stays empty when no user is stored.
     */
    String token       = "";
    String search      = "";
    /**
     * Only "all" lets onResume reload the full list. Once onActivityResult sets "search", it stays
     * that way until a pull-to-refresh reloads the full list, so returning keeps the search results.
     */
    String type        = "all";            // "all"/"search"


    /**
     * The presenter must exist before onResume calls getData, and Android always runs onCreate
     * before onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        //设置Presenter
        mIGuestSourceFPresenter = new GuestSourceFPresenterImpl(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guest_source;
    }

    @Override
    protected void initEvent() {
        iv_khlr.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the spinner until the layout is attached; response or getData turns it
        // off again.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        //监听返回键
        rl_app_title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Receives pulls only until initSwipeRefreshLayout installs its own listener; until then a
     * pull sends no request.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Sends no request when no user is stored, so response() is never reached; the refresh
     * indicator is turned off here instead.
     */
    private void getData() {
        //客源获取Token
        UserTokenInfoEntity userTokenInfoEntity = Tool.getUser(mContext);
        if (userTokenInfoEntity != null) {
            token = userTokenInfoEntity.getToken();
            Log.e("token", "--------------GuestSourceFragment---getData():Token:-->:" + userTokenInfoEntity.getToken());
            // 获取客源数据
            mIGuestSourceFPresenter.getUserList( userTokenInfoEntity.getToken() );
        } else {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * 新增客源与客源查询按钮的点击监听
     */
    @Override
    public void onClick(View v) {
        // The add screen is started without a result; when it closes, onResume reloads the list if
        // type is still "all".
        switch (v.getId()) {
            // 新增客源信息
            case R.id.iv_khlr:
                startActivity(intent = new Intent( GuestSourceActivity.this, CustomerPreparationAddActivity.class));
                break;
            // 客源查询
            case R.id.iv_search:
                Intent intent = new Intent( GuestSourceActivity.this,  SearchAll.class );
                intent.putExtra("laiyuan","guestSourceFragment");
                // Request code 1 is the only one onActivityResult acts on.
                startActivityForResult( intent, 1 );
                break;
        }
    }

    /**
     * The spinner is stopped first for every state, so it goes off even for a state the switch
     * does not handle.
     */
    @Override
    public <T> void response(T data, int state) {
        if (mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        switch (state) {
            case 1:
                // 刷新  1获取客源列表
                if (list != null) list.clear();
                customerPreparationEntity = (CustomerPreparationEntity) data;
                list                      = customerPreparationEntity.getCustomerList();
                // An empty list shows the no-data view, but initViewDataBind still runs so the
                // counts and the empty adapter are updated.
                if (list.size() == 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                // Both states pass 3, so full and search results use the same adapter mode.
                initViewDataBind(list,3);
                break;
            case 2:
                //搜索请求
                if (list != null) list.clear();
                customerPreparationEntity = (CustomerPreparationEntity) data;
                list                      = customerPreparationEntity.getCustomerList();
                if (list.size() == 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list,3);
                break;
        }
    }

    @Override
    public <T> T request(int code) {
        return null;
    }

    /**
     * Builds a new adapter on every call instead of updating the old one. The state argument is
     * passed through to changeState.
     */
    private void initViewDataBind(List<CustomerPreparationEntity.CustomerListBean> list, int state) {
        // Reads the customerPreparationEntity field, which response sets just before this call;
        // for example a customer_num of 5 and a projectCount of 12 shows "5/12".
        tv_fragment_guest_source_user_num.setText(customerPreparationEntity.getCustomer_num()+"/"+customerPreparationEntity.getProjectCount());
        tv_fragment_guest_source_user_yj.setText(customerPreparationEntity.getProjectAmount());
        isLoading = false;
        // 重新加载适配器
        adapter = new RvGuestSourceAdapter(this, list);
        // 传入属性
        switch (state){
            case 1:
                adapter.changeState( 1 );
                break;
            case 2:
                adapter.changeState( 2 );
                break;
            case 3:
                adapter.changeState( 3 );
                break;
        }

        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        // The adapter was just created, so this notification reaches no earlier items.
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        // Runs on every bind and replaces the activity as refresh listener, so from the first
        // response on, pulls go to the listener below.
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets type to "all", so later resumes reload the full list again; it
                // reuses the cached token rather than calling getData.
                type = "all";
                mIGuestSourceFPresenter.getUserList(token);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is also where the first load of the screen starts, because onResume follows
        // onCreate.
        if(type.equals("all")) {
            getData();
        }
    }
    /**
     * 接收回调
     * @param requestCode  requestCode
     * @param resultCode   resultCode
     * @param data         通信数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 5 acts; any other result, including a cancelled
        // search, leaves the list and type unchanged.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 5:
                        type     = "search";
                        search   = data.getStringExtra("search");
                        Log.e("laiyuan", "-----------客源---------search:" + search);
                        // response handles state 2 as the search answer and binds it the same way
                        // as a full list.
                        mIGuestSourceFPresenter.getSearchUserList( search );
                        break;
                }
                break;
        }
    }

}
