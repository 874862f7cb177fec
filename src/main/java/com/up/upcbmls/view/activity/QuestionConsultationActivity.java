/*
 * Shows a consultation screen whose title is set in code and whose phone text and phone row both
 * open a confirmation dialog. getLayout supplies the layout resource and initEvent wires the
 * listeners, with the activity itself acting as the single click listener and choosing the action
 * by view id. The back control finishes the activity. The dialog inflates a shared cancel/confirm
 * layout, shows the on-screen phone text in a highlight colour, and on confirm opens the dialer
 * with a fixed tel: number rather than the displayed text.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;

public class QuestionConsultationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_wtzx_phone)
    TextView tv_wtzx_phone;
    @BindView(R.id.ll_wtzx_phone)
    LinearLayout ll_wtzx_phone;

    @Override
    protected int getLayout() {
        return R.layout.activity_question_consultation;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("问题咨询");

        rl_app_title_return.setOnClickListener(this);
        tv_wtzx_phone.setOnClickListener(this);
        ll_wtzx_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_wtzx_phone:
            case R.id.ll_wtzx_phone:
                // The text passed here is replaced inside showDialogPhone, so the dialog always
                // shows the phone text from the screen.
                showDialogPhone("");
                break;
        }
    }


    /**
     * Builds a new dialog on each call; otherMsg is written into the message view and then
     * overwritten by the next statement.
     */
    public void showDialogPhone(String otherMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View selectView = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(selectView);
        final AlertDialog dialog = builder.create();

        TextView tv_dialog_shop_details_title = (TextView) selectView.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = (TextView) selectView.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) selectView.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) selectView.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_shop_details_title.setText("联系方式");
        tv_dialog_shop_details_msg.setText(otherMsg);
        // Uses the current text of tv_wtzx_phone, so whatever the layout or code put there is what
        // the user sees.
        tv_dialog_shop_details_msg.setText(tv_wtzx_phone.getText().toString());
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_f4583e));
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("拨打");

        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            // Dismisses the dialog before leaving the screen so it is not left showing when the
            // user returns.
            dialog.dismiss();
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call, and no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Back presses and outside touches do not close the dialog; only the two buttons do.
        dialog.setCancelable(false);
        dialog.show();
    }

}
