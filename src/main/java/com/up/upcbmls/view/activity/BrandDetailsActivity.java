/*
 * Shows one brand's detail page. initEvent reads "shopId" from the launching intent, opens a
 * loading dialog and asks the presenter for the details. The presenter answers through response
 * with a type code: type 1 parses the JSON into BrandDetailsEntity, and initDataBind fills the
 * banner, the text fields, the share fields and the contact list. Contact taps require a logged-in
 * user; a phone tap requests CALL_PHONE and then records the call. Response codes 777777 and
 * 666666 open showDialogPhone, either as a dial prompt or as the daily-limit prompt. The scroll
 * listener switches the title bar, and BrandShre shares the fields stored by initDataBind.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.BrandDetailsUserAdapter;
import com.up.upcbmls.base.BaseActivity3;
import com.up.upcbmls.entity.BrandDetailsEntity;
import com.up.upcbmls.presenter.impl.BrandDetailsAPresenterImpl;
import com.up.upcbmls.presenter.inter.IBrandDetailsAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.StatusBarUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.diy.scrollView.MyScrollView;
import com.up.upcbmls.view.inter.IBrandDetailsAView;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 品牌详情页
 */
public class BrandDetailsActivity extends BaseActivity3 implements View.OnClickListener, IBrandDetailsAView {
    //定位
    @BindView(R.id.tv_brand_details_dw)
    TextView tv_brand_details_dw;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_brand_details_qy)
    TextView tv_brand_details_qy;
    //区域或门店  根据情况进行展示
    @BindView(R.id.tv_brand_details_qy_key)
    TextView tv_brand_details_qy_key;
    @BindView(R.id.tv_brand_details_mj)
    TextView tv_brand_details_mj;
    @BindView(R.id.tv_brand_details_gs)
    TextView tv_brand_details_gs;
    @BindView(R.id.tv_brand_details_yt)
    TextView tv_brand_details_yt;
    @BindView(R.id.tv_brand_details_name)
    TextView tv_brand_details_name;
    @BindView(R.id.tv_brand_details_ms)
    TextView tv_brand_details_ms;
    @BindView(R.id.xbanner2_banner)
    XBanner xbanner2_banner;
    @BindView(R.id.msv_shop_details)
    MyScrollView msv_shop_details;
    //返回键
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_renturn;
    //添加联系人
    @BindView(R.id.btn_activity_brand_details_add_lxr)
    Button btn_activity_brand_details_add_lxr;
    @BindView(R.id.mlv_brand_list)
    MYListView mlv_brand_list;

    @BindView(R.id.ll_brand_details_mj_gs)
    LinearLayout ll_brand_details_mj_gs;
    //白色返回键
    @BindView(R.id.rl_app_title_return_white)
    RelativeLayout rl_app_title_return_white;
    @BindView(R.id.ll_app_title)
    LinearLayout ll_app_title;
    //分享
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rl_app_title_share;
    private String strDataJson;
    /**
     * Stays empty unless the launching intent carries "shopId", and a load is requested only in
     * that case.
     */
    private String shopId = "";
    /**
     * Set by response type 1; the whole object is also passed as a Serializable extra to the
     * error-report screen.
     */
    BrandDetailsEntity brandDetailsEntity;
    /*mPresenter*/
    private IBrandDetailsAPresenter mIBrandDetailsAPresenter;
    //dialog
    Dialog mDialog;
    //跳转登录
    Intent intentLogin;
    //添加联系人
    Intent intentAddUser;
    @BindView(R.id.rl_app_title_return_fx)
    RelativeLayout rl_app_title_return_fx;
    //跳转详情报错
    Intent intentUserJc;
    //是否拨打电话
    private boolean isPhone = false;
    /**
     * Number shown by the 777777 dialog; a phone tap in the contact list replaces it with that
     * contact's phone before the permission request.
     */
    private String phoneNum = "4000000000";

    /**
     * Both return buttons finish the page, and both share buttons call BrandShre.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
            case R.id.rl_app_title_return_white:
                finish();
                break;
            //添加联系人
            case R.id.btn_activity_brand_details_add_lxr:
                // A non-null Tool.getUser is the logged-in check used on every guarded action.
                // brandId and brandName are set in initDataBind, so they are null if the button is
                // tapped before the detail response arrives.
                if (Tool.getUser(mContext) != null) {
                    intentAddUser.putExtra("brandId", brandId);
                    intentAddUser.putExtra("brandName", brandName);
                    startActivity(intentAddUser);
                } else {
                    startActivity(intentLogin);
                }
                break;
            case R.id.rl_app_title_share:
            case R.id.rl_app_title_return_fx:
                //分享
                BrandShre();
                break;
        }
    }

    /**
     * Set from the entity in initDataBind and then overwritten with the tapped contact's brand id
     * in the phone callback, so savePhoneRecord receives the contact's value.
     */
    private String brandId;
    private String brandName;

    @Override
    protected int getLayout() {
        return R.layout.activity_brand_details;
    }

    @Override
    protected void initEvent() {
        rl_app_title_return_white.setOnClickListener(this);
        rl_app_title_renturn.setOnClickListener(this);
        btn_activity_brand_details_add_lxr.setOnClickListener(this);
        rl_app_title_share.setOnClickListener(this);
        rl_app_title_return_fx.setOnClickListener(this);
        // The title bar starts hidden so the banner sits under a translucent status bar; the
        // scroll listener shows the bar again.
        ll_app_title.setVisibility(View.GONE);
        rl_app_title_share.setVisibility(View.VISIBLE);

        mIBrandDetailsAPresenter = new BrandDetailsAPresenterImpl(this);
        intentLogin = new Intent(mContext, LoginAllActivity.class);
        intentAddUser = new Intent(mContext, BrandAddUserActivity.class);
        intentUserJc = new Intent(mContext, BrandErrorActivity.class);
        //设置监听
        initListener();
        // Without a shopId extra no request is made, the page stays unfilled and mDialog stays
        // null.
        if (getIntent().getStringExtra("shopId") != null) {
            shopId = getIntent().getStringExtra("shopId");
            mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
            mIBrandDetailsAPresenter.findBrandDetail(shopId);
        }
    }

    private void initListener() {
        //监听scrollView滚动事件
        msv_shop_details.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // t is the vertical scroll offset. Example with a banner 600 high: t=0 hides the
                // bar and makes the status bar translucent with light icons. t=300 shows a white
                // bar with dark icons. t=900 takes the else branch, which keeps the bar visible
                // with a white status bar.
                if (t <= 0) {//t <= 0    顶部图处于最顶部，标题栏透明
                    ll_app_title.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentStatus(BrandDetailsActivity.this);
                    StatusBarUtil.setStatusBarDarkTheme(BrandDetailsActivity.this, false);
                } else if (t > 0 && t <= xbanner2_banner.getHeight()) {//t > 0 && t <= mBanner 顶部图上划，标题栏显示为白色
                    int s2 = xbanner2_banner.getHeight() / 2;
                    StatusBarUtil.setStatusBarDarkTheme(BrandDetailsActivity.this, true);
                    StatusBarUtil.setStatusBarColor(BrandDetailsActivity.this, getResources().getColor(R.color.color_white));
                    ll_app_title.setVisibility(View.VISIBLE);

                    ll_app_title.setBackgroundResource(R.color.color_white);
                } else {//顶部图不在最顶部，标题栏为纯色
                    ll_app_title.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarDarkTheme(BrandDetailsActivity.this, true);
                    StatusBarUtil.setStatusBarColor(BrandDetailsActivity.this, getResources().getColor(R.color.color_white));
                }
            }
        });
    }

    /**
     * Filled by initDataBind and read only when the user picks a share target, so sharing before
     * the load finishes sends null values.
     */
    private String shareUrl;
    private String shareImg;
    private String shareMsg;
    private String shareTitle;

    /**
     * The type code decides both how t is cast and what happens next; types 1, 102 and 1022 expect
     * t to be a String.
     */
    @Override
    public <T> void response(T t, int type) {
        // For type 1 the dialog stays open here; initListDataBind closes it once the list is
        // bound, so the spinner covers the whole bind.
        if (type != 1 && mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        switch (type) {
            case 1:
                brandDetailsEntity = JSONObject.parseObject((String) t, BrandDetailsEntity.class);
                initDataBind(brandDetailsEntity);
                break;
            case 102:
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                break;
            //错误拨打
            case 777777:
                // After a phone tap, phoneNum holds that contact's number; otherwise it is the
                // initial value.
                showDialogPhone(phoneNum);
                break;
            case 1022:
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                break;
            // Shows the message, then sends the user to the login screen.
            case 202:
                Toast.makeText(mContext, "" + t, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, LoginAllActivity.class);
                startActivity(intent);
                break;
            // The marker "count" makes showDialogPhone show the membership-purchase prompt instead
            // of a phone number.
            case 666666:
                showDialogPhone("count");
                break;
        }
    }

    /**
     * Every getter chain starts from getEntity(), so a null entity throws on the first line. The
     * share fields and brandId are set before the views so that they are ready for the share and
     * add-contact buttons.
     */
    private void initDataBind(BrandDetailsEntity brandDetailsEntity) {
        //分享的数据填充
        shareTitle = brandDetailsEntity.getEntity().getBrandName();
        shareMsg = "中国商办联卖联租平台";
        // The share link joins the brand id with the city id of the current user address from
        // Tool.getUserAddress.
        shareUrl = "http://m.sharesite.example/zydetail?id=" + brandDetailsEntity.getEntity().getBrand_id() + "&cityid=" + Tool.getUserAddress(this).getCityId();
        shareImg = brandDetailsEntity.getEntity().getImg();
        //加盟品牌的id
        brandId = brandDetailsEntity.getEntity().getBrand_id();
        xbanner2_banner.setData(brandDetailsEntity.getEntity().getImgsList(), null);
        //XBanner适配数据
        xbanner2_banner.loadImage((banner, model, view, position) -> {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_list_nor)//加载成功之前占位图
                    .error(R.drawable.img_list_nor)//加载错误之后的错误图
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存修改过的图片
            Glide.with(mContext).applyDefaultRequestOptions(options).load(brandDetailsEntity.getEntity().getImgsList().get(position)).into((ImageView) view);
        });
        tv_brand_details_name.setText(brandDetailsEntity.getEntity().getBrandName());
        brandName = brandDetailsEntity.getEntity().getBrandName();
        tv_app_title_title.setText(brandDetailsEntity.getEntity().getBrandName());
        tv_brand_details_qy.setText(brandDetailsEntity.getEntity().getRegion());
        tv_brand_details_yt.setText(brandDetailsEntity.getEntity().getBrandType());
        tv_brand_details_dw.setText(brandDetailsEntity.getEntity().getPosition());
        tv_brand_details_ms.setText(brandDetailsEntity.getEntity().getDescription());
        //根据品牌性质判断显示门面或区域
        if (brandDetailsEntity.getEntity().getBrand_nature().equals("1")) {
            tv_brand_details_qy_key.setText("拓展区域");
            ll_brand_details_mj_gs.setVisibility(View.GONE);
        } else {
            tv_brand_details_qy_key.setText("加盟区域");
            ll_brand_details_mj_gs.setVisibility(View.VISIBLE);
            tv_brand_details_mj.setText(brandDetailsEntity.getEntity().getAreaName());
            tv_brand_details_gs.setText(brandDetailsEntity.getEntity().getCompany_name());
        }
        initListDataBind(brandDetailsEntity.getUserList());
    }

    /**
     * Binds the contact list and registers two per-row callbacks: one for calling and one for
     * reporting a contact error.
     */
    private void initListDataBind(List<BrandDetailsEntity.UserListBean> userListBeans) {
        BrandDetailsUserAdapter brandDetailsUserAdapter = new BrandDetailsUserAdapter(mContext, userListBeans);
        mlv_brand_list.setAdapter(brandDetailsUserAdapter);
        brandDetailsUserAdapter.setOnItemChrldPhoneListner(new BrandDetailsUserAdapter.OnItemChrldPhoneListner() {
            @Override
            public void onCall(View view, int position) {
                // Both fields are copied from the tapped row before the permission request,
                // because passPermissons reads these fields rather than the row.
                phoneNum = userListBeans.get(position).getPhone();
                brandId = userListBeans.get(position).getBrand_id();
                //立即联系
                //已登录则申请拨号权限，未登录跳转登录
                if (Tool.getUser(mContext) != null) {
                    getpermission();
                } else {
                    startActivity(intentLogin);
                }
            }
        });
        brandDetailsUserAdapter.setOnItemChrldListner(new BrandDetailsUserAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {
                //联系人信息报错
                if (Tool.getUser(mContext) != null) {
                    // The error screen receives the whole entity plus the tapped row's linkman id,
                    // looked up by the same position in brandDetailsEntity's user list.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("brandDetailsEntity", brandDetailsEntity);
                    intentUserJc.putExtra("brandContactsId", brandDetailsEntity.getUserList().get(position).getLinkmanId());
                    intentUserJc.putExtras(bundle);
                    startActivity(intentUserJc);
                } else {
                    startActivity(intentLogin);
                }
            }
        });
        // Closes the loading dialog that response deliberately left open for type 1.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    /**
     * 拨打电话权限的申请结果回调
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            //通过权限
            //是否拨打电话
            isPhone = true;
            //保存拨打记录
            mIBrandDetailsAPresenter.savePhoneRecord(brandId, Tool.getUser(mContext).getData().getId(), phoneNum);
        }

        @Override
        public void forbitPermissons() {//  不通过权限
            Toast.makeText(BrandDetailsActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
            isPhone = false;
        }
    };

    /**
     * 6.0申请权限
     */
    private void getpermission() {
        //回调里面有通过和拒绝的权限

        String[] permissions = {Manifest.permission.CALL_PHONE};

        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, PermissionsUtils would never learn the result and
        // permissionsResult would not be called after the system prompt.
        PermissionsUtils.getInstance().onRequestPermissionsResult(BrandDetailsActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * One dialog layout with two modes. The marker "count" shows the daily-limit message with a
     * button that buys membership. Any other text is shown as a phone number with a dial button.
     * The dialog cannot be cancelled, so only its buttons close it.
     */
    public void showDialogPhone(String linkTitle) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);

        // A null linkTitle throws here.
        if (linkTitle.equals("count")) {

            tv_dialog_shop_details_title.setVisibility(View.INVISIBLE);
            tv_dialog_shop_details_msg.setText("当日查看次数达到3次，再次查看需要购买会员");
            tv_dialog_shop_details_cancel.setText("取消");
            tv_dialog_shop_details_commit.setText("购买会员");

            tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BrandVipBuyActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        } else {

            tv_dialog_shop_details_title.setText("联系方式");
            tv_dialog_shop_details_msg.setText(linkTitle);
            tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_f4583e));
            tv_dialog_shop_details_cancel.setText("取消");
            tv_dialog_shop_details_commit.setText("拨打");

            tv_dialog_shop_details_commit.setOnClickListener(v -> {
                dialog.dismiss();
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_dialog_shop_details_msg.getText()));
                startActivity(intent);
            });
        }

        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);

        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the presenter and the three reused intents after the base class
        // has torn down.
        mIBrandDetailsAPresenter = null;
        intentLogin = null;
        intentAddUser = null;
        intentUserJc = null;
    }

    /**
     * 分享的方法
     */
    private void BrandShre() {
        // Builds a one-key share panel. The customize callback copies the share fields into the
        // parameters of the chosen target, and the result listener reports success, failure or
        // cancel with a toast.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 分享内容个性化回调
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Each check compares the target name exactly. A target matching none of these
                // checks gets no fields set by this callback.
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(shareImg);
                    paramsToShare.setUrl(shareUrl);
                }
                // This target and the next two also set SHARE_WEBPAGE, so the link is sent as a
                // web page share.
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
                // This target passes the link through setTitleUrl instead of setUrl.
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(shareImg);
                }
            }
        });

        //分享结果监听
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                platform.getName();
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

        // 启动分享
        oks.show(mContext);
    }


    //屏蔽方法
    @Override
    public <T> T request(int stateCode) {
        // Returns null for any stateCode.
        return null;
    }
}
