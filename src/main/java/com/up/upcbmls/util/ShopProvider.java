/*
 * Displays ShopShare messages as a picture-and-title bubble and turns taps into web pages. newView
 * caches the views and the context. bindView chooses the bubble by sender, loads pic with Glide
 * and shows desc as the title. onItemClick reads desc to pick which service page to open in
 * WebViewActivity.
 */
package com.up.upcbmls.util;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azhon.appupdate.utils.SharePreUtil;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.view.activity.WebViewActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = ShopShare.class, showProgress = false, showReadState = true)
public class ShopProvider extends IContainerItemProvider.MessageProvider<ShopShare> {
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        View itemView = LayoutInflater.from(context).inflate(R.layout.shoplayout, viewGroup, false);
        ShopHolder shopHolder = new ShopHolder();
        shopHolder.shoptitle = (TextView) itemView.findViewById(R.id.shoptitle);
        shopHolder.shoppic = (ImageView) itemView.findViewById(R.id.shoppic);
        shopHolder.shplag = (LinearLayout) itemView.findViewById(R.id.shplag);
        itemView.setTag(shopHolder);
        return itemView;
    }

    @Override
    public void bindView(View view, int i, ShopShare shopShare, UIMessage uiMessage) {
        ShopHolder shopHolder = (ShopHolder) view.getTag();
        // This is the same sender test as PhoneProvider: a saved "senderId" (default "1") that
        // matches the message sender selects jx2, else jx1.
        String senderId=SharePreUtil.getString(BaseApplication.getContext(),"senderId","1");
        if (senderId.equals(uiMessage.getSenderUserId())){
            shopHolder.shplag.setBackgroundResource(R.mipmap.jx2);
        }else {
            shopHolder.shplag.setBackgroundResource(R.mipmap.jx1);
        }
        // Glide is bound to the context saved in newView, so the load follows that context's
        // lifecycle.
        Glide.with(context).load(shopShare.getPic()).into(shopHolder.shoppic);
        shopHolder.shoptitle.setText(shopShare.getDesc());
    }

    @Override
    public Spannable getContentSummary(ShopShare shopShare) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, ShopShare shopShare, UIMessage uiMessage) {
        // The description picks the page: text containing 找 opens the find-a-shop page, otherwise
        // text containing 转 opens the transfer page, and any other text opens nothing. The 找 test
        // runs first, so a desc containing both characters goes to the find page.
        if (shopShare.getDesc().contains("找")){
            // An analytics event is recorded before each page opens.
            MobclickAgent.onEvent(context, "Home_Shop_Find_click", "首页_委托找铺_点击");
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("isShare", false);
            intent.putExtra("isVip", true);
            intent.putExtra("isWt", true);
            intent.putExtra("webTitle", "极速找铺");
            // The page address carries the city id from the user's saved address, plus
            // app=android.
            intent.putExtra("baseUrl", "http://m.listings.example/zhaopuserve?cityId=" + Tool.getUserAddress(context).getCityId() + "&app=android");
            context.startActivity(intent);
        }else if (shopShare.getDesc().contains("转")){
            MobclickAgent.onEvent(context, "Home_Shop_Transfer_pu_Click", "首页_委托转铺_点击");
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("isShare", false);
            intent.putExtra("isVip", true);
            intent.putExtra("isWt", true);
            intent.putExtra("webTitle", "极速转铺");
            intent.putExtra("baseUrl", "http://m.listings.example/zhuanpuserve?cityId=" + Tool.getUserAddress(context).getCityId() + "&app=android");
            context.startActivity(intent);
        }
    }

    class ShopHolder {
        TextView shoptitle;
        ImageView shoppic;
        LinearLayout shplag;
    }
}
