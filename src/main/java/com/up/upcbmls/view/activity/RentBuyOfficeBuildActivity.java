/*
 * Shows a paged list of office listings for rent or for sale, filtered by a four-tab drop-down
 * menu (area, type, size, price) and by a keyword returned from a search screen. initEvent picks
 * the mode from the "type" extra, then asks the presenter for the filter data and for page 1.
 * Every result comes back through response(), keyed by an integer code. The filter ids, keyword,
 * rentType and pageNum are shared fields that every list request sends together, so each filter
 * pick and each keyword search resets pageNum to 1 and queries again. Tapping a listing calls
 * GetNumberImpl and stores the listing's id, which the 9999 response later uses to open the
 * details screen.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.up.upcbmls.adapter.DownMenuAreasOneAdapter;
import com.up.upcbmls.adapter.DownMenuAreasTwoAdapter;
import com.up.upcbmls.adapter.DownMenuMjAdapter;
import com.up.upcbmls.adapter.DownMenuTypeAdapter;
import com.up.upcbmls.adapter.DownMenuYzjAdapter;
import com.up.upcbmls.adapter.RvOfficeListAdapter;
import com.up.upcbmls.base.BaseActivity3;
import com.up.upcbmls.entity.OfficeListEntity;
import com.up.upcbmls.entity.ShopSearchDataEntity;
import com.up.upcbmls.presenter.impl.GetNumberImpl;
import com.up.upcbmls.presenter.impl.RentBuyOfficeBuildAPresenterImpl;
import com.up.upcbmls.presenter.inter.IRentBuyOfficeBuildAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.MyDialog;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;
import com.up.upcbmls.view.inter.IGetNumberFView;
import com.up.upcbmls.view.inter.IRentBuyOfficeBuildAView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both view interfaces, so the list presenter and GetNumberImpl, each constructed with
 * this, report into the same response(T, int) callback.
 */
public class RentBuyOfficeBuildActivity extends BaseActivity3 implements View.OnClickListener, IRentBuyOfficeBuildAView, IGetNumberFView {
    private IRentBuyOfficeBuildAPresenter mIRentBuyOfficeBuildAPresenter;
    /**
     * type mirrors the mode chosen in initEvent ("rent" or "buy"). getId holds the id of the last
     * tapped listing so the 9999 response can open its details.
     */
    private String type = "rent", getId;
    /**
     * isLoading blocks the scroll listener from requesting another page while one is pending. It
     * stays true once a short page has come back.
     */
    boolean isLoading;
    /**
     * Index of the last visible row, refreshed on every scroll and compared with the item count
     * when scrolling stops.
     */
    int lastVisibleItem;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;//返回按钮
    @BindView(R.id.rl_fragment_home_search)
    RelativeLayout rl_fragment_home_search;
    @BindView(R.id.tv_fragment_home_search_text)
    TextView tv_fragment_home_search_text;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    //搜索条件下拉列表数据
    ShopSearchDataEntity shopSearchDataEntity;
    /**
     * mDialog covers the filter-data load and later every filter-triggered list load. mDialog2
     * covers the first list load from initEvent, and mDialog3 covers a keyword search.
     */
    Dialog mDialog, mDialog2, mDialog3;
    /**
     * "1" for rent and "2" for sale; sent with every list request and passed to the search screen.
     */
    private String rentType="1";
    //搜索条件下拉列表标题 区域 类型 面积 价格
    private String[] headers = {"区域", "类型", "面积", "价格"};
    /**
     * Popup contents in tab order; initDownMenuView adds them in the same order as headers so each
     * tab opens its own list.
     */
    private List<View> popupViews = new ArrayList<>();
    //下拉框
    DownMenuAreasOneAdapter oneAdapter;
    DownMenuAreasTwoAdapter twoAdapter;
    DownMenuTypeAdapter typeAdapter;
    DownMenuYzjAdapter zjAdapter;
    DownMenuMjAdapter mjAdapter;
    /**
     * Second-level areas of the first-level area tapped last; the replacement second-level
     * listener indexes into this list.
     */
    List<ShopSearchDataEntity.AreaListBean.RegionsListBean> areasChildBean;
    View constellationView1, constellationView3, constellationView5, constellationView6;
    /**
     * Each of these is the first ListView of its own pop_arease inflation; lv_qy_2 is the only
     * second column kept visible.
     */
    ListView lv_qy_1, lv_qy_2, lv_zj, lv_mj_1, lv_lx;
    /**
     * Filter ids sent with every list request. They start empty, each is set only by its own popup
     * list, and a keyword search clears all of them. titlezjId is set only by the isSale 1 price
     * list and titleMonthlyId only by the other price list.
     */
    private String titleAreaId = "";
    private String titleAreaTwoId = "";
    private String titleMianjiId = "";
    private String titlezjId = "";
    private String titleMonthlyId = "";
    private String titleTypeId = "";
    private String keyWord = "";//搜索关键字
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;//房源列表
    RvOfficeListAdapter adapter;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    Intent intentRentBuyShopDetails;
    /**
     * rent_type of the last tapped listing, forwarded to the details screen as "type".
     */
    private String rent_type;
    LinearLayoutManager layoutManager;
    private GetNumberImpl getNumberl;

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_buy_shop;
    }

    /**
     * A page with fewer rows than this marks the end of the list.
     */
    private int pageSize = 10;//每页N条
    /**
     * One-based; reset to 1 by every fresh query and increased by one before each load-more
     * request.
     */
    private int pageNum = 1;//第N页
    /**
     * Ids of listings opened from this screen mapped to true; handed to the adapter after each
     * open and cleared on pull-to-refresh.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    /**
     * Sets up the screen in a fixed order: presenters and dialogs first, then the mode from the
     * "type" extra, which decides both the filter data request and rentType. The drop-down popups
     * come next, then page 1 of the list with all filters empty. The scroll and refresh listeners
     * are attached last.
     */
    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        rl_fragment_home_search.setOnClickListener(this);
        intentRentBuyShopDetails = new Intent(mContext, RentBuyOfficeDetailsActivity.class);
        mIRentBuyOfficeBuildAPresenter = new RentBuyOfficeBuildAPresenterImpl(this);
        getNumberl = new GetNumberImpl(this);
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");//加载条件下拉框数据
        // A missing extra and any value other than "buy" both fall back to rent mode.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("buy")) {
                type = "buy";
                tv_fragment_home_search_text.setText("请搜索在售的写字楼");
                mIRentBuyOfficeBuildAPresenter.findShopSaleSearch(Tool.getUserAddress(mContext).getCityId());
                rentType = "2";
            } else {
                type = "rent";
                tv_fragment_home_search_text.setText("请搜索在租的写字楼");
                mIRentBuyOfficeBuildAPresenter.findShopRentSearch(Tool.getUserAddress(mContext).getCityId());
                rentType = "1";
            }
        } else {
            type = "rent";
            tv_fragment_home_search_text.setText("请搜索在租的写字楼");
            mIRentBuyOfficeBuildAPresenter.findShopRentSearch(Tool.getUserAddress(mContext).getCityId());
            rentType = "1";
        }
        // initDownMenuData sets adapters on the ListViews created here, so they have to exist
        // before a 333 or 444 response is handled.
        initDownMenuView();
        mDialog2 = DialogUtil.createLoadingDialog(mContext, "加载中...");//加载列表数据
        // First query: page 1, empty filters and keyword, with the rentType chosen above.
        mIRentBuyOfficeBuildAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord, rentType,titleAreaTwoId);
        initSwipeRefreshLayout();
    }

    /**
     * Inflates pop_arease four times, once per tab. Only the area popup uses both columns; the
     * other three hide the second ListView and show a single list.
     */
    private void initDownMenuView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //区域
        constellationView1 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_qy_1 = constellationView1.findViewById(R.id.lv_item_double_list_1);
        lv_qy_2 = constellationView1.findViewById(R.id.lv_item_double_list_2);
        //面积下拉列表
        constellationView3 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_mj_1 = constellationView3.findViewById(R.id.lv_item_double_list_1);
        ListView lv_mj_2 = constellationView3.findViewById(R.id.lv_item_double_list_2);
        lv_mj_2.setVisibility(View.GONE);
        //租金
        constellationView5 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_zj = constellationView5.findViewById(R.id.lv_item_double_list_1);
        ListView lv_zj_2 = constellationView5.findViewById(R.id.lv_item_double_list_2);
        lv_zj_2.setVisibility(View.GONE);
        //类型
        constellationView6 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_lx = constellationView6.findViewById(R.id.lv_item_double_list_1);
        ListView lv_lx_2 = constellationView6.findViewById(R.id.lv_item_double_list_2);
        lv_lx_2.setVisibility(View.GONE);
        //下拉框
        popupViews.add(constellationView1);
        popupViews.add(constellationView6);
        popupViews.add(constellationView3);
        popupViews.add(constellationView5);
        // init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_fragment_home_search:
                Intent intent = new Intent(this, SearchShopActivity.class);
                intent.putExtra("source", "office");
                intent.putExtra("type", rentType);
                // Request code 2 is matched in onActivityResult. The search screen receives
                // "office" as source and rentType as "type".
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * 搜索回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with result code 1 applies a keyword; any other result leaves the
        // current query untouched.
        if (requestCode == 2) {
            if (resultCode == 1) {
                mDialog3 = DialogUtil.createLoadingDialog(mContext, "加载中...");
                keyWord = data.getStringExtra("keyWord");
                tv_fragment_home_search_text.setText(keyWord);
                // A new keyword clears both area levels, type, size and both price ids and
                // restarts at page 1.
                titleAreaId = "";
                titleAreaTwoId = "";
                titleTypeId = "";
                titleMianjiId = "";
                titleMonthlyId = "";
                titlezjId = "";
                pageNum = 1;
                // Reissues page 1 with the new keyword and all filter ids empty.
                mIRentBuyOfficeBuildAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord,rentType,titleAreaTwoId);
            }
        }
    }

    /**
     * Single callback for every result from both presenters, dispatched on code. data is parsed as
     * a JSON string for the list and filter codes and shown as a message for the toast codes.
     */
    @Override
    public <T> void response(T data, int code) {
        switch (code) {
            // 202 shows the message and opens the login screen.
            case 202:
                Toast.makeText(mContext, data+"", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 333:
                // Code 333 binds the filter data with isSale 0 and 444 with isSale 1. That flag
                // chooses which price list and which price id the price tab uses.
                shopSearchDataEntity = JSONObject.parseObject((String) data, ShopSearchDataEntity.class);
                //下拉框初始化
                initDownMenuData(shopSearchDataEntity, 0);
                break;
            case 444:
                shopSearchDataEntity = JSONObject.parseObject((String) data, ShopSearchDataEntity.class);
                //下拉框初始化
                initDownMenuData(shopSearchDataEntity, 1);
                break;

            // Page-1 result: the parsed "list" array replaces listBeans. Then either the
            // empty-state view is shown or a new adapter is built from the list.
            case 1:
                DialogUtil.closeDialog(mDialog2);
                String jsonDate = (String) data;
                isFirst = false;
                JSONObject jsonobject = JSONObject.parseObject(jsonDate);
                listBeans = JSONArray.parseArray(jsonobject.getString("list"), OfficeListEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // On an empty page the list is hidden and the no-data text shown. The loading
                // dialogs and the refresh spinner are stopped here because initDataViewBind, which
                // normally stops them, is skipped.
                if (listBeans.size() <= 0) {
                    if (null != srl_refresh) {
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
                    if (null != mDialog3) {
                        DialogUtil.closeDialog(mDialog3);
                    }
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);//隐藏无数据提示
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);    //绑定列表数据
                }
                break;
            // Load-more result: rows are appended to listBeans, the same list object that was
            // passed to the adapter and captured by its click listener in initDataViewBind, so
            // clicks on positions past the first page still find their row.
            case 2:
                JSONObject jsonobjectLoad = JSONObject.parseObject((String) data);
                List<OfficeListEntity.ListBean> list2 = JSONArray.parseArray(jsonobjectLoad.getString("list"), OfficeListEntity.ListBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());
                // With pageSize 10, a load returning 4 rows sets state 2 and isLoading true, so
                // scrolling stops requesting. A full 10 rows sets state 0 and lets the next scroll
                // load another page.
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;

            // 8888 opens the dialog built in showDialog.
            case 8888:
                showDialog();
                break;
            // 1111 repeats the list query with the current pageNum, filters and keyword.
            case 1111:
                mIRentBuyOfficeBuildAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord,rentType,titleAreaTwoId);
                break;
            // 9999 opens the details screen for the listing tapped last, using the rent_type and
            // getId stored by the item click listener.
            case 9999:
                intentRentBuyShopDetails.putExtra("type", rent_type);
                intentRentBuyShopDetails.putExtra("shopId", getId);
                startActivity(intentRentBuyShopDetails);
                // getId must be a decimal integer string; otherwise Integer.valueOf throws
                // NumberFormatException before the adapter is updated.
                mapIds.put(Integer.valueOf(getId), true); /*将点击的房源id放进map集合，刷新选中状态*/
                adapter.norifyDataSelector(mapIds);
                break;
        }
    }

    /**
     * Shows a non-cancelable two-button dialog. The cancel button only dismisses it; the other
     * button opens BrandVipBuyActivity with type "2" and hy "2", then dismisses it.
     */
    public void showDialog() {
        final MyDialog dialog = new MyDialog(this);
        View errorView = dialog.createView(RentBuyOfficeBuildActivity.this, R.layout.dialog_layout);
        dialog.show();
        dialog.setCancelable(false);
        TextView view = errorView.findViewById(R.id.tvQuxiao);//取消
        TextView tvXianshi = errorView.findViewById(R.id.tvXianshi);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvXianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RentBuyOfficeBuildActivity.this, BrandVipBuyActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("hy", "2");
                startActivity(intent);
                dialog.dismiss();
            }
        });

    }

    /**
     * 下拉列表监听
     */
    private void initDownMenuData(ShopSearchDataEntity searchDataEntity, int isSale) {
        /*
         * 初始化下拉框各属性并赋值
         * 默认区域
         * */
        Log.e("sssssssssssssssssss", "ssssss面积：" + searchDataEntity.getMianjiList().size());
        // Binds the filter data to the four popups. Each pick sets its filter id, writes the
        // chosen text on its tab, closes the menu, clears the keyword, returns to page 1 and
        // queries again, so filters accumulate across tabs until a keyword search clears them.
        oneAdapter = new DownMenuAreasOneAdapter(mContext, searchDataEntity.getAreaList());
        lv_qy_1.setAdapter(oneAdapter);
        // Until a first-level area is tapped, the second column lists the regions of the first
        // area, and its listener below reads from index 0.
        twoAdapter = new DownMenuAreasTwoAdapter(mContext, searchDataEntity.getAreaList().get(0).getRegionsList());
        lv_qy_2.setAdapter(twoAdapter);
        //区域监听
        lv_qy_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                oneAdapter.setCheckItem(position);
                areasChildBean = searchDataEntity.getAreaList().get(position).getRegionsList();
                twoAdapter = new DownMenuAreasTwoAdapter(mContext, areasChildBean);
                lv_qy_2.setAdapter(twoAdapter);
                titleAreaId = searchDataEntity.getAreaList().get(position).getId();//搜索时的条件 区域id
                // Replaces the index-0 listener so the region lookup uses areasChildBean of the
                // area just tapped.
                lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        twoAdapter.setCheckItem(position);
                        dropDownMenu.setTabText(position == -1 ? headers[0] : areasChildBean.get(position).getName());//设置头部
                        dropDownMenu.closeMenu();//关闭下拉菜单
                        // Tapping area 2 and then region 1 sends area 2's id with the id of region
                        // 1 of area 2.
                        titleAreaTwoId = areasChildBean.get(position).getId();//第二级区域
                        keyWord = "";
                        pageNum = 1;
                        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                        mIRentBuyOfficeBuildAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord,rentType,titleAreaTwoId);
                    }
                });
            }
        });
        // Default second-level listener, used only before any first-level tap; it pairs the region
        // with area 0's id.
        lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                twoAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[0] : searchDataEntity.getAreaList().get(0).getRegionsList().get(position).getName());//设置头部
                dropDownMenu.closeMenu();//关闭下拉菜单
                titleAreaId = searchDataEntity.getAreaList().get(0).getId();
                titleAreaTwoId = searchDataEntity.getAreaList().get(0).getRegionsList().get(position).getId();//第二级区域
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIRentBuyOfficeBuildAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord,rentType,titleAreaTwoId);
            }
        });
        //面积
        mjAdapter = new DownMenuMjAdapter(mContext, searchDataEntity.getMianjiList());
        lv_mj_1.setAdapter(mjAdapter);
        lv_mj_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mjAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[2] : searchDataEntity.getMianjiList().get(position).getShow_text());//设置头部
                dropDownMenu.closeMenu();//关闭下拉菜单
                titleMianjiId = searchDataEntity.getMianjiList().get(position).getId();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIRentBuyOfficeBuildAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord,rentType,titleAreaTwoId);
            }
        });
        //价格
        if (isSale == 1) {
            zjAdapter = new DownMenuYzjAdapter(mContext, searchDataEntity.getPriceList());
            lv_zj.setAdapter(zjAdapter);//租金
            lv_zj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    zjAdapter.setCheckItem(position);
                    dropDownMenu.setTabText(position == -1 ? headers[3] : searchDataEntity.getPriceList().get(position).getShow_text());//头部
                    dropDownMenu.closeMenu();//关闭下拉菜单
                    titlezjId = searchDataEntity.getPriceList().get(position).getId();
                    keyWord = "";
                    pageNum = 1;
                    mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                    mIRentBuyOfficeBuildAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord,rentType,titleAreaTwoId);
                }
            });

        } else {
            zjAdapter = new DownMenuYzjAdapter(mContext, searchDataEntity.getDailyList());
            lv_zj.setAdapter(zjAdapter);//租金
            lv_zj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    zjAdapter.setCheckItem(position);
                    dropDownMenu.setTabText(position == -1 ? headers[3] : searchDataEntity.getDailyList().get(position).getShow_text());//头部
                    dropDownMenu.closeMenu();//关闭下拉菜单
                    titleMonthlyId = searchDataEntity.getDailyList().get(position).getId();
                    keyWord = "";
                    pageNum = 1;
                    mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                    mIRentBuyOfficeBuildAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord,rentType,titleAreaTwoId);
                }
            });
        }

        //类型
        typeAdapter = new DownMenuTypeAdapter(mContext, searchDataEntity.getTypeList());
        lv_lx.setAdapter(typeAdapter);
        lv_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[1] : searchDataEntity.getTypeList().get(position).getD_name());//设置头部

                dropDownMenu.closeMenu();//关闭下拉菜单
                // The type filter uses d_value as its id and d_name as the tab text.
                titleTypeId = searchDataEntity.getTypeList().get(position).getD_value();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIRentBuyOfficeBuildAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord,rentType,titleAreaTwoId);
            }
        });

        // Closes the dialog created in initEvent for the filter data load.
        DialogUtil.closeDialog(mDialog);
    }

    private boolean isFirst = false;
    /**
     * Rows of the current query: replaced by each page-1 result and extended by each load-more
     * result.
     */
    List<OfficeListEntity.ListBean> listBeans = new ArrayList<>();

    /**
     * Builds a fresh adapter for page 1, passing "Y" or "N" from isUserType, and sets the
     * end-of-list state from the row count. For example, 7 rows with pageSize 10 set state 2 and
     * block loading at once.
     */
    private void initDataViewBind(List<OfficeListEntity.ListBean> brandListBeanList) {
        if (isUserType()) {
            adapter = new RvOfficeListAdapter(mContext, brandListBeanList, "Y");    //加载适配器 绑定数据
        } else {
            adapter = new RvOfficeListAdapter(mContext, brandListBeanList, "N");    //加载适配器 绑定数据
        }
        if (brandListBeanList.size() < pageSize) {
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
        // Closes the dialogs a filter pick or keyword search created and stops the refresh
        // spinner; mDialog2 was already closed in response.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (null != mDialog3) {
            DialogUtil.closeDialog(mDialog3);
        }
        if (null != srl_refresh) {
            srl_refresh.setRefreshing(false);
        }
        adapter.setOnItemClickListener(new RvOfficeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Listings with no rent_type show a toast instead. Otherwise rent_type and the id
                // are kept in fields for the 9999 response, and GetNumberImpl is called with the
                // city and listing id.
                if (!TextUtils.isEmpty(brandListBeanList.get(position).getRent_type())) {
                    rent_type = brandListBeanList.get(position).getRent_type();
                    getId = brandListBeanList.get(position).getId();
                    getNumberl.getNumber(Tool.getUserAddress(RentBuyOfficeBuildActivity.this).getCityId(), brandListBeanList.get(position).getId());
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
        //上拉加载
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling stops with the last adapter position
                // visible; with an item count of 11, index 10 must be visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        // isLoading is set before the delayed request so further idle events
                        // cannot queue a second load for the same page.
                        isLoading = true;
                        adapter.changeState(1);
                        // After 100 ms, pageNum is increased and the next page is requested with
                        // the current filters and keyword.
                        new Handler().postDelayed(() -> {
                            ++pageNum;
                            mIRentBuyOfficeBuildAPresenter.loadShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord,rentType,titleAreaTwoId);
                        }, 100);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so the idle check above sees the latest position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Pull-to-refresh keeps the filters and keyword, resets to page 1 and clears the
        // opened-listing marks before querying again.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mapIds.clear();
                mIRentBuyOfficeBuildAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titlezjId, keyWord,rentType,titleAreaTwoId);
            }
        });
    }

    /**
     * Always returns null.
     */
    @Override
    public <T> T request(int position) {
        return null;
    }


    /**
     * Returns false when no user is stored or the user's type is "1", and true for any other type.
     * initDataViewBind turns this into "Y" or "N" for the adapter.
     */
    public boolean isUserType() {
        if (Tool.getUser(mContext) != null) {
            if ("1".equals(Tool.getUser(mContext).getData().getUserType())) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
