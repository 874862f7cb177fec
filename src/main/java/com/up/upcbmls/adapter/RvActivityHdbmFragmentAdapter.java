/*
 * Shows a paged list of activity entries, followed by one extra footer row at the end that reports
 * the load-more state. getItemCount reserves that extra slot, and getItemViewType marks it as the
 * footer. onCreateViewHolder inflates either an entry row or the footer, and onBindViewHolder
 * fills each one. The caller drives the footer through changeState using the state constants, and
 * receives taps through an OnItemClickListener set with setOnItemClickListener.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.GgAndZxEntity;
import com.up.upcbmls.view.diy.imageview.CustomRoundAngleImageView;

import java.util.List;

public class RvActivityHdbmFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 0;//普通Item的ViewType
    static final int TYPE_FOOTER = 1;//尾部FootView的ViewType
    /**
     * Read only at bind time. A listener set after rows are bound takes effect only once those
     * rows are bound again.
     */
    private OnItemClickListener onItemClickListener;
    private String type;
    private List<GgAndZxEntity.ActivityListBean> data;

    private List<Integer> mResIds;

    private Context context;

    //上拉加载
    static final int PULL_LOAD_MORE = 0;

    //正在加载中
    static final int LOADING_MORE = 1;

    //没有更多
    static final int NO_MORE = 2;

    /**
     * The switch in onBindViewHolder has no case for 100, so this state falls to the default
     * branch: the spinner is hidden and the text is empty.
     */
    static final int INIT_MORE = 100;

    //上拉加载更多状态-默认为正在加载中
    int footer_state = LOADING_MORE;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    //上拉加载更多
    public void changeState(int state) {
        // Any int is accepted. Values other than 0, 1 and 2 reach the default branch, and
        // notifyDataSetChanged rebinds every row, not only the footer.
        this.footer_state = state;
        notifyDataSetChanged();
    }

    /**
     * The raw list is stored as given and read as ActivityListBean entries during binding, so it
     * must hold only that type. Changes the caller makes to it appear after the next notify.
     */
    public RvActivityHdbmFragmentAdapter(Context context, List list) {
        this.context = context;
        this.data = list;
    }


    /**
     * Holds the footer's spinner and message, which onBindViewHolder switches according to
     * footer_state.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tv_msg = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    //自定义一个回调接口来实现Click和LongClick事件
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // With 10 entries this returns 11: positions 0 to 9 are entries and 10 is the footer. An
        // empty list gives 1 row, the footer alone. A null list gives 0, so no footer shows
        // either.
        return data != null ? data.size() + 1 : 0;
    }


    /**
     * Only the last position is treated as the footer. With 11 rows, position 10 gives 10 + 1 ==
     * 11.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The two view types from getItemViewType pick between the entry layout and the footer
        // layout.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_activity_hdbm, parent, false);

            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, because entry and footer rows share this adapter's base
        // holder type.
        if (holder instanceof ItemViewHolder) {
            //关闭ViewHolder的回收机制
            holder.setIsRecyclable(false);
            ((ItemViewHolder) holder).tv_item_home_activity_hdbm_title.setText(data.get(position).getTitle());
            ((ItemViewHolder) holder).tv_item_home_activity_hdbm_time.setText(data.get(position).getCreate_time());
            // The placeholder shows during loading and also on failure. RESOURCE caches the
            // decoded image on disk.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_photo)
                    .error(R.mipmap.iv_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(data.get(position).getImg_path()).apply(options).into(((ItemViewHolder) holder).criv_item_home_activity_hdbm_img);
            // A status of "0" shows the iv_hdbm_jxz badge, and any other value shows iv_hdbm_yjs.
            if (data.get(position).getStatus().equals("0")) {
                ((ItemViewHolder) holder).iv_item_home_activity_hdbm_type.setImageResource(R.mipmap.iv_hdbm_jxz);
            } else {
                ((ItemViewHolder) holder).iv_item_home_activity_hdbm_type.setImageResource(R.mipmap.iv_hdbm_yjs);
            }
            // Listeners are attached only when one has been set. getLayoutPosition is read at tap
            // time, so the reported position matches where the row currently sits.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                });

                holder.itemView.setOnLongClickListener(view -> {
                    onItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Each case sets both the spinner visibility and the text, so a footer shown earlier
            // in another state is fully updated.
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("上拉加载");
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    footViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tv_msg.setText("努力加载中");
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("暂无更多内容喽！");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                default:
                    // Handles INIT_MORE and any other value passed to changeState.
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }

    }


    /**
     * Entry row holder. Its own click and long-click handlers are registered on the R.id.main
     * child view, while onBindViewHolder registers the adapter's listeners on itemView.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        CustomRoundAngleImageView criv_item_home_activity_hdbm_img;
        TextView tv_item_home_activity_hdbm_title;
        TextView tv_item_home_activity_hdbm_time;
        ImageView iv_item_home_activity_hdbm_type;

        public ItemViewHolder(View itemView) {
            super(itemView);
            criv_item_home_activity_hdbm_img = itemView.findViewById(R.id.criv_item_home_activity_hdbm_img);
            tv_item_home_activity_hdbm_title = itemView.findViewById(R.id.tv_item_home_activity_hdbm_title);
            tv_item_home_activity_hdbm_time = itemView.findViewById(R.id.tv_item_home_activity_hdbm_time);
            iv_item_home_activity_hdbm_type = itemView.findViewById(R.id.iv_item_home_activity_hdbm_type);

            //设置按钮的监听
            View view = itemView.findViewById(R.id.main);
            // Taps on the R.id.main child go to this holder's onClick, not to the listener set on
            // itemView in onBindViewHolder.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            itemView.setTag(itemView);
        }

        @Override
        public void onClick(final View v) {
            v.getId();
        }

        @Override
        public boolean onLongClick(final View v) {
            v.getId();
            return false;
        }
    }

}
