/*
 * Backs a list of shop listings, binding each entry's image, a video marker, title, rent with its
 * unit, publish time and up to three tags into a reused row. Images are loaded through Glide with
 * a fixed placeholder, and the tags are shown through a nested ShopTagAdapter in a horizontal
 * list. A map of ids passed in through norifyDataSelector switches the title colour of listings
 * whose id it contains. Until that map is given, title colours are not touched.
 */
package com.up.upcbmls.adapter;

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
import com.up.upcbmls.R;
import com.up.upcbmls.entity.HomeDataSetEntityZp;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;

import java.util.List;
import java.util.Map;

/**
 * 门市信息listview 适配器
 */
public class ShopListAdapter2 extends BaseAdapter {

    /**
     * May be null, in which case getCount, getItem and getItemId answer as they would for an empty
     * list.
     */
    private List<HomeDataSetEntityZp.DataBean.DjskListBean> list;
    private Context context;

    /**
     * Null until norifyDataSelector is called, and only its keys are read, so the Boolean values
     * do not affect styling.
     */
    private Map<Integer, Boolean> mapIds;
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated against the parent without attaching and all its views are looked
        // up once, while a recycled row takes the holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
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

        // Both corner tag images are hidden on every bind, so no row shows them.
        holder.iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
        holder.iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);


        // The same image serves as the placeholder while loading and as the fallback on error.
        // RESOURCE caches the decoded, transformed image on disk rather than the original
        // download.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_list_nor)
                .error(R.mipmap.img_list_nor)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(list.get(position).getImg())
                .into(holder.iv_item_shop_list_img);

        // The video marker is set one way or the other on every bind, so a recycled row does not
        // keep the marker from its previous listing.
        if (!TextUtils.isEmpty(list.get(position).getVideo())){
            holder.iv_item_shop_list_video.setVisibility(View.VISIBLE);
        }else{
            holder.iv_item_shop_list_video.setVisibility(View.GONE);
        }

        holder.tv_item_shop_list_title.setText(list.get(position).getShopName());
        holder.tv_item_shop_list_msg.setText(list.get(position).getShopName());
        holder.tv_item_shop_list_money.setText(list.get(position).getMonthlyRent());
        holder.tv_item_shop_list_unit.setText(list.get(position).getUnit());
        holder.tv_cksp_zpb_time.setText("发布时间："+list.get(position).getVerify_time());
        // Titles whose id is in the map get color_aaaaaa and all others get color_333333. Without
        // a map, the title keeps whatever colour the reused view last had.
        if (mapIds!=null){
            if (!TextUtils.isEmpty(String.valueOf(list.get(position).getId()))){
                if (mapIds.containsKey(list.get(position).getId())){
                    holder.tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
                }else{
                    holder.tv_item_shop_list_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
            }
        }
        // A null tag list hides the tag row, as an empty one does.
        if (list.get(position).getShopTags() != null) {
            if (list.get(position).getShopTags().size() == 0) {
                holder.hlv_item_shop_list_tag.setVisibility(View.INVISIBLE);
            } else {
                // Three or more tags are cut to the first three, so five tags show entries 0 to 2.
                // INVISIBLE, used for an empty list, keeps the row's space, unlike GONE.
                if (list.get(position).getShopTags().size() >= 3) {
                    holder.hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
                    List<String> strList = list.get(position).getShopTags().subList(0, 3);
                    // A new ShopTagAdapter is built on each bind for the tags being shown.
                    ShopTagAdapter shopTagAdapter = new ShopTagAdapter(context, strList);
                    holder.hlv_item_shop_list_tag.setAdapter(shopTagAdapter);
                } else {
                    holder.hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
                    ShopTagAdapter shopTagAdapter = new ShopTagAdapter(context, list.get(position).getShopTags());
                    holder.hlv_item_shop_list_tag.setAdapter(shopTagAdapter);
                }
            }
        } else {
            holder.hlv_item_shop_list_tag.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public class ViewHolder{
        private ImageView iv_item_shop_list_img;
        private ImageView iv_item_shop_list_video;
        private ImageView iv_item_shop_list_img_tag_t_l;
        private ImageView iv_item_shop_list_img_tag_b_r;

        private TextView tv_item_shop_list_title;
        private TextView tv_item_shop_list_msg;
        private TextView tv_item_shop_list_money;
        private TextView tv_item_shop_list_unit;
        private HorizontalListView hlv_item_shop_list_tag;
        private TextView tv_cksp_zpb_time;
    }
    public ShopListAdapter2(List<HomeDataSetEntityZp.DataBean.DjskListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    /**
     * Replaces the id map and rebinds every visible row, so title colours follow the new map at
     * once.
     */
    public void norifyDataSelector(Map<Integer,Boolean> mapIds){
        this.mapIds=mapIds;
        notifyDataSetChanged();
    }
}
