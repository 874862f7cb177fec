/*
 * Lists contracts in a RecyclerView and adds one footer row after them that shows the paging
 * state. getItemCount reserves a slot after the data, and getItemViewType marks that last slot as
 * the footer. onCreateViewHolder and onBindViewHolder then pick the item or footer holder by that
 * type. Contract rows show name, signing url, creation time and sign status text. One button opens
 * the short url through TsignH5Plus and another copies the signing url to the clipboard.
 * changeState sets the footer mode and redraws every row. The context must be an Activity for the
 * open button to work.
 */
package com.up.upcbmls.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.tsign.h5plus.TsignH5Plus;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.ContractManagementEntity;

import java.util.List;

/**
 * 合同管理适配器
 */
public class ContractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * When null, getItemCount returns 0, so the footer is not shown either.
     */
    private List<ContractManagementEntity.DataBean> data;
    /**
     * View types. TYPE_FOOTER shares the value 1 with LOADING_MORE, but view types and footer
     * states are never compared with each other.
     */
    static final int TYPE_ITEM = 0;
    /**
     * Starts as LOADING_MORE, so the footer shows the progress bar until changeState is called.
     */
    int footer_state = LOADING_MORE;
    /**
     * Footer states passed to changeState. Any other value, such as INIT_MORE, takes the default
     * branch of the switch in onBindViewHolder and shows an empty footer.
     */
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    static final int PULL_LOAD_MORE = 0;
    static final int TYPE_FOOTER = 1;
    static final int INIT_MORE = 100;
    private OnItemClickListener onItemClickListener;
    private List<Integer> mResIds;
    private String type;

    public interface OnItemClickListener {
        //单击事件
        void onItemClick(View view, int postion);

        //长按事件
        void onItemLongClick(View view, int postion);

    }


    /**
     * Raw List: every element must be a ContractManagementEntity.DataBean, or the first getter
     * call in onBindViewHolder throws ClassCastException.
     */
    public ContractAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just the footer, so item click listeners
     * are set again too.
     */
    public void changeState(int status) {
        this.footer_state = status;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public int getItemCount() {
        // One slot is added for the footer. For example, 10 contracts give 11 slots: positions 0
        // to 9 are contracts and 10 is the footer. An empty, non-null list shows only the footer.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final slot is the footer, so data.get(position) is never reached for it.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_contract, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so this line is not reached for
        // them.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ItemViewHolder) {
            // Item holders are kept out of the recycled pool, so each contract row that scrolls
            // back into view gets a newly created holder.
            viewHolder.setIsRecyclable(false);
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.tv_order_title.setText(data.get(position).getContractName());
            holder.tv_order_content.setText(data.get(position).getJfQianshuUrl());
            holder.tv_order_time.setText("时间:" + data.get(position).getCreateTime());

            // getJfSignStatus must be non-null. "0" and "2" set the text; any other value leaves
            // the text the view already had.
            if (data.get(position).getJfSignStatus().equals("0")) {
                holder.tv_order_msg.setText("对方未签署");
            } else if (data.get(position).getJfSignStatus().equals("2")) {
                holder.tv_order_msg.setText("签署成功");
            }

            holder.tv_item_join_in_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context is cast to Activity only when tapped, so a non-Activity context
                    // throws ClassCastException on the tap, not at bind time.
                    TsignH5Plus.loadUrl(((Activity) context), "实名认证-信息填写", data.get(position).getShortUrl());
                }
            });
            holder.tv_item_join_in_price_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the same signing url that tv_order_content shows, using the
                    // android.text ClipboardManager from the system clipboard service.
                    ClipboardManager cmb = (ClipboardManager)  context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(data.get(position).getJfQianshuUrl());
                    Toast.makeText(context,"复制成功！",Toast.LENGTH_LONG).show();
                }
            });

            holder.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder holder = (FootViewHolder) viewHolder;
            // Chooses the footer's look from footer_state. PULL_LOAD_MORE and NO_MORE hide the
            // spinner, LOADING_MORE shows it, and any other value gives an empty message.
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    //隐藏提示条
                    holder.progressBar.setVisibility(View.GONE);
                    holder.tv_msg.setText("上拉加载");
                    holder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    //显示加载动画
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.tv_msg.setText("努力加载中");
                    holder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    //隐藏加载动画
                    holder.progressBar.setVisibility(View.GONE);
                    holder.tv_msg.setText("暂无更多内容噢！");
                    // Only NO_MORE takes its text color from a resource; the other states parse a
                    // fixed ARGB string.
                    holder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                default:
                    //隐藏提示条
                    holder.progressBar.setVisibility(View.GONE);
                    holder.tv_msg.setText("");
                    break;
            }
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener, View.OnLongClickListener {

        TextView tv_order_title;
        TextView tv_order_msg;
        TextView tv_order_content;
        TextView tv_order_time;

        TextView tv_item_join_in_price_msg;
        TextView tv_item_join_in_price;
        LinearLayout main;

        public ItemViewHolder(View view) {
            super(view);
            tv_order_title = view.findViewById(R.id.tv_order_title);
            tv_order_msg = view.findViewById(R.id.tv_order_msg);
            tv_order_content = view.findViewById(R.id.tv_order_content);
            tv_order_time = view.findViewById(R.id.tv_order_time);
            tv_item_join_in_price_msg = view.findViewById(R.id.tv_item_join_in_price_msg);
            tv_item_join_in_price = view.findViewById(R.id.tv_item_join_in_price);
            main = view.findViewById(R.id.main);
            view.setTag(view);
        }

        @Override
        public void onClick(View view) {
            view.getId();
        }

        @Override
        public boolean onLongClick(View view) {
            view.getId();
            return false;
        }
    }

    /**
     * Holds the progress bar and message of the item_foot layout that closes the list.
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
}
