/*
 * Shows a phone-number chat message (PhoneInfo) as a bubble and hands taps to
 * ConversationActivity.showwd with that number. newView caches the layout's views in a tag holder
 * and saves the context that onItemClick later uses. bindView picks the bubble image by sender and
 * shows the number.
 */
package com.up.upcbmls.util;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.azhon.appupdate.utils.SharePreUtil;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.view.activity.ConversationActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = PhoneInfo.class, showProgress = false, showReadState = true)
public class PhoneProvider extends IContainerItemProvider.MessageProvider<PhoneInfo> {
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        View itemView = LayoutInflater.from(context).inflate(R.layout.ry_chat_phone_layout, viewGroup, false);
        PhoneHolder phoneHolder = new PhoneHolder();
        phoneHolder.phoneLayout = (RelativeLayout) itemView.findViewById(R.id.ry_phone_layout);
        phoneHolder.desTv = (TextView) itemView.findViewById(R.id.ry_chat_phone_des_tv);
        phoneHolder.phoneTv = (TextView) itemView.findViewById(R.id.ry_chat_phone_tv);
        itemView.setTag(phoneHolder);
        return itemView;
    }

    @Override
    public void bindView(View view, int i, PhoneInfo phoneInfo, UIMessage uiMessage) {
        PhoneHolder phoneHolder = (PhoneHolder) view.getTag();
        // The saved "senderId" falls back to "1" when none is stored. If it equals the message's
        // sender, bubble jx2 is used, otherwise jx1.
        String senderId=SharePreUtil.getString(BaseApplication.getContext(),"senderId","1");
        if (senderId.equals(uiMessage.getSenderUserId())){
            phoneHolder.phoneLayout.setBackgroundResource(R.mipmap.jx2);
        }else {
            phoneHolder.phoneLayout.setBackgroundResource(R.mipmap.jx1);
        }
        // The number goes into desTv; phoneTv is not set here.
        phoneHolder.desTv.setText(phoneInfo.getPhone());
    }

    @Override
    public Spannable getContentSummary(PhoneInfo phoneInfo) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, PhoneInfo phoneInfo, UIMessage uiMessage) {
        // Uses the context saved by the most recent newView call.
        ConversationActivity.showwd(phoneInfo.getPhone(), context);
    }

    class PhoneHolder {
        RelativeLayout phoneLayout;
        TextView desTv, phoneTv;
    }
}
