/*
 * Turns a finite list of brand logo entries into a seemingly endless strip. getCount reports
 * Integer.MAX_VALUE, and every position is folded back onto the list with a modulo, so the logos
 * repeat in order. Each item_home_hzpp row holds one image loaded by Glide without disk caching.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.HomeDataSetEntityZp;

import java.util.List;

public class HomeHzppAdapter extends BaseAdapter {
    private Context context;
    private List<HomeDataSetEntityZp.DataBean.GetBrandLogoListBean> list;

    public HomeHzppAdapter(Context context, List<HomeDataSetEntityZp.DataBean.GetBrandLogoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Object getItem(int position) {
        // Positions wrap around the list: with 4 logos, position 9 maps to 9 % 4 = 1, the second
        // logo.
        return list.get(position % list.size());
    }

    @Override
    public int getCount() {
        // The huge count lets the list widget scroll as if without end; the real entries are
        // reached through position % list.size().
        return Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        // The id is the wrapped index, so rows showing the same logo share an id.
        return position % list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_hzpp, parent, false);
            holder.iv_item_hzpp = (ImageView) convertView.findViewById(R.id.iv_item_home_hzpp_img);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When the list is empty, no image is requested and the row is returned as inflated or
        // recycled.
        if (list.size() > 0) {
            int skipIndex = position % list.size();
            // Java's % keeps the sign of the dividend, so a negative position such as -1 with 4
            // logos gives -1, which is lifted to 3.
            skipIndex = skipIndex >= 0 ? skipIndex : (skipIndex + list.size());
            //使用glide加载图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.img_list_nor)//图片加载出来前，显示的图片
                    .error(R.mipmap.img_list_nor)//图片加载失败后，显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存
            Glide.with(context).
                    applyDefaultRequestOptions(options).
                    load(list.get(skipIndex).getImg())
                    .into(holder.iv_item_hzpp);
        }
        return convertView;
    }

    public class ViewHolder {
        private ImageView iv_item_hzpp;
    }
}
