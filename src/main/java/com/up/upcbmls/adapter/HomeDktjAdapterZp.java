/*
 * Binds the HigherlistBean entries of HomeDataSetEntityZp to item_home_dktj rows, filling each
 * with the entry's name, position text and an image loaded by Glide with disk caching off. A null
 * list counts as empty in getCount and getItem, and getView reads the list directly. No click
 * handler is set here, so taps are left to the hosting list widget.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.HomeDataSetEntityZp;

import java.util.List;

public class HomeDktjAdapterZp extends BaseAdapter {
    private Context context;
    /**
     * The list is stored as passed in, without copying, so the caller's edits appear after the
     * adapter is told to refresh.
     */
    private List<HomeDataSetEntityZp.DataBean.HigherlistBean> dktjEntities;

    public HomeDktjAdapterZp(Context context, List<HomeDataSetEntityZp.DataBean.HigherlistBean> dktjEntities) {
        this.context = context;
        this.dktjEntities = dktjEntities;
    }

    @Override
    public int getCount() {
        if (dktjEntities == null) {
            return 0;
        } else {
            return dktjEntities.size();
        }
    }


    @Override
    public Object getItem(int position) {
        if (dktjEntities == null) {
            return null;
        } else {
            return dktjEntities.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Only a new row is inflated and has its child lookups cached in a ViewHolder; recycled
        // rows fetch that holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_dktj, parent, false);
            holder.iv_dktj = (ImageView) convertView.findViewById(R.id.iv_item_home_dktj_img);
            holder.tv_item_home_dktj_name = (TextView) convertView.findViewById(R.id.tv_item_home_dktj_name);
            holder.tv_item_home_dktj_position = (TextView) convertView.findViewById(R.id.tv_item_home_dktj_position);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Logs the entry at this position on every bind.
        Log.e("listgetdktj", "list.get(positions%list.size())" + dktjEntities.get(position));
        holder.tv_item_home_dktj_name.setText(dktjEntities.get(position).getName());
        holder.tv_item_home_dktj_position.setText(dktjEntities.get(position).getPosition());

        // The same resource serves as the placeholder and as the error image.
        // DiskCacheStrategy.NONE keeps nothing on disk, so any image not held in Glide's memory
        // cache is fetched again.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_list_nor)//图片加载出来前，显示的图片
                .error(R.mipmap.img_list_nor)//图片加载失败后，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存
        Glide.with(context).
                applyDefaultRequestOptions(options).
                load(dktjEntities.get(position).getImgaddress())
                .into(holder.iv_dktj);

        return convertView;
    }

    public class ViewHolder {
        private ImageView iv_dktj;
        private TextView tv_item_home_dktj_name, tv_item_home_dktj_position;
    }
}
