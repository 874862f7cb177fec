/*
 * Runs the same pick-a-city flow as SelectCityListActivity, but with the Zp presenter, entity,
 * adapter and address types and without a loading dialog. initEvent builds the presenter and
 * requests the opened-city list; response code 1 fills the grid, while 102, 202 and 1022 show a
 * toast, and 202 also opens LoginActivity. A tap stores province id, city id and city name through
 * Tool.saveAddressZp and returns the city id with result code 1.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.SelectCityAdapterZp;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.SelectCityListEntityZp;
import com.up.upcbmls.entity.UserAddressZp;
import com.up.upcbmls.presenter.impl.SelectCityListAPresenterImplZp;
import com.up.upcbmls.presenter.inter.ISelectCityListAPresenterZp;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ISelectCityListAViewZp;

public class SelectCityListActivityZp extends BaseActivity implements View.OnClickListener, ISelectCityListAViewZp {

    /**
     * Created in initEvent, once the bound views exist, and used to start the single list request.
     */
    private ISelectCityListAPresenterZp mISelectCityListAPresenter;

    SelectCityListEntityZp selectCityListEntity;

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.gv_open_city)
    GridView gv_open_city;
    SelectCityAdapterZp selectCityAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city_zp;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("选择城市");
        mISelectCityListAPresenter = new SelectCityListAPresenterImplZp(this);
        initListener();
        mISelectCityListAPresenter.getOpenedCityListZp();
    }

    /**
     * 初始化已开通的城市列表
     */
    private void initCityData(final SelectCityListEntityZp selectCityListEntity){
        Log.e("selectCity","适配前的城市名称："+ Tool.getUserAddress(SelectCityListActivityZp.this).getCityName());
        // The adapter gets the list together with the city name read from the Zp address store.
        selectCityAdapter = new SelectCityAdapterZp(this,selectCityListEntity.getData(),Tool.getUserAddressZp(SelectCityListActivityZp.this).getCityName());
        gv_open_city.setAdapter(selectCityAdapter);
        gv_open_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCityAdapter.setCheckItem(position);//点击将它变为选中
                // The three values come from the tapped entry in the order province id, city id,
                // city name, and must match the order the constructor takes.
                UserAddressZp userAddressZp = new UserAddressZp(selectCityListEntity.getData().get(position).getProvince_id(),
                        selectCityListEntity.getData().get(position).getCity_id(),
                        selectCityListEntity.getData().get(position).getCity_name());
                Tool.saveAddressZp(SelectCityListActivityZp.this, userAddressZp);
                Intent intent = new Intent();
                // Only the city id goes back to the caller, under the key cityId, with result code
                // 1.
                intent.putExtra("cityId",selectCityListEntity.getData().get(position).getCity_id());
                setResult(1, intent);
                finish();
            }
        });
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
        // Always null, since this screen passes no parameters to the presenter.
        return null;
    }

    @Override
    public <T> void response(T t, int responseCode) {
        switch (responseCode){
            case 1:
                // The cast assumes code 1 always carries a SelectCityListEntityZp.
                selectCityListEntity = (SelectCityListEntityZp)t;
                initCityData(selectCityListEntity);
                break;
            case 102:
                Toast.makeText(mContext,(String)t,Toast.LENGTH_SHORT).show();
                break;
            case 202:
                // Concatenating with an empty string turns any payload, null included, into text,
                // unlike the String casts used for 102 and 1022.
                Toast.makeText(mContext,t+"",Toast.LENGTH_SHORT).show();
                startActivity(new Intent(SelectCityListActivityZp.this, LoginActivity.class));
                break;
            case 1022:
                Toast.makeText(mContext,(String)t,Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
