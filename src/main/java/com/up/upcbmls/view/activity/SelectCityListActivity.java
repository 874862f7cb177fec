/*
 * Shows the cities the presenter reports as opened in a grid and hands the tapped one back to the
 * caller. initEvent sets the title, wires the back button, opens a loading dialog and asks the
 * presenter for the list. The presenter answers through response: code 1 carries the list entity,
 * while 102, 202 and 1022 carry a message. A tap saves the chosen name and id through Tool,
 * returns the id with result code 1 and closes the screen.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.SelectCityAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.SelectCityListEntity;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.presenter.impl.SelectCityListAPresenterImpl;
import com.up.upcbmls.presenter.inter.ISelectCityListAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ISelectCityListAView;

public class SelectCityListActivity extends BaseActivity implements View.OnClickListener, ISelectCityListAView {

    private ISelectCityListAPresenter mISelectCityListAPresenter;
    private Dialog mDialog;
    /**
     * Holds the list last delivered with code 1; the click handler reads the same object through
     * the final parameter it captured.
     */
    SelectCityListEntity selectCityListEntity;

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.gv_open_city)
    GridView gv_open_city;
    SelectCityAdapter selectCityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mISelectCityListAPresenter = new SelectCityListAPresenterImpl(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("选择城市");
        mISelectCityListAPresenter = new SelectCityListAPresenterImpl(this);
        initListener();
        // The loading dialog is built before the request starts and is closed in initCityData once
        // the grid is bound, or in response when an error code arrives.
        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等");
        mISelectCityListAPresenter.getOpenedCityList();
    }

    /**
     * 初始化已开通的城市列表
     */
    private void initCityData(final SelectCityListEntity selectCityListEntity){
        Log.e("selectCity","适配前的城市名称："+ Tool.getUserAddress(SelectCityListActivity.this).getCityName());
        // The city name saved through Tool is read again here and handed to the adapter together
        // with the list.
        selectCityAdapter = new SelectCityAdapter(this,selectCityListEntity.getData(),Tool.getUserAddress(SelectCityListActivity.this).getCityName());
        gv_open_city.setAdapter(selectCityAdapter);
        gv_open_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCityAdapter.setCheckItem(position);//点击将它变为选中
                // The position indexes the same list the adapter was built from, so the tapped
                // cell, the saved name and the saved id all refer to one city.
                UserAddress userAddress = new UserAddress(selectCityListEntity.getData().get(position).getName(),selectCityListEntity.getData().get(position).getId());
                // The address is saved before finish, so it is already stored when the caller gets
                // the result.
                Tool.saveAddress(SelectCityListActivity.this,userAddress);
                Intent intent = new Intent();
                intent.putExtra("cityId",selectCityListEntity.getData().get(position).getId());
                // The caller receives result code 1 and the extra cityId; leaving through the back
                // button in onClick finishes without setting any result.
                setResult(1, intent);
                finish();
            }
        });
        //关闭对话框
        if (mDialog != null){
            DialogUtil.closeDialog(mDialog);
        }
    }

    private void initListener(){
        rl_app_title_return.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    @Override
    public <T> T request(int requestCode) {
        // No parameters are supplied to the presenter; every requestCode yields null.
        return null;
    }

    @Override
    public <T> void response(T t, int responseCode) {
        // On the three message codes no list arrives and initCityData never runs, so the dialog is
        // closed here; on code 1 it is closed after the grid is bound.
        if ((responseCode == 102 || responseCode == 202 || responseCode == 1022) && mDialog != null){
            DialogUtil.closeDialog(mDialog);
        }
        switch (responseCode){
            case 1:
                selectCityListEntity = (SelectCityListEntity)t;
                initCityData(selectCityListEntity);
                break;
            case 102:
                // Codes 102 and 1022 expect a String payload; any other type would fail this cast.
                Toast.makeText(mContext,(String)t,Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext,t+"",Toast.LENGTH_SHORT).show();
                // Code 202 shows its payload as text, then opens LoginActivity while this screen
                // stays open underneath.
                startActivity(new Intent(SelectCityListActivity.this, LoginActivity.class));
                break;
            case 1022:
                Toast.makeText(mContext,(String)t,Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
