package com.up.upcbmls.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.up.upcbmls.util.huanxin.OnResourceParseCallback;
import com.up.upcbmls.util.huanxin.Resource;

/**
 * Base of the screens: sets the layout of getLayout(), binds the @BindView fields, then hands
 * over to initEvent(). mContext is the activity itself and is set before initEvent() runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        initEvent();
    }

    /**
     * @return the layout of the screen
     */
    protected abstract int getLayout();

    /**
     * Sets up the screen once its views are bound.
     */
    protected abstract void initEvent();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Hands an IM resource to the callback by its status (ConversationListFragment).
     */
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        OnResourceParseCallback.parse(this, response, callback);
    }
}
