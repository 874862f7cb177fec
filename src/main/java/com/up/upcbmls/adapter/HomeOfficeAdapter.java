/*
 * Binds office listing entries to item_new_shop_list_1 rows: an image, a title, a name, a
 * commission, a price line chosen by rent type and up to three tag chips in a horizontal list. A
 * null list is reported as empty by getCount and getItem, and getItemId returns 0 for it. Row
 * views are recycled through a ViewHolder, and each bind hides the two corner badges. It also
 * shows or hides the commission block according to the user type given to the constructor.
 * norifyDataSelector swaps in a new map and triggers a rebind of the visible rows.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.OfficeListEntity;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;

import java.util.List;
import java.util.Map;

public class HomeOfficeAdapter extends BaseAdapter {
    private Context context;
    private List<OfficeListEntity.ListBean> list;
    private Map<Integer, Boolean> mapIds;
    /**
     * Compared with "N" in getView: "N" hides the commission block, and any other value, null
     * included, shows it.
     */
    private String userType;

    /**
     * The arguments come in the order list, context, type, unlike the context-first home adapters.
     */
    public HomeOfficeAdapter(List<OfficeListEntity.ListBean> list, Context context, String stype) {
        this.list = list;
        this.context = context;
        this.userType = stype;
    }


    @Override
    public int getCount() {

        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (list == null) {
            return null;
        } else {
            return list.get(position);
        }
    }

    @Override
    public long getItemId(int i) {
        if (list == null) {
            return 0;
        } else {
            return i;
        }
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Only a fresh row is inflated and has its child views looked up; the holder then rides in
        // the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_shop_list_1, parent, false);
            holder.iv_item_shop_list_img = (ImageView) convertView.findViewById(R.id.iv_item_shop_list_img);
            holder.iv_item_shop_list_video = (ImageView) convertView.findViewById(R.id.iv_item_shop_list_video);
            holder.iv_item_shop_list_img_tag_t_l = (ImageView) convertView.findViewById(R.id.iv_item_shop_list_img_tag_t_l);
            holder.iv_item_shop_list_img_tag_b_r = (ImageView) convertView.findViewById(R.id.iv_item_shop_list_img_tag_b_r);
            holder.tv_item_shop_list_title = (TextView) convertView.findViewById(R.id.tv_item_shop_list_title);
            holder.tv_item_shop_list_msg = (TextView) convertView.findViewById(R.id.tv_item_shop_list_msg);
            holder.tv_item_shop_list_money = (TextView) convertView.findViewById(R.id.tv_item_shop_list_money);
            holder.tv_item_shop_list_unit = (TextView) convertView.findViewById(R.id.tv_item_shop_list_unit);
            holder.tv_item_shop_list_hzyj_v = (TextView) convertView.findViewById(R.id.tv_item_shop_list_hzyj_v);
            holder.hlv_item_shop_list_tag = (HorizontalListView) convertView.findViewById(R.id.hlv_item_shop_list_tag);
            holder.ll_hzyj = (LinearLayout) convertView.findViewById(R.id.ll_hzyj);

            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //左上角和右下角标记，不显示
        holder.iv_item_shop_list_img_tag_t_l.setVisibility(View.GONE);
        // Both corner badges are hidden on every bind, so no recycled row keeps one visible.
        holder.iv_item_shop_list_img_tag_b_r.setVisibility(View.GONE);

        // RESOURCE keeps decoded images in Glide's disk cache, and one drawable serves as both the
        // loading placeholder and the failure fallback.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_list_nor)//图片加载出来前，显示的图片
                .error(R.drawable.img_list_nor)//图片加载失败后，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存经过解码的资源

        //使用glide加载图片
        Glide.with(context).
                applyDefaultRequestOptions(options).
                load(list.get(i).getImgs())
                .into(holder.iv_item_shop_list_img);


        //房源标题
        holder.tv_item_shop_list_title.setText(list.get(i).getTitle());

        //租金类型
        if ("1".equals(list.get(i).getRent_type())) {
            //租金类型为按日出租
            holder.tv_item_shop_list_money.setText("日租金：");
            // The value and unit strings are joined with no separator: a value "120" and a unit
            // string u give "120u". Here code "1" is the daily rent and "3" the monthly rent, the
            // reverse of HomeShopAdapter, where "1" is monthly.
            holder.tv_item_shop_list_unit.setText(list.get(i).getDaily_rent() + list.get(i).getDaily_rent_u());
        } else if ("2".equals(list.get(i).getRent_type())) {
            //租金类型为整售
            holder.tv_item_shop_list_money.setText("总价：");
            // Total price for a sale, joined from value and unit the same way.
            holder.tv_item_shop_list_unit.setText(list.get(i).getTotalPrice() + list.get(i).getTotalPrice_u());
        } else if ("3".equals(list.get(i).getRent_type())) {
            //租金类型为按月出租
            holder.tv_item_shop_list_money.setText("月租金：");
            holder.tv_item_shop_list_unit.setText(list.get(i).getMonthly_rent() + list.get(i).getMonthly_rent_u());
        } else if ("4".equals(list.get(i).getRent_type())) {
            //销售均价
            holder.tv_item_shop_list_money.setText("销售均价：");
            // For a rent type outside "1" to "4", neither price text is set in this bind.
            holder.tv_item_shop_list_unit.setText(list.get(i).getAve_price() + list.get(i).getAve_price_u());
        }

        //佣金
        holder.tv_item_shop_list_hzyj_v.setText(list.get(i).getCommission());

        //名称
        holder.tv_item_shop_list_title.setText(list.get(i).getTitle());

        //房源信息
        holder.tv_item_shop_list_msg.setText(list.get(i).getName());


        //房源标签
        if (list.get(i).getLabel() != null) {
            //此处目前只显示3个标签，多出来则不显示
            if (list.get(i).getLabel().size() == 0) {
                //房源标签无数据
                holder.hlv_item_shop_list_tag.setVisibility(View.INVISIBLE);

            } else if (list.get(i).getLabel().size() >= 3) {
                //标签数量大于等于3
                holder.hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
                List<String> arraylist = list.get(i).getLabel();
                // subList gives a view of the first three labels, so an entry with five labels
                // shows indexes 0 to 2 only.
                List<String> arraylistNew = arraylist.subList(0, 3);
                // A new ShopTagAdapter is built on each bind, so a recycled row never keeps
                // another entry's tags.
                ShopTagAdapter shopTagAdapter = new ShopTagAdapter(context, arraylistNew);
                holder.hlv_item_shop_list_tag.setAdapter(shopTagAdapter);
            } else {
                // One or two labels are shown whole. A null or empty label list leaves the strip
                // INVISIBLE instead, which keeps its space in the row.
                holder.hlv_item_shop_list_tag.setVisibility(View.VISIBLE);
                //标签数量小于3
                ShopTagAdapter shopTagAdapter = new ShopTagAdapter(context, list.get(i).getLabel());
                holder.hlv_item_shop_list_tag.setAdapter(shopTagAdapter);
            }
        } else {
            //房源标签无数据
            holder.hlv_item_shop_list_tag.setVisibility(View.INVISIBLE);
        }

        // Visibility is set on both branches, so a recycled row cannot carry over the previous
        // setting.
        if ("N".equals(userType)) {
            holder.ll_hzyj.setVisibility(View.GONE);
        } else {
            holder.ll_hzyj.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * 刷新数据显示
     *
     * @param mapIds
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapIds) {
        // The map is stored, and notifyDataSetChanged makes the list widget call getView again for
        // the visible rows.
        this.mapIds = mapIds;

        notifyDataSetChanged();
    }

    /**
     * Holds a row's child views, looked up once when the row is inflated.
     */
    public class ViewHolder {
        private ImageView iv_item_shop_list_img,//房源图
                iv_item_shop_list_video,//视频播放按钮
                iv_item_shop_list_img_tag_t_l, //左上角标签类型
                iv_item_shop_list_img_tag_b_r;//右下角标签类型

        private TextView tv_item_shop_list_title,//房源标题
                tv_item_shop_list_msg,//房源信息
                tv_item_shop_list_money,//价格类型
                tv_item_shop_list_hzyj_v,//合作佣金
                tv_item_shop_list_unit;//价格及单位

        private LinearLayout ll_hzyj;
        private HorizontalListView hlv_item_shop_list_tag;//房源标签---横向listview显示


    }
}
