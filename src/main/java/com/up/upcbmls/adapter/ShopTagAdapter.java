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
 * The tags of a listing, one small label each, for a HorizontalListView.
 */
public class ShopTagAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public ShopTagAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
        // The row is the label itself (the same tag_tv the release form's tag list uses).
        TextView tv;
        if (convertView == null) {
            tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_tv, parent, false);
        } else {
            tv = (TextView) convertView;
        }
        tv.setText(list.get(position));
        return tv;
    }
}
