/*
 * Binds HigherlistBean entries to cards that show a name, a position text and an image. A tap on a
 * card opens MyReleaseHouseAllActivity for that entry's agent, passing fixed extras along with the
 * agentId. onCreateViewHolder inflates a card and its holder finds the child views once.
 * onBindViewHolder fills the views, starts the image load and sets the click listener for each
 * bound position.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.HomeDataEntity;
import com.up.upcbmls.view.activity.MyReleaseHouseAllActivity;

import java.util.List;

public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
    private Context context;
    private List<HomeDataEntity.DataBean.HigherlistBean> dktjEntities;

    public RecyclerviewAdapter(Context context, List<HomeDataEntity.DataBean.HigherlistBean> dktjEntities) {
        this.context = context;
        this.dktjEntities = dktjEntities;
    }

    @NonNull
    @Override
    public RecyclerviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the card take its layout params from the
        // RecyclerView. Attaching the card is left to the RecyclerView itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_dktj, parent, false);
        return new RecyclerviewAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerviewAdapter.ViewHolder holder, int position) {
        holder.tv_item_home_dktj_name.setText(dktjEntities.get(position).getName());
        holder.tv_item_home_dktj_position.setText(dktjEntities.get(position).getPosition());
        // NONE turns off disk caching, so each bind fetches the image again unless Glide's memory
        // cache still holds it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_list_nor)
                .error(R.mipmap.img_list_nor)
                .diskCacheStrategy(DiskCacheStrategy.NONE); // 关闭缓存策略

        // applyDefaultRequestOptions changes the defaults of the request manager for this context.
        // The same options therefore also apply to later loads made through it, not only to this
        // one.
        Glide.with(context).applyDefaultRequestOptions(options)
                .load(dktjEntities.get(position).getImgaddress())
                .into(holder.iv_dktj);
        // A new listener is set on every bind, replacing the one left from the card's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyReleaseHouseAllActivity.class);
                intent.putExtra("name", "zhandui");
                // Uses the position captured at bind time to pick the agentId for the card as it
                // was bound.
                intent.putExtra("agentId",dktjEntities.get(position).getAgentId());
                intent.putExtra("jjr", "经纪人");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of an exception. A non-empty list gives one card
        // per entry.
        if (dktjEntities == null) {
            return 0;
        } else {
            return dktjEntities.size();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_dktj;

        private TextView tv_item_home_dktj_name;
        private TextView tv_item_home_dktj_position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_dktj = (ImageView) itemView.findViewById(R.id.iv_item_home_dktj_img);
            tv_item_home_dktj_name = itemView.findViewById(R.id.tv_item_home_dktj_name);
            tv_item_home_dktj_position = itemView.findViewById(R.id.tv_item_home_dktj_position);
        }
    }
}
