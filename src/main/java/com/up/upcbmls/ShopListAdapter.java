/*
 * Binds each recommended shop bean to a row of item_shop_list_zp for a ListView or similar
 * AdapterView. A row is inflated only when none is recycled; its child views are looked up once
 * and kept in a ViewHolder stored as the row's tag, and every field is rebound on each getView
 * call. The photo is fetched through Glide, and the tags go to a nested HorizontalListView through
 * a new ShopTagAdapter on every bind.
 */
package com.up.upcbmls;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.adapter.ShopTagAdapter;
import com.up.upcbmls.entity.ShopDetailsEntityZp;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;

import java.util.List;

/**
 * The "you may also like" shops under a transfer shop's details: photo, title, rent, up to three
 * tags and the publish time. Taps are handled by the screen.
 */
public class ShopListAdapter extends BaseAdapter {

    /**
     * Held by reference; after the caller changes it, notifyDataSetChanged is needed for the list
     * to redraw.
     */
    private List<ShopDetailsEntityZp.ShopDetailBean.RecommendListBean> list;
    private Context context;

    public ShopListAdapter(List<ShopDetailsEntityZp.ShopDetailBean.RecommendListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with false takes its layout params for the row without attaching it,
            // since the AdapterView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_list_zp, parent, false);
            holder.iv_item_shop_list_img = (ImageView) convertView.findViewById(R.id.iv_item_shop_list_img);
            holder.iv_item_shop_list_video = (ImageView) convertView.findViewById(R.id.iv_item_shop_list_video);
            holder.iv_item_shop_list_img_tag_t_l = (ImageView) convertView.findViewById(R.id.iv_item_shop_list_img_tag_t_l);
            holder.iv_item_shop_list_img_tag_b_r = (ImageView) convertView.findViewById(R.id.iv_item_shop_list_img_tag_b_r);
            holder.tv_item_shop_list_title = (TextView) convertView.findViewById(R.id.tv_item_shop_list_title);
            holder.tv_item_shop_list_msg = (TextView) convertView.findViewById(R.id.tv_item_shop_list_msg);
            holder.tv_item_shop_list_money = (TextView) convertView.findViewById(R.id.tv_item_shop_list_money);
            holder.tv_item_shop_list_unit = (TextView) convertView.findViewById(R.id.tv_item_shop_list_unit);
            holder.hlv_item_shop_list_tag = (HorizontalListView) convertView.findViewById(R.id.hlv_item_shop_list_tag);
            holder.tv_cksp_zpb_time = (TextView) convertView.findViewById(R.id.tv_cksp_zpb_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopDetailsEntityZp.ShopDetailBean.RecommendListBean item = list.get(position);
        // Both corner badges are hidden on every bind, so a recycled row never keeps a badge from
        // a previous item.
        holder.iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
        holder.iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);
        // RESOURCE caches only the decoded, transformed image on disk; the same placeholder also
        // stands in when loading fails.
        Glide.with(context)
                .load(item.getImg())
                .apply(new RequestOptions().placeholder(R.mipmap.img_list_nor).error(R.mipmap.img_list_nor)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.iv_item_shop_list_img);
        // The video icon shows only when the video string is neither null nor empty.
        holder.iv_item_shop_list_video.setVisibility(TextUtils.isEmpty(item.getVideo()) ? View.GONE : View.VISIBLE);
        holder.tv_item_shop_list_title.setText(item.getShopName());
        // The second text line also shows the shop name.
        holder.tv_item_shop_list_msg.setText(item.getShopName());
        holder.tv_item_shop_list_money.setText(item.getMonthlyRent());
        holder.tv_item_shop_list_unit.setText(item.getUnit());
        holder.tv_cksp_zpb_time.setText("发布时间：" + item.getVerify_time());
        List<String> tags = item.getShopTags();
        if (tags == null || tags.isEmpty()) {
            // INVISIBLE rather than GONE keeps the tag strip's space, so the row keeps the same
            // layout with or without tags.
            holder.hlv_item_shop_list_tag.setVisibility(View.INVISIBLE);
        } else {
            holder.hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
            // At most three tags: with five, subList(0, 3) passes entries 0 to 2; with two, the
            // whole list is passed. subList is a view of the bean's list, not a copy.
            holder.hlv_item_shop_list_tag.setAdapter(new ShopTagAdapter(context, tags.size() > 3 ? tags.subList(0, 3) : tags));
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_item_shop_list_img;
        ImageView iv_item_shop_list_video;
        ImageView iv_item_shop_list_img_tag_t_l;
        ImageView iv_item_shop_list_img_tag_b_r;
        TextView tv_item_shop_list_title;
        TextView tv_item_shop_list_msg;
        TextView tv_item_shop_list_money;
        TextView tv_item_shop_list_unit;
        HorizontalListView hlv_item_shop_list_tag;
        TextView tv_cksp_zpb_time;
    }
}
