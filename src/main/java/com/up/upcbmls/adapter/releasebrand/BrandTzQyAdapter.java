package com.up.upcbmls.adapter.releasebrand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.BrandInitDataEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Expansion areas of the brand forms. Multiple choice: the ticks live in a static map keyed by position,
 * which the screen reads and flips; every row has an entry, false when a new list is shown.
 */
public class BrandTzQyAdapter extends BaseAdapter {

    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();

    private ArrayList<BrandInitDataEntity.ExpandAreaListBean> list;
    private Context context;

    public BrandTzQyAdapter(ArrayList<BrandInitDataEntity.ExpandAreaListBean> list, Context context) {
        this(list, context, isSelected = new HashMap<>());
    }

    /**
     * fresh: the new tick map just put in the static field of the class constructed (this one,
     * BrandTzQyAdapter2 or 3: each keeps its own).
     */
    BrandTzQyAdapter(ArrayList<BrandInitDataEntity.ExpandAreaListBean> list, Context context, HashMap<Integer, Boolean> fresh) {
        this.list = list;
        this.context = context;
        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            fresh.put(i, false);
        }
    }

    /**
     * The ticks this adapter shows: the static map of its own class, read at each bind.
     */
    HashMap<Integer, Boolean> ticks() {
        return isSelected;
    }

    /**
     * Clears every tick.
     */
    public static void initIsSelected() {
        clearTicks(isSelected);
    }

    static void clearTicks(HashMap<Integer, Boolean> ticks) {
        for (Integer key : ticks.keySet()) {
            ticks.put(key, false);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brand_tzqy, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv_item_brand_tzqy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        boolean selected = Boolean.TRUE.equals(ticks().get(position));
        holder.tv.setText(list.get(position).getArea_name());
        holder.tv.setTextColor(context.getResources().getColor(selected ? R.color.color_2f7af7 : R.color.color_898989));
        return convertView;
    }

    public static class ViewHolder {
        public TextView tv;
    }
}
