package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.StopTransactionEntity;

import java.util.List;

/**
 * Reasons for stopping a deal. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class StopTransactionAdapter extends ChoiceAdapter<StopTransactionEntity.DataBean> {

    public StopTransactionAdapter(List<StopTransactionEntity.DataBean> list, Context context) {
        super(context, list);
    }

    @Override
    protected String textOf(StopTransactionEntity.DataBean item) {
        return item.getName();
    }
}
