package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.SearchConditonEntity;

import java.util.List;

/**
 * Drop-down list of business types (first level), Zp. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class DownMenuYtOneAdapterZp extends ChoiceAdapter<SearchConditonEntity.ShopBusinessTypesBean> {

    public DownMenuYtOneAdapterZp(Context context, List<SearchConditonEntity.ShopBusinessTypesBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(SearchConditonEntity.ShopBusinessTypesBean item) {
        return item.getName();
    }
}
