package com.up.upcbmls.adapter.shootingshop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.PdEntity;

import java.util.List;

/**
 * My shot shops of one review status: first photo, address, phone, time and status. The last row is the load-more footer, whose look follows changeState:
 * 0 pull to load, 1 loading, 2 nothing more.
 */
public class RvPdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    int footer_state = LOADING_MORE;

    private Context context;
    private List<PdEntity.DataBean> data;

    public RvPdListAdapter(Context context, List<PdEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void changeState(int footer_state) {
        this.footer_state = footer_state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pd_list, parent, false));
        }
        return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final PdEntity.DataBean item = data.get(position);
            itemHolder.tv_item_pd_list_address.setText(item.getAddress());
            itemHolder.tv_item_pd_list_phone.setText(item.getPhone());
            itemHolder.tv_item_pd_list_time.setText(item.getCreateTime());
            itemHolder.tv_item_pd_list_status.setText(item.getStatusText());
            // imgs is the comma list that was uploaded; the first photo stands for the shop.
            String firstImg = TextUtils.isEmpty(item.getImgs()) ? null : item.getImgs().split(",")[0];
            Glide.with(context).load(firstImg)
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_nor).error(R.mipmap.img_list_nor))
                    .into(itemHolder.iv_item_pd_list_img);
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("上拉加载");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_msg.setText("努力加载中");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_pd_list_address;
        TextView tv_item_pd_list_phone;
        TextView tv_item_pd_list_time;
        TextView tv_item_pd_list_status;
        ImageView iv_item_pd_list_img;

        ItemViewHolder(View view) {
            super(view);
            tv_item_pd_list_address = (TextView) view.findViewById(R.id.tv_item_pd_list_address);
            tv_item_pd_list_phone = (TextView) view.findViewById(R.id.tv_item_pd_list_phone);
            tv_item_pd_list_time = (TextView) view.findViewById(R.id.tv_item_pd_list_time);
            tv_item_pd_list_status = (TextView) view.findViewById(R.id.tv_item_pd_list_status);
            iv_item_pd_list_img = (ImageView) view.findViewById(R.id.iv_item_pd_list_img);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msg;
        ProgressBar progressBar;

        FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }
}
