/*
 * Feeds a list-type view one tag string per row, inflating item_shop_list_tag and setting the
 * string as the label text.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;

import java.util.List;

/**
 * The tags of a transfer shop on its details page, one small label each.
 */
public class ShopListTagAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public ShopListTagAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows rather than calling into the
        // list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_list_tag, parent, false);
            tag = (TextView) convertView.findViewById(R.id.tv_item_shop_list_tag);
            // The label is kept as the row's tag, so a recycled row reuses it without another
            // findViewById.
            convertView.setTag(tag);
        } else {
            tag = (TextView) convertView.getTag();
        }
        tag.setText(list.get(position));
        return convertView;
    }
}
