/*
 * Builds a message screen with a title bar, a row that opens MsgActivity, and a conversation list
 * held as a child fragment in R.id.container. onCreateView binds the annotated views through
 * ButterKnife and onDestroyView releases them, so the view fields are usable only between those
 * two calls. initView sets up the title bar, installs the conversation fragment through replace,
 * and reads a JSON list saved in shared preferences under "ltbean". replace keeps mCurrentFragment
 * on the visible child, so each switch hides the previous one. initDelTag asks the Umeng push
 * service for the device's tags and deletes each one.
 */
package com.up.upcbmls.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.azhon.appupdate.utils.SharePreUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.FriendListAdapter;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.entity.ltBean;
import com.up.upcbmls.presenter.inter.IMsgFPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.MsgActivity;

import java.util.ArrayList;
import java.util.List;

public class MsgtagFragment extends BaseFragment implements View.OnClickListener {
    private Context context;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;
    @BindView(R.id.iv_app_title_return)
    ImageView ivAppTitleReturn;
    @BindView(R.id.iv_app_title_fx)
    ImageView ivAppTitleFx;
    @BindView(R.id.tv_app_title_fx)
    TextView tvAppTitleFx;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rlAppTitleShare;
    @BindView(R.id.iv_app_title_right)
    ImageView ivAppTitleRight;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rlAppTitleRight;
    @BindView(R.id.ll_app_title)
    LinearLayout llAppTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xtmsg)
    LinearLayout xtmsg;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.textView)
    TextView textView;
    private List<String> userList = new ArrayList<>();
    protected Handler mHandler;
    @BindView(R.id.chat_add_btn)
    ImageView mAddBtn;
    private FriendListAdapter mAdapter;
    private EaseBaseFragment mConversationListFragment;
    /**
     * Set in onCreateView and used by onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    /**
     * This field is static, so the user loaded by the most recent initView is shared by every
     * instance of this fragment.
     */
    private static UserTokenInfoEntity userTokenInfoEntity;
    private IMsgFPresenter mIMsgFPresenter;

    private int pageSize = 10;
    private int pageNum = 1;
    private PushAgent mPushAgent;
    /**
     * Holds the child fragment now shown in R.id.container. It is null until the first replace
     * call, and replace compares against it to skip a switch to the fragment already shown.
     */
    private EaseBaseFragment mCurrentFragment;


    @Override
    protected void initEvent() {
        context = getContext();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_msgtag;
    }


    @Override
    protected void initView() {

        tv_app_title_right_text.setOnClickListener(this);
        tv_app_title_title.setText("我的消息");
        // INVISIBLE, unlike GONE, keeps the space of the return button, so the rest of the title
        // bar stays where the layout puts it.
        rl_app_title_return.setVisibility(View.INVISIBLE);

        userTokenInfoEntity = Tool.getUser(BaseApplication.getContext());
        xtmsg = (LinearLayout) view.findViewById(R.id.xtmsg);
        // The conversation fragment is created once per instance and reused when initView runs
        // again; the child fragment manager then puts it back in the new container.
        if (mConversationListFragment == null) {
            mConversationListFragment = new ConversationListFragment();
        }
        // The tag "conversation" is the name the child fragment manager records for this fragment
        // when it is first added.
        replace(mConversationListFragment, "conversation");
        xtmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MsgActivity.class);
                startActivity(intent);
            }
        });
        // SharePreUtil returns the default "1" when nothing is stored under "ltbean". "1"
        // therefore marks a missing list, and only a stored value reaches the Gson parse below.
        if (SharePreUtil.getString(getActivity(), "ltbean", "1").equals("1")) {
        } else {
            List<ltBean.lagbean> list = new ArrayList<>();
            //GSON使用
            Gson gson = new Gson();
            ltBean saved = gson.fromJson(SharePreUtil.getString(getActivity(), "ltbean", "1"), ltBean.class);
            list = saved.getList();
            for (int i = 0; i < list.size(); i++) {
            }
        }
        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initDelTag() {
        // getTags works asynchronously. The deletions run inside its callback, after the tag list
        // from the server has arrived.
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean b, List<String> list) {
                if (list.size() > 0) {  //如果服务器端存在tag标签，则开始删除操作
                    for (int i = 0; i < list.size(); i++) {
                        Log.e("UmengAliasTag", "Main------服务器端所有的tag标签：" + "i:" + i + "----" + list.get(i));
                        // Each tag gets its own delete request and callback. The loop issues all
                        // requests without waiting for any result, and each callback only logs.
                        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean b, ITagManager.Result result) {
                                Log.e("UmengAliasDel", "Main------清空标签操作");
                            }
                        }, list.get(i));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife searches the view returned by super for the @BindView ids, so binding must
        // come after that call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field. The binding throws IllegalStateException if it
        // is unbound a second time.
        unbinder.unbind();
    }

    /**
     * Shows the fragment in R.id.container and hides the previous one. A call with the fragment
     * already current does nothing. The child fragment manager is used, so the hosted
     * fragment belongs to this fragment.
     */
    private void replace(EaseBaseFragment fragment, String tag) {
        if (mCurrentFragment != fragment) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                // Hiding, rather than removing, keeps the previous child attached, so it comes
                // back with its state when shown again.
                ft.hide(mCurrentFragment);
            }
            mCurrentFragment = fragment;
            // The isAdded check keeps the same fragment from being added twice, which the fragment
            // manager rejects. A fragment that is already added is only shown again.
            if (!mCurrentFragment.isAdded()) {
                ft.add(R.id.container, mCurrentFragment, tag).show(mCurrentFragment).commit();
            } else {
                ft.show(mCurrentFragment).commit();
            }
        }
    }

    @Override
    protected void fetchData() {

    }
}
