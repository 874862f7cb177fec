package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.LineEntrustEntity;

import java.util.List;

/**
 * Type list (first level) of the online-entrust forms. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class PopLineLxAdapter extends ChoiceAdapter<LineEntrustEntity.ListBean> {

    public PopLineLxAdapter(Context context, List<LineEntrustEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(LineEntrustEntity.ListBean item) {
        return item.getName();
    }
}
