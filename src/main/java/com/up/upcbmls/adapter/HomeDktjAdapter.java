/*
 * Feeds a list widget with the HigherlistBean entries of HomeDataEntity, one item_home_dktj row
 * each, showing a name, a position text and an image loaded by Glide. getCount and getItem treat a
 * null list as empty, so getView, which reads the list directly, is only reached when there are
 * entries. Rows are recycled through a ViewHolder kept in the view tag. Each bind rewrites the
 * texts, the image and the click handler. A tap opens MyReleaseHouseAllActivity for that entry's
 * agent id.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.up.upcbmls.entity.HomeDataEntity;
import com.up.upcbmls.view.activity.MyReleaseHouseAllActivity;

import java.util.List;

public class HomeDktjAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is stored as passed, not copied, so changes to it appear once
     * notifyDataSetChanged is called.
     */
    private List<HomeDataEntity.DataBean.HigherlistBean> dktjEntities;

    public HomeDktjAdapter(Context context, List<HomeDataEntity.DataBean.HigherlistBean> dktjEntities) {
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
        // The row index doubles as the id, so an id follows the position rather than the entry if
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A null convertView means there is no row to recycle: one is inflated, its child views
        // are looked up once and the holder is parked in the tag; otherwise the stored holder is
        // reused.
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

        Log.e("listgetdktj", "list.get(positions%list.size())" + dktjEntities.get(position));
        holder.tv_item_home_dktj_name.setText(dktjEntities.get(position).getName());
        holder.tv_item_home_dktj_position.setText(dktjEntities.get(position).getPosition());

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_list_nor)//图片加载出来前，显示的图片
                .error(R.mipmap.img_list_nor)//图片加载失败后，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存
        Glide.with(context).
                applyDefaultRequestOptions(options).
                load(dktjEntities.get(position).getImgaddress())
                .into(holder.iv_dktj);

        // The listener is replaced on every bind, so a recycled row opens the entry now at this
        // position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyReleaseHouseAllActivity.class);
                intent.putExtra("name", "zhandui");
                // The tapped entry's agent id travels with the fixed "name" extra for the target
                // screen to read.
                intent.putExtra("agentId", dktjEntities.get(position).getAgentId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        private ImageView iv_dktj;
        private TextView tv_item_home_dktj_name, tv_item_home_dktj_position;
    }
}
