/*
 * Lists VIP periods from NumberVipEntity, one item_brand_vip row per entry showing its end time
 * and count. getCount, getItem and getItemId treat a null list as empty. getView inflates once per
 * row view and keeps the two text views in a ViewHolder tag.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.NumberVipEntity;

import java.util.List;
import java.util.Map;

/**
 * 品牌Vip期限
 */
public class NumberVipAdapter extends BaseAdapter {
    private Map<Integer, Boolean> mapIds;
    private List<NumberVipEntity.DataBean> list;
    private Context context;

    public class ViewHolder {
        private TextView tv_brand_vip_time;
        private TextView tv_brand_vip_count;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        if (list == null) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Reached with a null list only when called directly, since getCount already reports zero
        // then.
        if (list == null) {
            return 0;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        //判断缓存view是否为null
        if (convertView == null) {
            // A new holder is made only for a freshly inflated view; reused views hand theirs back
            // through getTag.
            vh = new ViewHolder();
            //通过LayoutInflate获取view
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brand_vip, parent, false);

            vh.tv_brand_vip_time = (TextView) convertView.findViewById(R.id.tv_brand_vip_time);
            vh.tv_brand_vip_count = (TextView) convertView.findViewById(R.id.tv_brand_vip_count);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The end time is shown after a fixed label prefix.
        vh.tv_brand_vip_time.setText("到期时间：" + list.get(position).getEnd_time());
        vh.tv_brand_vip_count.setText(list.get(position).getCount());

        return convertView;
    }

    public NumberVipAdapter(List<NumberVipEntity.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    //动态刷新数据
    public void norifyDataSelector(Map<Integer, Boolean> mapIds) {
        this.mapIds = mapIds;
        notifyDataSetChanged();
    }
}
