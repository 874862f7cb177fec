/*
 * Backs a list of recent search texts, showing at most the first five entries, each as a row with
 * a text, a main tap area and a delete area. getView binds one row through a cached holder and
 * sends taps on either area to one of two callbacks supplied by the caller, passing the row view
 * and its position. The caller owns the list and both callbacks, and both callbacks must be set
 * through their setters before any row is tapped.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.up.upcbmls.R;

import java.util.List;

public class SearchRecordsAdapter extends BaseAdapter {

    private Context context;
    private List<String> searchRecordsList;
    private LayoutInflater inflater;
    private OnItemMainListner onItemMainListner;
    private OnItemDelListner onItemDelListner;

    public SearchRecordsAdapter(Context context, List<String> searchRecordsList) {
        this.context = context;
        this.searchRecordsList = searchRecordsList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Caps the row count at five, so with eight records only positions 0 to 4 are shown and
        // the remaining records are never bound.
        return searchRecordsList.size() <= 5 ? searchRecordsList.size() : 5;
    }

    @Override
    public Object getItem(int position) {

        // Gives null for an empty list and otherwise the record at the position.
        return searchRecordsList.size() == 0 ? null : searchRecordsList.get(position);
    }

    @Override
    public long getItemId(int position) {


        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        final View finalConvertView;
        // A new row is inflated and its three views are looked up once, while a recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_search_text, null);
            holder.tv_item_search_text = (TextView) convertView.findViewById(R.id.tv_item_search_text);
            holder.rl_item_search_main = (RelativeLayout) convertView.findViewById(R.id.rl_item_search_main);
            holder.rl_item_search_del = (RelativeLayout) convertView.findViewById(R.id.rl_item_search_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        finalConvertView = convertView;
        holder.tv_item_search_text.setText(searchRecordsList.get(position));
        // Both listeners are replaced on every bind, so a recycled row reports the position it
        // shows now, not the one it was inflated for.
        holder.rl_item_search_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemMainListner.onCall(finalConvertView, position);
            }
        });
        holder.rl_item_search_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemDelListner.onCall(finalConvertView, position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tv_item_search_text;
        RelativeLayout rl_item_search_main;
        RelativeLayout rl_item_search_del;
    }

    public void setOnItemMainListner(OnItemMainListner onItemMainListner) {

        this.onItemMainListner = onItemMainListner;
    }


    public interface OnItemMainListner {

        void onCall(View v, int position);
    }

    public void setOnItemDelListner(OnItemDelListner onItemDelListner) {

        this.onItemDelListner = onItemDelListner;
    }


    public interface OnItemDelListner {

        void onCall(View v, int position);
    }
}
