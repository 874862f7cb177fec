package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.up.upcbmls.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Multiple-choice grid of the release forms. The ticks live in a static map of the subclass keyed by position
 * (its getIsSelected), which the screen reads and flips; every row has an entry, false when a new list is shown.
 * A ticked row shows as a blue tag, or with tickIcon as a ticked box before the text. The subclass gives the text of an item.
 */
public abstract class GvShopReleaseChoiceAdapter<T> extends BaseAdapter {

    private ArrayList<T> list;
    private Context context;
    private final boolean tickIcon;

    protected GvShopReleaseChoiceAdapter(ArrayList<T> list, Context context, boolean tickIcon) {
        this.list = list;
        this.context = context;
        this.tickIcon = tickIcon;
    }

    /** A new map with an entry false for every row of list. */
    static HashMap<Integer, Boolean> noneSelected(ArrayList<?> list) {
        HashMap<Integer, Boolean> isSelected = new HashMap<>();
        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            isSelected.put(i, false);
        }
        return isSelected;
    }

    /** The subclass's static map of ticks. */
    protected abstract HashMap<Integer, Boolean> selection();

    protected abstract String textOf(T item);

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            if (tickIcon) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_release_lc, parent, false);
                holder.iv_lc_fx = (ImageView) convertView.findViewById(R.id.iv_item_shop_release_lc);
                holder.tv = (TextView) convertView.findViewById(R.id.tv_item_shop_release_lc);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_release_tag, parent, false);
                holder.tv = (TextView) convertView.findViewById(R.id.tv_item_shop_release_tag);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        boolean selected = Boolean.TRUE.equals(selection().get(position));
        holder.tv.setText(textOf(list.get(position)));
        if (tickIcon) {
            holder.iv_lc_fx.setImageResource(selected ? R.mipmap.iv_shop_release_fx_sel : R.mipmap.iv_shop_release_fx_unsel);
        } else if (selected) {
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.shape_item_shop_list_tag_bg));
        } else {
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.shape_item_shop_list_tag_unsel_bg));
        }
        return convertView;
    }

    /** iv_lc_fx is only set with tickIcon. */
    public static class ViewHolder {
        public ImageView iv_lc_fx;
        public TextView tv;
    }
}
