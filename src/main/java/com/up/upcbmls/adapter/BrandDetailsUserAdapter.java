/*
 * Shows a list of brand users as rows of a list view, each built from the item_brand_manager_user
 * layout, with one ViewHolder kept in each row's tag so the child views are looked up only once.
 * Each row shows name, duty and areas text. The tv_brand_m_user_phone_jc view is shown or hidden
 * by the entry's error flag. Taps on the two phone views are passed on, with the row position, to
 * two separate listeners. Those listeners come from the setters and must be set before any row is
 * tapped, because the click handlers call them directly.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.BrandDetailsEntity;

import java.util.List;

public class BrandDetailsUserAdapter extends BaseAdapter {
    /**
     * Receives taps on tv_brand_m_user_phone together with the tapped row's position.
     */
    private OnItemChrldPhoneListner onItemChrldPhoneListner;
    /**
     * Receives taps on tv_brand_m_user_phone_jc together with the tapped row's position.
     */
    private OnItemChrldListner onItemChrldListner;

    public interface OnItemChrldPhoneListner {
        void onCall(View v, int position);
    }

    public interface OnItemChrldListner {
        void onCall(View v, int position);
    }

    private Context context;
    /**
     * The caller's list is kept as passed, so later changes to it appear only after the caller
     * notifies the adapter; it must be non-null.
     */
    private List<BrandDetailsEntity.UserListBean> list;

    public BrandDetailsUserAdapter(Context context, List<BrandDetailsEntity.UserListBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers read row data from the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and are not tied to a user.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already holds the ViewHolder set in its tag when it was first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brand_manager_user, null);
            holder = new ViewHolder();

            holder.tv_brand_m_user_name = (TextView) convertView.findViewById(R.id.tv_brand_m_user_name);
            holder.tv_brand_m_user_zw = (TextView) convertView.findViewById(R.id.tv_brand_m_user_zw);
            holder.tv_brand_m_user_qy = (TextView) convertView.findViewById(R.id.tv_brand_m_user_qy);
            holder.tv_brand_m_user_phone = (TextView) convertView.findViewById(R.id.tv_brand_m_user_phone);
            holder.tv_brand_m_user_phone_jc = (TextView) convertView.findViewById(R.id.tv_brand_m_user_phone_jc);

            convertView.setTag(holder);
        }
        holder.tv_brand_m_user_name.setText(list.get(position).getName());
        holder.tv_brand_m_user_zw.setText(list.get(position).getDuty());
        holder.tv_brand_m_user_qy.setText(list.get(position).getMyAreas());
        // "1" hides the view but keeps its space; any other value, null included, shows it. Both
        // branches set visibility, because a recycled row may carry the other state.
        if ("1".equals(list.get(position).getIsError())) {
            holder.tv_brand_m_user_phone_jc.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_brand_m_user_phone_jc.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind so that a reused row reports its current position.
        // For example, a view first bound at position 0 and reused for position 7 calls onCall(v,
        // 7).
        holder.tv_brand_m_user_phone.
                setOnClickListener(v -> {
                    onItemChrldPhoneListner.onCall(v, position);
                });
        holder.tv_brand_m_user_phone_jc.setOnClickListener(v -> {
            onItemChrldListner.onCall(v, position);
        });
        return convertView;
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public void setOnItemChrldPhoneListner(OnItemChrldPhoneListner onItemChrldPhoneListner) {
        this.onItemChrldPhoneListner = onItemChrldPhoneListner;
    }

    static class ViewHolder {
        TextView tv_brand_m_user_name;
        TextView tv_brand_m_user_zw;
        TextView tv_brand_m_user_qy;
        TextView tv_brand_m_user_phone;
        TextView tv_brand_m_user_phone_jc;
    }

}
