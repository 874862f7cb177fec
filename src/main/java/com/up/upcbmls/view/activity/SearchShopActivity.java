/*
 * Runs a keyword search screen with a local search history and returns the chosen keyword to the
 * caller. Intent extras pick the source (shop, office or brand) and the rent type, which together
 * set the hint, the presenter call and the result code. The history is kept twice: tempList holds
 * the rows as RecordsDao returns them, and searchRecordsList holds them reversed for the adapter.
 * Each change reloads tempList, calls reversedList and checkRecordsSize, then notifies the
 * adapter. The presenter answers through response, which either shows the empty state, sets the
 * result and finishes, or shows a message.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.SearchRecordsAdapter;
import com.up.upcbmls.base.BaseActivity3;
import com.up.upcbmls.presenter.impl.SearchShopAPresenterImpl;
import com.up.upcbmls.presenter.inter.ISearchShopAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.sqllite.RecordsDao;
import com.up.upcbmls.view.inter.ISearchShopAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：头部搜索
 */

public class SearchShopActivity extends BaseActivity3 implements View.OnClickListener, ISearchShopAView{
    @BindView(R.id.et_activity_head_serch)
    EditText et_activity_head_serch;//搜索文本
    @BindView(R.id.rl_fragment_home_search_phone)
    RelativeLayout rl_fragment_home_search_phone;
    @BindView(R.id.lv_activity_search_shop_history)
    ListView lv_activity_search_shop_history;
    @BindView(R.id.rl_activity_search_shop_history_text)
    RelativeLayout rl_activity_search_shop_history_text;
    @BindView(R.id.rl_activity_search_shop_clear_all)
    RelativeLayout rl_activity_search_shop_clear_all;
    @BindView(R.id.rl_activity_search_shop_clear_et)
    RelativeLayout rl_activity_search_shop_clear_et;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;//无数据提示1
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;//无数据提示

    /**
     * 返回搜索结果
     */
    Intent intent = new Intent();
    /**
     * Both paging values are passed as 1 to every presenter call, since nothing in this class
     * changes them.
     */
    private int pageSize = 1;
    private int pageNum = 1;
    /**
     * 租售方式 1：租 2：售
     */
    private String rentType = "1";
    /**
     * 源  shop   office   brand
     */
    private String source = "";
    /**
     * 品牌类型
     */
    private String brandType = "";

    private RecordsDao recordsDao;
    /**
     * Newest-first copy of tempList that the adapter displays. It is refilled in place because the
     * adapter keeps this same list object, so assigning a new list would leave the list view
     * showing old rows.
     */
    private List<String> searchRecordsList;
    /**
     * History in the order RecordsDao returns it, which is the source reversedList copies from.
     */
    private List<String> tempList;
    private SearchRecordsAdapter recordsAdapter;
    /**
     * Loading dialog opened by getShopList; it stays null until the first search, which is why
     * response checks it before closing.
     */
    Dialog mDialog;
    private ISearchShopAPresenter mISearchShopAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_shop;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mISearchShopAPresenter=new SearchShopAPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_fragment_home_search_phone:
                finish();
                break;
            // Clearing tempList before reversedList also empties the shown list, so the adapter
            // redraws with no rows once the stored history is deleted.
            case R.id.rl_activity_search_shop_clear_all:
                //清空历史记录
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                recordsAdapter.notifyDataSetChanged();
                rl_activity_search_shop_history_text.setVisibility(View.GONE);
                break;
            // Emptying the box fires afterTextChanged, which reloads and shows the history again.
            case R.id.rl_activity_search_shop_clear_et:
                //清空搜索框
                et_activity_head_serch.setText("");
                break;
        }
    }

    @Override
    protected void initEvent() {
        mISearchShopAPresenter=new SearchShopAPresenterImpl(this);
        rl_activity_search_shop_clear_all.setOnClickListener(this);
        rl_activity_search_shop_clear_et.setOnClickListener(this);
        //被引平台
        if(getIntent().getStringExtra("source")!=null){
            // Without this extra, source stays empty: getShopList then calls no presenter method,
            // and a code 2 response finishes without setting a result.
            source = getIntent().getStringExtra("source");
        }
        if(getIntent().getStringExtra("type")!=null){
            rentType = getIntent().getStringExtra("type");
            // The type extra sets both the hint and rentType. Types 3 and 4 share a hint but later
            // give result codes 3 and 4, and 55 is the only type that reads brandType.
            if(rentType.equals("1")){
                et_activity_head_serch.setHint("请搜索在租铺源");
            }else if(rentType.equals("2")){
                et_activity_head_serch.setHint("请搜索在售铺源");
            }else if(rentType.equals("3")){
                et_activity_head_serch.setHint("请输入楼盘名称或地址");
            }else if(rentType.equals("4")){
                et_activity_head_serch.setHint("请输入楼盘名称或地址");
            }else if(rentType.equals("55")){
                et_activity_head_serch.setHint("请输入品牌名称");
                // brandType is used only by the brand branch of getShopList.
                brandType =  getIntent().getStringExtra("brandType");
            }
        }
        recordsDao = new RecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        //将数据库中查询的数据暂时存在list中，装入searchRecordsList中时需要将排序颠倒一下，
        // 以保证最新搜索的数据显示在最上方
        tempList.addAll(recordsDao.getRecordsList());
        // For example, DAO rows [a, b, c] end up shown as c, b, a.
        reversedList();
        checkRecordsSize();
        // bindAdapter must come after the lists are built, because the adapter wraps
        // searchRecordsList. initListener comes last because its callbacks use recordsAdapter.
        bindAdapter();
        initListener();
    }

    @Override
    public <T> void response(T json, int Code) {
        switch (Code){
            case 1://无搜索结果
                if(mDialog!=null){
                    DialogUtil.closeDialog(mDialog);
                }
                lv_activity_search_shop_history.setVisibility(View.GONE);
                cl_app_no_data_all.setVisibility(View.VISIBLE);
                rl_activity_search_shop_history_text.setVisibility(View.GONE);
                // Only brand searches get a different empty-state text.
                if(source.equals("brand")){
                    tv_app_no_data_line1.setText("抱歉，未查到您满意的品牌，换个条件试试吧～");
                }else {
                    tv_app_no_data_line1.setText("抱歉，未查到您满意的房源，换个条件试试吧～");
                }
                break;
            case 2://加载成功
                if(mDialog!=null){
                    DialogUtil.closeDialog(mDialog);
                }
                cl_app_no_data_all.setVisibility(View.GONE);
                // The result intent carries the keyword back. Shop and office map rent type 3 to
                // result code 3, type 4 to code 4 and anything else to code 1, while brand always
                // returns 1.
                if(source.equals("shop")){
                    intent.putExtra("keyWord",(String)json);
                    if(rentType.equals("3")){
                        setResult(3, intent);
                    }else if(rentType.equals("4")){
                        setResult(4, intent);
                    }else{
                        setResult(1, intent);
                    }
                }else if(source.equals("office")){
                    intent.putExtra("keyWord",(String)json);
                    if(rentType.equals("3")){
                        setResult(3, intent);
                    }else if(rentType.equals("4")){
                        setResult(4, intent);
                    }else{
                        setResult(1, intent);
                    }

                }else if(source.equals("brand")){
                    intent.putExtra("keyWord",(String)json);
                    setResult(1, intent);
                }
                finish();
                break;
            case 102:
                if(mDialog!=null){
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(mContext,(String)json,Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                if(mDialog!=null){
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(mContext,(String)json,Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public <T> T request(int Code) {
        // This screen supplies nothing through request; getShopList passes every search parameter
        // directly.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initListener() {
        rl_fragment_home_search_phone.setOnClickListener(this);
        et_activity_head_serch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Searching only on the Enter down event means one key press starts one search,
                // not two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            SearchShopActivity.this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The length check is on the raw text, so any non-empty input, spaces
                    // included, is stored and searched.
                    if (et_activity_head_serch.getText().toString().length() > 0) {
                        String keyword = et_activity_head_serch.getText().toString();
                        recordsDao.addRecords(keyword);
                        // After the keyword is stored, the whole history is reloaded from the DAO
                        // rather than patched, so the list follows whatever order and duplicates
                        // the DAO keeps.
                        tempList.clear();
                        tempList.addAll(recordsDao.getRecordsList());
                        reversedList();
                        checkRecordsSize();
                        recordsAdapter.notifyDataSetChanged();
                        getShopList(keyword);
                    } else {
                        Toast.makeText(mContext, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }

                // Returning false leaves the key event for the EditText to handle as well.
                return false;
            }
        });
        et_activity_head_serch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框清空时重新显示历史记录
                if (s.toString().trim().length() == 0) {
                    // This only runs when the box is blank, so querySimlarRecord gets empty or
                    // whitespace text. The list and header are shown again and the no-data view
                    // hidden, undoing a code 1 response.
                    String keyword = et_activity_head_serch.getText().toString();
                    tempList.clear();
                    tempList.addAll(recordsDao.querySimlarRecord(keyword));
                    reversedList();
                    checkRecordsSize();
                    recordsAdapter.notifyDataSetChanged();
                    lv_activity_search_shop_history.setVisibility(View.VISIBLE);
                    rl_activity_search_shop_history_text.setVisibility(View.VISIBLE);
                    cl_app_no_data_all.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 搜索列表
     * @param keyword
     */
    private void getShopList(String keyword) {
        // The dialog is kept in mDialog so that response can close it.
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // source picks the presenter call. Every call gets the user's city id and the fixed paging
        // values; the brand call also passes three empty strings before the keyword and brandType.
        if(source.equals("shop")){
            mISearchShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,keyword,rentType);
        }else if(source.equals("office")){
            mISearchShopAPresenter.selectOfficePage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,keyword,rentType);
        }else if(source.equals("brand")){
            mISearchShopAPresenter.selectBrandPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,"","","",keyword,brandType);
        }
    }

    /**
     * 将存在tempList中的数据装入searchRecordsList
     */
    private void reversedList() {
        // Clearing first keeps the adapter's list object and stops new rows from being appended
        // after the old ones.
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

    /**
     * 检查每次数据更改后list的大小
     */
    private void checkRecordsSize() {
        // Only the header's visibility depends on the size; the list view itself is left as it is.
        if (searchRecordsList.size() == 0) {
            rl_activity_search_shop_history_text.setVisibility(View.GONE);
        } else {
            rl_activity_search_shop_history_text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置adapter显示
     */
    private void bindAdapter() {
        // The adapter receives searchRecordsList itself, which is why every other method changes
        // that list in place.
        recordsAdapter = new SearchRecordsAdapter(this, searchRecordsList);
        lv_activity_search_shop_history.setAdapter(recordsAdapter);
        recordsAdapter.setOnItemMainListner(new SearchRecordsAdapter.OnItemMainListner() {
            @Override
            public void onCall(View view, int position) {
                // Picking a history row fills the box, moves the cursor to the end, stores the
                // keyword again and reloads the history before searching.
                et_activity_head_serch.setText(searchRecordsList.get(position));
                et_activity_head_serch.setSelection(et_activity_head_serch.length());
                // The keyword is read before the reload, because the reload can reorder rows so
                // that position no longer points at it.
                String keyword = searchRecordsList.get(position);
                recordsDao.addRecords(keyword);
                tempList.clear();
                tempList.addAll(recordsDao.getRecordsList());
                reversedList();
                checkRecordsSize();
                recordsAdapter.notifyDataSetChanged();
                getShopList(keyword);
            }
        });
        recordsAdapter.setOnItemDelListner(new SearchRecordsAdapter.OnItemDelListner() {
            @Override
            public void onCall(View view, int position) {
                // Both of these removals read the row at position before
                // searchRecordsList.remove(position) drops it. tempList.remove takes out only the
                // first equal string.
                recordsDao.delete(searchRecordsList.get(position));
                tempList.remove(searchRecordsList.get(position));
                searchRecordsList.remove(position);
                recordsAdapter.notifyDataSetChanged();
            }
        });
    }


}
