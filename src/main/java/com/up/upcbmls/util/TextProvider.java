/*
 * Renders TextInfoZp messages by reusing the phone message layout and putting the message's user
 * name in its description text. Unlike PhoneProvider, it sets no sender-based background and does
 * nothing on tap.
 */
package com.up.upcbmls.util;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.up.upcbmls.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = TextInfoZp.class, showProgress = false, showReadState = true)
public class TextProvider extends IContainerItemProvider.MessageProvider<TextInfoZp> {
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        // Same layout and view ids as PhoneProvider, so this holder has the same shape.
        View itemView = LayoutInflater.from(context).inflate(R.layout.ry_chat_phone_layout, viewGroup, false);
        PhoneHolder phoneHolder = new PhoneHolder();
        phoneHolder.phoneLayout = (RelativeLayout) itemView.findViewById(R.id.ry_phone_layout);
        phoneHolder.desTv = (TextView) itemView.findViewById(R.id.ry_chat_phone_des_tv);
        phoneHolder.phoneTv = (TextView) itemView.findViewById(R.id.ry_chat_phone_tv);
        itemView.setTag(phoneHolder);
        return itemView;
    }

    @Override
    public void bindView(View view, int i, TextInfoZp textInfoZp, UIMessage uiMessage) {
        PhoneHolder phoneHolder = (PhoneHolder) view.getTag();

        // Only desTv is filled; phoneTv keeps whatever the layout gives it.
        phoneHolder.desTv.setText(textInfoZp.getUserName());
    }

    @Override
    public Spannable getContentSummary(TextInfoZp textInfoZp) {
        // No summary text is supplied for this message type.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, TextInfoZp textInfoZp, UIMessage uiMessage) {

    }

    class PhoneHolder {
        RelativeLayout phoneLayout;
        TextView desTv, phoneTv;
    }
}
