/*
 * Shows a list of member entries. On creation it builds a presenter tied to this view and asks it
 * to load member order data. The presenter reports back through response with a numeric code. Code
 * 1 carries a JSON string that either fills the list or reveals the empty-state views; the other
 * handled codes show the message, and code 202 also opens the login screen.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.NumberVipAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.NumberVipEntity;
import com.up.upcbmls.presenter.impl.NumberVipListAPresenterImpl;
import com.up.upcbmls.presenter.inter.INumberVipListAPresenter;
import com.up.upcbmls.view.inter.INumberVipListAView;

public class NumberVipListActivity extends BaseActivity implements View.OnClickListener, INumberVipListAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.rcv_list)
    ListView rcv_list;

    NumberVipAdapter adapter;

    /**
     * Created in onCreate with this activity as its view, so the presenter's results come back
     * through response.
     */
    private INumberVipListAPresenter mINumberVipListAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_number_vip_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mINumberVipListAPresenter = new NumberVipListAPresenterImpl(this);
        mINumberVipListAPresenter.memberOrderAuthInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_app_no_data_line1.setText("暂无内容~");
        tv_app_title_title.setText("品牌会员");
        rl_app_title_return.setOnClickListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Object> T request(int code) {
        T t = null;
        return t;
    }

    @Override
    public <T extends Object> void response(T data, int which) {
        switch (which) {
            //成功
            case 1:
                // The payload must be a JSON string here. parseObject maps it onto
                // NumberVipEntity, and the size of its data list decides between the adapter and
                // the empty-state views.
                NumberVipEntity entity = JSONObject.parseObject((String) data, NumberVipEntity.class);
                if (entity.getData().size() > 0) {
                    NumberVipAdapter adapter = new NumberVipAdapter(entity.getData(), mContext);
                    rcv_list.setAdapter(adapter);
                } else {
                    // When the list is empty, both the empty-state container and its text line are
                    // made visible.
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    tv_app_no_data_line1.setVisibility(View.VISIBLE);
                }
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                // Concatenating with an empty string turns any payload into text, so a null
                // payload shows as "null" instead of throwing.
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }
}
