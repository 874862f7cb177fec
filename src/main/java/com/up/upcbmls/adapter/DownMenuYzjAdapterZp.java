package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.SearchConditonEntity;

import java.util.List;

/**
 * Drop-down list of monthly-rent ranges, Zp. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class DownMenuYzjAdapterZp extends ChoiceAdapter<SearchConditonEntity.MonthlyListBean> {

    public DownMenuYzjAdapterZp(Context context, List<SearchConditonEntity.MonthlyListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(SearchConditonEntity.MonthlyListBean item) {
        return item.getShow_text();
    }
}
