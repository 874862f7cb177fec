/*
 * Feeds a RecyclerView with one row per FbQzEntity.PublishListBean in the caller's list, followed
 * by one footer row that reports paging state. getItemCount reserves the footer slot,
 * getItemViewType puts it last, and onCreateViewHolder and onBindViewHolder inflate and fill the
 * matching holder. Item rows show text fields and three buttons that report to the
 * OnItemChrldListner with an option code, while whole-row taps go to the OnItemClickListener. The
 * footer text is chosen from footer_state, which changeState updates before rebinding every row.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.FbQzEntity;

import java.util.List;

public class RvQzListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int PULL_LOAD_MORE = 0;//上拉加载更多
    static final int LOADING_MORE = 1;   //正在加载中
    /**
     * No footer case matches this value, so a state of 100 falls to the default branch of
     * onBindViewHolder, which hides the spinner and blanks the message.
     */
    static final int INIT_MORE = 100;

    static final int NO_MORE = 2;  //已经全部加载完毕
    /**
     * Starts as LOADING_MORE, so until changeState is called the footer shows the spinner and the
     * loading message.
     */
    int footer_state = LOADING_MORE;//上拉加载状态

    private Context context;

    private List<FbQzEntity.PublishListBean> data;
    private List<Integer> mResIds;

    /**
     * Keeps the caller's list reference rather than a copy, so the caller changes rows by editing
     * that list and then calling a notify method on this adapter.
     */
    public RvQzListAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the footer; only PULL_LOAD_MORE,
     * LOADING_MORE and NO_MORE give a labelled footer.
     */
    public void changeState(int state) {
        footer_state = state;
        notifyDataSetChanged();
    }


    private OnItemClickListener onItemClickListener;

    /**
     * 对RecyclerView进行点击事件
     */
    public interface OnItemClickListener {
        //单击事件
        void onItemClick(View view, int position);

        //长按事件
        void onItemLongClick(View view, int position);
    }

    //类型
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    /**
     * onBindViewHolder checks this field at bind time, so rows already shown get the handlers only
     * after a rebind.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // One slot is reserved for the footer: 5 items give 6 positions, an empty list gives 1
        // (footer only), and a null list gives 0, so no footer at all.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int pos) {
        // With 5 items the count is 6, so position 5 gives 5 + 1 == 6 and is the footer, while
        // positions 0 to 4 are items.
        if (pos + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_me_fb_qz, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Item holders are marked not recyclable, so each keeps the values set here for its own
        // position instead of being pooled and rebound to another.
        if (holder instanceof ItemViewHolder) {
            //解决数据重复 重影问题
            holder.setIsRecyclable(false);
            //  这里加载具体的数据
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            //设置时间
            itemHolder.tv_item_me_fb_qz_time.setText(data.get(position).getCreateTime());
            //面积
            itemHolder.tv_item_me_fb_qz_mj_v.setText(data.get(position).getAcreage()+"㎡");
            //月租
            itemHolder.tv_item_me_fb_qz_yz_v.setText(data.get(position).getMonthlyRentLower()+"万"+"~"+data.get(position).getMonthlyRentUpper()+"万");
            //区域
            itemHolder.tv_item_me_fb_qz_qy_v.setText(data.get(position).getArea());
            //经营类型
            itemHolder.tv_item_me_fb_qz_jy_v.setText(data.get(position).getSonManageType());
            //类型
            itemHolder.tv_item_me_fb_qz_lx_v.setText(data.get(position).getType());
            //查看
            itemHolder.btn_item_me_fb_zhr_cz_ck.setOnClickListener(v -> onItemChrldListner.onCall(v,position,0));
            // The buttons pass fixed option codes, 0 for the one above, 1 for this one and 2 for
            // the next, with the position captured at bind time; the listener is called directly,
            // so setOnItemChrldListner must run before any button is tapped.
            itemHolder.btn_item_me_fb_zhr_cz_del.setOnClickListener(v -> onItemChrldListner.onCall(v,position,1));
            itemHolder.btn_item_me_fb_zhr_cz_vip.setOnClickListener(v -> onItemChrldListner.onCall(v,position,2));

            if (onItemClickListener != null) {
                //添加点击事件
                holder.itemView.setOnClickListener(view -> {
                    // The position is read at tap time rather than taken from bind time, so it
                    // follows any shift in layout since binding.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });
                //添加长按事件
                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the click handler above
                    // also runs when the finger lifts.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // PULL_LOAD_MORE and NO_MORE hide the spinner and show a message, LOADING_MORE shows
            // the spinner with its message, and any other value, such as INIT_MORE, hides the
            // spinner and empties the text.
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("上拉加载");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case LOADING_MORE:
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_msg.setText("努力加载中");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case NO_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * Finds every text field and button once when the row layout is inflated, so onBindViewHolder
     * only sets values.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        //时间    | 面积 | 月租 | 区域 |经营类型 | 类型
        TextView tv_item_me_fb_qz_time;
        TextView tv_item_me_fb_qz_mj_v;
        TextView tv_item_me_fb_qz_yz_v;
        TextView tv_item_me_fb_qz_qy_v;
        TextView tv_item_me_fb_qz_jy_v;
        TextView tv_item_me_fb_qz_lx_v;
        Button btn_item_me_fb_zhr_cz_ck;
        Button  btn_item_me_fb_zhr_cz_del;
        Button btn_item_me_fb_zhr_cz_vip;

        public ItemViewHolder(View view) {
            super(view);
            tv_item_me_fb_qz_time = (TextView) view.findViewById(R.id.tv_item_me_fb_qz_time);
            tv_item_me_fb_qz_mj_v = (TextView) view.findViewById(R.id.tv_item_me_fb_qz_mj_v);
            tv_item_me_fb_qz_yz_v = (TextView) view.findViewById(R.id.tv_item_me_fb_qz_yz_v);
            tv_item_me_fb_qz_qy_v = (TextView) view.findViewById(R.id.tv_item_me_fb_qz_qy_v);
            tv_item_me_fb_qz_jy_v = (TextView) view.findViewById(R.id.tv_item_me_fb_qz_jy_v);
            tv_item_me_fb_qz_lx_v = (TextView) view.findViewById(R.id.tv_item_me_fb_qz_lx_v);

            btn_item_me_fb_zhr_cz_ck = (Button) view.findViewById(R.id.btn_item_me_fb_zhr_cz_ck);
            btn_item_me_fb_zhr_cz_del = (Button) view.findViewById(R.id.btn_item_me_fb_zhr_cz_del);
            btn_item_me_fb_zhr_cz_vip = (Button) view.findViewById(R.id.btn_item_me_fb_zhr_cz_vip);

            view.setTag(view);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
            }
            return false;
        }
    }

    /**
     * Whether the spinner or only the message shows is decided in onBindViewHolder from
     * footer_state.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * 操作接口
     */
    private OnItemChrldListner onItemChrldListner;

    /**
     * typeOption tells the receiver which button was tapped, 0, 1 or 2, as assigned in
     * onBindViewHolder.
     */
    public interface OnItemChrldListner {
        public void onCall(View view, int position,int typeOption);
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }


}
