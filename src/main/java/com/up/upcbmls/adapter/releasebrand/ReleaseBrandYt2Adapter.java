/*
 * Feeds ChoiceAdapter the second-level business types of the brand form, one row per level-two
 * bean, named by its business name.
 */
package com.up.upcbmls.adapter.releasebrand;

import android.content.Context;

import com.up.upcbmls.adapter.ChoiceAdapter;
import com.up.upcbmls.entity.BrandInitDataEntity;

import java.util.List;

/**
 * Brand business types (second level) of the brand form. Single choice (see ChoiceAdapter).
 */
public class ReleaseBrandYt2Adapter extends ChoiceAdapter<BrandInitDataEntity.BrandBusinessListBean.LevelTwoListBean> {

    /**
     * Context comes first here, as ChoiceAdapter takes it, unlike BrandZwAdapter.
     */
    public ReleaseBrandYt2Adapter(Context context, List<BrandInitDataEntity.BrandBusinessListBean.LevelTwoListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(BrandInitDataEntity.BrandBusinessListBean.LevelTwoListBean item) {
        return item.getBusinessName();
    }
}
