/*
 * Backs a list of signing-party entries, one row per AddUserTwoEntity, using the view-holder
 * pattern on item_add_user_two. Each row fills four text views from the entity and wires a delete
 * and an edit button. Both buttons report the button and the row position to listeners the screen
 * sets, and do nothing if none is set. The adapter never changes the list itself; removing or
 * editing an entry is up to the listeners' owner.
 */
package com.up.upcbmls.adapter.gridadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.AddUserTwoEntity;

import java.util.List;

/**
 * The brand-side signing parties of a signing record: name, phone, brand and position, with a
 * delete and an edit button whose taps go to the screen's listeners.
 */
public class AddUserTwoAdapter extends BaseAdapter {

    private Context context;
    private List<AddUserTwoEntity> list;
    /**
     * Receives delete taps; it may stay null.
     */
    private OnItemChrldListnerTwo onItemChrldListnerTwo;
    /**
     * Receives edit taps; it is set through setOnItemUpdateListner and may stay null.
     */
    private OnItemUpdateListnerTwo onItemUpdateListnerTwo;

    public AddUserTwoAdapter(Context context, List<AddUserTwoEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemChrldListnerTwo(OnItemChrldListnerTwo onItemChrldListnerTwo) {
        this.onItemChrldListnerTwo = onItemChrldListnerTwo;
    }

    public void setOnItemUpdateListner(OnItemUpdateListnerTwo onItemUpdateListnerTwo) {
        this.onItemUpdateListnerTwo = onItemUpdateListnerTwo;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving no rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its six views are looked up once, with the holder stored as
        // the view's tag. A recycled row takes its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_user_two, parent, false);
            holder = new ViewHolder();
            holder.tv_item_add_user_two_name = (TextView) convertView.findViewById(R.id.tv_item_add_user_two_name);
            holder.tv_item_add_user_two_phone = (TextView) convertView.findViewById(R.id.tv_item_add_user_two_phone);
            holder.tv_item_add_user_two_brand = (TextView) convertView.findViewById(R.id.tv_item_add_user_two_brand);
            holder.tv_item_add_user_two_position = (TextView) convertView.findViewById(R.id.tv_item_add_user_two_position);
            holder.tv_item_add_user_two_del = (TextView) convertView.findViewById(R.id.tv_item_add_user_two_del);
            holder.tv_item_add_user_two_update = (TextView) convertView.findViewById(R.id.tv_item_add_user_two_update);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddUserTwoEntity item = list.get(position);
        holder.tv_item_add_user_two_name.setText(item.getName());
        holder.tv_item_add_user_two_phone.setText(item.getPhone());
        holder.tv_item_add_user_two_brand.setText(item.getCustomerPosition());
        holder.tv_item_add_user_two_position.setText(item.getBrandName());
        // Listeners are set again on every bind so a recycled row reports its current position.
        // The fields are read at tap time, so listeners set later still work.
        holder.tv_item_add_user_two_del.setOnClickListener(v -> {
            if (onItemChrldListnerTwo != null) {
                onItemChrldListnerTwo.onCall(v, position);
            }
        });
        holder.tv_item_add_user_two_update.setOnClickListener(v -> {
            if (onItemUpdateListnerTwo != null) {
                onItemUpdateListnerTwo.onCall(v, position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_item_add_user_two_name;
        TextView tv_item_add_user_two_phone;
        TextView tv_item_add_user_two_brand;
        TextView tv_item_add_user_two_position;
        TextView tv_item_add_user_two_del;
        TextView tv_item_add_user_two_update;
    }

    /**
     * Both interfaces share the onCall shape; they differ only in which button fires them.
     */
    public interface OnItemChrldListnerTwo {
        void onCall(View v, int position);
    }

    public interface OnItemUpdateListnerTwo {
        void onCall(View v, int position);
    }
}
