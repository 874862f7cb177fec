package com.up.upcbmls.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates getLayout(), binds the @BindView fields, runs initView() and
 * initEvent(), and calls fetchData() once the view exists and the fragment is visible to the user
 * (in a ViewPager: when its page is shown), once per view.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    protected Activity mActivity;

    /** The fragment's view, from getLayout(). */
    protected View view;

    private Unbinder unbinder;

    private boolean isViewInitiated;

    private boolean isDataFetched;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    private void prepareFetchData() {
        if (isViewInitiated && getUserVisibleHint() && !isDataFetched) {
            isDataFetched = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitiated = false;
        isDataFetched = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * @return the layout of the fragment
     */
    protected abstract int getLayout();

    /**
     * Sets up the views once they are bound.
     */
    protected abstract void initView();

    /**
     * Sets up listeners and presenters; runs after initView().
     */
    protected abstract void initEvent();

    /**
     * Loads the fragment's data when it is first shown.
     */
    protected abstract void fetchData();
}
