package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.SearchConditonEntity;

import java.util.List;

/**
 * Drop-down list of business types (second level), Zp. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class DownMenuYtTwoAdapterZp extends ChoiceAdapter<SearchConditonEntity.ShopBusinessTypesBean.ChildListBean> {

    public DownMenuYtTwoAdapterZp(Context context, List<SearchConditonEntity.ShopBusinessTypesBean.ChildListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(SearchConditonEntity.ShopBusinessTypesBean.ChildListBean item) {
        return item.getChildName();
    }
}
