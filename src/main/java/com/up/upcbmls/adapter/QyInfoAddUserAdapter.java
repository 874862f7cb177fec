/*
 * Lists the people attached to a project order as rows of three texts: customer name, mobile
 * number and identity card value. A row's child views are looked up once, when the row is
 * inflated, and kept in a ViewHolder stored in the row's tag. Each later getView call only
 * rewrites the three texts for the current position.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.QyInfoDetailsEntity;

import java.util.List;

public class QyInfoAddUserAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<QyInfoDetailsEntity.ProjectOrderBean.ListUserBean> list;


    /**
     * The list is stored as given. getCount calls size on it, so a null list cannot be passed, and
     * later changes to it appear only after a data-set refresh.
     */
    public QyInfoAddUserAdapter(Context context, List<QyInfoDetailsEntity.ProjectOrderBean.ListUserBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QyInfoAddUserAdapter.ViewHolder viewHolder;
        // A recycled row skips inflation and the visibility setup below, keeping whatever state it
        // was given when first created.
        if (convertView != null) {
            viewHolder = (QyInfoAddUserAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_user_list, null);
            viewHolder = new QyInfoAddUserAdapter.ViewHolder();
            viewHolder.et_activity_release_brand_lxr1_name = (TextView) convertView.findViewById(R.id.et_activity_release_brand_lxr1_name);
            viewHolder.et_activity_release_brand_lxr1_phone = (TextView) convertView.findViewById(R.id.et_activity_release_brand_lxr1_phone);
            viewHolder.et_activity_release_brand_lxr1_sfzh = (TextView) convertView.findViewById(R.id.et_activity_release_brand_lxr1_sfzh);
            viewHolder.tv_add_user_1 = (TextView) convertView.findViewById(R.id.tv_add_user_1);
            viewHolder.tv_add_user_x2 = (TextView) convertView.findViewById(R.id.tv_add_user_x2);
            viewHolder.tv_add_user_x3 = (TextView) convertView.findViewById(R.id.tv_add_user_x3);


            viewHolder.ll_add_user_all = (LinearLayout) convertView.findViewById(R.id.ll_add_user_all);
            viewHolder.ll_add_user_update_all = (LinearLayout) convertView.findViewById(R.id.ll_add_user_update_all);

            // These views are hidden only when a row is first inflated, and getView never shows
            // them again, so they stay hidden on recycled rows too. INVISIBLE, unlike GONE, still
            // reserves their space in the layout.
            viewHolder.ll_add_user_all.setVisibility(View.INVISIBLE);
            viewHolder.tv_add_user_1.setVisibility(View.INVISIBLE);
            viewHolder.tv_add_user_x2.setVisibility(View.INVISIBLE);
            viewHolder.tv_add_user_x3.setVisibility(View.INVISIBLE);
            convertView.setTag(viewHolder);
        }
        // Every call writes all three texts, so a reused row never keeps a value from the person
        // it showed before.
        viewHolder.et_activity_release_brand_lxr1_name.setText(list.get(position).getCustomerName());
        viewHolder.et_activity_release_brand_lxr1_phone.setText(list.get(position).getMobile());
        viewHolder.et_activity_release_brand_lxr1_sfzh.setText(list.get(position).getIdentityCard());

        return convertView;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Caches the row's child views so that recycled rows avoid repeated findViewById calls.
     */
    static class ViewHolder {
        private TextView et_activity_release_brand_lxr1_name;

        private TextView et_activity_release_brand_lxr1_phone;

        private TextView et_activity_release_brand_lxr1_sfzh;

        private TextView tv_add_user_1;
        private TextView tv_add_user_x2;
        private TextView tv_add_user_x3;


        private LinearLayout ll_add_user_all;
        private LinearLayout ll_add_user_update_all;

    }

}
