/*
 * Runs a search screen that reads a caller tag from the launching intent's "laiyuan" extra. The
 * tag picks the input hint, and when the user submits from the keyboard, it also picks the result
 * code under which the typed text goes back as the "search" extra. The tag is read once in
 * initEvent and kept in a field so the editor listener can read it later. Cancelling, or
 * submitting with an unrecognised tag, closes the screen without setting any result.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;

public class SearchAll extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ll_activity_search_cancel)
    LinearLayout ll_activity_search_cancel;
    @BindView(R.id.et_activity_search_search)
    EditText et_activity_search_search;

    /**
     * Starts empty but is replaced from the intent in initEvent. A value that matches none of the
     * known tags falls through every branch below.
     */
    private String laiyuan = "";
    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_activity_search_cancel:
                // Finishes without calling setResult, so the caller receives the default cancelled
                // result with no data.
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        ll_activity_search_cancel.setOnClickListener(this);

        laiyuan = getIntent().getStringExtra("laiyuan");
        // Only three tags get a custom hint. For saleActivity, investmentActivity and
        // businessFragment, the hint from the layout stays.
        if (laiyuan.equals("brandManageActivity")) {//品牌管理
            et_activity_search_search.setHint("请输入品牌名称");
        } else if (laiyuan.equals("customerPreparationOneActivity")) {//报备一个客户
            et_activity_search_search.setHint("请输入客户姓名");
        } else if (laiyuan.equals("guestSourceFragment")) {//客户池
            et_activity_search_search.setHint("请输入客户姓名或手机号");
        }

        et_activity_search_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // keyEvent is null for plain IME actions, which is why it is checked before
                // reading the key code. The second test handles a hardware search key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    Log.e("laiyuan", "------laiyuan:" + laiyuan);
                    Intent intent = new Intent();
                    // Each known tag maps to a fixed result code: saleActivity 1,
                    // investmentActivity 2, brandManageActivity 3, businessFragment 4,
                    // guestSourceFragment 5, customerPreparationOneActivity 6. The text is sent as
                    // typed, even when empty.
                    if (laiyuan.equals("saleActivity")) {//在售列表页面
                        intent.putExtra("search", et_activity_search_search.getText().toString());
                        setResult(1, intent);
                    } else if (laiyuan.equals("investmentActivity")) {//投资人群列表页面
                        intent.putExtra("search", et_activity_search_search.getText().toString());
                        setResult(2, intent);
                    } else if (laiyuan.equals("brandManageActivity")) {//品牌管理
                        intent.putExtra("search", et_activity_search_search.getText().toString());
                        setResult(3, intent);
                    } else if (laiyuan.equals("businessFragment")) {//业务订单
                        intent.putExtra("search", et_activity_search_search.getText().toString());
                        setResult(4, intent);
                    } else if (laiyuan.equals("guestSourceFragment")) {//客户池
                        intent.putExtra("search", et_activity_search_search.getText().toString());
                        setResult(5, intent);
                    } else if (laiyuan.equals("customerPreparationOneActivity")) {//报备一个客户
                        intent.putExtra("search", et_activity_search_search.getText().toString());
                        setResult(6, intent);
                    }
                    // Finishes whatever the tag. With no matching branch, no result was set, so
                    // the caller sees the default cancelled result. Returning true marks the
                    // action as handled.
                    finish();
                    return true;
                }
                return false;
            }
        });


    }

}
