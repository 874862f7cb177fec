/*
 * Builds a bottom share popup sized to 30% of the screen height, with two entries that each start
 * a one-key share to a preset platform and then dismiss the popup. The popup subclass wires itself
 * in three hooks: initView finds the two entries, initEvent attaches their clicks, and initWindow
 * adds a dismiss listener. That listener sets the activity window back to full opacity and clears
 * the dim flag. The share content itself (title, text, image and link) is fixed inside showShare.
 * Layout and event hooks of the activity itself are left empty.
 */
package com.up.upcbmls.view.test;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;

/**
 * @mark 分享
 */
public class PopShare extends BaseActivity implements View.OnClickListener{
    /**
     * Holds the popup built in initAreasDataBind, which the click handlers use to dismiss it.
     */
    CommonPopupWindow window_wz;
    PopupWindow win_wz;
    /**
     * Assigned inside the popup's initView and read in its initEvent, so initView must run first.
     */
    LinearLayout wx,wxpyq;
    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initEvent() {

    }

    private void initAreasDataBind() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height_win = dm.heightPixels;//屏幕高度
        // Height is a fraction of the screen in pixels, for example 1920 × 0.3 = 576, truncated to
        // int; width fills the screen.
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_share, WindowManager.LayoutParams.MATCH_PARENT, (int) (height_win * 0.3)) {
            @Override
            protected void initView() {
                final View view = getContentView();
                wx = (LinearLayout) view.findViewById(R.id.ll_pop_share_wx);
                wxpyq = (LinearLayout) view.findViewById(R.id.ll_pop_share_wxpyq);

            }

            @Override
            protected void initEvent() {
                // Each entry passes its own platform name and then dismisses, so only one share is
                // started per tap.
                wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(Wechat.NAME);
                        window_wz.dismisss();
                    }
                });
                wxpyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(WechatFavorite.NAME);
                        window_wz.dismisss();
                    }
                });
            }


            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                // Runs on every dismissal, whatever closed the popup, so the window never stays
                // dimmed after it closes.
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //取消屏幕覆盖 取消后背景恢复正常显示
                        WindowManager.LayoutParams attributes = PopShare.this.getWindow().getAttributes();
                        attributes.alpha = 1.0f;
                        PopShare.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        PopShare.this.getWindow().setAttributes(attributes);
                    }
                });
            }

        };

    }
    @Override
    public void onClick(View v) {

    }
    /**
     * Builds a fresh OnekeyShare on each call, so no settings carry over between shares.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();

        // A null platform leaves the platform unset, and only non-null names fix the target.
        if(platform != null){
            oks.setPlatform(platform);
        }
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("标题");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我是分享文本");

        // 分享图片的网络地址
        oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");

        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://sharesdk.cn");
        // 启动分享GUI
        oks.show(MobSDK.getContext());

    }
}
