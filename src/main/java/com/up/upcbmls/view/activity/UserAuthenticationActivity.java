/*
 * Collects a name and an ID number, checks them along with an agreement checkbox, then calls
 * contractStart. Results arrive in response() under a flag. Flag 1 parses the reply for a URL,
 * passes it to TsignH5Plus.loadUrl and finishes this screen. Flag 202 opens the login screen.
 * Every handled flag closes the loading dialog created at submit.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.tsign.h5plus.TsignH5Plus;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.presenter.impl.CompantAuthenticationAPresenterImpl;
import com.up.upcbmls.presenter.inter.ICompantAuthenticationAPresenter;
import com.up.upcbmls.presenter.inter.IUserAuthenticationAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ICompantAuthenticationAView;

public class UserAuthenticationActivity extends BaseActivity implements View.OnClickListener,
    ICompantAuthenticationAView {
  @BindView(R.id.rl_app_title_return)
  RelativeLayout rl_app_title_return;
  @BindView(R.id.tv_app_title_title)
  TextView tv_app_title_title;
  @BindView(R.id.et_shop_release_xxdz)
  EditText et_shop_release_xxdz;       //经办人身份证号
  @BindView(R.id.et_shop_release_jbr)
  EditText et_shop_release_jbr;        //经办人姓名
  @BindView(R.id.btn_activity_shop_release_next)
  Button btn_activity_shop_release_next; //下一步
  @BindView(R.id.iv_activity_xy_sel)
  ImageView iv_activity_xy_sel;          //协议选中
  @BindView(R.id.tv_activity_register_retrieve_agreement)
  TextView tv_activity_register_retrieve_agreement;  //协议跳转

  private IUserAuthenticationAPresenter mIUserAuthenticationAPresenter;
  /**
   * Tracks the agreement checkbox; each click flips it and swaps the image to match.
   */
  private boolean xySel = false;
  /**
   * Passed unchanged as the second argument of every contractStart call.
   */
  private String origin = "3";
  Dialog dialog;

  private ICompantAuthenticationAPresenter mICompantAuthenticationAPresenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter exists only after onCreate, and it is first used on submit.
    mICompantAuthenticationAPresenter = new CompantAuthenticationAPresenterImpl(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_app_title_return: {
        finish();
      }
      break;
      case R.id.iv_activity_xy_sel: {
        if (!xySel) {
          iv_activity_xy_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
          xySel = true;
        } else {
          iv_activity_xy_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
          xySel = false;
        }
      }
      break;
      case R.id.btn_activity_shop_release_next: {        //下一步
        // The checks run in order: name, then ID number present, then ID format, then agreement.
        // The first one that fails shows a toast and breaks before any dialog or request.
        if (et_shop_release_jbr.getText().length() < 1) {
          Toast.makeText(mContext, "请输入经办人姓名", Toast.LENGTH_SHORT).show();
          break;
        }
        if (et_shop_release_xxdz.getText().length() < 1) {
          Toast.makeText(mContext, "请输入经办人身份证号", Toast.LENGTH_SHORT).show();
          break;
        }
        // Only a result of 0 from Tool.validator counts as a valid ID number; any other value is
        // rejected.
        if (Tool.validator(et_shop_release_xxdz.getText().toString()) != 0) {
          Toast.makeText(mContext, "请输入正确的经办人身份证号", Toast.LENGTH_SHORT).show();
          break;
        }
        if (!xySel) {
          Toast.makeText(mContext, "请勾选用户协议", Toast.LENGTH_SHORT).show();
          break;
        }
        // Every handled response flag closes this dialog.
        dialog = DialogUtil.createLoadingDialog(mContext,"请稍等...");
        // The user id comes from the stored user. The name and ID number are sent as typed, and
        // the other arguments are fixed literals.
        mICompantAuthenticationAPresenter
            .contractStart(Tool.getUser(mContext).getData().getId(), origin, //用户ID
                et_shop_release_jbr.getText().toString(),    //经办人名字
                et_shop_release_xxdz.getText().toString(),    //经办人身份证号
                "",
                "",
                ",",
                ""
            );
        break;
      }
      case R.id.tv_activity_register_retrieve_agreement: {    //实名认证服务协议
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // Opens the agreement page in WebViewActivity with sharing turned off.
        intent.putExtra("baseUrl", "http://m.company.example/agreement?move=android");
        intent.putExtra("webTitle", "实名认证服务协议");
        intent.putExtra("isShare", false);
        startActivity(intent);
        break;
      }
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_user_authentication;
  }

  @Override
  protected void initEvent() {
    rl_app_title_return.setOnClickListener(this);
    btn_activity_shop_release_next.setOnClickListener(this);
    iv_activity_xy_sel.setOnClickListener(this);
    tv_activity_register_retrieve_agreement.setOnClickListener(this);
    tv_app_title_title.setText("实名认证-信息填写");
  }

  @Override
  public <T> T request(int flag) {
    return null;
  }

  @Override
  public <T> void response(T data, int flag) {
    switch (flag) {
      case 102:
        // Flags 102 and 1022 both close the dialog and show the returned text.
        if(dialog!=null){
          DialogUtil.closeDialog(dialog);
        }
        Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
        break;
      case 1:
        if(dialog!=null){
          DialogUtil.closeDialog(dialog);
        }
        // The reply string is parsed into UserAppRoveEntity, and its URL is handed to
        // TsignH5Plus.loadUrl together with this activity.
        UserAppRoveEntity appRoveEntity = JSONObject.parseObject((String)data,UserAppRoveEntity.class);
        TsignH5Plus.loadUrl(this,"实名认证-信息填写",appRoveEntity.getUrl());
        Intent intent =new Intent(mContext,WebViewActivity.class);
        intent.putExtra("baseUrl",appRoveEntity.getUrl());
        intent.putExtra("webTitle","个人实名认证");
        intent.putExtra("isShare",false);
        intent.putExtra("user","true");
        finish();
        break;
      case 202:
        if(dialog!=null){
          DialogUtil.closeDialog(dialog);
        }
        Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
        // Opens the login screen after showing the returned message.
        startActivity(new Intent(mContext, LoginAllActivity.class));
        break;
      case 1022:
        if(dialog!=null){
          DialogUtil.closeDialog(dialog);
        }
        Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
        break;
    }
  }

}
