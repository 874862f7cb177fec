/*
 * Feeds a RecyclerView from a list of MyReleaseFollowUpUserEntity.ListBean rows, with one extra
 * footer row at the end that shows the load-more state. The type string, set in the constructor or
 * by setType, decides which buttons, status label and price row each item shows. changeState
 * stores a new footer state and redraws the whole list. Each item hosts an OperaListImgAdapter in
 * a horizontal list. Taps on an image, the transfer button or the function button go to separately
 * registered callbacks, along with the row index and, for the buttons, a string code picked from
 * the type. The image, transfer and function callbacks are called without a null check, so they
 * need to be registered before the user can tap.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.MyReleaseFollowUpUserEntity;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;

import java.util.List;
import java.util.Map;

public class RvReleaseFollowUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list reference as given, so edits the caller makes to that list show up
     * after the next notify call.
     */
    private List<MyReleaseFollowUpUserEntity.ListBean> data; //需要填充到recycleview的数据源
    private Context context;
    /**
     * Optional: single and long clicks on the whole item are wired only if this is set before the
     * row is bound.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Receives image taps from every row's horizontal list. Its index comes from the position
     * captured when the row was bound.
     */
    private OnItemJustImgListner onItemJustImgListner;
    private OnItemJustTypeListner onItemJustTypeListner;
    private OnItemJustZzListner onItemJustZzListner;
    private OnItemJustDetailsListner onItemJustDetailsListner;
    private OnItemChrldListner onItemChrldListner;
    /**
     * item类型
     */
    static final int TYPE_ITEM = 0;
    /**
     * item脚布局
     */
    static final int TYPE_FOOTER = 1;
    /**
     * 上拉加载
     */
    static final int PULL_LOAD_MORE = 0;
    /**
     * 正在加载中
     */
    static final int LOADING_MORE = 1;
    /**
     * 加载完成已经没有更多数据了
     */
    static final int NO_MORE = 2;

    /**
     * Not matched by any case in the footer switch, so this state falls into the default branch:
     * the spinner is hidden and the text is empty.
     */
    static final int INIT_MORE = 100;
    /**
     * A fresh adapter starts in LOADING_MORE, so the footer shows the spinner until changeState is
     * called.
     */
    int footer_state = LOADING_MORE;

    private Map<Integer, Boolean> mapIds;

    private List<Integer> mResIds;

    /**
     * Compared against "df", "rg", "qy", "jy" and "kyqy" in onBindViewHolder and onClick. Any
     * other value leaves the per-type views as the layout inflates them, and no button callbacks
     * fire.
     */
    private String type;

    /**
     * Takes a raw List that is used as a list of ListBean. A null list makes getItemCount return
     * 0, so not even the footer appears.
     */
    public RvReleaseFollowUserListAdapter(Context context, List data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Does not notify, so rows change only when they are next bound, for example after changeState
     * or norifyDataSelector.
     */
    public void setType(String type) {
        this.type = type;
    }

    //修改上拉加载更多状态
    public void changeState(int state) {
        this.footer_state = state;
        // Redraws every row, not just the footer, so any change of type also takes effect here.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }



    //获取item长度
    @Override
    public int getItemCount() {
        // One slot per row plus one footer. For example, 10 rows give 11 items: positions 0 to 9
        // are rows and position 10 is the footer.
        return data != null ? data.size() + 1 : 0;
    }

    //根据position返回item类型
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With an empty list the count is 1, so position 0
        // is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    //创建viewHolder(类似与getView()方法)
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(context).inflate(R.layout.item_opera_list, parent, false);
                return new ItemViewHolder(view);
            case TYPE_FOOTER:
                View foot_view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
                return new FootViewHolder(foot_view);
            default:
                // getItemViewType only returns TYPE_ITEM or TYPE_FOOTER, so this branch is not
                // reached from it.
                return null;

        }
    }

    //数据填充
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pindex) {
        if (holder instanceof ItemViewHolder) {
            // Holders are not reused between positions. Visibility that one type branch sets on a
            // holder is therefore never carried over to another row's data.
            holder.setIsRecyclable(false);//设置item不会被复用
            // "df" hides the transfer button with INVISIBLE, which keeps its space in the row, and
            // gives the function button its own label.
            if ("df".equals(type)) {
                ((ItemViewHolder) holder).tv_item_opera_list_zzlc.setVisibility(View.INVISIBLE);
                ((ItemViewHolder) holder).tv_item_opera_list_function.setText("认购");
            } else if ("rg".equals(type)) {
                // In "rg", an order status of "0" swaps the button row for the status label. Any
                // other status shows the buttons and hides the label.
                if ("0".equals(data.get(pindex).getOrderStatus())) {
                    ((ItemViewHolder) holder).ll_item_opera_list_btn.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_item_opera_list_type.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_type.setText("已终止");
                } else {
                    ((ItemViewHolder) holder).ll_item_opera_list_btn.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_type.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_item_opera_list_function.setText("签约");
                }

            } else if ("qy".equals(type)) {
                // "qy" uses the same status-"0" swap as "rg". Otherwise it also decides whether
                // the price row is shown.
                if ("0".equals(data.get(pindex).getOrderStatus())) {
                    ((ItemViewHolder) holder).ll_item_opera_list_btn.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_item_opera_list_type.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_type.setText("已终止");
                } else {
                    ((ItemViewHolder) holder).ll_item_opera_list_btn.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_type.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_item_opera_list_function.setText("提醒结佣");
                    // The price row appears only when commission type is "1". Its caption depends
                    // on rent_type: "2" or "4" gives the first caption, and anything else, such as
                    // "3" or null, gives the second.
                    if ("1".equals(data.get(pindex).getCommissionType())) {
                        ((ItemViewHolder) holder).ll_item_opera_list_yj.setVisibility(View.VISIBLE);
                        if("2".equals(data.get(pindex).getRent_type()) || "4".equals(data.get(pindex).getRent_type())){
                            ((ItemViewHolder) holder).tv_item_opera_list_yj_key.setText("成交价格：");
                        }else{
                            ((ItemViewHolder) holder).tv_item_opera_list_yj_key.setText("月租金：");
                        }
                        ((ItemViewHolder) holder).tv_item_opera_list_yj.setText(data.get(pindex).getPrice());
                    } else {
                        ((ItemViewHolder) holder).ll_item_opera_list_yj.setVisibility(View.GONE);
                    }
                }
            } else if ("jy".equals(type)) {
                ((ItemViewHolder) holder).ll_item_opera_list_btn.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tv_item_opera_list_type.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).ll_item_opera_list_yj.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tv_item_opera_list_yj_key.setText("合作佣金：");
                ((ItemViewHolder) holder).tv_item_opera_list_yj.setText(data.get(pindex).getPrice());
            } else if("kyqy".equals(type)){
                // "kyqy" uses the same status-"0" swap, but it always hides the price row when the
                // buttons are shown.
                if ("0".equals(data.get(pindex).getOrderStatus())) {
                    ((ItemViewHolder) holder).ll_item_opera_list_btn.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_item_opera_list_type.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_type.setText("已终止");
                } else {
                    Log.e("rvadapter","-----------else");
                    ((ItemViewHolder) holder).ll_item_opera_list_btn.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_item_opera_list_type.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_item_opera_list_function.setText("提醒结佣");
                    ((ItemViewHolder) holder).ll_item_opera_list_yj.setVisibility(View.GONE);
                }
            }
            ((ItemViewHolder) holder).tv_item_opera_list_time.setText(data.get(pindex).getCreate_time());
            ((ItemViewHolder) holder).tv_item_opera_list_msg.setText(data.get(pindex).getTitle());
            // A new image adapter is built on every bind from that row's images.
            OperaListImgAdapter operaListImgAdapter = new OperaListImgAdapter(context, data.get(pindex).getImgs());
            ((ItemViewHolder) holder).hzlv_img_list.setAdapter(operaListImgAdapter);
            ((ItemViewHolder) holder).hzlv_img_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int imgIndex, long id) {
                    // Passes the tapped image's index within the row and the row position captured
                    // at bind time.
                    onItemJustImgListner.onCall(view, imgIndex, pindex);
                }
            });

//单击事件
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // Reads the position when the click happens, not at bind time as the image
                    // callback does.
                    onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                });
//长按事件
                holder.itemView.setOnLongClickListener(view -> {
                    onItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so the single-click
                    // listener also fires when the finger lifts.
                    return false;
                });
            }


        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // footer_state is read at bind time, so a change only shows after changeState's
            // notifyDataSetChanged.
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
                // Covers INIT_MORE and any unknown value. The text colour is not touched here, so
                // it keeps whatever colour the view already has.
                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * Static because it only looks up its own two views and needs nothing from the adapter.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msg;
        ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
            tv_msg = view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * A non-static inner class so that its click handler can read the adapter's type and data. It
     * handles clicks only on the two buttons it registers in its constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        private TextView tv_item_opera_list_time; //时间
        private TextView tv_item_opera_list_type; //状态
        private TextView tv_item_opera_list_msg;  //单号备注信息
        private LinearLayout ll_item_opera_list_yj;
        private TextView tv_item_opera_list_yj_key;
        private TextView tv_item_opera_list_yj;
        private LinearLayout ll_item_opera_list_btn;
        private TextView tv_item_opera_list_zzlc;
        private TextView tv_item_opera_list_function;
        private HorizontalListView hzlv_img_list;

        public ItemViewHolder(View view) {
            super(view);
            tv_item_opera_list_time = (TextView) view.findViewById(R.id.tv_item_opera_list_time);
            tv_item_opera_list_type = (TextView) view.findViewById(R.id.tv_item_opera_list_type);
            tv_item_opera_list_msg = (TextView) view.findViewById(R.id.tv_item_opera_list_msg);
            ll_item_opera_list_yj = (LinearLayout) view.findViewById(R.id.ll_item_opera_list_yj);
            tv_item_opera_list_yj_key = (TextView) view.findViewById(R.id.tv_item_opera_list_yj_key);
            tv_item_opera_list_yj = (TextView) view.findViewById(R.id.tv_item_opera_list_yj);
            ll_item_opera_list_btn = (LinearLayout) view.findViewById(R.id.ll_item_opera_list_btn);
            tv_item_opera_list_zzlc = (TextView) view.findViewById(R.id.tv_item_opera_list_zzlc);
            tv_item_opera_list_function = (TextView) view.findViewById(R.id.tv_item_opera_list_function);
            // This holder receives clicks from both buttons and tells them apart by view id in
            // onClick.
            tv_item_opera_list_zzlc.setOnClickListener(this);
            tv_item_opera_list_function.setOnClickListener(this);
            hzlv_img_list = (HorizontalListView) view.findViewById(R.id.hzlv_img_list);
            view.setTag(view);

        }

        @Override
        public void onClick(View v) {
            // The row may have been removed or not yet laid out, in which case there is no valid
            // index to report.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                // Transfer button: "rg" sends "zr_rg" and "qy" sends "zr_qy". "kyqy" chooses from
                // the row's order status, with "4" giving "zr_rg" and "5" giving "zr_qy". Any
                // other type or status sends nothing.
                case R.id.tv_item_opera_list_zzlc:
                    if (type.equals("rg")) {//转让认购
                        onItemJustZzListner.onCall(v, getAdapterPosition(), "zr_rg");
                    } else if (type.equals("qy")) {//转让签约
                        onItemJustZzListner.onCall(v, getAdapterPosition(), "zr_qy");
                    } else if(type.equals("kyqy") && data.get(getAdapterPosition()).getOrderStatus().equals("4")){//转认购
                        onItemJustZzListner.onCall(v, getAdapterPosition(), "zr_rg");
                    }else if(type.equals("kyqy") && data.get(getAdapterPosition()).getOrderStatus().equals("5")){//转签约
                        onItemJustZzListner.onCall(v, getAdapterPosition(), "zr_qy");
                    }
                    break;
                // Function button: "df" sends "lrg", "rg" sends "lqy", and both "qy" and "kyqy"
                // send "txjy". "jy" hides the button row when bound.
                case R.id.tv_item_opera_list_function:
                    if (type.equals("df")) {//落认购
                        onItemJustTypeListner.onCall(v, getAdapterPosition(), "lrg");
                    } else if (type.equals("rg")) {//落签约
                        onItemJustTypeListner.onCall(v, getAdapterPosition(), "lqy");
                    } else if (type.equals("qy")) {//提醒结佣
                        onItemJustTypeListner.onCall(v, getAdapterPosition(), "txjy");
                    } else if(type.equals("kyqy")){//提醒结佣
                        onItemJustTypeListner.onCall(v, getAdapterPosition(), "txjy");
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
            }
            return false;
        }
    }

    /**
     * Both methods receive the item view and its layout position at the moment of the tap.
     */
    public interface OnItemClickListener {
        //单击事件
        void onItemClick(View view, int pos);

        //长按事件
        void onItemLongClick(View view, int pos);
    }

    //R.id.hzlv_img_list图片点击回调
    public interface OnItemJustImgListner {
        /**
         * imgIndex is the position inside the row's image list, and listIndex is the row's
         * position in data.
         */
        void onCall(View v, int imgIndex, int listIndex);
    }

    public void setOnItemJustImgListner(OnItemJustImgListner onItemJustImgListner) {
        this.onItemJustImgListner = onItemJustImgListner;
    }

    //R.id.tv_item_opera_list_function底部功能按钮回调
    public interface OnItemJustTypeListner {
        /**
         * type receives one of the codes "lrg", "lqy" or "txjy" chosen in ItemViewHolder.onClick.
         */
        void onCall(View v, int listIndex, String type);
    }

    public void setOnItemJustTypeListner(OnItemJustTypeListner onItemJustTypeListner) {
        this.onItemJustTypeListner = onItemJustTypeListner;
    }

    //R.id.tv_item_opera_list_zzlc底部转让按钮回调
    public interface OnItemJustZzListner {
        /**
         * type receives "zr_rg" or "zr_qy", as chosen in ItemViewHolder.onClick.
         */
        void onCall(View v, int listIndex, String type);
    }

    public void setOnItemJustZzListner(OnItemJustZzListner onItemJustZzListner) {
        this.onItemJustZzListner = onItemJustZzListner;
    }

    public interface OnItemJustDetailsListner {
        void onCall(View v, int listIndex);
    }

    /**
     * Same name as the next setter. Which one runs depends on the static type of the argument, and
     * this one stores into onItemJustDetailsListner.
     */
    public void setOnItemChrldListner(OnItemJustDetailsListner onItemJustDetailsListner) {
        this.onItemJustDetailsListner = onItemJustDetailsListner;
    }


    public interface OnItemChrldListner {
        void onCall(View v, int listIndex);
    }

    /**
     * The overload taking OnItemChrldListner, which stores into onItemChrldListner.
     */
    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    /**
     * Replaces the stored map reference and redraws every row, including the footer.
     */
    public void norifyDataSelector(Map<Integer, Boolean> mapIds) {
        this.mapIds = mapIds;
        notifyDataSetChanged();
    }
}
