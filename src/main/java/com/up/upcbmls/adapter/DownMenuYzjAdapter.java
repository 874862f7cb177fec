package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.ShopSearchDataEntity;

import java.util.List;

/**
 * Drop-down list of price ranges (rent, price, daily rent). Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class DownMenuYzjAdapter extends ChoiceAdapter<ShopSearchDataEntity.PriceListBean> {

    public DownMenuYzjAdapter(Context context, List<ShopSearchDataEntity.PriceListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(ShopSearchDataEntity.PriceListBean item) {
        return item.getShow_text();
    }
}
