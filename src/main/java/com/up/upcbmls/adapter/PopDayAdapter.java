package com.up.upcbmls.adapter;

import android.content.Context;


import java.util.List;

/**
 * Plain text choices of the release forms (e.g. days). Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class PopDayAdapter extends ChoiceAdapter<String> {

    public PopDayAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected String textOf(String item) {
        return item;
    }
}
