/*
 * Shows customer filings as a single-choice list. Each row shows the customer name with the mobile
 * number in brackets, the creation time, and a selected or unselected icon. index_selector holds
 * the one chosen position, starting at -1 so that nothing is chosen. norifyDataSelector moves it
 * and redraws the rows. Row ids come from the entry's id string parsed as a long.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.model.impl.CustomerPreparationEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 客户备案第一个界面适配器
 */
public class CustomerPreparationOneListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * The caller's list is kept as passed and must be non-null; rows reflect its current contents
     * on each redraw.
     */
    private ArrayList<CustomerPreparationEntity.CustomerListBean> list;
    private static HashMap<Integer, Boolean> isSelected;
    boolean isCheck = true;
    /**
     * A single position, so at most one row shows the selected icon; -1 matches no row.
     */
    int index_selector = -1;

    public CustomerPreparationOneListAdapter(
            ArrayList<CustomerPreparationEntity.CustomerListBean> list, Context context) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Accepts any int. -1, or a position beyond the list, leaves every visible row unselected.
     */
    public void norifyDataSelector(int index){
        this.index_selector = index;
        notifyDataSetChanged();
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The entry id must be a decimal number that fits in a long; null or other text throws
        // NumberFormatException.
        return Long.parseLong(list.get(position).getId());
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_customer_preparation_one, null);
            //获取控件对象
            holder.ll_item_customer_preparation_all = (LinearLayout) convertView.findViewById(R.id.ll_item_customer_preparation_all);
            holder.iv_item_customer_preparation_img = (ImageView) convertView.findViewById(R.id.iv_item_customer_preparation_img);
            holder.tv_item_customer_preparation_name = (TextView) convertView.findViewById(R.id.tv_item_customer_preparation_name);
            holder.tv_item_customer_preparation_tiem = (TextView) convertView.findViewById(R.id.tv_item_customer_preparation_tiem);


            //设置控件集到convertView
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The mobile number follows the customer name in brackets, and both getters are read again
        // on every bind.
        holder.tv_item_customer_preparation_name.setText(list.get(position).getCustomer_name()+"（"+list.get(position).getMobile()+")");
        holder.tv_item_customer_preparation_tiem.setText(list.get(position).getCreate_time());

        // Both branches set the image, so a recycled row never keeps the icon of the row it showed
        // before.
        if(index_selector==position){
            holder.iv_item_customer_preparation_img.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
        }else{
            holder.iv_item_customer_preparation_img.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
        }

        return convertView;
    }

    public class ViewHolder {
        public LinearLayout ll_item_customer_preparation_all;
        ImageView iv_item_customer_preparation_img;
        TextView tv_item_customer_preparation_name, tv_item_customer_preparation_tiem;
    }
}
