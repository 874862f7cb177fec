package com.up.upcbmls.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.ShopCollectionsBean1;
import com.up.upcbmls.view.activity.ShopDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My favourite shops. In edit mode each row shows a tick box; a ticked row is held in the static
 * map list as {position: shop id}, which the screen joins into the delete request. Out of edit
 * mode a tap opens the shop. The last row is the load-more footer (changeState: 0 pull to load,
 * 1 loading, 2 nothing more).
 */
public class RvShopListDelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    int footer_state = LOADING_MORE;

    private static boolean isEdit = false;
    private static List<Map<Integer, Object>> mapList = new ArrayList<>();

    private Context context;
    private List<ShopCollectionsBean1.ShopCollectionsBean> data;

    public RvShopListDelAdapter(Context context, List<ShopCollectionsBean1.ShopCollectionsBean> data) {
        this.context = context;
        this.data = data;
    }

    public static void setEdit(boolean edit) {
        isEdit = edit;
    }

    public static List<Map<Integer, Object>> getMapList() {
        return mapList;
    }

    public void changeState(int footer_state) {
        this.footer_state = footer_state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_list_del, parent, false));
        }
        return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false));
    }

    private static Map<Integer, Object> findSelection(int position) {
        for (Map<Integer, Object> map : mapList) {
            if (map.containsKey(position)) {
                return map;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final ShopCollectionsBean1.ShopCollectionsBean item = data.get(position);
            Glide.with(context).load(item.getImg())
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_nor).error(R.mipmap.img_list_nor))
                    .into(itemHolder.iv_item_shop_list_img);
            itemHolder.tv_item_shop_list_title.setText(item.getShopName());
            itemHolder.tv_item_shop_list_money.setText(item.getMonthlyRent());
            itemHolder.tv_item_shop_list_unit.setText(item.getUnit());
            itemHolder.iv_item_shop_list_del.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            itemHolder.iv_item_shop_list_del.setImageResource(findSelection(position) != null ? R.mipmap.checkbox_sel : R.mipmap.checkbox_unsel);
            itemHolder.itemView.setOnClickListener(v -> {
                if (isEdit) {
                    Map<Integer, Object> selected = findSelection(position);
                    if (selected != null) {
                        mapList.remove(selected);
                    } else {
                        Map<Integer, Object> map = new HashMap<>();
                        map.put(position, item.getId());
                        mapList.add(map);
                    }
                    notifyItemChanged(position);
                } else {
                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                    intent.putExtra("shopId", item.getId());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("上拉加载");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_msg.setText("努力加载中");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_item_shop_list_del;
        ImageView iv_item_shop_list_img;
        TextView tv_item_shop_list_title;
        TextView tv_item_shop_list_money;
        TextView tv_item_shop_list_unit;

        ItemViewHolder(View view) {
            super(view);
            iv_item_shop_list_del = (ImageView) view.findViewById(R.id.iv_item_shop_list_del);
            iv_item_shop_list_img = (ImageView) view.findViewById(R.id.iv_item_shop_list_img);
            tv_item_shop_list_title = (TextView) view.findViewById(R.id.tv_item_shop_list_title);
            tv_item_shop_list_money = (TextView) view.findViewById(R.id.tv_item_shop_list_money);
            tv_item_shop_list_unit = (TextView) view.findViewById(R.id.tv_item_shop_list_unit);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msg;
        ProgressBar progressBar;

        FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }
}
