/*
 * Binds each entry of HomeDataSetNewEntity's renting list to an item_home_wyzp row showing name,
 * area and monthly values, with one button that opens the entry's details. Rows are recycled
 * through a ViewHolder saved as the view's tag. Texts and the click listener are set anew on each
 * getView call, so a reused row reflects its current position. The button opens
 * ShopDetailsActivity for a logged-in user, and otherwise shows a toast and opens LoginActivity.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.HomeDataSetNewEntity;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.activity.LoginActivity;
import com.up.upcbmls.view.activity.ShopDetailsActivity;

import java.util.List;

public class HomeWyzpAdapter extends BaseAdapter {
    private Context context;
    private List<HomeDataSetNewEntity.DataBean.ShopRentingListBean> dktjEntities;

    public HomeWyzpAdapter(Context context, List<HomeDataSetNewEntity.DataBean.ShopRentingListBean> dktjEntities) {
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
        private TextView tv_wyzhp_name;
        private TextView tv_wyzp_mj;
        private TextView tv_wyzp_zj;
        private Button btn_wyzp_spgl;
    }


    /**
     * Shared by all rows' listeners and replaced on every not-logged-in click.
     */
    Intent intentLogin;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        //判断缓存view是否为null
        if (convertView == null) {
            vh = new ViewHolder();
            //通过LayoutInflate获取view
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_wyzp, parent, false);
            vh.tv_wyzp_mj = (TextView) convertView.findViewById(R.id.tv_wyzp_mj);
            vh.tv_wyzp_zj = (TextView) convertView.findViewById(R.id.tv_wyzp_zj);
            vh.tv_wyzhp_name = (TextView) convertView.findViewById(R.id.tv_wyzhp_name);
            vh.btn_wyzp_spgl = (Button) convertView.findViewById(R.id.btn_wyzp_spgl);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        //绑定数据


        vh.tv_wyzhp_name.setText(dktjEntities.get(position).getName());
        vh.tv_wyzp_mj.setText(dktjEntities.get(position).getArea());
        vh.tv_wyzp_zj.setText(dktjEntities.get(position).getMonthly());

        //点击事件
        vh.btn_wyzp_spgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否登录
                if (Tool.getUser(context) != null) {
                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                    // Details open with the WebUrl.zhao url and this entry's id. Unlike the shop
                    // list adapter, no yes extra is sent.
                    intent.putExtra("url", WebUrl.zhao);
                    intent.putExtra("shopId", dktjEntities.get(position).getId());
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
