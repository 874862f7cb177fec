/*
 * Shows a paged list of office listings of rent type "4" under a four-tab drop-down filter menu
 * (area, type, size, price), with pull-to-refresh, scroll-to-bottom paging and keyword search.
 * fetchData asks the presenter for the filter options and the first page. Replies come back
 * through response, keyed by an action code: 444 fills the filter lists, 1 rebuilds the adapter, 2
 * appends a page, and the error codes go through endLoadingOnError. Each filter pick, search
 * event, refresh and retry sets pageNum to 1 and sends all five filter ids with the keyword, so
 * these fields are the shared state behind every request. The three loading dialogs are closed by
 * the reply or error that ends their request.
 */
package com.up.upcbmls.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.up.upcbmls.adapter.DownMenuAreasOneAdapter;
import com.up.upcbmls.adapter.DownMenuAreasTwoAdapter;
import com.up.upcbmls.adapter.DownMenuMjAdapter;
import com.up.upcbmls.adapter.DownMenuTypeAdapter;
import com.up.upcbmls.adapter.DownMenuYzjAdapter;
import com.up.upcbmls.adapter.RvOfficeListAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.OfficeListEntity;
import com.up.upcbmls.entity.PuEveEntity;
import com.up.upcbmls.entity.ShopSearchDataEntity;
import com.up.upcbmls.presenter.impl.OfficeNewBuyFPresenterImpl;
import com.up.upcbmls.presenter.inter.IOfficeNewBuyFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;
import com.up.upcbmls.view.inter.IOfficeNewBuyFView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IOfficeNewBuyFView so that the presenter created in initEvent can push every reply
 * into response.
 */
public class OfficeNewBuyFragment extends BaseFragment implements IOfficeNewBuyFView {

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    LinearLayoutManager layoutManager;
    /**
     * Presenter for every request made here: filter options, first pages and further pages.
     */
    private IOfficeNewBuyFPresenter mIOfficeNewRentFPresenter;

    RvOfficeListAdapter adapter;
    /**
     * Adapter position of the last visible row, updated on each scroll and compared with the item
     * count to detect the bottom of the list.
     */
    int lastVisibleItem;
    /**
     * True while a further page is being requested, or after a page shorter than pageSize has
     * arrived; while it is set, reaching the bottom starts no request.
     */
    boolean isLoading;

    /**
     * One Intent is reused for every detail screen; each row click overwrites its four extras
     * before starting it.
     */
    Intent intentRentBuyShopDetails;

    //下拉筛选菜单
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Sent with every list and filter request to select this kind of listing.
     */
    private String rentType = "4";
    //定义下拉按钮文字
    private String[] headers = {"区域", "类型", "面积", "价格"};
    /**
     * Panels shown under the tabs; the menu pairs them with headers by index, so their order must
     * match headers.
     */
    private List<View> popupViews = new ArrayList<>();

    DownMenuAreasOneAdapter oneAdapter;
    DownMenuAreasTwoAdapter twoAdapter;
    DownMenuMjAdapter mjAdapter;
    DownMenuYzjAdapter zjAdapter;
    DownMenuTypeAdapter typeAdapter;

    //区域
    ListView lv_qy_1;
    ListView lv_qy_2;

    //面积
    ListView lv_mj_1;

    //自定义页面
    View areaView;
    View sexView;
    View mjView;
    View zjView;

    /**
     * Regions of the area last picked in the first area list; the replaced region click handler
     * reads names and ids from it.
     */
    List<ShopSearchDataEntity.AreaListBean.RegionsListBean> areasChildBean;

    ShopSearchDataEntity shopSearchDataEntity;

    //价格
    ListView lv_zj;

    //类型
    ListView lv_lx;

    //整合ID
    private String titleAreaId = "";//区域ID
    private String titleMianjiId = "";//面积ID
    private String titleTypeId = "";//类型ID
    private String titleMonthlyId = "";//月租金ID
    private String titleTransfeeId = "";//价格ID
    private String keyWord = "";//关键字

    //分页
    private int pageSize = 10;
    /**
     * Page sent with the next request: 1 for a fresh list, raised by one for each load-more and
     * lowered again when that load fails.
     */
    private int pageNum = 1;

    /**
     * Ids of listings opened in this session, keyed by the numeric value of the listing id; the
     * adapter receives it to mark viewed rows, and pull-to-refresh empties it.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    private boolean isFirst = false;

    List<OfficeListEntity.ListBean> listBeans = new ArrayList<>();

    /**
     * Loading dialog for a filter pick, closed when the first page or an error arrives.
     */
    Dialog mDialog;

    /**
     * Loading dialog for the initial first-page request made in fetchData.
     */
    Dialog mDialog2;

    Dialog mDialog3;

    //接收搜索事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PuEveEntity put) {
        // Type 4 marks a search meant for this list. The search sets all filter ids to empty
        // strings, so only the keyword, city and rent type narrow the new first page.
        if (put.getType() == 4) {
            // This dialog is closed by the first-page reply or an error.
            mDialog3 = DialogUtil.createLoadingDialog(mContext, "加载中...");
            keyWord = put.getSearch();

            titleAreaId = "";//区域ID
            titleMianjiId = "";//面积ID
            titleTypeId = "";//类型ID
            titleMonthlyId = "";//月租金ID
            titleTransfeeId = "";//价格ID
            pageNum = 1;//重置加载数据

            mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_list_all;
    }

    @Override
    protected void initEvent() {
        // The presenter receives this view so that its replies land in response; the detail Intent
        // is built once here and reused by row clicks.
        mIOfficeNewRentFPresenter = new OfficeNewBuyFPresenterImpl(this);
        intentRentBuyShopDetails = new Intent(mContext, RentBuyOfficeDetailsActivity.class);
    }

    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        // Filter options arrive later as action 444. The menu panels are inflated right after this
        // call, so initDownMenuData has list views to fill.
        mIOfficeNewRentFPresenter.findShopRentSearch(Tool.getUserAddress(mContext).getCityId(), rentType);//*筛选*

        initDownMenuView();
        mDialog2 = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // First page for the user's city; the reply arrives as action 1, which closes mDialog2.
        mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
    }

    @Override
    public <T> void response(T data, int action) {
        switch (action) {
            case 1://列表首页
                DialogUtil.closeDialog(mDialog2);
                String info1 = (String) data;
                isFirst = false;
                // The reply is a JSON string whose "list" array holds one page; the parsed list
                // replaces listBeans and becomes the adapter's data.
                JSONObject obj1 = JSONObject.parseObject(info1);

                listBeans = JSONArray.parseArray(obj1.getString("list"), OfficeListEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // An empty page swaps the list for the no-data panel and closes every dialog here,
                // because initDataViewBind, which otherwise closes them, is skipped.
                if (listBeans.size() <= 0) {
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }

                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("抱歉，未查到您满意的房源，换个条件试试吧～");

                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    if (mDialog2 != null) {
                        DialogUtil.closeDialog(mDialog2);
                    }
                    if (mDialog3 != null) {
                        DialogUtil.closeDialog(mDialog3);
                    }
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);

                    //数据赋予
                    initDataViewBind(listBeans);
                }
                break;
            // Error text from the presenter is shown, and any pending load is undone.
            case 102:
                String content = (String) data;
                Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                endLoadingOnError();
                break;
            case 2://加载更多
                // The next page is appended to listBeans, the same list object that
                // initDataViewBind received, so the row click handler also resolves positions of
                // appended rows.
                JSONObject obj = JSONObject.parseObject((String) data);
                List<OfficeListEntity.ListBean> list2 = JSONArray.parseArray(obj.getString("list"), OfficeListEntity.ListBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());
                // A short page marks the end. With pageSize 10, a reply of 4 rows sets state 2 and
                // keeps isLoading true, so no further page is requested; a reply of 10 rows sets
                // state 0 and allows loading again.
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // The message is shown, the login screen is opened, and any pending load is undone.
            case 202://未登录
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                endLoadingOnError();
                break;
            case 444://查询筛选
                // The reply is mapped directly onto ShopSearchDataEntity and fed to the four menu
                // panels.
                shopSearchDataEntity = JSONObject.parseObject((String) data, ShopSearchDataEntity.class);
                initDownMenuData(shopSearchDataEntity);
                break;
            // Handled like 102: the error text is shown and loading is undone.
            case 1022:
                String infoError = (String) data;
                Toast.makeText(mContext, infoError, Toast.LENGTH_SHORT).show();
                endLoadingOnError();
                break;
            case 1111://重新请求
                // This resends the current filters, starting again at page 1.
                pageNum = 1;
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
                break;
        }
    }


    /**
     * Undoes any request in flight: it closes all three dialogs, stops the refresh spinner and
     * rolls back a failed load-more. Example: a failure while requesting page 3 sets pageNum back
     * to 2, clears isLoading and returns the footer state to 0, so the next scroll to the bottom
     * requests page 3 again.
     */
    private void endLoadingOnError() {
        DialogUtil.closeDialog(mDialog);
        DialogUtil.closeDialog(mDialog2);
        DialogUtil.closeDialog(mDialog3);
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
        // Only load-more raises pageNum above 1, so step back to let the page be requested again.
        if (pageNum > 1 && adapter != null) {
            pageNum--;
            isLoading = false;
            adapter.changeState(0);
        }
    }

    /**
     * Inflates the same two-list layout four times. The area panel keeps both lists (area, then
     * region), while the size, price and type panels hide the second list. This runs before
     * initDownMenuData can run, because that method sets adapters on these list views.
     */
    private void initDownMenuView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        //区域
        areaView = inflater.inflate(R.layout.pop_arease, null, false);
        lv_qy_1 = areaView.findViewById(R.id.lv_item_double_list_1);
        lv_qy_2 = areaView.findViewById(R.id.lv_item_double_list_2);

        //面积
        mjView = inflater.inflate(R.layout.pop_arease, null, false);
        lv_mj_1 = mjView.findViewById(R.id.lv_item_double_list_1);
        ListView lv_mj_2 = mjView.findViewById(R.id.lv_item_double_list_2);
        lv_mj_2.setVisibility(View.GONE);

        //价格
        zjView = inflater.inflate(R.layout.pop_arease, null, false);
        lv_zj = zjView.findViewById(R.id.lv_item_double_list_1);
        ListView lv_zj_2 = zjView.findViewById(R.id.lv_item_double_list_2);
        lv_zj_2.setVisibility(View.GONE);

        //类型
        sexView = inflater.inflate(R.layout.pop_arease, null, false);
        lv_lx = sexView.findViewById(R.id.lv_item_double_list_1);
        ListView lv_lx_2 = sexView.findViewById(R.id.lv_item_double_list_2);
        lv_lx_2.setVisibility(View.GONE);


        //筛选数据
        popupViews.add(areaView);
        popupViews.add(sexView);
        popupViews.add(mjView);
        popupViews.add(zjView);

        // Tab i opens popupViews entry i, so area, type, size and price line up with headers. Each
        // call adds four more views to popupViews, which nothing in this class clears.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);

    }

    /**
     * Fills the four panels from the filter reply and wires each pick to a new first-page request.
     * Picks combine: each handler replaces only its own id and keeps the others, but it clears
     * keyWord. So choosing an area after a search drops the search term, while a type picked
     * earlier stays.
     */
    private void initDownMenuData(ShopSearchDataEntity shopSearchDataEntity) {


        //区域
        oneAdapter = new DownMenuAreasOneAdapter(mContext, shopSearchDataEntity.getAreaList());
        lv_qy_1.setAdapter(oneAdapter);

        // Before any first-level pick, the region list shows the regions of the first area; get(0)
        // requires the reply to hold at least one area.
        twoAdapter = new DownMenuAreasTwoAdapter(mContext, shopSearchDataEntity.getAreaList().get(0).getRegionsList());
        lv_qy_2.setAdapter(twoAdapter);

        // Picking an area replaces both the region adapter and the region click handler, so later
        // region picks read from areasChildBean instead of from the first area.
        lv_qy_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                oneAdapter.setCheckItem(position);
                areasChildBean = shopSearchDataEntity.getAreaList().get(position).getRegionsList();

                twoAdapter = new DownMenuAreasTwoAdapter(mContext, areasChildBean);
                lv_qy_2.setAdapter(twoAdapter);
                lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        twoAdapter.setCheckItem(position);
                        // Position -1 restores the header text; any list position shows the chosen
                        // region's name on the tab.
                        dropDownMenu.setTabText(position == -1 ? headers[0] : areasChildBean.get(position).getName());
                        dropDownMenu.closeMenu();

                        titleAreaId = areasChildBean.get(position).getId();
                        keyWord = "";
                        //重置页码
                        pageNum = 1;
                        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                        mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
                    }
                });
            }
        });

        // Initial region handler; it reads from the first area's regions until an area pick
        // replaces it.
        lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                twoAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[0] : shopSearchDataEntity.getAreaList().get(0).getRegionsList().get(position).getName());
                dropDownMenu.closeMenu();

                titleAreaId = shopSearchDataEntity.getAreaList().get(0).getRegionsList().get(position).getId();
                keyWord = "";
                //重置页码
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });

        //面积
        mjAdapter = new DownMenuMjAdapter(mContext, shopSearchDataEntity.getMianjiList());
        lv_mj_1.setAdapter(mjAdapter);
        lv_mj_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mjAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[2] : shopSearchDataEntity.getMianjiList().get(position).getShow_text());
                dropDownMenu.closeMenu();

                // The size pick fills only titleMianjiId; the other filter ids keep their earlier
                // values.
                titleMianjiId = shopSearchDataEntity.getMianjiList().get(position).getId();
                keyWord = "";
                //重置页码
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });

        //价格
        zjAdapter = new DownMenuYzjAdapter(mContext, shopSearchDataEntity.getAvgPriceList());
        lv_zj.setAdapter(zjAdapter);
        lv_zj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                zjAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[3] : shopSearchDataEntity.getAvgPriceList().get(position).getShow_text());
                dropDownMenu.closeMenu();

                // The price pick fills titleTransfeeId, the slot the list request carries as the
                // price filter.
                titleTransfeeId = shopSearchDataEntity.getAvgPriceList().get(position).getId();
                keyWord = "";
                //重置页码
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });

        //类型
        typeAdapter = new DownMenuTypeAdapter(mContext, shopSearchDataEntity.getTypeList());
        lv_lx.setAdapter(typeAdapter);
        lv_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[1] : shopSearchDataEntity.getTypeList().get(position).getD_name());
                dropDownMenu.closeMenu();

                // The type filter sends the entry's d_value, while the tab shows its d_name.
                titleTypeId = shopSearchDataEntity.getTypeList().get(position).getD_value();
                keyWord = "";
                //重置页码
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });

        DialogUtil.closeDialog(mDialog);
    }

    //数据加载
    private void initDataViewBind(List<OfficeListEntity.ListBean> brandListBeanList) {

        // Rebuilds the adapter for each first page; the flag is "Y" when a stored user's type is
        // not "1", and "N" otherwise.
        if (isUserType()) {
            adapter = new RvOfficeListAdapter(mContext, brandListBeanList, "Y");
        } else {
            adapter = new RvOfficeListAdapter(mContext, brandListBeanList, "N");
        }
        // Example: 7 rows against pageSize 10 set state 2 and isLoading true, so scrolling to the
        // bottom requests nothing; a full 10 rows leave paging open.
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        // A new layout manager is made each time; the scroll listener reads this field, so it
        // always uses the newest one.
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }

        // Closes the filter and search dialogs and the refresh spinner now that the first page is
        // shown; response already closed mDialog2.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (mDialog3 != null) {
            DialogUtil.closeDialog(mDialog3);
        }

        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }


        //列表点击事件
        adapter.setOnItemClickListener(new RvOfficeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows with an empty rent type cannot be opened and only show a toast.
                if (!TextUtils.isEmpty(brandListBeanList.get(position).getRent_type())) {
                    intentRentBuyShopDetails.putExtra("type", brandListBeanList.get(position).getRent_type());
                    intentRentBuyShopDetails.putExtra("shopId", brandListBeanList.get(position).getId());//写字楼id
                    intentRentBuyShopDetails.putExtra("yykf", "yes");
                    intentRentBuyShopDetails.putExtra("pinpai", "1");

                    //界面跳转
                    startActivity(intentRentBuyShopDetails);

                    //点击之后浏览数据的记录
                    mapIds.put(Integer.valueOf(brandListBeanList.get(position).getId()), true);
                    // The id string is converted with Integer.valueOf to key the map, and the
                    // adapter then receives the whole map to mark opened rows.
                    adapter.norifyDataSelector(mapIds);
                } else {
                    Toast.makeText(mContext, "暂时无法查看", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initSwipeRefreshLayout() {

        // Paging is driven by scroll state: onScrolled keeps lastVisibleItem current, and when
        // scrolling stops with the last adapter item visible, a load starts unless isLoading is
        // set.
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        // The flag is set before the delayed request so that repeated idle events
                        // at the bottom cannot start a second load. It is cleared when a full page
                        // arrives or the request fails.
                        isLoading = true;
                        adapter.changeState(1);
                        // After 100 ms, pageNum is raised and the next page is requested. The
                        // reply comes back as action 2, or as an error that lowers pageNum again.
                        new Handler().postDelayed(() -> {
                            pageNum++;
                            mIOfficeNewRentFPresenter.loadShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
                        }, 100);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Refresh requests page 1 with the current filters and keyword and forgets which rows were
        // opened; the reply, as action 1, rebuilds the adapter and stops the spinner.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mapIds.clear();

                //获取网络数据
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again, so this check
        // lets onStart run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering happens only in onDestroy, so search events still reach the fragment after
        // it stops.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public <T> T request(int action) {
        return null;
    }

    /**
     * True only when a user is stored and that user's type is not "1".
     */
    public boolean isUserType() {
        return Tool.getUser(mContext) != null && !"1".equals(Tool.getUser(mContext).getData().getUserType());
    }
}
