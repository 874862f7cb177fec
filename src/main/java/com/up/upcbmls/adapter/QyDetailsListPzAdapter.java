/*
 * Shows a list of images, one for each string in the list, loading each string through Glide into
 * a row's ImageView. getView reuses the tagged ViewHolder when the list hands back an old row, or
 * inflates and tags a new one. It then starts an image load for the string at that position.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;

import java.util.List;

public class QyDetailsListPzAdapter extends BaseAdapter {
    private Context context;

    private List<String> list;
    private String type;

    /**
     * The list is kept as given rather than copied, and getCount calls size on it, so it must not
     * be null.
     */
    public QyDetailsListPzAdapter(Context context, List<String> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        QyDetailsListPzAdapter.ViewHolder viewHolder;
        // A recycled row still holds its ViewHolder in the tag, so only new rows pay for the
        // findViewById lookups.
        if (convertView != null) {
            viewHolder = (QyDetailsListPzAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qy_info_list, null);
            viewHolder = new QyDetailsListPzAdapter.ViewHolder();
            viewHolder.rl_home_list_all = (RelativeLayout) convertView.findViewById(R.id.rl_home_list_all);
            viewHolder.iv_home_list_img = (ImageView) convertView.findViewById(R.id.iv_home_list_img);
            convertView.setTag(viewHolder);
        }

        // The placeholder shows while the image loads, and the same image stands in if the load
        // fails. RESOURCE disk caching keeps the decoded result rather than the raw download.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_default_photo)
                .error(R.mipmap.iv_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Loading into an ImageView that already has a request replaces that request. A reused row
        // therefore does not end up showing the image meant for its previous position.
        Glide.with(context).load(list.get(position)).apply(options).into(viewHolder.iv_home_list_img);
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_home_list_img;
        private RelativeLayout rl_home_list_all;

    }

}
