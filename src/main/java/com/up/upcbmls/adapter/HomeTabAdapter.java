/*
 * Feeds an AdapterView with home tabs, each row an icon and a label taken from a HomeTabEntity.
 * The adapter keeps the list it was given, and getCount and getItem treat a null list as empty.
 * getView inflates item_home_tab once per row view, caches its two child views in a ViewHolder
 * stored as the view's tag, and rebinds image and text on every call.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.HomeTabEntity;

import java.util.List;

public class HomeTabAdapter extends BaseAdapter {
    private Context context;
    private List<HomeTabEntity> dktjEntities;

    public HomeTabAdapter(Context context, List<HomeTabEntity> dktjEntities) {
        this.context = context;
        this.dktjEntities = dktjEntities;
    }

    @Override
    public int getCount() {
        if (dktjEntities == null) {
            return 0;
        }
        return dktjEntities.size();
    }

    @Override
    public Object getItem(int position) {
        if (dktjEntities == null)
            return null;
        return dktjEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes order or size.
        return position;

    }


    public class ViewHolder {
        private ImageView iv_item_home_tab_img;
        private TextView tv_item_home_tab_text;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its ViewHolder as tag, so findViewById runs only
        // when a new row is inflated. The tag must be set in that same branch, or getTag would
        // later return null for reused views.
        ViewHolder vh = null;
        //判断缓存view是否为null
        if (convertView == null) {
            vh = new ViewHolder();
            //通过LayoutInflate获取view
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_tab, parent, false);
            vh.iv_item_home_tab_img = (ImageView) convertView.findViewById(R.id.iv_item_home_tab_img);
            vh.tv_item_home_tab_text = (TextView) convertView.findViewById(R.id.tv_item_home_tab_text);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        //绑定数据
        Log.e("listgetdktj", "list.get(positions%list.size())" + dktjEntities.get(position) + "");
        // Image and text are bound only when the name is non-empty. A row with an empty name has
        // its image and text cleared.
        if (!dktjEntities.get(position).getName().equals("")) {
            vh.iv_item_home_tab_img.setImageResource(dktjEntities.get(position).getImgId());
            vh.tv_item_home_tab_text.setText(dktjEntities.get(position).getName());
        } else {
            vh.iv_item_home_tab_img.setImageDrawable(null);
            vh.tv_item_home_tab_text.setText("");
        }

        return convertView;
    }


}
