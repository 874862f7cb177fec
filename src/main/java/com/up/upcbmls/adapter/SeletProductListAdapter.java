/*
 * Shows purchasable products in a RecyclerView, one row per product with its description, its
 * price followed by 元, and a buy button. Tapping buy starts GoPayActivity and passes the product's
 * price as orderMoney and its id as orderNo, with source set to product and show set to no.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.SeletProductListEntity;
import com.up.upcbmls.view.activity.GoPayActivity;

import java.util.List;

public class SeletProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SeletProductListEntity.ProductListBean> listBeans;
    private Context context;

    public SeletProductListAdapter(Context context, List<SeletProductListEntity.ProductListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets the RecyclerView's layout
        // params and the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_selet_product_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.tv_mouth.setText(listBeans.get(position).getDsc());
        itemHolder.tv_jiage.setText(listBeans.get(position).getPrice() + "元");
        // The listener is set again on each bind and reads the list at the bound position when
        // tapped, so the extras come from the product shown at bind time.
        itemHolder.tv_bt_goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoPayActivity.class);
                intent.putExtra("show", "no");
                intent.putExtra("source", "product");
                intent.putExtra("orderMoney", listBeans.get(position).getPrice());
                intent.putExtra("orderNo", listBeans.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Looks up the three text views once per created holder, so binding only sets text and the
     * click listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_mouth, tv_jiage, tv_bt_goumai;

        public ItemViewHolder(View item) {
            super(item);
            tv_mouth = (TextView) item.findViewById(R.id.tv_mouth);
            tv_jiage = (TextView) item.findViewById(R.id.tv_jiage);
            tv_bt_goumai = (TextView) item.findViewById(R.id.tv_bt_goumai);

        }
    }
}
