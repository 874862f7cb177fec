/*
 * Runs a keyword search screen with a local search history. On a hit it opens PuActivity and posts
 * the returned string on EventBus. The history is read from RecordsDao into tempList and shown
 * newest first through searchRecordsList, which the adapter holds and reversedList refills in
 * place after each change. Enter or a tap on a history row starts a search through the presenter.
 * response answers by code with the empty state, PuActivity, a message, or a message plus the
 * login screen.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.PuEveEntity;
import com.up.upcbmls.presenter.impl.SearchShopAPresenterImplZp;
import com.up.upcbmls.presenter.inter.ISearchShopAPresenterZp;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.sqllite.RecordsDao;
import com.up.upcbmls.view.inter.ISearchShopAViewZp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchShopActivityZp extends BaseActivity implements View.OnClickListener, ISearchShopAViewZp{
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
     * Here the paging values are strings and stay 3 and 1; both are passed unchanged to every
     * search.
     */
    private String pageSize = "3";
    private String pageNum = "1";
    private RecordsDao recordsDao;
    /**
     * Newest-first list the adapter shows. It is changed in place because the adapter keeps this
     * object.
     */
    private List<String> searchRecordsList;
    private List<String> tempList;
    private SearchRecordsAdapter recordsAdapter;
    /**
     * Loading dialog from getShopList; it stays null until the first search, so response checks it
     * before closing.
     */
    Dialog mDialog;
    private ISearchShopAPresenterZp mISearchShopAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_shop_zp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_fragment_home_search_phone:
                finish();
                break;
            // Clearing tempList first lets reversedList empty the shown list before the adapter
            // redraws.
            case R.id.rl_activity_search_shop_clear_all:
                //清空历史记录
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                recordsAdapter.notifyDataSetChanged();
                rl_activity_search_shop_history_text.setVisibility(View.GONE);
                break;
            // Emptying the box triggers afterTextChanged, which brings the history back.
            case R.id.rl_activity_search_shop_clear_et:
                //清空搜索框
                et_activity_head_serch.setText("");
                break;
        }
    }

    @Override
    protected void initEvent() {
        mISearchShopAPresenter=new SearchShopAPresenterImplZp(this);
        rl_activity_search_shop_clear_all.setOnClickListener(this);
        rl_activity_search_shop_clear_et.setOnClickListener(this);
        recordsDao = new RecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        //将数据库中查询的数据暂时存在list中，装入searchRecordsList中时需要将排序颠倒一下，
        // 以保证最新搜索的数据显示在最上方
        tempList.addAll(recordsDao.getRecordsList());
        // For example, DAO rows [a, b, c] are shown as c, b, a.
        reversedList();
        checkRecordsSize();
        // bindAdapter needs searchRecordsList created and filled. initListener comes after it
        // because its callbacks use recordsAdapter.
        bindAdapter();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListener() {
        rl_fragment_home_search_phone.setOnClickListener(this);
        et_activity_head_serch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter down event searches, so one key press starts one search.
                // Returning false below leaves the key for the EditText too.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            SearchShopActivityZp.this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (et_activity_head_serch.getText().toString().length() > 0) {
                        String keyword = et_activity_head_serch.getText().toString();
                        // After storing, the history is reloaded from the DAO so the list matches
                        // what was saved.
                        recordsDao.addRecords(keyword);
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
                    // whitespace text. The history comes back and the no-data view from a code 1
                    // response is hidden.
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
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // The city id comes from getUserAddressZp and is sent together with the fixed string
        // paging values.
        mISearchShopAPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(),pageSize,pageNum,keyword);
    }

    /**
     * 将存在tempList中的数据装入searchRecordsList
     */
    private void reversedList() {
        // Clearing first means the rows are replaced, not appended.
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

    /**
     * 检查每次数据更改后list的大小
     */
    private void checkRecordsSize() {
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
        recordsAdapter = new SearchRecordsAdapter(this, searchRecordsList);
        lv_activity_search_shop_history.setAdapter(recordsAdapter);
        recordsAdapter.setOnItemMainListner(new SearchRecordsAdapter.OnItemMainListner() {
            @Override
            public void onCall(View view, int position) {
                et_activity_head_serch.setText(searchRecordsList.get(position));
                et_activity_head_serch.setSelection(et_activity_head_serch.length());
                // tempList is not reloaded after storing, so reversedList rebuilds the same order
                // and position still points at the clicked keyword when getShopList reads it.
                recordsDao.addRecords(searchRecordsList.get(position));
                reversedList();
                checkRecordsSize();
                getShopList(searchRecordsList.get(position));
            }
        });
        recordsAdapter.setOnItemDelListner(new SearchRecordsAdapter.OnItemDelListner() {
            @Override
            public void onCall(View view, int position) {
                // Both removals read the row at position before searchRecordsList.remove(position)
                // drops it. tempList.remove takes out the first equal string.
                tempList.remove(searchRecordsList.get(position));
                recordsDao.delete(searchRecordsList.get(position));
                searchRecordsList.remove(position);
                recordsAdapter.notifyDataSetChanged();
            }
        });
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
                tv_app_no_data_line1.setText("您搜索的内容不存在~");
                break;
            case 2://加载成功
                if(mDialog!=null){
                    DialogUtil.closeDialog(mDialog);
                }
                cl_app_no_data_all.setVisibility(View.GONE);
                // On success this screen opens PuActivity, posts a PuEveEntity with type 1 and the
                // returned string, and closes itself. Nothing is returned through setResult.
                Intent intent = new Intent(SearchShopActivityZp.this, PuActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new PuEveEntity(1, (String) json));
                finish();
                break;
            case 102:
                if(mDialog!=null){
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(mContext,(String)json,Toast.LENGTH_SHORT).show();
                break;
            case 202:
                if(mDialog!=null){
                    DialogUtil.closeDialog(mDialog);
                }
                // Concatenating with an empty string lets a json value that is not a String still
                // show. The login screen then opens while this screen stays open.
                Toast.makeText(mContext,""+json,Toast.LENGTH_SHORT).show();
                startActivity(new Intent(SearchShopActivityZp.this, LoginActivity.class));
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
        // Returns null for any code; getShopList passes its parameters directly.
        return null;
    }
}
