/*
 * Shows the user's shop-viewing count and lets them open a detail list, open a membership purchase
 * page, or share the app. initEvent wires the click handlers and asks the presenter for the count.
 * The presenter reports back through response with an integer flag; flag 11 carries JSON that is
 * parsed and written into the count view. Sharing goes through OnekeyShare: a customize callback
 * fills in content for each platform and reports share records to the presenter. The presenter
 * field is set only in initEvent, so every click and response path depends on that having run
 * first.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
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
import com.up.upcbmls.entity.ShopCheckRecordEntity;
import com.up.upcbmls.presenter.impl.LookShopCountAPresenterImpl;
import com.up.upcbmls.presenter.inter.ILookShopCountAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ILookShopCountAView;

import java.util.HashMap;

public class LookShopCountActivity extends BaseActivity implements View.OnClickListener, ILookShopCountAView{
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;
    @BindView(R.id.tv_look_shop_count_value)
    TextView tv_look_shop_count_value;
    @BindView(R.id.tv_activity_look_shop_count_share_go)
    TextView tv_activity_look_shop_count_share_go;
    @BindView(R.id.tv_activity_look_shop_count_open_vip)
    TextView tv_activity_look_shop_count_open_vip;
    /**
     * Null until initEvent creates it; the click, response and share callbacks all dereference it
     * without a check.
     */
    private ILookShopCountAPresenter mILookShopCountAPresenter;
    /**
     * Keeps the last record parsed on flag 11; only its count is read.
     */
    ShopCheckRecordEntity shopCheckRecordEntity;
    /**
     * Body text used for every platform the share callback recognises.
     */
    private String shareText = "租铺卖铺找优铺，不成交不收费。优铺旗下“租铺宝”，聚焦商铺租赁业务，面对存量市场，为开店者提供选址服务。";
    @Override
    public void onClick(View v) {
        // Only the four views registered in initEvent send clicks here.
        switch (v.getId()){
            case R.id.tv_app_title_right_text:
                startActivity(new Intent(mContext,UserNumberListActivity.class));
                break;
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_activity_look_shop_count_share_go:
                showShare();
                break;
            case R.id.tv_activity_look_shop_count_open_vip:
                // The page URL embeds the logged-in account and current city id, read from Tool on
                // each click, so both must be available or this throws.
                Intent intent = new Intent(mContext,WebViewActivityZp.class);
                intent.putExtra("isShare",false);
                intent.putExtra("isVip",true);
                intent.putExtra("webTitle","开通会员");
                intent.putExtra("baseUrl","http://member-h5.example/buymemberH5?android=1&" +
                        "iphone="+Tool.getUser(mContext).getData().getAccount()+
                        "&cityId="+ Tool.getUserAddressZp(mContext).getCityId()+
                        "&move=android");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_look_shop_count;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("看铺次数");
        tv_app_title_right_text.setText("查看明细");
        tv_app_title_right_text.setTextColor(getResources().getColor(R.color.color_666666));
        rl_app_title_return.setOnClickListener(this);
        tv_app_title_right_text.setOnClickListener(this);
        tv_activity_look_shop_count_share_go.setOnClickListener(this);
        tv_activity_look_shop_count_open_vip.setOnClickListener(this);
        // The presenter receives this activity as its view, so its results come back through
        // response.
        mILookShopCountAPresenter = new LookShopCountAPresenterImpl(this);
        // Loads the count with both leading arguments "0" and the current city id; flag 2 in
        // response repeats the same request.
        mILookShopCountAPresenter.shopCheckedRecords("0","0", Tool.getUserAddressZp(mContext).getCityId());
    }


    @Override
    public <T> void response(T response, int flag) {
        // Flags 1022 and 102 only toast a message string; 202 toasts and opens login but leaves
        // this screen open.
        switch (flag){
            case 1022:
                // Casts to String, so a non-String payload would throw ClassCastException.
                Toast.makeText(mContext,(String)response,Toast.LENGTH_SHORT).show();
                break;
            case 202: // 登录失败
                // Concatenation instead of a cast, so any object, or null, can be shown.
                Toast.makeText(mContext,response+"",Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext,LoginActivity.class));
                break;
            case 102:
                Toast.makeText(mContext,(String) response,Toast.LENGTH_SHORT).show();
                break;
            case 11:
                // The parsed entity must carry a non-null count, or initViewDataBind throws.
                shopCheckRecordEntity = JSONObject.parseObject((String) response,ShopCheckRecordEntity.class);
                initViewDataBind(shopCheckRecordEntity);
                break;
            case 2:
                // 分享记录提交后刷新看铺次数
                mILookShopCountAPresenter.shopCheckedRecords("0","0",Tool.getUserAddressZp(mContext).getCityId());
                break;
        }
    }

    private void initViewDataBind(ShopCheckRecordEntity shopCheckRecordEntity) {
        // toString throws NullPointerException when the JSON has no count.
        tv_look_shop_count_value.setText(shopCheckRecordEntity.getCount().toString());
    }

    @Override
    public <T> T request(int flag) {
        // Always null; this view hands no data back to the presenter.
        return null;
    }

    private void showShare(){
        // A fresh share panel is built on every click.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Platform names are matched exactly; a platform not listed here leaves
                // paramsToShare untouched.
                if ("SinaWeibo".equals(platform.getName())) {
                    //设置新浪微博分享的内容和连接
                    paramsToShare.setTitle("优铺商办");
                    paramsToShare.setText(shareText);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setUrl("http://share.example/");
                }
                // The three WeChat targets also set the web-page share type and send a share
                // record while the content is being prepared, before the share finishes; Sina
                // Weibo and QQ do not.
                if ("Wechat".equals(platform.getName())) {
                    //设置微信好友分享内容和连接
                    paramsToShare.setTitle("优铺商办");
                    paramsToShare.setText(shareText);
                    paramsToShare.setUrl("http://share.example/");
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    mILookShopCountAPresenter.shareRecords(Tool.getUserAddressZp(mContext).getCityId());
                }
                if ("WechatFavorite".equals(platform.getName())) {
                    paramsToShare.setTitle("优铺商办");
                    paramsToShare.setText(shareText);
                    paramsToShare.setUrl("http://share.example/");
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    mILookShopCountAPresenter.shareRecords(Tool.getUserAddressZp(mContext).getCityId());
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle("优铺商办");
                    paramsToShare.setText(shareText);
                    paramsToShare.setUrl("http://share.example/");
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    mILookShopCountAPresenter.shareRecords(Tool.getUserAddressZp(mContext).getCityId());
                }
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle("优铺商办");
                    paramsToShare.setText(shareText);
                    paramsToShare.setUrl("http://share.example/");
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                }
            }
        });
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(mContext,"分享成功",Toast.LENGTH_SHORT).show();
                platform.getName();
                //shareSDK分享成功后填写信息到分享接口
                mILookShopCountAPresenter.shareRecords(Tool.getUserAddressZp(mContext).getCityId());

            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // No share record is sent on error or cancel.
                Toast.makeText(mContext,"分享失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(mContext,"分享取消",Toast.LENGTH_SHORT).show();

            }
        });
        // Shows the panel; results arrive later through the callbacks set above.
        oks.show(mContext);
    }
}
