/*
 * Shows the details of one rent-seeking or purchase-seeking request. initEvent reads "type" and
 * "id" from the launching Intent, relabels the screen for the purchase or rent case, and asks the
 * presenter to load the record. The presenter answers through response with code 1 and a JSON
 * string, which initDataViewBind parses and writes into the bound views. That parse also sets the
 * shared fields shareTitle, phoneNum, phoneNum2 and isPhone, so sharing and calling use the field
 * defaults until a record arrives. A call goes through a login check, then the CALL_PHONE
 * permission check via PermissionsUtils, then a confirm dialog that reports the call to the
 * presenter before dialing.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.QzQgDetailsEntity;
import com.up.upcbmls.presenter.impl.QzQgDetailsAPresenterImpl;
import com.up.upcbmls.presenter.inter.IQzQgDetailsAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IQzQgDetailsAView;

import java.util.HashMap;

/**
 * 求租求购详情
 */
public class QzQgDetailsActivity extends BaseActivity implements View.OnClickListener, IQzQgDetailsAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_app_title_fx)
    TextView tv_app_title_fx;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rl_app_title_share;


    @BindView(R.id.tv_activity_qz_qg_details_title)
    TextView tv_activity_qz_qg_details_title;
    @BindView(R.id.tv_details_yj)
    TextView tv_details_yj;
    @BindView(R.id.tv_details_jysj)
    TextView tv_details_jysj;


    @BindView(R.id.tv_activity_qz_qg_details_qy)
    TextView tv_activity_qz_qg_details_qy;
    @BindView(R.id.tv_activity_qz_qg_details_mj_key)
    TextView tv_activity_qz_qg_details_mj_key;
    @BindView(R.id.tv_activity_qz_qg_details_zj_key)
    TextView tv_activity_qz_qg_details_zj_key;

    @BindView(R.id.tv_activity_qz_qg_details_mj_v)
    TextView tv_activity_qz_qg_details_mj_v;
    @BindView(R.id.tv_activity_qz_qg_details_zj_v)
    TextView tv_activity_qz_qg_details_zj_v;

    @BindView(R.id.tv_activity_qz_qg_details_lx_key)
    TextView tv_activity_qz_qg_details_lx_key;
    @BindView(R.id.tv_activity_qz_qg_details_lx_v)
    TextView tv_activity_qz_qg_details_lx_v;

    @BindView(R.id.tv_activity_qz_qg_details_bz)
    TextView tv_activity_qz_qg_details_bz;
    @BindView(R.id.tv_details_user_name)
    TextView tv_details_user_name;
    @BindView(R.id.tv_details_user_gs)
    TextView tv_details_user_gs;

    @BindView(R.id.rl_details_bottom_phone)
    RelativeLayout rl_details_bottom_phone;

    @BindView(R.id.tv_details_button_zxl)
    TextView tv_details_button_zxl;

    @BindView(R.id.ll_hzyj)
    LinearLayout ll_hzyj;

    /**
     * Presenter that fetches the record and reports calls; its results come back through response.
     */
    private IQzQgDetailsAPresenter mIQzQgDetailsAPresenter;
    /**
     * Loading dialog, created only when an id extra is present and closed at the end of
     * initDataViewBind; the null check there covers the case with no id.
     */
    Dialog mDialog;

    /**
     * Record id from the Intent; while it stays empty the share button shows a toast instead of
     * sharing.
     */
    private String id = "";
    private String type = "2";
    private String shareImg;
    private String shareTitle;
    private String shareUrl;
    /**
     * Sent as the second argument of ephoneCount when the user confirms a call.
     */
    private String projectType = "3";
    private String shareMsg = "中国商办联卖联租平台";
    /**
     * Appended to the share link as its type parameter: "1" when the Intent type is "1", "2" for
     * any other given type, and "1" if no type extra is present.
     */
    private String shareQzType = "1";

    /**
     * Number shown and dialed in the call dialog; replaced by the record's IVR phone once the
     * details load.
     */
    private String phoneNum = "4000000000";
    private String phoneNum2 = "1234";
    /**
     * When true, the dial string gets "," plus phoneNum2 appended; initDataViewBind sets it false
     * only when the record's ivrType is "1".
     */
    private boolean isPhone = true;

    @Override
    public void onClick(View v) {
        // Handles the back, share and call buttons that initEvent registers with this listener.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_app_title_share:
                if (!TextUtils.isEmpty(id)) {
                    // The link is built from the current id and shareQzType; shareTitle is still
                    // null if the share happens before the details have loaded.
                    shareUrl = "http://m.share-host.example/qiuzudetails?id=" + id + "&type=" + shareQzType;

                    showShare();
                } else {
                    Toast.makeText(mContext, "抱歉，暂时无法分享~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_details_bottom_phone:
                // A logged-in user is required because the confirm step reads the user's id;
                // without one the login screen opens instead.
                if (Tool.getUser(mContext) != null) {
                    getpermission();
                } else {
                    startActivity(new Intent(mContext, LoginAllActivity.class));
                }
                break;

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qz_qg_details;
    }


    /**
     * Builds a one-key share panel whose content is filled per platform at share time and whose
     * outcome is shown as a toast.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Matched by platform name. The three Wechat targets share the same title, text, image and
        // link and are forced to SHARE_WEBPAGE. QQ puts the link into the title URL. SinaWeibo
        // gets the fields without a share type. Any other platform keeps the panel's defaults.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(shareImg);
                    paramsToShare.setUrl(shareUrl);

                }

                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);

                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(shareImg);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }

                if ("WechatFavorite".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);

                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(shareImg);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }

                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);

                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(shareImg);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(shareImg);

                }
            }
        });

        // Each outcome only shows a toast; nothing else depends on the result.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                String platformName = platform.getName();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();

            }
        });
        oks.show(mContext);
    }


    /**
     * 获得权限
     */
    private void getpermission() {
        // Requests only CALL_PHONE, which the ACTION_CALL intent in showDialogPhone needs.
        String[] permissions = {Manifest.permission.CALL_PHONE};
        // Set before the check so that a refused permission can lead the user to the system
        // settings screen.
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    /**
     * Result of the permission check: granted opens the call dialog with the phone fields as they
     * are now, and refused only shows a toast.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            showDialogPhone(phoneNum, isPhone, phoneNum2);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(QzQgDetailsActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIQzQgDetailsAPresenter = new QzQgDetailsAPresenterImpl(this);
    }


    /**
     * The title shows only the main number, while the dialed string may carry the key. For
     * example, with phone "4001112222", phone2 "35" and isPhone true it dials "4001112222,35";
     * with isPhone false it dials "4001112222".
     */
    public void showDialogPhone(String phone, boolean isPhone, String phone2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_title = (TextView) view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);
        tv_dialog_shop_details_title.setText(phone);
        String phoneNum = phone;
        if (isPhone) {
            phoneNum = phone + "," + phone2;
        }
        tv_dialog_shop_details_msg.setText("为保护您的隐私，将为您隐藏手机号呼叫");
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("确定拨打");
        // Copied into a final local so the lambda can capture it.
        String finalPhoneNum = phoneNum;
        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            // Reports the call before dialing, using the record id, projectType, the fixed value
            // "2", the user id and the city id; both getters must return non-null here.
            mIQzQgDetailsAPresenter.ephoneCount(id, projectType, "2", Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
            dialog.dismiss();
            // ACTION_CALL dials directly without the dialer's confirmation, which is why the
            // permission check comes first.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + finalPhoneNum)));
        });

        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Message-only variant of the same layout: it hides the two-button bar, shows the one-button
     * bar, and its single commit2 button just dismisses.
     */
    public void showDialogText(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_title = (TextView) view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);
        TextView tv_dialog_shop_details_commit2 = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit2);
        LinearLayout ll_dialog_bottom_all_two = (LinearLayout) view.findViewById(R.id.ll_dialog_bottom_all_two);
        LinearLayout ll_dialog_bottom_all_one = (LinearLayout) view.findViewById(R.id.ll_dialog_bottom_all_one);
        tv_dialog_shop_details_title.setText("提示");
        tv_dialog_shop_details_msg.setText(msg);
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        ll_dialog_bottom_all_two.setVisibility(View.GONE);
        ll_dialog_bottom_all_one.setVisibility(View.VISIBLE);
        tv_dialog_shop_details_commit2.setOnClickListener(v -> {
            dialog.dismiss();

        });

        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Forwards the result so that PermissionsUtils can finish its pending check and call
     * permissionsResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Wires the clicks, sets the labels for the request type from the Intent, and starts loading
     * the record.
     */
    @Override
    protected void initEvent() {
        mIQzQgDetailsAPresenter = new QzQgDetailsAPresenterImpl(this);


        rl_details_bottom_phone.setOnClickListener(this);
        rl_app_title_return.setOnClickListener(this);
        rl_app_title_share.setOnClickListener(this);
        rl_app_title_share.setVisibility(View.VISIBLE);
        tv_app_title_fx.setText("分享");
        // Default share image; the loaded record never replaces it.
        shareImg = Constants.DEF_ICON;
        // With no type extra the labels keep their layout defaults and shareQzType stays "1".
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            // Only "1" selects the purchase labels; any other value selects the rent labels.
            if (type.equals("1")) {
                tv_app_title_title.setText("求购信息详情");
                tv_activity_qz_qg_details_mj_key.setText("期望面积：");
                tv_activity_qz_qg_details_zj_key.setText("预       算：");
                shareQzType = "1";
            } else {
                tv_app_title_title.setText("求租信息详情");
                tv_activity_qz_qg_details_mj_key.setText("求租面积：");
                tv_activity_qz_qg_details_zj_key.setText("租金预算：");
                shareQzType = "2";
            }

        }
        // With no id extra there is no request, no loading dialog and no sharing.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
            mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
            mIQzQgDetailsAPresenter.getEntrustDetails(id, Tool.getUserAddress(mContext).getCityId());
        }
        // The section is shown only to a logged-in user whose user type is not "1".
        if (isUserType()) {
            ll_hzyj.setVisibility(View.VISIBLE);
        } else {
            ll_hzyj.setVisibility(View.GONE);

        }

    }

    @Override
    public <T> T request(int what) {
        // Always null.
        return null;
    }

    @Override
    public <T> void response(T data, int what) {
        // Code 1 carries the details as a JSON string parsed with fastjson into QzQgDetailsEntity;
        // any other code, including 2, is ignored.
        switch (what) {
            case 1:
                initDataViewBind(JSONObject.parseObject((String) data, QzQgDetailsEntity.class));
                break;
            case 2:
                break;
        }
    }

    /**
     * Fills every detail view and sets the share and call fields from the record, then closes the
     * loading dialog.
     */
    private void initDataViewBind(QzQgDetailsEntity entity) {
        tv_activity_qz_qg_details_title.setText(entity.getData().getTitle());
        shareTitle = entity.getData().getTitle();
        tv_details_yj.setText(entity.getData().getCommission());
        tv_details_jysj.setText("结佣时间：" + entity.getData().getCommission_date());

        tv_activity_qz_qg_details_qy.setText(entity.getData().getWant_area());
        tv_activity_qz_qg_details_mj_v.setText(entity.getData().getWant_pingmi());
        tv_activity_qz_qg_details_zj_v.setText(entity.getData().getPrice_yuezu());

        // equals is called on the value, so getSeekType() must not be null; "1" gives the office
        // label and any other value gives the shop label.
        if (entity.getData().getSeekType().equals("1")) {
            tv_activity_qz_qg_details_lx_key.setText("写字楼类型：");
        } else {
            tv_activity_qz_qg_details_lx_key.setText("商铺类型：");
        }

        tv_activity_qz_qg_details_lx_v.setText(entity.getData().getType());

        tv_activity_qz_qg_details_bz.setText(entity.getData().getRemarks());

        tv_details_user_name.setText(entity.getData().getCreate_user());
        tv_details_user_gs.setText(entity.getData().getCorporate_name());
        // From here on, sharing and calling use the record's values instead of the field defaults.
        phoneNum = entity.getData().getIvrPhone();
        phoneNum2 = entity.getData().getIvrKey();
        // Compared with "1".equals, so a null ivrType counts as "not 1" and the key is still
        // appended.
        if ("1".equals(entity.getData().getIvrType())) {
            isPhone = false;
        } else {
            isPhone = true;
        }
        // mDialog is null only if the load started without an id, which this path does not reach.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    /**
     * Calls Tool.getUser twice; the null check on the first call guards the second.
     */
    public boolean isUserType() {
        return null != Tool.getUser(mContext) && (!"1".equals(Tool.getUser(mContext).getData().getUserType()));
    }

}
