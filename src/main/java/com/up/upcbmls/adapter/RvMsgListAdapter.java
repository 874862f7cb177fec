package com.up.upcbmls.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.MsgListEntity;

import java.util.List;
import java.util.Map;

public class RvMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_ITEM = 0;//子项view 消息列表展示item
    static final int TYPE_FOOTER = 1;//底部view
    //上拉加载更多状态-默认
    static final int PULL_LOAD_MORE = 0;
    //加载更多状态-正在加载
    static final int LOADING_MORE = 1;
    //加载更多状态-没有加载更多
    static final int NO_MORE = 2;
    //加载更多状态-初始状态 内部使用
    static final int INIT_MORE = 100;

    int footer_state = LOADING_MORE;

    private Context context;
    //适配器的数据
    private List<MsgListEntity.DataBean> data;

    private List<Integer> mResIds;
    private OnItemClickListener onItemClickListener;
    private String type;

    private Map<Integer, Boolean> mapIds;
//已查看条目的id，用于判断是否隐藏未读标识

    public RvMsgListAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 判断要显示的类型
     *
     * @return
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 改变上拉加载更多的状态
     *
     * @param state
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }

    /**
     * 设置条目点击和长按监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 当RecyclerView中一个View被复用回收之前调用
     *
     * @param holder
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    //数据集合大小+1，多出的一项为底部view
    @Override
    public int getItemCount() {
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        //根据位置返回不同的TYPE
        if (position + 1 == getItemCount())
            //最后一个设置为底部
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    //创建ViewHolder, 分别为普通类型,底部类型,分别加载不同XML布局文件
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        //根据 ViewType 加载不同的Item布局
        if (viewType == TYPE_ITEM) {
            //实例化ItemView
            View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_msg, viewGroup, false);
            //创建子项的 ViewHolder
            viewHolder = new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            //实例化FooterView
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, viewGroup, false);
            //创建底部的 ViewHolder
            viewHolder = new FootViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * @param holder   要进行数据绑定的holder
     * @param position 绑定数据的position
     * @param payloads 存入payload
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        //禁止该holder被复用
        holder.setIsRecyclable(false);
        //数据填充部分
        if (holder instanceof ItemViewHolder) {
            //绑定数据更新view
            ItemViewHolder vh = (ItemViewHolder) holder;
            //根据位置把对应的数据绑定到控件上
            vh.tv_fragment_msg_title.setText(data.get(position).getTitle());
            vh.tv_fragment_msg_time.setText(data.get(position).getCreate_time());
            vh.tv_fragment_msg_content.setText(data.get(position).getContent());
            if ("2".equals(data.get(position).getStatus())) {
                vh.rl_fragment_msg_info.setVisibility(View.VISIBLE);
                //限制为3行，超出部分尾部显示省略号
                vh.tv_fragment_msg_content.setLines(3);
                vh.tv_fragment_msg_content.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                vh.rl_fragment_msg_info.setVisibility(View.GONE);
            }
            //根据消息类别设置图标
            switch (data.get(position).getIcon_type()) {
                case "1":
                    vh.iv_fragment_msg_img.setImageResource(R.mipmap.iv_msg_1);
                    break;
                case "2":
                    vh.iv_fragment_msg_img.setImageResource(R.mipmap.iv_msg_2);
                    break;
                case "3":
                    vh.iv_fragment_msg_img.setImageResource(R.mipmap.iv_msg_3);
                    break;
                case "4":
                    vh.iv_fragment_msg_img.setImageResource(R.mipmap.iv_msg_4);
                    break;
                case "5":
                    vh.iv_fragment_msg_img.setImageResource(R.mipmap.iv_msg_5);
                    break;
                default:
                    vh.iv_fragment_msg_img.setImageResource(R.mipmap.iv_msg_6);
                    break;
            }
            /**是否查看过本消息，如果为已查看则不显示小红点*/
            if ("2".equals(data.get(position).getIf_see())) {
                //2代表已查看不显示小红点
                vh.iv_fragment_msg_wd.setVisibility(View.INVISIBLE);
            } else {
                vh.iv_fragment_msg_wd.setVisibility(View.VISIBLE);
            }
            //首先判断是否有已查看的数据
            if (mapIds != null) {
                //此条目已查看就隐藏未读标识
                if (mapIds.containsKey(Integer.valueOf(data.get(position).getId()))) {
                    vh.iv_fragment_msg_wd.setVisibility(View.INVISIBLE);
                } else {
                    if ("2".equals(data.get(position).getIf_see())) {
                        //2代表已查看不显示小红点
                        vh.iv_fragment_msg_wd.setVisibility(View.INVISIBLE);
                    } else {
                        vh.iv_fragment_msg_wd.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (onItemClickListener != null) {
                //当前Item的View被点击的时候
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });
                //当前Item的View被长按的时候
                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    return true;
                });
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder vh = (FootViewHolder) holder;
            /*根据上拉加载更多的状态设置底部view*/
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    vh.progressBar.setVisibility(View.GONE);
                    vh.tv_msg.setText("上拉加载");
                    vh.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case LOADING_MORE:
                    vh.progressBar.setVisibility(View.VISIBLE);
                    vh.tv_msg.setText("努力加载中");
                    vh.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                case NO_MORE:
                    vh.progressBar.setVisibility(View.GONE);
                    vh.tv_msg.setText("暂无更多内容喽！");
                    vh.tv_msg.setTextColor(context.getResources().getColor(R.color.color_ff0a090a));
                    break;
                default:
                    vh.progressBar.setVisibility(View.GONE);
                    vh.tv_msg.setText("");
                    break;
            }
        }
    }

    //数据绑定在带payloads的重载中完成
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

/////item类继承Recyclerview的ViewHoder类写构造函数，findViewById,并定义监听事件的类。
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private LinearLayout ll_fragment_msg_all;
        private RelativeLayout rl_fragment_msg_info;
        private ImageView iv_fragment_msg_img;
        private ImageView iv_fragment_msg_wd;
        private TextView tv_fragment_msg_title;
        private TextView tv_fragment_msg_time;
        private TextView tv_fragment_msg_content;

        ////////////先初始化控件获取点击监听事件
        public ItemViewHolder(View itemView) {
            super(itemView);
            ll_fragment_msg_all = itemView.findViewById(R.id.ll_fragment_msg_all);
            rl_fragment_msg_info = itemView.findViewById(R.id.rl_fragment_msg_info);
            iv_fragment_msg_img = itemView.findViewById(R.id.iv_fragment_msg_img);
            iv_fragment_msg_wd = itemView.findViewById(R.id.iv_fragment_msg_wd);
            tv_fragment_msg_title = itemView.findViewById(R.id.tv_fragment_msg_title);
            tv_fragment_msg_time = itemView.findViewById(R.id.tv_fragment_msg_time);
            tv_fragment_msg_content = itemView.findViewById(R.id.tv_fragment_msg_content);
            //给Item的子控件添加监听事件
            ll_fragment_msg_all.setOnClickListener(this);
            ll_fragment_msg_all.setOnLongClickListener(this);
            itemView.setTag(itemView);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                //整行点击
                case R.id.ll_fragment_msg_all:
                    //记录已查看条目的id到mapIds，并回调点击
                    mapIds.put(Integer.valueOf(data.get(getAdapterPosition()).getId()), true);
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.ll_fragment_msg_all:
                    onItemClickListener.onItemLongClick(v, getAdapterPosition());
                    break;
            }
            return true;
        }
    }

    ///////底部的控件赋值
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    public interface OnItemClickListener {
        //监听点击和长按
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * 设置已查看条目的id集合并刷新列表
     *
     * @param mapIds
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapIds) {
        this.mapIds = mapIds;
        //刷新所有可见的Item
        notifyDataSetChanged();
    }

    /**
     * 移除指定位置的条目并刷新
     * @param position
     */
    public void notifyItemRemovedDel(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void mapClear() {
        if (mapIds != null) {
            mapIds.clear();
        }
    }
}
