/*
 * Lists shop entries for the user's city in a RecyclerView, with a four-tab drop-down filter,
 * keyword search by EventBus, pull-to-refresh and paging by scrolling. fetchData asks the
 * presenter for the filter data and the first page, and the presenter answers through response
 * with a type code: 444 fills the menus, 1 rebuilds the list, 2 appends a page, and other codes
 * report errors. Filter picks, search events and refresh each reset pageNum to 1 and resend the
 * shared filter fields with selectShopPage. Reaching the bottom raises pageNum and calls
 * loadShopPage, while isLoading blocks a second load.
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
import com.up.upcbmls.adapter.RvNewShopListAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.PuEveEntity;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.entity.ShopSearchDataEntity;
import com.up.upcbmls.presenter.impl.ShopNewBuyFPresenterImpl;
import com.up.upcbmls.presenter.inter.IShopNewBuyFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;
import com.up.upcbmls.view.inter.IShopNewBuyFView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the presenter: it builds the presenter in initEvent and receives every
 * result in response, so list and menu changes happen in that callback or in the listeners it
 * installs.
 */
public class ShopNewBuyFragment extends BaseFragment implements IShopNewBuyFView {


    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Sent unchanged as the last argument of every findShopBuySearch, selectShopPage and
     * loadShopPage call.
     */
    private String rentType = "4";

    /**
     * 搜索事件：清空筛选条件后按关键字重新查询
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PuEveEntity event) {
        // Only type 2 events start a search, and any other type is ignored. The keyword replaces
        // the current one and all filter ids are cleared, so earlier menu picks do not narrow the
        // search. The menu tab texts and checked items are not touched here.
        if (event.getType() == 2) {
            Log.e("onActivityResult", "-----------------EventBus更新操作");
            // Closed once the first page or an error arrives.
            mDialog3 = DialogUtil.createLoadingDialog(mContext, "加载中...");
            keyWord = event.getSearch();
            titleAreaId = "";
            titleMianjiId = "";
            titleTypeId = "";
            titleMonthlyId = "";
            titleTransfeeId = "";
            pageNum = 1;
            mIShopNewBuyFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
        }
    }


    //下拉菜单赋值view
    private String headers[] = {"区域", "类型", "面积", "价格"};
    private List<View> popupViews = new ArrayList<>();
    View constellationView1;
    View constellationView3;
    View constellationView5;
    View constellationView6;
    /**
     * Current filter ids, empty until a menu pick sets one. They are sent with every page query,
     * and a search event clears them all.
     */
    private String titleAreaId = "";
    private String titleMianjiId = "";
    private String titleTypeId = "";
    private String titleMonthlyId = "";
    private String titleTransfeeId = "";
    private String keyWord = "";
    /**
     * Rows per page. A page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * Page index starting at 1. Every new query resets it to 1, and load-more raises it by one
     * before the request.
     */
    private int pageNum = 1;

    LinearLayoutManager layoutManager;
    /**
     * True while a load-more is in flight, and also once the last page has been reached. The
     * scroll listener starts a load only when it is false.
     */
    boolean isLoading;
    int lastVisibleItem;//最后一个可见item的位置
    RvNewShopListAdapter adapter;
    /**
     * Ids of shops opened from this list, passed to the adapter after each click. Only
     * pull-to-refresh clears it.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    ListView lv_qy_1;
    ListView lv_qy_2;
    ListView lv_mj_1;
    ListView lv_zj;
    ListView lv_lx;
    DownMenuAreasOneAdapter oneAdapter;
    DownMenuAreasTwoAdapter twoAdapter;
    DownMenuMjAdapter mjAdapter;
    DownMenuYzjAdapter zjAdapter;
    DownMenuTypeAdapter typeAdapter;
    /**
     * Regions of the area last picked in the first-level list, read by the second-level click
     * listener installed for that area.
     */
    List<ShopSearchDataEntity.AreaListBean.RegionsListBean> areasChildBean;
    private IShopNewBuyFPresenter mIShopNewBuyFPresenter;

    /**
     * mDialog is opened by filter picks, mDialog2 by the first load and mDialog3 by search events.
     * The list branches of response, initDataViewBind and endLoadingOnError close them.
     */
    Dialog mDialog;//loading弹框
    Dialog mDialog2;//loading弹框
    Dialog mDialog3;//loading弹Eventbus框
    private boolean isFirst = false;
    /**
     * Replaced by each first page and handed to initDataViewBind. Load-more pages are appended to
     * this same list object.
     */
    List<ShopListEntity.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_list_all;
    }

    @Override
    protected void initEvent() {
        // fetchData and the list listeners call the presenter created here. Every item click
        // reuses this one Intent and overwrites its extras.
        mIShopNewBuyFPresenter = new ShopNewBuyFPresenterImpl(this);
        intentRentBuyShopDetails = new Intent(mContext, RentBuyShopDetailsActivity.class);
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
        // The menu data comes back as response type 444, which fills the ListViews that
        // initDownMenuView builds on the next line.
        mIShopNewBuyFPresenter.findShopBuySearch(Tool.getUserAddress(mContext).getCityId(), rentType);//商铺导航条
        initDownMenuView();
        // mDialog2 belongs to this first load and is closed when page 1 or an error comes back.
        mDialog2 = DialogUtil.createLoadingDialog(mContext, "加载中...");
        mIShopNewBuyFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
    }

    @Override
    public <T> void response(T object, int type) {
        switch (type) {
            case 1://首页数据
                DialogUtil.closeDialog(mDialog2);
                // A new first page replaces listBeans and rebuilds the adapter. An empty page
                // shows the no-data panel instead and closes every spinner itself, since
                // initDataViewBind is not called on that path.
                String values = (String) object;
                isFirst = false;
                // The JSON object must carry a list array, and each element is mapped to
                // ShopListEntity.ListBean.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(values).getString("list"), ShopListEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                if (listBeans.size() > 0) {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                } else {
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

                }
                break;
            case 2://加载更多
                // Appends the next page to listBeans. Example with pageSize 10: 10 new rows put
                // the footer in state 0 and allow another load, while 7 rows set state 2 and leave
                // isLoading true, so scrolling stops asking for pages.
                JSONObject json = JSONObject.parseObject((String) object);

                List<ShopListEntity.ListBean> list2 = JSONArray.parseArray(json.getString("list"), ShopListEntity.ListBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // Type 444 holds the filter menu data. Type 1111 repeats the first-page query with the
            // current filters and keyword, from page 1.
            case 444:
                shopSearchDataEntity = JSONObject.parseObject((String) object, ShopSearchDataEntity.class);
                initDownMenuData(shopSearchDataEntity);
                break;
            // Both error codes show the message, then end any spinner and undo any pending page
            // step through endLoadingOnError.
            case 102:
            case 1022:
                //失败，返回一个失败参数
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                endLoadingOnError();
                break;
            // Same cleanup as the other errors, but the login screen is opened first.
            case 202:
                //失败，返回一个失败参数
                Toast.makeText(mContext, "" + object, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, LoginAllActivity.class);
                startActivity(intent);
                endLoadingOnError();
                break;
            case 1111:
                pageNum = 1;
                mIShopNewBuyFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);

                break;
        }
    }

    ShopSearchDataEntity shopSearchDataEntity;

    /**
     * Closes all three loading dialogs and the refresh spinner, whichever is showing, so one
     * routine serves errors from any request.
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
            // Example: load-more raised pageNum to 3 and the request failed. pageNum goes back to
            // 2, isLoading is cleared and the footer returns to state 0, so the next scroll to the
            // bottom asks for page 3 again.
            pageNum--;
            isLoading = false;
            adapter.changeState(0);
        }
    }

    /**
     * Inflates the same two-list layout four times. Only the area menu keeps both lists; the
     * others hide the second list and use only the first. The panels are added in header order so
     * each tab opens its own panel.
     */
    private void initDownMenuView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        constellationView1 = inflater.inflate(R.layout.pop_arease, null, false);//区域菜单
        lv_qy_1 = constellationView1.findViewById(R.id.lv_item_double_list_1);
        lv_qy_2 = constellationView1.findViewById(R.id.lv_item_double_list_2);
        constellationView3 = inflater.inflate(R.layout.pop_arease, null, false);//面积菜单
        lv_mj_1 = constellationView3.findViewById(R.id.lv_item_double_list_1);
        ListView lv_mj_2 = constellationView3.findViewById(R.id.lv_item_double_list_2);
        lv_mj_2.setVisibility(View.GONE);
        constellationView5 = inflater.inflate(R.layout.pop_arease, null, false);//价格菜单
        lv_zj = constellationView5.findViewById(R.id.lv_item_double_list_1);
        ListView lv_zj2 = constellationView5.findViewById(R.id.lv_item_double_list_2);
        lv_zj2.setVisibility(View.GONE);
        constellationView6 = inflater.inflate(R.layout.pop_arease, null, false);//类型菜单
        lv_lx = constellationView6.findViewById(R.id.lv_item_double_list_1);
        ListView lv_lx2 = constellationView6.findViewById(R.id.lv_item_double_list_2);
        lv_lx2.setVisibility(View.GONE);
        popupViews.add(constellationView1);//区域
        popupViews.add(constellationView6);//类型
        popupViews.add(constellationView3);//面积
        popupViews.add(constellationView5);//价格
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
    }

    /**
     * Puts the filter data into the four menus and installs their click listeners. Each pick sets
     * one filter id, drops the keyword, resets to page 1, opens mDialog and queries again with all
     * current filters.
     */
    private void initDownMenuData(ShopSearchDataEntity shopSearchDataEntity) {
        oneAdapter = new DownMenuAreasOneAdapter(mContext, shopSearchDataEntity.getAreaList());//一级列表
        lv_qy_1.setAdapter(oneAdapter);

        // The second-level list starts with the regions of the first area, so the area list must
        // not be empty.
        twoAdapter = new DownMenuAreasTwoAdapter(mContext, shopSearchDataEntity.getAreaList().get(0).getRegionsList());//二级列表
        lv_qy_2.setAdapter(twoAdapter);
        lv_qy_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                oneAdapter.setCheckItem(position);
                // Choosing an area installs a new second-level adapter and a new listener bound to
                // that area's regions. This replaces the listener set below, which reads the first
                // area.
                areasChildBean = shopSearchDataEntity.getAreaList().get(position).getRegionsList();
                twoAdapter = new DownMenuAreasTwoAdapter(mContext, areasChildBean);
                lv_qy_2.setAdapter(twoAdapter);
                lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        twoAdapter.setCheckItem(position);
                        dropDownMenu.setTabText(position == -1 ? headers[0] : areasChildBean.get(position).getName());
                        dropDownMenu.closeMenu();
                        titleAreaId = areasChildBean.get(position).getId();
                        keyWord = "";
                        pageNum = 1;
                        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                        mIShopNewBuyFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
                    }
                });
            }
        });
        // Handles region picks made before any area is chosen. It reads from the first area,
        // matching the initial second-level adapter.
        lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                twoAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[0] : shopSearchDataEntity.getAreaList().get(0).getRegionsList().get(position).getName());
                dropDownMenu.closeMenu();
                titleAreaId = shopSearchDataEntity.getAreaList().get(0).getRegionsList().get(position).getId();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIShopNewBuyFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);

            }
        });

        mjAdapter = new DownMenuMjAdapter(mContext, shopSearchDataEntity.getMianjiList());
        lv_mj_1.setAdapter(mjAdapter);
        lv_mj_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mjAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[2] : shopSearchDataEntity.getMianjiList().get(position).getShow_text());
                dropDownMenu.closeMenu();
                titleMianjiId = shopSearchDataEntity.getMianjiList().get(position).getId();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIShopNewBuyFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });
        zjAdapter = new DownMenuYzjAdapter(mContext, shopSearchDataEntity.getAvgPriceList());
        lv_zj.setAdapter(zjAdapter);
        lv_zj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                zjAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[3] : shopSearchDataEntity.getAvgPriceList().get(position).getShow_text());
                dropDownMenu.closeMenu();
                // The price menu fills titleTransfeeId.
                titleTransfeeId = shopSearchDataEntity.getAvgPriceList().get(position).getId();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIShopNewBuyFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });
        typeAdapter = new DownMenuTypeAdapter(mContext, shopSearchDataEntity.getTypeList());
        lv_lx.setAdapter(typeAdapter);
        lv_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[1] : shopSearchDataEntity.getTypeList().get(position).getD_name());
                dropDownMenu.closeMenu();
                // The type filter sends the d_value of the chosen entry, while the tab shows its
                // d_name.
                titleTypeId = shopSearchDataEntity.getTypeList().get(position).getD_value();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIShopNewBuyFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });
        DialogUtil.closeDialog(mDialog);
    }

    //查看商铺详情
    Intent intentRentBuyShopDetails;

    /**
     * Builds a fresh adapter for a first page, passing Y or N from isUserType, and sets the footer
     * state from the page size. It attaches the adapter with a new layout manager and stops the
     * spinners opened by filter picks, search and refresh.
     */
    private void initDataViewBind(List<ShopListEntity.ListBean> brandListBeanList) {
        if (isUserType()) {
            adapter = new RvNewShopListAdapter(mContext, brandListBeanList, "Y");
        } else {
            adapter = new RvNewShopListAdapter(mContext, brandListBeanList, "N");
        }
        // Same end test as load-more: fewer than pageSize rows means no further page is requested.
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }

        adapter.notifyItemChanged(adapter.getItemCount());
        // The scroll listener reads lastVisibleItem from this layout manager, so it is replaced
        // along with the adapter.
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (mDialog3 != null) {
            DialogUtil.closeDialog(mDialog3);
        }
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
        adapter.setOnItemClickListener(new RvNewShopListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // brandListBeanList is the same object as listBeans, and load-more appends into
                // it, so positions past the first page resolve too. Items without a rent type only
                // show a toast. Otherwise the details screen gets the rent type and id, and the id
                // is added to mapIds, which is passed to the adapter.
                if (!TextUtils.isEmpty(brandListBeanList.get(position).getRent_type())) {
                    intentRentBuyShopDetails.putExtra("type", brandListBeanList.get(position).getRent_type());
                    intentRentBuyShopDetails.putExtra("shopId", brandListBeanList.get(position).getId());
                    intentRentBuyShopDetails.putExtra("yykf", "yes");
                    intentRentBuyShopDetails.putExtra("pinpai", "1");
                    startActivity(intentRentBuyShopDetails);
                    mapIds.put(Integer.valueOf(brandListBeanList.get(position).getId()), true);
                    adapter.norifyDataSelector(mapIds);
                } else {
                    Toast.makeText(mContext, "此商铺暂时无法查看", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    /**
     * Installs both the scroll-to-bottom pager and the pull-to-refresh listener.
     */
    private void initSwipeRefreshLayout() {
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /*滑动到底部*/
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter
                        .getItemCount()) {
                    /*防止重复加载*/
                    if (!isLoading) {
                        // The flag is set before the delayed request, so further idle events at
                        // the bottom do nothing until a result or error clears it. Example: with
                        // 11 items reported, the bottom counts as reached when lastVisibleItem is
                        // 10.
                        isLoading = true;
                        adapter.changeState(1);
                        // After 100 ms, pageNum is raised and loadShopPage asks for that page with
                        // the current filters and keyword. If an error comes back,
                        // endLoadingOnError rolls pageNum back.
                        new Handler().postDelayed(() -> {
                            pageNum = pageNum + 1;
                            mIShopNewBuyFPresenter.loadShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
                        }, 100);
                    }
                }

            }

            /*滑动的距离*/
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check above knows whether the last row is
                // showing.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the filters and keyword, but restarts at page 1 and forgets opened
                // shops. The spinner stops when a first page, an empty page or an error comes
                // back.
                pageNum = 1;
                mapIds.clear();
                mIShopNewBuyFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        //解除订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * @return 返回true为房东  false租客
     */
    public boolean isUserType() {
        // True only when a user is stored and its type is not "1"; with no stored user the result
        // is false.
        boolean b = false;
        if (Tool.getUser(mContext) != null && !"1".equals(Tool.getUser(mContext).getData().getUserType())) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

}
