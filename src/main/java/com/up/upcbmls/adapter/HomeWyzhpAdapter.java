/*
 * Binds each shop of HomeDataSetNewEntity's shop list to an item_home_wyzhp row showing name,
 * rent, a Glide-loaded image and a badge driven by top_status, plus three buttons. Row views are
 * recycled through a ViewHolder kept in the view's tag. Every getView call rebinds all fields and
 * replaces all three click listeners, so a recycled row never acts on an earlier position. Each
 * button first checks Tool.getUser. With no user it shows a toast and opens LoginActivity;
 * otherwise it opens CustShopActivity or ShopDetailsActivity with a url extra taken from WebUrl.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.HomeDataSetNewEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.activity.CustShopActivity;
import com.up.upcbmls.view.activity.LoginActivity;
import com.up.upcbmls.view.activity.ShopDetailsActivity;

import java.util.List;

public class HomeWyzhpAdapter extends BaseAdapter {
    private Context context;
    private List<HomeDataSetNewEntity.DataBean.ShopListBean> dktjEntities;

    public HomeWyzhpAdapter(Context context, List<HomeDataSetNewEntity.DataBean.ShopListBean> dktjEntities) {
        this.context = context;
        this.dktjEntities = dktjEntities;
    }

    @Override
    public int getCount() {
        if (dktjEntities == null) {
            return 0;
        }
        return dktjEntities.size();
    }

    @Override
    public Object getItem(int position) {
        if (dktjEntities == null)
            return null;
        return dktjEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;

    }


    public class ViewHolder {
        private ImageView iv_item_shop_list_img_wyzhp;
        private ImageView iv_wyzhp_zd;
        private TextView tv_wyzhp_name;
        private TextView tv_wyzhp_money;
        private Button btn_wyzhp_spgl;
        private Button btn_wyzhp_zfyg;
        private Button btn_wyzhp_bjsp;
    }

    private static UserTokenInfoEntity userTokenInfoEntity;
    /**
     * Shared by every row's click listeners; each not-logged-in click overwrites it with a fresh
     * LoginActivity intent before starting it.
     */
    Intent intentLogin;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        //判断缓存view是否为null
        if (convertView == null) {
            vh = new ViewHolder();
            //通过LayoutInflate获取view
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_wyzhp, parent, false);
            vh.iv_item_shop_list_img_wyzhp = (ImageView) convertView.findViewById(R.id.iv_item_shop_list_img_wyzhp);
            vh.iv_wyzhp_zd = (ImageView) convertView.findViewById(R.id.iv_wyzhp_zd);
            vh.tv_wyzhp_name = (TextView) convertView.findViewById(R.id.tv_wyzhp_name);
            vh.tv_wyzhp_money = (TextView) convertView.findViewById(R.id.tv_wyzhp_money);
            vh.btn_wyzhp_spgl = (Button) convertView.findViewById(R.id.btn_wyzhp_spgl);
            vh.btn_wyzhp_zfyg = (Button) convertView.findViewById(R.id.btn_wyzhp_zfyg);
            vh.btn_wyzhp_bjsp = (Button) convertView.findViewById(R.id.btn_wyzhp_bjsp);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        //绑定数据

        vh.tv_wyzhp_name.setText(dktjEntities.get(position).getShop_name());
        // Monthly rent and its unit are put together into the one money text view.
        vh.tv_wyzhp_money.setText(dktjEntities.get(position).getMonthlyRent() + dktjEntities.get(position).getUnitMonthRent());
        // Placeholder and error share one drawable, so a recycled row drops its old picture at
        // once and a failed load looks the same as a row still loading. DiskCacheStrategy.NONE
        // keeps Glide from storing these images on disk, so one is fetched again once it leaves
        // the memory cache.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_list_nor).error(R.mipmap.img_list_nor).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).applyDefaultRequestOptions(options).load(dktjEntities.get(position).getImgs()).into(vh.iv_item_shop_list_img_wyzhp);

        // Only the exact string "1" shows the badge. The else branch must hide it because a
        // recycled row may still show it from an earlier shop.
        if (dktjEntities.get(position).getTop_status().equals("1")) {
            vh.iv_wyzhp_zd.setVisibility(View.VISIBLE);
        } else {
            vh.iv_wyzhp_zd.setVisibility(View.GONE);
        }


        //点击事件
        vh.btn_wyzhp_zfyg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否登录
                if (Tool.getUser(context) != null) {
                    // The url is WebUrl.fbsp with no row data, so this button does the same thing
                    // in every row.
                    Intent intent = new Intent(context, CustShopActivity.class);
                    intent.putExtra("url", WebUrl.fbsp);
                    context.startActivity(intent);
                } else {
                    intentLogin = new Intent(context, LoginActivity.class);
                    Toast.makeText(context, "请先去登录~", Toast.LENGTH_SHORT).show();
                    context.startActivity(intentLogin);

                }

            }
        });
        // Like the other two, this listener reads dktjEntities at click time through the captured
        // final position.
        vh.btn_wyzhp_bjsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否登录
                if (Tool.getUser(context) != null) {
                    Intent intent = new Intent(context, CustShopActivity.class);
                    intent.putExtra("bjsp", "yes");
                    // The query carries app=android, the user's id and account (as paramPhone)
                    // from Tool.getUser, the city id from Tool.getUserAddressZp and this row's
                    // shop id. The extra bjsp=yes is sent with it.
                    intent.putExtra("url", WebUrl.bjsp + "?app=android&userId=" + Tool.getUser(context).getData().getId() + "&cityId=" +
                            Tool.getUserAddressZp(context).getCityId() + "&paramPhone=" + Tool.getUser(context).getData().getAccount()
                            + "&shopId=" + dktjEntities.get(position).getId());
                    context.startActivity(intent);
                } else {
                    intentLogin = new Intent(context, LoginActivity.class);
                    Toast.makeText(context, "请先去登录~", Toast.LENGTH_SHORT).show();
                    context.startActivity(intentLogin);
                }

            }
        });
        vh.btn_wyzhp_spgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否登录
                if (Tool.getUser(context) != null) {
                    // Opens shop details for this row's id with the WebUrl.zhuan url and an extra
                    // named yes set to 9999.
                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                    intent.putExtra("url", WebUrl.zhuan);
                    intent.putExtra("shopId", dktjEntities.get(position).getId());
                    intent.putExtra("yes", "9999");
                    context.startActivity(intent);
                } else {
                    intentLogin = new Intent(context, LoginActivity.class);
                    Toast.makeText(context, "请先去登录~", Toast.LENGTH_SHORT).show();
                    context.startActivity(intentLogin);
                }

            }
        });

        return convertView;
    }


}
