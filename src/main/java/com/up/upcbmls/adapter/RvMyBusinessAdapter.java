/*
 * Binds a list of project records into a RecyclerView with one trailing footer row whose spinner
 * and text follow a load-more state set through changeState. Each item shows four order-status
 * values, a label and icon chosen by project type, a picture loaded by Glide, and a badge driven
 * by the first order status. Clicks on an item's main view open BusinessManagerActivity for that
 * project. Clicks on its ll_item_my_business_llhj layout go to OnItemChrldListner. When an
 * OnItemClickListener is set, taps and long presses on the whole item are forwarded to it with the
 * layout position at click time.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.MyBusinesEntity;
import com.up.upcbmls.view.activity.BusinessManagerActivity;

import java.util.List;

public class RvMyBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    static final int PULL_LOAD_MORE = 0; //上拉加载
    static final int LOADING_MORE = 1;   //正在加载
    static final int NO_MORE = 2;//没有更多
    static final int INIT_MORE = 100;//初始页面
    /**
     * Read by onBindViewHolder for the footer. It starts as LOADING_MORE, so the spinner shows
     * until changeState is called. Any other unnamed value, such as INIT_MORE, hides the spinner
     * and clears the text.
     */
    int footer_state = LOADING_MORE;

    private Context context;
    /**
     * Held by reference, not copied. Edits to the caller's list show only after a notify call.
     */
    private List<MyBusinesEntity.ProjectListBean> data;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A null list makes getItemCount return 0, so no rows appear, not even the footer.
     */
    public RvMyBusinessAdapter(Context context, List<MyBusinesEntity.ProjectListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * @param footer_state PULL_LOAD_MORE  上拉加载；LOADING_MORE 正在加载 ；NO_MORE 没有更多数据
     */
    public void changeState(int footer_state) {
        this.footer_state = footer_state;
        // Rebinds every row, not only the footer, because notifyDataSetChanged is used.
        notifyDataSetChanged();
    }

    /**
     * Receives clicks on ll_item_my_business_llhj. It must be set before such a click, because
     * ItemViewHolder.onClick calls it without a null check.
     */
    private OnItemChrldListner onItemChrldListner;

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    private List<Integer> mResIds;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the footer. Five projects give 6 rows with the footer at position 5;
        // an empty list gives only the footer.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position only: with 6 rows, position 5 matches because 5 + 1 ==
        // 6.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_business, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {

            holder.setIsRecyclable(false);

            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            itemHolder.tv_m_b_name.setText(data.get(position).getProject_name());

            // Status fields map to labels out of order: 2 goes to bb, 3 to df, 4 to rg and 5 to
            // qy.
            itemHolder.tv_m_b_bb_v.setText(data.get(position).getOrder_status_2());
            itemHolder.tv_m_b_df_v.setText(data.get(position).getOrder_status_3());
            itemHolder.tv_m_b_rg_v.setText(data.get(position).getOrder_status_4());
            itemHolder.tv_m_b_qy_v.setText(data.get(position).getOrder_status_5());

            // Types "2" and "4" share one label, prefix and icon, and "1" and "3" share the other
            // set. Any other type leaves these three views unchanged. The type must be non-null
            // since equals is called on it.
            if (data.get(position).getProject_type().equals("2") || data.get(position).getProject_type().equals("4")) {
                itemHolder.tv_m_b_type.setText("销售-累计");
                itemHolder.tv_m_b_rg_k.setText("认购：");
                itemHolder.iv_m_b_type.setImageResource(R.mipmap.iv_yw_xs);
            } else if (data.get(position).getProject_type().equals("1") || data.get(position).getProject_type().equals("3")) {
                itemHolder.tv_m_b_type.setText("招商-累计");
                itemHolder.tv_m_b_rg_k.setText("意向：");
                itemHolder.iv_m_b_type.setImageResource(R.mipmap.iv_yw_zs);
            }

            // The same image is shown while loading and on failure. DiskCacheStrategy.RESOURCE
            // stores the decoded result on disk rather than the source data.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_photo)
                    .error(R.mipmap.iv_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(context)
                    .load(data.get(position).getPictures())
                    .apply(options)
                    .into(itemHolder.iv_m_b_img);

            // The badge shows for any status-1 value other than "0", including non-numeric text. A
            // null value would fail at equals.
            if (!data.get(position).getOrder_status_1().equals("0")) {
                itemHolder.iv_db.setVisibility(View.VISIBLE);
            } else {
                itemHolder.iv_db.setVisibility(View.GONE);

            }

            //如果设置了回调，则设置点击事件
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time instead of using the bound position,
                        // so the reported index follows later moves of the row.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }
        } else if (holder instanceof FootViewHolder) {

            FootViewHolder footHolder = (FootViewHolder) holder;

            // default runs only when no case matches, whatever its place in the switch. It clears
            // the text but leaves the previous colour.
            switch (footer_state) {
                default://初始页面等其他状态
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
                case PULL_LOAD_MORE://上拉加载
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("上拉加载");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));

                    break;
                case LOADING_MORE://加载中
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_msg.setText("努力加载中");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));

                    break;
                case NO_MORE://没有更多
                    footHolder.progressBar.setVisibility(View.GONE);

                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    // No-more text is grey from resources, while the other messages share one
                    // fixed ARGB colour.
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));

                    break;

            }
        }


    }

    /**
     * Registers itself as click listener for main and ll_item_my_business_llhj, and as long-click
     * listener for main. onClick then dispatches on the clicked view's id.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, View.OnLongClickListener {

        ImageView iv_m_b_img;
        ImageView iv_db;
        ImageView iv_m_b_type;
        TextView tv_m_b_name;
        TextView tv_m_b_type;
        TextView tv_m_b_bb_v;
        TextView tv_m_b_rg_k;
        TextView tv_m_b_rg_v;
        TextView tv_m_b_qy_v;
        TextView tv_m_b_df_v;

        LinearLayout ll_item_my_business_llhj;

        public ItemViewHolder(View view) {
            super(view);

            iv_m_b_img = (ImageView) view.findViewById(R.id.iv_m_b_img);
            iv_db = (ImageView) view.findViewById(R.id.iv_db);
            iv_m_b_type = (ImageView) view.findViewById(R.id.iv_m_b_type);
            tv_m_b_name = (TextView) view.findViewById(R.id.tv_m_b_name);
            tv_m_b_type = (TextView) view.findViewById(R.id.tv_m_b_type);


            tv_m_b_bb_v = (TextView) view.findViewById(R.id.tv_m_b_bb_v);
            tv_m_b_rg_k = (TextView) view.findViewById(R.id.tv_m_b_rg_k);
            tv_m_b_rg_v = (TextView) view.findViewById(R.id.tv_m_b_rg_v);
            tv_m_b_qy_v = (TextView) view.findViewById(R.id.tv_m_b_qy_v);
            tv_m_b_df_v = (TextView) view.findViewById(R.id.tv_m_b_df_v);

            ll_item_my_business_llhj = (LinearLayout) view.findViewById(R.id.ll_item_my_business_llhj);
            View main = view.findViewById(R.id.main);

            main.setOnClickListener(this);
            ll_item_my_business_llhj.setOnClickListener(this);

            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ll_item_my_business_llhj:
                    // getAdapterPosition gives the item's current index in the adapter, which can
                    // differ from the position it was bound at after list changes.
                    onItemChrldListner.onCall(v, getAdapterPosition());
                    break;
                case R.id.main:
                    // NO_POSITION is returned when the holder has no current adapter position, for
                    // example while its item is being removed. Breaking here avoids a data.get
                    // with that value.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    Intent intent = new Intent(context, BusinessManagerActivity.class);
                    // Each extra is read again at the current adapter position: the project id,
                    // type, name and pt.
                    intent.putExtra("projectId", data.get(getAdapterPosition()).getId());
                    intent.putExtra("projectType", data.get(getAdapterPosition()).getProject_type());
                    intent.putExtra("projectName", data.get(getAdapterPosition()).getProject_name());
                    intent.putExtra("pt", data.get(getAdapterPosition()).getPt());
                    context.startActivity(intent);
                    break;
            }


        }

        @Override
        public boolean onLongClick(View v) {
            v.getId();
            // Returning false does not consume the long press.
            return false;
        }

    }

    /**
     * Callback for taps on the ll_item_my_business_llhj layout, given the tapped view and the
     * adapter position.
     */
    public interface OnItemChrldListner {
        void onCall(View v, int position);
    }


    /**
     * Taps and long presses on the whole item are forwarded here only if a listener was set before
     * binding, since onBindViewHolder attaches the listeners only then.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }


    /**
     * Holds the item_foot spinner and message. It is static because it needs no adapter fields.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        TextView tv_msg;
        ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);

            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);


        }
    }

}
