/*
 * Shows a paged, filterable list of brands, either direct-run (type "1") or franchise (type "2")
 * depending on the launching intent's "type" extra. Every query goes to a presenter, and its
 * results come back through response with a numeric code. initEvent picks the mode, requests the
 * filter options and the first page, builds the three drop-down panels and wires paging and
 * pull-to-refresh. Filter picks, a search result and pull-to-refresh all reset pageNum to 1 and
 * call selectShopPage, while scrolling to the end calls loadShopPage with the next page. All
 * requests share titleAreaId, titleTypeId, titleMianjiId, keyWord, pageNum, pageSize and type, so
 * changing one filter keeps the others.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.umeng.analytics.MobclickAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.DownMenuAreasOneBrandAdapter;
import com.up.upcbmls.adapter.DownMenuAreasTwoBrandAdapter;
import com.up.upcbmls.adapter.DownMenuMjAdapter;
import com.up.upcbmls.adapter.DownMenuYtOneAdapter;
import com.up.upcbmls.adapter.DownMenuYtTwoAdapter;
import com.up.upcbmls.adapter.RvBrandListAdapter;
import com.up.upcbmls.base.BaseActivity3;
import com.up.upcbmls.entity.BrandListEntity;
import com.up.upcbmls.entity.ShopSearchDataEntity;
import com.up.upcbmls.presenter.impl.BrandFranchiseAPresenterImpl;
import com.up.upcbmls.presenter.inter.IBrandFranchiseAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;
import com.up.upcbmls.view.inter.IBrandFranchiseAView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the title bar and the release button, and as the view that the
 * presenter calls back through response.
 */
public class BrandFranchiseActivity extends BaseActivity3 implements View.OnClickListener, IBrandFranchiseAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;//返回
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rl_app_title_share;//搜索放大镜
    @BindView(R.id.iv_app_title_fx)
    ImageView iv_app_title_fx;
    @BindView(R.id.btn_activity_brand_release)
    Button btn_activity_brand_release;//发布
    /**
     * Built once in initEvent; intentRelease has its "type" extra set again before each launch, so
     * it always carries the current mode.
     */
    Intent intentLogin, intentRelease, intentRentBuyShopDetails;//登录,发布品牌,店铺界面

    View constellationView1, constellationView2, constellationView3;
    /**
     * mDialog covers the filter-data load and each filter pick, mDialog2 the first page request
     * and mDialog3 a search result; response and initDataViewBind close whichever of them are set.
     */
    Dialog mDialog, mDialog2, mDialog3;
    ListView lv_qy_1, lv_qy_2, lv_yt_1, lv_yt_2, lv_mj_1;
    DownMenuAreasOneBrandAdapter oneAdapter;
    DownMenuAreasTwoBrandAdapter twoAdapter;
    DownMenuMjAdapter mjAdapter;
    DownMenuYtOneAdapter ytOneAdapter;
    DownMenuYtTwoAdapter ytTwoAdapter;
    /**
     * Children of the region last clicked in the first-level area list; the second-level listener
     * installed by that click reads names and ids from this list.
     */
    List<ShopSearchDataEntity.RegionListBean.ChildrenListBeanX> areasChildBean;
    /**
     * Children of the business type last clicked in the first-level type list, read the same way
     * by the second-level type listener.
     */
    List<ShopSearchDataEntity.YeTaiListBean.ChildListBean> ytChildBean;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private List<View> popupViews = new ArrayList<>();
    /**
     * Each filter id stays an empty string until an option is picked; brandType stays "zy" when
     * the launching intent gives no "type" extra.
     */
    private String titleAreaId = "", titleTypeId = "", titleMianjiId = "", keyWord = "", brandType = "zy";
    private String[] headers;
    /**
     * pageSize is both the request size and the last-page test: a page with fewer than 10 items
     * stops further loading. pageNum starts at 1 and every fresh query resets it to 1.
     */
    private int pageSize = 10, pageNum = 1;//加载页码
    private String type = "1";//1直营品牌，2加盟品牌（默认1）
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;//品牌列表
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;//下拉刷新
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;//暂无数据全部
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;//暂无数据文字
    private boolean isFirst = false;
    LinearLayoutManager layoutManager;
    /**
     * Updated on every scroll from layoutManager and compared with the adapter's item count to
     * tell when the list end is visible.
     */
    int lastVisibleItem;
    /**
     * True while a next-page request is pending, or after a short page showed that no more pages
     * exist; the scroll listener loads more only while it is false.
     */
    boolean isLoading;

    ShopSearchDataEntity shopSearchDataEntity;
    /**
     * Replaced by the parsed first page in response code 1 and appended to in code 2. The same
     * list object is passed to initDataViewBind, so item clicks also reach appended brands.
     */
    List<BrandListEntity.BrandListBean> listBeans = new ArrayList<>();
    RvBrandListAdapter adapter;

    private IBrandFranchiseAPresenter mIBrandFranchiseAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_brand_franchise;
    }



    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        rl_app_title_share.setOnClickListener(this);
        btn_activity_brand_release.setOnClickListener(this);

        mIBrandFranchiseAPresenter = new BrandFranchiseAPresenterImpl(this);

        rl_app_title_share.setVisibility(View.VISIBLE);
        iv_app_title_fx.setImageResource(R.drawable.iv_top_search_fdj_black);
        iv_app_title_fx.setVisibility(View.VISIBLE);

        intentLogin = new Intent(mContext, LoginAllActivity.class);
        intentRelease = new Intent(mContext, ReleaseBrandActivity.class);

        // The extra is read twice; a null value keeps the "zy" default.
        if (getIntent().getStringExtra("type") != null)
            brandType = getIntent().getStringExtra("type");
        // Any value other than "zy" selects franchise mode. Both header arrays list size first,
        // then region, then business type, matching the popupViews order built in
        // initDownMenuView.
        if (brandType.equals("zy")) {
            tv_app_title_title.setText("直营品牌");
            type = "1";
            headers = new String[]{"需求面积", "拓展区域", "品牌业态"};
        } else {
            type = "2";
            headers = new String[]{"需求面积", "加盟区域", "品牌业态"};
            tv_app_title_title.setText("加盟品牌");
        }

        mDialog = DialogUtil.createLoadingDialog(mContext,"加载中...");
        // The filter options arrive in response under code 333 and fill the drop-down lists there;
        // mDialog stays open until initDownMenuData closes it.
        mIBrandFranchiseAPresenter.findShopSaleSearch(Tool.getUserAddress(mContext).getCityId());


        // Must run after headers is set, because setDropDownMenu takes headers as the tab titles.
        initDownMenuView();


        mDialog2 = DialogUtil.createLoadingDialog(mContext,"加载中...");
        // Requests the first page with every filter empty; response treats code 1 as a fresh list
        // and closes mDialog2.
        mIBrandFranchiseAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, keyWord, type);

        //下拉刷新
        initSwipeRefreshLayout();
    }

    @Override
    public void onClick(View v) {
        Intent i = null;
        switch (v.getId()) {

            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_app_title_share:
                // Opens the search screen with request code 55, passing the current mode so the
                // search is limited to the same brand type.
                i = new Intent(this, SearchShopActivity.class);
                i.putExtra("source", "brand");
                i.putExtra("type", "55");
                i.putExtra("brandType", type);
                startActivityForResult(i, 55);
                break;

            case R.id.btn_activity_brand_release:
                //判断用户，登录
                if (Tool.getUser(mContext) != null) {
                    intentRelease.putExtra("type", type);
                    startActivity(intentRelease);
                } else
                    startActivity(intentLogin);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the search screen applies a keyword. The keyword replaces all
        // filters: the three ids are cleared and paging restarts at page 1.
        if (requestCode == 55 && resultCode == 1) {//搜索界面
            mDialog3 = DialogUtil.createLoadingDialog(mContext,"加载中...");
            keyWord = data.getStringExtra("keyWord");
            titleAreaId = "";
            titleTypeId = "";
            titleMianjiId = "";
            pageNum = 1;
            mIBrandFranchiseAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, keyWord, type);
        }
    }

    /**
     * 初始化下拉面板选项
     */
    private void initDownMenuView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //区域
        constellationView1 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_qy_1 = (ListView) constellationView1.findViewById(R.id.lv_item_double_list_1);
        lv_qy_2 = (ListView) constellationView1.findViewById(R.id.lv_item_double_list_2);
        //业态
        constellationView2 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_yt_1 = (ListView) constellationView2.findViewById(R.id.lv_item_double_list_1);
        lv_yt_2 = (ListView) constellationView2.findViewById(R.id.lv_item_double_list_2);
        //面积
        constellationView3 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_mj_1 = (ListView) constellationView3.findViewById(R.id.lv_item_double_list_1);

        ((ListView) constellationView3.findViewById(R.id.lv_item_double_list_2)).setVisibility(View.GONE);

        // Panel order must match headers: index 0 is size, 1 is area, 2 is type, which is why the
        // click handlers fall back to headers[0], headers[1] and headers[2].
        popupViews.add(constellationView3);
        popupViews.add(constellationView1);
        popupViews.add(constellationView2);
        //初始化view
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
    }


    @Override
    public <T> void response(T bean, int code) {
        // Dispatches presenter results by code: 1 is a fresh first page, 2 is a next page, 333 is
        // filter data, 102 and 1022 are messages, 1111 repeats the query and 202 sends the user to
        // login.
        switch (code) {
            case 1://品牌列表获取成功
                DialogUtil.closeDialog(mDialog2);
                String json = (String) bean;
                isFirst = false;
                // The "brandList" field of the JSON response is parsed into beans; listBeans is
                // replaced, not appended to, so any earlier pages are dropped.
                listBeans = JSONArray.parseArray(
                        JSONObject.parseObject(json).getString("brandList"), BrandListEntity.BrandListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // An empty first page shows the no-data view and closes the loading dialogs. No
                // adapter is built in this case.
                if (listBeans.size() <= 0) {
                    if (srl_refresh != null) srl_refresh.setRefreshing(false);
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("暂无数据~");
                    if (mDialog != null) DialogUtil.closeDialog(mDialog);
                    if (mDialog2 != null) DialogUtil.closeDialog(mDialog2);
                    if (mDialog3 != null) DialogUtil.closeDialog(mDialog3);
                } else {
                    // A non-empty page builds a new adapter in initDataViewBind, which also closes
                    // mDialog and mDialog3 and stops the refresh spinner.
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }
                break;
            case 2://加载更多列表数据
                List<BrandListEntity.BrandListBean> list2 = JSONArray.parseArray(
                        JSONObject.parseObject((String) bean).getString("brandList"), BrandListEntity.BrandListBean.class);
                // Appends to the same list object the adapter was built with.
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());

                //刷新适配器
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;

            case 333://筛选条件隐藏面板数据
                // Parses the whole response into ShopSearchDataEntity and fills the region, size
                // and type lists from it.
                shopSearchDataEntity = JSONObject.parseObject((String) bean, ShopSearchDataEntity.class);
                initDownMenuData(shopSearchDataEntity);
                break;
            case 102://提示信息
                Toast.makeText(mContext, (String) bean, Toast.LENGTH_SHORT).show();
                break;
            case 1022://提示信息
                Toast.makeText(mContext, (String) bean, Toast.LENGTH_SHORT).show();
                break;
            case 1111://重新调用页面查询方法
                // Repeats the page query with the current filters, keyword and pageNum unchanged.
                mIBrandFranchiseAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, keyWord, this.type);
                break;
            case 202://用户失效
                Toast.makeText(mContext, bean + "", Toast.LENGTH_SHORT).show();
                // Shows the returned message, then opens the login screen.
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }

    /**
     * 初始化下拉面板数据
     */
    private void initDownMenuData(ShopSearchDataEntity shopSearchDataEntity) {
        Log.e("sssssssssssssssssss","ssssss面积："+shopSearchDataEntity.getMianjiList().size());
        //区域第一级
        oneAdapter = new DownMenuAreasOneBrandAdapter(mContext, shopSearchDataEntity.getRegionList());
        lv_qy_1.setAdapter(oneAdapter);
        //区域第二级 对应第一项的第二项
        twoAdapter = new DownMenuAreasTwoBrandAdapter(mContext, shopSearchDataEntity.getRegionList().get(0).getChildrenList());
        lv_qy_2.setAdapter(twoAdapter);
        // Clicking a first-level region replaces twoAdapter with that region's children and
        // installs a new second-level listener reading from areasChildBean. Until then, the
        // listener below reads the children of entry 0.
        lv_qy_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                oneAdapter.setCheckItem(position);
                areasChildBean = shopSearchDataEntity.getRegionList().get(position).getChildrenList();
                twoAdapter = new DownMenuAreasTwoBrandAdapter(mContext, areasChildBean);
                lv_qy_2.setAdapter(twoAdapter);
                lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        twoAdapter.setCheckItem(position);
                        // A pick sets the tab text, closes the menu, stores the region id, clears
                        // any search keyword, resets to page 1 and requests a fresh list under a
                        // new mDialog.
                        dropDownMenu.setTabText(position == -1 ? headers[1] : areasChildBean.get(position).getArea_name());
                        dropDownMenu.closeMenu();
                        titleAreaId = areasChildBean.get(position).getId();
                        keyWord = "";
                        pageNum = 1;
                        mDialog = DialogUtil.createLoadingDialog(mContext,"加载中...");
                        mIBrandFranchiseAPresenter.selectShopPage(Tool.getUserAddress(mContext)
                                        .getCityId(), pageSize, pageNum,
                                titleAreaId, titleTypeId, titleMianjiId, keyWord, type);
                    }
                });
            }
        });
        // Default second-level listener, used only until a first-level region is clicked; it
        // resolves the pick against the children of region entry 0.
        lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                twoAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[1]
                        : shopSearchDataEntity.getRegionList().get(0).getChildrenList().get(position).getArea_name());
                dropDownMenu.closeMenu();
                titleAreaId = shopSearchDataEntity.getRegionList().get(0).getChildrenList().get(position).getId();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext,"加载中...");
                mIBrandFranchiseAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                        pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, keyWord, type);
            }
        });

        //面积
        mjAdapter = new DownMenuMjAdapter(mContext, shopSearchDataEntity.getMianjiList());
        lv_mj_1.setAdapter(mjAdapter);
        lv_mj_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mjAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1
                        ? headers[0] : shopSearchDataEntity.getMianjiList().get(position).getShow_text());
                dropDownMenu.closeMenu();

                titleMianjiId = shopSearchDataEntity.getMianjiList().get(position).getId();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext,"加载中...");
                mIBrandFranchiseAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                        pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, keyWord, type);
            }
        });

        //业态第一级
        ytOneAdapter = new DownMenuYtOneAdapter(mContext, shopSearchDataEntity.getYeTaiList());
        lv_yt_1.setAdapter(ytOneAdapter);
        //业态第二级 对应第一项的第二项
        ytTwoAdapter = new DownMenuYtTwoAdapter(mContext, shopSearchDataEntity.getYeTaiList().get(0).getChildrenList());
        lv_yt_2.setAdapter(ytTwoAdapter);
        lv_yt_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ytOneAdapter.setCheckItem(position);
                ytChildBean = shopSearchDataEntity.getYeTaiList().get(position).getChildrenList();
                ytTwoAdapter = new DownMenuYtTwoAdapter(mContext, ytChildBean);
                lv_yt_2.setAdapter(ytTwoAdapter);
                lv_yt_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Records an analytics event only for picks made after a first-level type
                        // was clicked; the default listener below sends none.
                        MobclickAgent.onEvent(mContext, "shops_list_tab_career_click", "商铺_业态筛选项_点击");
                        ytTwoAdapter.setCheckItem(position);
                        dropDownMenu.setTabText(position == -1 ? headers[2] : ytChildBean.get(position).getName());
                        dropDownMenu.closeMenu();
                        titleTypeId = ytChildBean.get(position).getId();
                        keyWord = "";
                        pageNum = 1;
                        mDialog = DialogUtil.createLoadingDialog(mContext,"加载中...");
                        mIBrandFranchiseAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                                pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, keyWord, type);
                    }
                });
            }
        });
        // Default second-level type listener, reading children of type entry 0 until a first-level
        // type is clicked.
        lv_yt_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ytTwoAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[2] :
                        shopSearchDataEntity.getYeTaiList().get(0).getChildrenList().get(position).getName());
                dropDownMenu.closeMenu();
                titleTypeId = shopSearchDataEntity.getYeTaiList().get(0).getChildrenList().get(position).getId();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext,"加载中...");
                mIBrandFranchiseAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                        pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, keyWord, type);
            }
        });

        Log.e("sssssssssssssssssss","ssssss业态："+shopSearchDataEntity.getYeTaiList().size());
        // Closes the loading dialog opened in initEvent for the filter data.
        DialogUtil.closeDialog(mDialog);
    }

    /**
     * 初始化数据试图
     *
     * @param brandListBeanList
     */
    private void initDataViewBind(final List<BrandListEntity.BrandListBean> brandListBeanList) {
        adapter = new RvBrandListAdapter(mContext, brandListBeanList);
        //刷新适配器
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());

        // A new layout manager is created with each adapter; the scroll listener reads
        // lastVisibleItem through this field, so it always uses the current one.
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }
        // mDialog2 is not closed here; response code 1 closes it before calling this method.
        if (mDialog != null) DialogUtil.closeDialog(mDialog);
        if (mDialog3 != null) DialogUtil.closeDialog(mDialog3);
        if (srl_refresh != null) srl_refresh.setRefreshing(false);

        //点击进入详情
        adapter.setOnItemClickListener(new RvBrandListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, BrandDetailsActivity.class);
                // Reads from the list captured at bind time, which code 2 keeps appending to, so
                // positions in later pages resolve as well.
                intent.putExtra("shopId", brandListBeanList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 下拉刷新设置
     */
    private void initSwipeRefreshLayout() {
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires when scrolling stops with the last adapter item visible and no
                // load pending. For example, with 11 items, lastVisibleItem 10 gives 10 + 1 == 11
                // and triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    // Locking isLoading first keeps repeated idle events from sending the same
                    // page twice; response code 2 unlocks it.
                    isLoading = true;
                    adapter.changeState(1);
                    new Handler().postDelayed(() -> {
                        // pageNum advances only inside the delayed task, 100 ms after the footer
                        // switches to its loading state.
                        pageNum++;
                        mIBrandFranchiseAPresenter.loadShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, keyWord, type);
                    }, 100);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh keeps the current filters and keyword and reloads from page 1, so the
                // result replaces the list through response code 1.
                pageNum = 1;
                mapIds.clear();//清空已选id数据
                mIBrandFranchiseAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, keyWord, type);
            }
        });
    }

}
