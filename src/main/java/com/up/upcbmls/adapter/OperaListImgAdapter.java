/*
 * Shows a list of image sources, one per row, each loaded by Glide into a rounded-corner image
 * view from item_opera_list_img. Row views are reused through a ViewHolder kept as the view's tag.
 * Each getView call starts a new load for the current position's string.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.imageview.CustomRoundAngleImageView;

import java.util.List;

public class OperaListImgAdapter extends BaseAdapter {
    private Context context;
    private List<String> dktjEntities;

    public OperaListImgAdapter(Context context, List<String> dktjEntities) {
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
        return position;

    }


    public class ViewHolder {
        private CustomRoundAngleImageView iv_item_shop_list_img;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        //判断缓存view是否为null
        if (convertView == null) {
            // The holder is built only for a newly inflated view; reused views give it back
            // through getTag.
            vh = new ViewHolder();
            //通过LayoutInflate获取view
            convertView = LayoutInflater.from(context).inflate(R.layout.item_opera_list_img, parent, false);
            vh.iv_item_shop_list_img = (CustomRoundAngleImageView) convertView.findViewById(R.id.iv_item_shop_list_img);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        //绑定数据
        RequestOptions options = new RequestOptions().placeholder(R.drawable.img_list_nor).error(R.drawable.img_list_nor).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).applyDefaultRequestOptions(options).load(dktjEntities.get(position)).into(vh.iv_item_shop_list_img);

        return convertView;
    }


}
