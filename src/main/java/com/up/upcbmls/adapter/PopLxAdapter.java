package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;

import java.util.List;

/**
 * Dictionary choices (type, payment, decoration...) of the release forms. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class PopLxAdapter extends ChoiceAdapter<ReleaseShopDictionaryEntity.ShopTypeBean> {

    public PopLxAdapter(Context context, List<ReleaseShopDictionaryEntity.ShopTypeBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(ReleaseShopDictionaryEntity.ShopTypeBean item) {
        return item.getName();
    }
}
