/*
 * Lists brand positioning options for single choice. Row building and choice state are left to
 * ChoiceAdapter; this class supplies only each option's text.
 */
package com.up.upcbmls.adapter.releasebrand;

import android.content.Context;

import com.up.upcbmls.adapter.ChoiceAdapter;
import com.up.upcbmls.entity.BrandInitDataEntity;

import java.util.List;

/**
 * Brand positioning choices of the brand form. Single choice (see ChoiceAdapter).
 */
public class BrandDwAdapter extends ChoiceAdapter<BrandInitDataEntity.BrandPositioningListBean> {

    /**
     * The list comes first here, but ChoiceAdapter takes context first, so the arguments are
     * swapped on the way up.
     */
    public BrandDwAdapter(List<BrandInitDataEntity.BrandPositioningListBean> list, Context context) {
        super(context, list);
    }

    @Override
    protected String textOf(BrandInitDataEntity.BrandPositioningListBean item) {
        return item.getD_name();
    }
}
