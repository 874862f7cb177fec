package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Floors of the shop release form. Multiple choice: the ticks live in a static map keyed by position,
 * which the screen reads and flips; every row has an entry, false when a new list is shown.
 */
public class GvShopReleaseLcAdapter extends BaseAdapter {

    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();

    private ArrayList<ReleaseShopDictionaryEntity.ShopFloorBean> list;
    private Context context;

    public GvShopReleaseLcAdapter(ArrayList<ReleaseShopDictionaryEntity.ShopFloorBean> list, Context context) {
        this.list = list;
        this.context = context;
        isSelected = new HashMap<>();
        initIsSelected(list == null ? 0 : list.size());
    }

    private static void initIsSelected(int size) {
        for (int i = 0; i < size; i++) {
            isSelected.put(i, false);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_release_lc, parent, false);
            holder = new ViewHolder();
            holder.iv_lc_fx = (ImageView) convertView.findViewById(R.id.iv_item_shop_release_lc);
            holder.tv = (TextView) convertView.findViewById(R.id.tv_item_shop_release_lc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        boolean selected = Boolean.TRUE.equals(isSelected.get(position));
        holder.tv.setText(list.get(position).getName());
        holder.iv_lc_fx.setImageResource(selected ? R.mipmap.iv_shop_release_fx_sel : R.mipmap.iv_shop_release_fx_unsel);
        return convertView;
    }

    public static class ViewHolder {
        public ImageView iv_lc_fx;
        public TextView tv;
    }
}
