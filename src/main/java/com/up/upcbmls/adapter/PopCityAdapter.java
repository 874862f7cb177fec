package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.SelectCityListEntity;

import java.util.List;

/**
 * City list of the work-area popup. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class PopCityAdapter extends ChoiceAdapter<SelectCityListEntity.DataBean> {

    public PopCityAdapter(Context context, List<SelectCityListEntity.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(SelectCityListEntity.DataBean item) {
        return item.getName();
    }
}
