/*
 * Shows the fragment_work2 layout and nothing else: every hook it overrides is empty, so it loads
 * no data and sets no listeners.
 */
package com.up.upcbmls.view.fragment;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseFragment;

/**
 * Description:工作tab
 */

public class WorkFragment2 extends BaseFragment{

    @Override
    protected void fetchData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_work2;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {

    }

}
