/*
 * Runs a conversation screen whose title and peer id come from query parameters of the launching
 * Intent's data URI. The peer id goes into the static TagMsg.trageId, which the click handlers
 * read at click time. The call icon and call text fetch the peer's user record through Retrofit
 * and show a dial dialog, while the copy text fetches the same record and copies its account to
 * the clipboard. The dialogs and their inflated layouts are static fields created in initEvent,
 * which is how the static showwd reaches them. onDestroy dismisses and clears them only when this
 * instance created them.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseActivity2Zp;
import com.up.upcbmls.entity.UserBeanlag;
import com.up.upcbmls.presenter.inter.SendmsgPresenter;
import com.up.upcbmls.util.TagMsg;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.WebUrl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ConversationActivity extends BaseActivity2Zp implements View.OnClickListener, SendmsgPresenter {


    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;
    @BindView(R.id.ckbg)
    TextView ckbg;
    @BindView(R.id.callphone)
    TextView callphone;
    @BindView(R.id.copyphone)
    TextView copyphone;
    @BindView(R.id.calltag)
    ImageView calltag;
    @BindView(R.id.bt_jubao)
    Button bt_jubao;
    /**
     * These are static so that showwd can use them without an instance. They hold this activity as
     * their context until onDestroy releases them.
     */
    public static Dialog dialog,dialog1;
    public   static View inflate,inflate1;
    String targetId = "1234";
    /**
     * Collects every user-info request so that onDestroy can cancel any request still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayout() {
        return R.layout.activity_conversation;

    }


    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        rl_app_title_return.setOnClickListener(this);
        bt_jubao.setOnClickListener(this);
        // getData() must not be null here, or this throws NullPointerException. A missing "title"
        // parameter passes null to setText, which leaves the title empty.
        tv_app_title_title.setText(intent.getData().getQueryParameter("title"));
        rl_app_title_return.setVisibility(View.VISIBLE);
        // The handlers below read this static value when they are clicked instead of capturing it
        // now, so they always use the latest value stored.
        TagMsg.trageId = intent.getData().getQueryParameter("targetId");
        // Inflated with no parent, because each view later becomes a dialog's content view rather
        // than part of this layout.
        inflate = LayoutInflater.from(this).inflate(R.layout.callphonelayout, null);
        inflate1 = LayoutInflater.from(this).inflate(R.layout.item_jubaolayout, null);
        dialog = new Dialog(this, R.style.dialog);
        dialog1 = new Dialog(this, R.style.dialog);
        calltag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 shows the dial dialog once the account arrives; type 1 (used by the copy
                // text) copies the account instead.
                getusermsg(TagMsg.trageId, 0);

            }
        });
        ckbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens ShopDetailsActivity with WebUrl.ckbg as the page and "0" as the shop id.
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                intent.putExtra("url", WebUrl.ckbg);
                intent.putExtra("shopId", "0");
                startActivity(intent);
            }
        });
        callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getusermsg(TagMsg.trageId, 0);
            }
        });
        copyphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getusermsg(TagMsg.trageId, 1);
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;

            // Both dialog buttons only dismiss it. Because setCancelable(false) follows, the back
            // key cannot close the dialog, so these two buttons are the only way out.
            case R.id.bt_jubao:
                TextView cacle = (TextView) inflate1.findViewById(R.id.cacle);
                TextView phone = (TextView) inflate1.findViewById(R.id.phoned);
                TextView call = (TextView) inflate1.findViewById(R.id.call);
                cacle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                dialog1.setContentView(inflate1);
                dialog1.getWindow().setGravity(Gravity.CENTER);
                dialog1.setCancelable(false);
                dialog1.show();
                break;
        }

    }

    @Override
    public void isPublish(String number, String question, String url) {
        // Only logs the three values and changes nothing on screen.
        Log.e("fadsaad", number + "---" + question+"----"+url);

    }

    /**
     * Writes the number into the static dial layout and shows it centred. The listeners are
     * attached again on every call, so the call button always uses the latest number and context.
     * This needs initEvent to have run and onDestroy not to have cleared the static fields, or
     * inflate is null.
     */
    public static void showwd(String phoned, Context context) {
        TextView cacle = (TextView) inflate.findViewById(R.id.cacle);
        TextView phone = (TextView) inflate.findViewById(R.id.phoned);
        TextView call = (TextView) inflate.findViewById(R.id.call);
        phone.setText(phoned);
        cacle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callPhone(phoned, context);
            }
        });
        dialog.setContentView(inflate);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.show();
    }

    //拨打电话
    public static void callPhone(String phoneNum, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in. For example, "tel:" plus
        // 123 gives tel:123. The user places the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);

    }

    public void getusermsg(String accid, int type) {
        // The request runs on an IO thread and its result arrives on the main thread, so the
        // observer can show toasts and dialogs. The second argument is the adviser phone from
        // Tool.getUserZp, and the returned disposable is kept so onDestroy can cancel the request.
        disposables.add(RetrofitHelperZu.getInstance().getRetrofitService().getuserInfo(accid, Tool.getUserZp(this).getGuWenPhone()).subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        UserBeanlag userBeanlag = new Gson().fromJson(s, UserBeanlag.class);
                        if (type == 1) {
                            // The success toast is shown before the copy runs.
                            Toast.makeText(ConversationActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                            copyphoned(userBeanlag.getUser().getAccount());
                        } else {
                            showwd(userBeanlag.getUser().getAccount(),ConversationActivity.this);
                        }


                    }

                    @Override
                    public void onComplete() {
                        Log.e("fsdsadsad", "333");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure ends here with a generic failure toast, and neither
                        // the dialog nor the copy happens.
                        Toast.makeText(ConversationActivity.this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancelling pending requests here stops their callbacks from reaching this activity after
        // it has been destroyed.
        disposables.clear();
        // A newer instance of this activity may have replaced the static views since. Comparing
        // the view's context with this leaves that newer instance's dialog untouched, and
        // dismissing before nulling ensures the dialog does not stay on screen.
        if (inflate != null && inflate.getContext() == this) {
            dialog.dismiss();
            dialog = null;
            inflate = null;
        }
        if (inflate1 != null && inflate1.getContext() == this) {
            dialog1.dismiss();
            dialog1 = null;
            inflate1 = null;
        }
        super.onDestroy();
    }

    public void copyphoned(String account) {
        // The "Label" text is the clip's description, and the account is stored as plain text.
        ClipboardManager cm = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", account);
        cm.setPrimaryClip(mClipData);
    }
}
