/*
 * Shows each AddUserEntity as a row of item_add_user, recycling rows through a ViewHolder kept in
 * the row's tag. Taps on a row's delete and edit texts are passed, with the row's position, to two
 * optional listeners the screen registers through the setters; the screen then decides what to do
 * with its list.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.AddUserEntity;

import java.util.List;

/**
 * The signing parties added to a signing record: name, phone and ID number, with a delete and an
 * edit button whose taps go to the screen's listeners.
 */
public class AddUserAdapter extends BaseAdapter {

    private Context context;
    private List<AddUserEntity> list;
    /**
     * Both listeners may stay null; taps are then ignored.
     */
    private OnItemChrldListner onItemChrldListner;
    private OnItemUpdateListner onItemUpdateListner;

    public AddUserAdapter(Context context, List<AddUserEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Can be called before or after rows are bound, since the listener field is read only when a
     * tap happens.
     */
    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public void setOnItemUpdateListner(OnItemUpdateListner onItemUpdateListner) {
        this.onItemUpdateListner = onItemUpdateListner;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_user, parent, false);
            holder = new ViewHolder();
            holder.tv_item_add_user_name = (TextView) convertView.findViewById(R.id.tv_item_add_user_name);
            holder.tv_item_add_user_phone = (TextView) convertView.findViewById(R.id.tv_item_add_user_phone);
            holder.tv_item_add_user_card = (TextView) convertView.findViewById(R.id.tv_item_add_user_card);
            holder.tv_item_add_user_del = (TextView) convertView.findViewById(R.id.tv_item_add_user_del);
            holder.tv_item_add_user_update = (TextView) convertView.findViewById(R.id.tv_item_add_user_update);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddUserEntity item = list.get(position);
        holder.tv_item_add_user_name.setText(item.getName());
        holder.tv_item_add_user_phone.setText(item.getPhone());
        holder.tv_item_add_user_card.setText(item.getCardNum());
        // Listeners are set again on every bind so a recycled row reports the position it now
        // shows, not the one it was inflated for. The position is fixed at bind time, so after the
        // list is changed the rows report the right positions only once notifyDataSetChanged has
        // rebound them.
        holder.tv_item_add_user_del.setOnClickListener(v -> {
            if (onItemChrldListner != null) {
                onItemChrldListner.onCall(v, position);
            }
        });
        holder.tv_item_add_user_update.setOnClickListener(v -> {
            if (onItemUpdateListner != null) {
                onItemUpdateListner.onCall(v, position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_item_add_user_name;
        TextView tv_item_add_user_phone;
        TextView tv_item_add_user_card;
        TextView tv_item_add_user_del;
        TextView tv_item_add_user_update;
    }

    /**
     * Delete tapped on the row at position.
     */
    public interface OnItemChrldListner {
        /**
         * v is the delete text that was tapped; position indexes the adapter's list.
         */
        void onCall(View v, int position);
    }

    /**
     * Edit tapped on the row at position.
     */
    public interface OnItemUpdateListner {
        /**
         * v is the edit text that was tapped; position indexes the adapter's list.
         */
        void onCall(View v, int position);
    }
}
