/*
 * Renders the custom shop-detail chat message (DetalTab) as a card in the IM kit's conversation
 * list. newView inflates the card and caches its child views in a ShopHolder tag, and saves the
 * context. bindView then fills that holder from a DetalTab and wires a tap that opens one of three
 * detail activities with the saved context, so newView must run before any bind. sendmsg is a
 * separate call that posts a simple text request through the Retrofit service and only logs the
 * outcome.
 */
package com.up.upcbmls.util;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.activity.ShopDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * The tag ties this provider to DetalTab messages, with no send-progress display and with read
 * state shown.
 */
@ProviderTag(messageContent = DetalTab.class, showProgress = false, showReadState = true)
public class DetalProvider extends IContainerItemProvider.MessageProvider<DetalTab> {
    /**
     * Context from the most recent newView call; the click listener in bindView uses it to start
     * activities.
     */
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        // Inflated with attachToRoot false because the list attaches the returned view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.detallayout, viewGroup, false);
        ShopHolder shopHolder = new ShopHolder();
        shopHolder.shopimg = (ImageView) itemView.findViewById(R.id.shpimg);
        shopHolder.shopname = (TextView) itemView.findViewById(R.id.shopname);
        shopHolder.shopad = (TextView) itemView.findViewById(R.id.shopad);
        shopHolder.shoppm = (TextView) itemView.findViewById(R.id.shoppm);
        shopHolder.shoppc = (TextView) itemView.findViewById(R.id.shoppc);
        shopHolder.shopzrpc = (TextView) itemView.findViewById(R.id.shopzrpc);
        shopHolder.tphpne = (TextView) itemView.findViewById(R.id.tphpne);
        shopHolder.tdpmsg = (TextView) itemView.findViewById(R.id.tdpmsg);
        shopHolder.shoplayout = (LinearLayout) itemView.findViewById(R.id.shoplayout);
        shopHolder.layoutmsg = (LinearLayout) itemView.findViewById(R.id.layoutmsg);
        shopHolder.layoutmsgd = (LinearLayout) itemView.findViewById(R.id.layoutmsgd);
        shopHolder.lin_shop = (LinearLayout) itemView.findViewById(R.id.lin_shop);
        // Storing the holder as the tag lets bindView skip findViewById on every bind.
        itemView.setTag(shopHolder);
        return itemView;
    }

    ShopHolder holder;

    @Override
    public void bindView(View view, int i, DetalTab detalTab, UIMessage uiMessage) {

        // The holder field is overwritten on every bind, but the click listener captures detalTab,
        // so each card's tap stays tied to its own message.
        holder = (ShopHolder) view.getTag();
        holder.shopname.setText(detalTab.getShop_name());
        holder.shopad.setText(detalTab.getReal_address());
        holder.shoppm.setText(detalTab.getBuild_area());
        // p_type "o" gives the office-building label and any other non-null value gives the shop
        // label; a null p_type leaves the label as it was last set.
        if(detalTab.getP_type()!=null) {
            if (detalTab.getP_type().equals("o")) {
                holder.shoppc.setText("写字楼");
            } else {
                holder.shoppc.setText("商铺");
            }
        }
        // Glide gets the application context, so this load follows the application's lifecycle
        // rather than the hosting activity's.
        Glide.with(BaseApplication.getContext()).load(detalTab.getImgs()).into(holder.shopimg);
        holder.lin_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routing: rent_type "-1" opens ShopDetailsActivity with WebUrl.url. Otherwise
                // p_type "s" opens the rent/buy shop page and "o" the office page, both passing
                // rent_type as "type" and "No" as "yykf", and any other p_type opens nothing.
                // Example: rent_type "2" with p_type "o" starts RentBuyOfficeDetailsActivity with
                // type "2".
                if (detalTab.getRent_type().equals("-1")) {
                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                    // The int id is sent as a string extra, e.g. 42 becomes "42".
                    intent.putExtra("shopId", detalTab.getId() + "");
                    intent.putExtra("url", WebUrl.url);
                    context.startActivity(intent);

                } else {
                    if ("s".equals(detalTab.getP_type())) {
                        Intent intent = new Intent(context, RentBuyShopDetailsActivity.class);
                        intent.putExtra("type", detalTab.getRent_type());
                        intent.putExtra("shopId", detalTab.getId() + "");
                        intent.putExtra("yykf", "No");
                        context.startActivity(intent);
                    } else if ("o".equals(detalTab.getP_type())) {
                        Intent intent = new Intent(context, RentBuyOfficeDetailsActivity.class);
                        intent.putExtra("type", detalTab.getRent_type());
                        intent.putExtra("shopId", detalTab.getId() + "");
                        intent.putExtra("yykf", "No");
                        context.startActivity(intent);
                    }
                }
            }
        });
        // The phone and message rows are hidden on every bind, so this card never shows them.
        holder.tphpne.setVisibility(View.GONE);
        holder.tdpmsg.setVisibility(View.GONE);
        holder.tphpne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * The parameter order differs from the service call: the request receives senderId, targetIds,
     * shopId, phone in that order.
     */
    public void sendmsg(String targetIds, String phone, String shopId, String senderId) {
        Log.e("dqwdasdsad", targetIds + "---" + phone + "---" + shopId + "---" + senderId);
        // The request runs on an IO thread and callbacks arrive on the main thread. The response
        // body is only logged, and errors are logged without being passed on.
        RetrofitHelperZu.getInstance().getRetrofitService().sendCustomTextForSimple(senderId, targetIds, shopId, phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String str) {

                Log.e("fsdsadsad", str + "1111");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("fsdsadsad", "222");
            }

            @Override
            public void onComplete() {
                Log.e("fsdsadsad", "333");
            }
        });
    }

    @Override
    public Spannable getContentSummary(DetalTab detalTab) {
        // No summary text is supplied for this message type.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, DetalTab detalTab, UIMessage uiMessage) {
    }

    /**
     * Holds the views found in newView; bindView reads them back from the view tag.
     */
    class ShopHolder {
        ImageView shopimg;
        TextView shopname, shopad, shoppm, shoppc, shopzrpc, tphpne, tdpmsg;
        LinearLayout shoplayout, layoutmsg, layoutmsgd, lin_shop;
    }
}
