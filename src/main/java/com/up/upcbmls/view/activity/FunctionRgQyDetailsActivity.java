/*
 * Shows the details of a subscription (rg) or signing (qy) record. Intent extras choose the title,
 * whether the commission row shows, and the label of the price row, and then a presenter is asked
 * for the record of the given project and city. The presenter answers through response with a
 * result code. Code 1 carries a JSON string that is parsed into SignDetailsEntity and shown in the
 * picture grid, the description and the price views. Codes 102, 1022 and 202 show a message
 * instead.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.GvRgQyDetailsImgAdapter;
import com.up.upcbmls.adapter.GvShopReleaseTsbqAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.SignDetailsEntity;
import com.up.upcbmls.presenter.impl.FunctionRgQyDetailsAPresenterImpl;
import com.up.upcbmls.presenter.inter.IFunctionRgQyDetailsAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.inter.IFunctionRgQyDetailsAView;

import java.io.Serializable;

public class FunctionRgQyDetailsActivity extends BaseActivity implements View.OnClickListener,
        IFunctionRgQyDetailsAView{
    private IFunctionRgQyDetailsAPresenter mIFunctionRgQyDetailsAPresenter;

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.gv_shop_release_tsbq)
    MyGridView gv_shop_release_tsbq;
    @BindView(R.id.rl_function_rg_qy_details_yj)
    RelativeLayout rl_function_rg_qy_details_yj;
    @BindView(R.id.tv_function_rg_qy_details_price_key)
    TextView tv_function_rg_qy_details_price_key;
    @BindView(R.id.tv_function_rg_qy_details_msg)
    TextView tv_function_rg_qy_details_msg;
    @BindView(R.id.tv_function_rg_qy_details_price_v)
    TextView tv_function_rg_qy_details_price_v;

    GvShopReleaseTsbqAdapter gvShopReleaseTsbqAdapter;
    Dialog mDialog;

    //认购 rg  //签约 qy
    private String type="";
    /**
     * Read from the rentType extra; "2" or "4" label the price row as a deal price, and any other
     * value labels it as monthly rent.
     */
    private String rentType="";
    /**
     * Set only when the projectId extra is present; without that extra no request is sent and no
     * loading dialog is shown.
     */
    private String projectId="";

    @Override
    protected int getLayout() {
        return R.layout.activity_function_rg_qy_details;
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);

        mIFunctionRgQyDetailsAPresenter = new FunctionRgQyDetailsAPresenterImpl(this);

        // An unknown type value leaves the title and the commission row as the layout defines
        // them.
        if(getIntent().getStringExtra("type")!=null){
            type = getIntent().getStringExtra("type");
            if(type.equals("rg")){
                tv_app_title_title.setText("认购详情");
                //隐藏佣金
                rl_function_rg_qy_details_yj.setVisibility(View.GONE);
            }else if(type.equals("qy")){
                tv_app_title_title.setText("签约详情");
                rl_function_rg_qy_details_yj.setVisibility(View.VISIBLE);
            }
        }

        if(getIntent().getStringExtra("rentType")!=null){
            rentType = getIntent().getStringExtra("rentType");
            if(rentType.equals("2")||rentType.equals("4")){
                tv_function_rg_qy_details_price_key.setText("成交价格");
            }else {
                tv_function_rg_qy_details_price_key.setText("月租金");
            }
            // projectType is only read when rentType is present, and this check runs after the
            // rentType label, so it overrides it: rentType "2" with projectType "3" ends with the
            // 合作佣金 label.
            if(getIntent().getStringExtra("projectType")!=null){
                if(getIntent().getStringExtra("projectType").equals("3")){
                    tv_function_rg_qy_details_price_key.setText("合作佣金");
                }
            }
        }

        if(getIntent().getStringExtra("projectId")!=null){
            projectId = getIntent().getStringExtra("projectId");
            // The loading dialog is closed in initDataViewBind on the code-1 response, and in
            // response on codes 102, 1022 and 202.
            mDialog = DialogUtil.createLoadingDialog(mContext, "请稍后...");
            // The city id comes from the stored user address, and the answer arrives later through
            // response.
            mIFunctionRgQyDetailsAPresenter.signDetail(projectId,Tool.getUserAddress(mContext).getCityId());
        }
    }

    @Override
    public <T> T request(int code) {
        // Answers every code with null.
        return null;
    }

    @Override
    public <T> void response(T data, int code) {
        // Codes other than 1, 102, 1022 and 202 are ignored by both branches and leave the loading
        // dialog open.
        if ((code == 102 || code == 1022 || code == 202) && mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (code == 1) {
            initDataViewBind(JSONObject.parseObject((String) data, SignDetailsEntity.class));
        } else if (code == 102) {
            Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
        } else if(code == 1022){
            Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
        }else if(code == 202){
            Toast.makeText(mContext, data+"", Toast.LENGTH_SHORT).show();
            // Code 202 shows the message and then opens the login screen without finishing this
            // one.
            startActivity(new Intent(mContext, LoginAllActivity.class));
        }
    }

    private void initDataViewBind(SignDetailsEntity signDetailsEntity){
        // The adapter and the click handler use the same picture path list, so a grid position is
        // also an index into that list.
        GvRgQyDetailsImgAdapter adapter = new GvRgQyDetailsImgAdapter(signDetailsEntity.getEntity().getPicPathList(), mContext);
        gv_shop_release_tsbq.setAdapter(adapter);
        gv_shop_release_tsbq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, BigPhotoActivity.class);
                intent.putExtra("url", (Serializable) signDetailsEntity.getEntity().getPicPathList());
                // The viewer gets a one-based index as a string: tapping the first picture
                // (position 0) sends "1".
                intent.putExtra("tag", String.valueOf(position + 1));
                startActivity(intent);
            }
        });

        tv_function_rg_qy_details_msg.setText(signDetailsEntity.getEntity().getDescription());
        tv_function_rg_qy_details_price_v.setText(signDetailsEntity.getEntity().getPrice());

        //关闭对话框
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the return row is registered with this listener, so it is the only case.
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }
}
