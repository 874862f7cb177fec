/*
 * Draws order track entries as a vertical timeline, one item_guest_source_info_list_jylc row per
 * entry, showing month-day, year, status and description next to an icon. Each bind first resets
 * the icon and both connector lines, then applies position rules in a fixed order. The last row
 * drops v_item_line, the first row hides v_item_line_1, and a one-entry list hides both. The isEnd
 * flag, "0" unless given, only decides the first row's icon.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.BusinessManagerDetailsEntity;

import java.util.List;

public class BusinessManagerDetailsJyjzAdapter extends BaseAdapter {
    private Context context;
    private List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> data;
    /**
     * Compared with "0" in getView, so it must be non-null when passed to the three-argument
     * constructor.
     */
    private String isEnd = "0";

    public BusinessManagerDetailsJyjzAdapter(Context context,
                                             List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> data) {
        this.context = context;
        this.data = data;
    }

    public BusinessManagerDetailsJyjzAdapter(Context context,
                                             List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> data,
                                             String isEnd) {
        this.context = context;
        this.data = data;
        this.isEnd = isEnd;
    }

    @Override
    public int getCount() {
        // data must be non-null; an empty list gives no rows.
        return data.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_guest_source_info_list_jylc, null);
            holder = new ViewHolder();
            holder.tv_item_time_d = (TextView) convertView.findViewById(R.id.tv_item_time_d);
            holder.tv_item_time_y = (TextView) convertView.findViewById(R.id.tv_item_time_y);

            holder.iv_item_img = (ImageView) convertView.findViewById(R.id.iv_item_img);

            holder.tv_item_type_zt = (TextView) convertView.findViewById(R.id.tv_item_type_zt);
            holder.tv_item_type_msg = (TextView) convertView.findViewById(R.id.tv_item_type_msg);

            holder.v_item_line = convertView.findViewById(R.id.v_item_line);
            holder.v_item_line_1 = convertView.findViewById(R.id.v_item_line_1);
            convertView.setTag(holder);
        }

        holder.tv_item_time_d.setText(data.get(position).getMd());
        holder.tv_item_time_y.setText(data.get(position).getYear());
        holder.tv_item_type_zt.setText(data.get(position).getOrderStatus());
        holder.tv_item_type_msg.setText(data.get(position).getDescription());
        // Defaults come first, since a recycled row may still show the icon or hidden lines of an
        // earlier first or last row.
        holder.iv_item_img.setImageResource(R.mipmap.iv_type_yes);
        holder.v_item_line.setVisibility(View.VISIBLE);
        holder.v_item_line_1.setVisibility(View.VISIBLE);

        // On the last row v_item_line is GONE, so it takes no space.
        if (position == data.size() - 1) {
            holder.v_item_line.setVisibility(View.GONE);
        }
        // On the first row v_item_line_1 keeps its space but is not drawn, and v_item_line is
        // forced back on. isEnd "0" keeps iv_type_yes; any other value shows iv_type_no.
        if (position == 0) {
            holder.v_item_line_1.setVisibility(View.INVISIBLE);
            holder.v_item_line.setVisibility(View.VISIBLE);

            if (isEnd.equals("0")) {
                holder.iv_item_img.setImageResource(R.mipmap.iv_type_yes);
            } else {
                holder.iv_item_img.setImageResource(R.mipmap.iv_type_no);
            }
        }

        // This rule runs last so it overrides the two above. With one entry, position 0 is both
        // first and last: v_item_line goes GONE, then VISIBLE, and here INVISIBLE, along with
        // v_item_line_1.
        if (data.size() == 1) {
            holder.v_item_line.setVisibility(View.INVISIBLE);
            holder.v_item_line_1.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView tv_item_time_d, tv_item_time_y;
        ImageView iv_item_img;
        TextView tv_item_type_zt, tv_item_type_msg;
        View v_item_line, v_item_line_1;
    }
}
