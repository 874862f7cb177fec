/*
 * Shows each name as a text row of item_text_line, reusing recycled row views.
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
 * Names of chat contacts for the messages tab. The tab only declares a field of this type.
 */
public class FriendListAdapter extends BaseAdapter {

    private Context context;
    private List<String> names;

    public FriendListAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; a recycled one is reused as it is and its text replaced.
        // With no ViewHolder, the TextView is looked up on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text)).setText(names.get(position));
        return convertView;
    }
}
