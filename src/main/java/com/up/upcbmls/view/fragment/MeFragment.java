/*
 * Builds the user's own page. It binds the layout rows, shows or hides rows by the current user's
 * type, and sends each row's tap to an activity, a web page or the login screen. Two presenters
 * answer through response. The one made in onCreate answers the user-type check (code 2), the
 * approve-status check (code 3) and the message codes. The one made in initEvent answers the daily
 * shop-count query (code 11) that each onResume starts. The shared field functionType tells a
 * code-2 reply whether it came from the start-up layout check or from a tap on the fztd row, while
 * userTyps and serverTypeUserId carry the type used for layout between calls.
 */
package com.up.upcbmls.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.message.PushAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.ShopCheckRecordEntity;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.LookShopCountAPresenterImpl;
import com.up.upcbmls.presenter.impl.MeFPresenterImpl;
import com.up.upcbmls.presenter.inter.ILookShopCountAPresenter;
import com.up.upcbmls.presenter.inter.IMeFPresenter;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.AgentEntryActivity;
import com.up.upcbmls.view.activity.CompantAuthenticationActivity;
import com.up.upcbmls.view.activity.GuestSourceActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.LookShopCountActivity;
import com.up.upcbmls.view.activity.MyCollectionActivity;
import com.up.upcbmls.view.activity.MyDelegationActivity;
import com.up.upcbmls.view.activity.MyOrderActivity;
import com.up.upcbmls.view.activity.MyReleaseBrandActivity;
import com.up.upcbmls.view.activity.NumberVipListActivity;
import com.up.upcbmls.view.activity.QuestionConsultationActivity;
import com.up.upcbmls.view.activity.SettingActivity;
import com.up.upcbmls.view.activity.WebViewActivity;
import com.up.upcbmls.view.activity.WebViewTrActivity;
import com.up.upcbmls.view.inter.ILookShopCountAView;
import com.up.upcbmls.view.inter.IMeFView;

/**
 * 我的
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, IMeFView, ILookShopCountAView {
    /**
     * Shows the account name when a user is stored. Otherwise it shows the login prompt and is
     * clickable, so a tap opens intentLogin through onClick.
     */
    @BindView(R.id.tv_fragment_me_user_name)
    TextView tv_fragment_me_user_name;
    @BindView(R.id.rl_fragment_me_xtsz)
    RelativeLayout rl_fragment_me_xtsz;
    @BindView(R.id.iv_fragment_me_user_photo)
    ImageView iv_fragment_me_user_photo;
    @BindView(R.id.rl_fragment_me_wdwt)
    RelativeLayout rl_fragment_me_wdwt;
    @BindView(R.id.rl_fragment_me_wtzx)
    RelativeLayout rl_fragment_me_wtzx;
    @BindView(R.id.rl_fragment_me_gyyp)
    RelativeLayout rl_fragment_me_gyyp;
    @BindView(R.id.rl_fragment_me_pphy)
    RelativeLayout rl_fragment_me_pphy;
    @BindView(R.id.rl_fragment_me_tjpy)
    RelativeLayout rl_fragment_me_tjpy;
    @BindView(R.id.rl_fragment_me_wddd)
    RelativeLayout rl_fragment_me_wddd;
    @BindView(R.id.rl_fragment_me_wdsc)
    RelativeLayout rl_fragment_me_wdsc;
    @BindView(R.id.tv_fragment_me_user_phone)
    TextView tv_fragment_me_user_phone;
    @BindView(R.id.rl_fragment_me_ky)
    RelativeLayout rl_fragment_me_ky;
    @BindView(R.id.rl_fragment_me_kpcs)
    RelativeLayout rl_fragment_me_kpcs;
    @BindView(R.id.rl_fragment_me_wdfb)
    RelativeLayout rl_fragment_me_wdfb;

    /**
     * Built once in initListener and reused on each use. This one is started from the go button of
     * the approve-status dialog.
     */
    Intent intentCompantAuthentication;
    /**
     * Started by the button in the agent-permission dialog.
     */
    Intent intentAgent;
    private Intent intentMyRelease;
    Intent intentLogin;
    private IMeFPresenter mIMeFPresenter;

    /**
     * Reused for every fztd launch. Each launch overwrites its type, baseUrl and shareUrl extras
     * with the current user id and city id.
     */
    Intent intentDevelopmentTeam;
    private PushAgent mPushAgent;

    /**
     * Hidden while logged out. initViewDataBind shows and fills it when a code-11 reply arrives
     * for a logged-in user.
     */
    @BindView(R.id.tv_fragment_me_kpcs_count)
    TextView tv_fragment_me_kpcs_count;
    @BindView(R.id.iv_fragment_me_kpcs_go)
    ImageView iv_fragment_me_kpcs_go;
    @BindView(R.id.rl_fragment_me_fztd)
    RelativeLayout rl_fragment_me_fztd;
    /**
     * Divider of the fztd row, switched apart from the row. Only the type 2, 4 and 5 branches set
     * it VISIBLE, and only the logged-out branch of initListener sets it GONE.
     */
    @BindView(R.id.v_fragment_fztd)
    View v_fragment_fztd;
    /**
     * Divider of the wdwt row. The row itself is GONE in every branch, while this divider shows
     * for logged-out users and for any type other than 2, 3, 4 and 5.
     */
    @BindView(R.id.v_fragment_wdwt)
    View v_fragment_wdwt;

    //回调的类型
    private String functionType = "";
    /**
     * Last parsed shop-count reply (code 11), replaced on each such reply.
     */
    ShopCheckRecordEntity shopCheckRecordEntity;
    /**
     * Made in initEvent. onResume calls it, so initEvent must have run before the first resume.
     */
    private ILookShopCountAPresenter mILookShopCountAPresenter;
    /**
     * Holds the user type last read from Tool.getUser or from the server reply. It stays "1" until
     * a user is found. The "userType" branch of response sets it from the value in the reply
     * before laying out the rows, and userLoginSet keeps that value while the same user is stored.
     */
    String userTyps = "1";
    /** Id of the user whose type the server's "userType" reply put in userTyps, or null. */
    private String serverTypeUserId;

    private String userType = "2";

    /**
     * Creates the shop-count presenter whose replies come back through response as code 11.
     */
    @Override
    protected void initEvent() {
        mILookShopCountAPresenter = new LookShopCountAPresenterImpl(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me;
    }

    /**
     * Left empty. Loading starts from onResume and from initListener instead.
     */
    @Override
    protected void fetchData() {

    }

    /**
     * Creates the presenter that initListener and the fztd tap call. It must exist before initView
     * runs, because initListener calls judgeUserType when a user is stored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIMeFPresenter = new MeFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // All listeners and the first layout pass are set up in initListener.
        initListener();
    }

    /**
     * Attaches this fragment as the click listener of each row, builds the reused intents, and
     * lays out the rows from the stored user type. When a user is stored, it then asks the
     * presenter for the server's view of the type, so the code-2 reply can lay out the rows again
     * with the current value.
     */
    private void initListener() {
        rl_fragment_me_xtsz.setOnClickListener(this);
        tv_fragment_me_user_name.setOnClickListener(this);
        rl_fragment_me_wdwt.setOnClickListener(this);
        rl_fragment_me_wtzx.setOnClickListener(this);
        rl_fragment_me_gyyp.setOnClickListener(this);
        rl_fragment_me_pphy.setOnClickListener(this);
        rl_fragment_me_fztd.setOnClickListener(this);
        rl_fragment_me_wdfb.setOnClickListener(this);
        rl_fragment_me_tjpy.setOnClickListener(this);
        rl_fragment_me_ky.setOnClickListener(this);
        rl_fragment_me_kpcs.setOnClickListener(this);
        rl_fragment_me_wddd.setOnClickListener(this);
        rl_fragment_me_wdsc.setOnClickListener(this);

        iv_fragment_me_user_photo.setOnClickListener(this);
        // The intents are built here, so they exist before any tap or reply starts them.
        intentDevelopmentTeam = new Intent(mContext, WebViewTrActivity.class);
        intentCompantAuthentication = new Intent(mContext, CompantAuthenticationActivity.class);
        intentAgent = new Intent(mContext, AgentEntryActivity.class);
        intentMyRelease = new Intent(mContext, MyReleaseBrandActivity.class);
        intentLogin = new Intent(mContext, LoginAllActivity.class);
        if (Tool.getUser(mContext) != null) {
            userTyps = Tool.getUser(mContext).getData().getUserType();
            // Type 3 shows the tjpy row. Types 2, 4 and 5 show the fztd row and its divider. Any
            // other value, including null, falls to the last branch with the plain photo.
            if ("3".equals(userTyps)) {
                rl_fragment_me_wdwt.setVisibility(View.GONE);
                v_fragment_wdwt.setVisibility(View.GONE);
                rl_fragment_me_fztd.setVisibility(View.GONE);
                rl_fragment_me_tjpy.setVisibility(View.VISIBLE);
                iv_fragment_me_user_photo.setImageResource(R.mipmap.iv_details_user);
            } else if ("2".equals(userTyps) || "4".equals(userTyps) || "5".equals(userTyps)) {
                rl_fragment_me_fztd.setVisibility(View.VISIBLE);
                v_fragment_fztd.setVisibility(View.VISIBLE);
                rl_fragment_me_tjpy.setVisibility(View.GONE);
                rl_fragment_me_wdwt.setVisibility(View.GONE);
                v_fragment_wdwt.setVisibility(View.GONE);
                iv_fragment_me_user_photo.setImageResource(R.mipmap.iv_details_user);
            } else {
                rl_fragment_me_wdwt.setVisibility(View.GONE);
                v_fragment_wdwt.setVisibility(View.VISIBLE);
                rl_fragment_me_fztd.setVisibility(View.GONE);
                rl_fragment_me_tjpy.setVisibility(View.GONE);
                iv_fragment_me_user_photo.setImageResource(R.mipmap.iv_me_user_photo);
            }
            // Must be set before judgeUserType, so that response treats the code-2 reply as a
            // layout refresh and not as an fztd tap.
            functionType = "userType";
            mIMeFPresenter.judgeUserType();
        } else {
            rl_fragment_me_wdwt.setVisibility(View.GONE);
            v_fragment_wdwt.setVisibility(View.VISIBLE);
            rl_fragment_me_fztd.setVisibility(View.GONE);
            rl_fragment_me_tjpy.setVisibility(View.GONE);
            v_fragment_fztd.setVisibility(View.GONE);
            iv_fragment_me_user_photo.setImageResource(R.mipmap.iv_me_user_photo);
        }
    }

    /**
     * Sends each tap on by view id. Rows that need a login check Tool.getUser and open intentLogin
     * when it returns null; the kpcs, wddd and wdsc rows also show a login toast first. Settings,
     * question consultation and the about page open without a login check.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_fragment_me_xtsz://系统设置
                Intent intent1 = new Intent(mContext, SettingActivity.class);
                startActivity(intent1);
                break;
            // userLoginSet turns clicking off on the name view for a logged-in user, and the
            // logged-out branches turn it back on.
            case R.id.tv_fragment_me_user_name:
                startActivity(intentLogin);
                break;
            case R.id.rl_fragment_me_wdwt://我的委托
                if (Tool.getUser(mContext) != null) {
                    Intent intent2 = new Intent(mContext, MyDelegationActivity.class);
                    startActivity(intent2);
                } else {
                    startActivity(intentLogin);
                }
                break;
            case R.id.rl_fragment_me_wtzx: //问题咨询
                Intent intent3 = new Intent(mContext, QuestionConsultationActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_fragment_me_gyyp:    //关于优铺

                // Opens the fixed about page in WebViewActivity with sharing turned off.
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("baseUrl", "http://m.shop-portal.example/aboutUP?move=android");
                intent.putExtra("webTitle", "关于优铺");
                intent.putExtra("isH5Source", "tel");
                intent.putExtra("isShare", false);
                startActivity(intent);
                break;
            case R.id.rl_fragment_me_pphy://品牌合伙
                if (Tool.getUser(mContext) != null) {
                    Intent intent4 = new Intent(mContext, NumberVipListActivity.class);
                    startActivity(intent4);
                } else {
                    startActivity(intentLogin);
                }
                break;
            // Opens nothing directly. It tags the request as "fztd", and the code-2 reply then
            // chooses, by the server's current user type, between a dialog, a toast, the team page
            // and an approval check.
            case R.id.rl_fragment_me_fztd://发展团队
                if (Tool.getUser(mContext) != null) {

                    functionType = "fztd";
                    mIMeFPresenter.judgeUserType();
                } else {
                    startActivity(intentLogin);
                }
                break;
            case R.id.rl_fragment_me_wdfb://我的发布
                if (Tool.getUser(mContext) != null) {
                    startActivity(intentMyRelease);
                } else {
                    startActivity(intentLogin);
                }
                break;
            case R.id.rl_fragment_me_tjpy://推荐朋友
                if (Tool.getUser(mContext) != null) {
                    Intent intent6 = new Intent(mContext, WebViewActivity.class);
                    // The link carries the stored user id and the city id from
                    // Tool.getUserAddress. Type 3 is the only user type for which this row is
                    // shown.
                    intent6.putExtra("baseUrl", "http://m.shop-portal.example/recommend?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId() + "&move=android");
                    intent6.putExtra("webTitle", "推荐朋友");
                    intent6.putExtra("isH5Source", "tjpy");
                    intent6.putExtra("type", "tjpy");
                    intent6.putExtra("isShare", false);
                    startActivity(intent6);
                } else {
                    startActivity(intentLogin);
                }
                break;
            case R.id.rl_fragment_me_ky://客源
                if (Tool.getUser(mContext) != null) {
                    Intent intent7 = new Intent(getActivity(), GuestSourceActivity.class);
                    startActivity(intent7);
                } else {
                    startActivity(intentLogin);
                }
                break;
            case R.id.rl_fragment_me_kpcs:
                if (Tool.getUser(mContext) != null) {
                    // Opens the shop-count screen whose remaining count this row shows.
                    startActivity(new Intent(getContext(), LookShopCountActivity.class));
                } else {
                    Toast.makeText(getContext(), "请先去登录~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }

                break;
            case R.id.rl_fragment_me_wddd://我的订单
            {
                if (Tool.getUser(getContext()) != null) {
                    startActivity(new Intent(getContext(), MyOrderActivity.class));
                } else {
                    Toast.makeText(getContext(), "请先去登录~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }
            }

            break;
            case R.id.rl_fragment_me_wdsc://我的收藏
            {
                if (Tool.getUser(getContext()) != null) {
                    startActivity(new Intent(getContext(), MyCollectionActivity.class));
                } else {
                    Toast.makeText(getContext(), "请先去登录~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }
            }

            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, logged in or not. The reply arrives as request code 11 and fills
        // the count text for a logged-in user.
        mILookShopCountAPresenter.shopCheckedRecords("0", "0", Tool.getUserAddressZp(getContext()).getCityId());

        // Logged in: userLoginSet refreshes the name and the rows. Logged out: the name becomes a
        // clickable login prompt and the count text and arrow are hidden, which also clears a
        // count left from an earlier login.
        if (Tool.getUser(mContext) != null) {
            userLoginSet();
        } else {
            tv_fragment_me_user_name.setText("登录/注册");
            tv_fragment_me_user_name.setClickable(true);
            tv_fragment_me_kpcs_count.setVisibility(View.GONE);
            iv_fragment_me_kpcs_go.setVisibility(View.GONE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repeats the onResume name and row refresh when the fragment becomes visible to the user.
        // It does not query the count.
        if (isVisibleToUser) {
            Log.e("userInfo", "-0--------me-------exitUser:" + Tool.getUser(mContext));
            if (Tool.getUser(mContext) != null) {
                userLoginSet();
            } else {
                tv_fragment_me_user_name.setText("登录/注册");
                tv_fragment_me_user_name.setClickable(true);
                tv_fragment_me_kpcs_count.setVisibility(View.GONE);
                iv_fragment_me_kpcs_go.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the account name and lays out the rows again. It uses the stored type unless it
     * already holds the server's type for the same user id. Example: the server replied "2" for
     * user A while A's stored record says "1". With A still stored, the id matches
     * serverTypeUserId, so userTyps stays "2" and the fztd row shows. If user B logs in, B differs
     * from A and the stored type is read again. A null serverTypeUserId never equals an id, so the
     * stored type is read.
     */
    public void userLoginSet() {
        tv_fragment_me_user_name.setText(Tool.getUser(mContext).getData().getAccount());
        tv_fragment_me_user_name.setClickable(false);
        if (!Tool.getUser(mContext).getData().getId().equals(serverTypeUserId)) {
            userTyps = Tool.getUser(mContext).getData().getUserType();
        }
        // Same three branches as in initListener and response, so a change to one layout rule has
        // to be made in all three places.
        if ("3".equals(userTyps)) {
            rl_fragment_me_wdwt.setVisibility(View.GONE);
            v_fragment_wdwt.setVisibility(View.GONE);
            rl_fragment_me_fztd.setVisibility(View.GONE);
            rl_fragment_me_tjpy.setVisibility(View.VISIBLE);
            iv_fragment_me_user_photo.setImageResource(R.mipmap.iv_details_user);
        } else if ("2".equals(userTyps) || "4".equals(userTyps) || "5".equals(userTyps)) {
            rl_fragment_me_fztd.setVisibility(View.VISIBLE);
            v_fragment_fztd.setVisibility(View.VISIBLE);
            rl_fragment_me_tjpy.setVisibility(View.GONE);
            rl_fragment_me_wdwt.setVisibility(View.GONE);
            v_fragment_wdwt.setVisibility(View.GONE);
            iv_fragment_me_user_photo.setImageResource(R.mipmap.iv_details_user);
        } else {
            rl_fragment_me_wdwt.setVisibility(View.GONE);
            v_fragment_wdwt.setVisibility(View.VISIBLE);
            rl_fragment_me_fztd.setVisibility(View.GONE);
            rl_fragment_me_tjpy.setVisibility(View.GONE);
            iv_fragment_me_user_photo.setImageResource(R.mipmap.iv_me_user_photo);
        }
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 2:
                // This local userType hides the field of the same name. It holds the server's
                // current type for the logged-in user.
                String userType = JSONObject.parseObject((String) data, UserTokenInfoEntity.class).getData().getUserType();
                // functionType sets the meaning of the reply: "fztd" comes from a tap, "userType"
                // from initListener. For "fztd", type 1 gets the agent-permission dialog, 4 or 5 a
                // no-permission toast, 2 the team page, and 3 an approval-status query whose
                // answer returns as code 3. Any other type does nothing.
                if (functionType.equals("fztd")) {
                    if (userType.equals("1")) {
                        showDialogReleaseYes("发展团队");
                    } else if (userType.equals("4") || userType.equals("5")) {
                        Toast.makeText(mContext, "暂无权限", Toast.LENGTH_SHORT).show();
                    } else if (userType.equals("2")) {
                        intentDevelopmentTeam.putExtra("type", "fztd");
                        intentDevelopmentTeam.putExtra("baseUrl", "http://m.shop-portal.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        intentDevelopmentTeam.putExtra("shareUrl", "http://m.shop-portal.example/login?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        startActivity(intentDevelopmentTeam);
                    } else if (userType.equals("3")) {
                        mIMeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    }
                } else if ("userType".equals(functionType)) {
                    // Keeps the server's type and the user id it belongs to, so later userLoginSet
                    // calls for the same user don't fall back to the stored type.
                    userTyps = userType;
                    serverTypeUserId = JSONObject.parseObject((String) data, UserTokenInfoEntity.class).getData().getId();
                    if ("3".equals(userTyps)) {
                        rl_fragment_me_wdwt.setVisibility(View.GONE);
                        v_fragment_wdwt.setVisibility(View.GONE);
                        rl_fragment_me_fztd.setVisibility(View.GONE);
                        rl_fragment_me_tjpy.setVisibility(View.VISIBLE);
                        iv_fragment_me_user_photo.setImageResource(R.mipmap.iv_details_user);
                    } else if ("2".equals(userTyps) || "4".equals(userTyps) || "5".equals(userTyps)) {
                        rl_fragment_me_fztd.setVisibility(View.VISIBLE);
                        v_fragment_fztd.setVisibility(View.VISIBLE);
                        rl_fragment_me_tjpy.setVisibility(View.GONE);
                        rl_fragment_me_wdwt.setVisibility(View.GONE);
                        v_fragment_wdwt.setVisibility(View.GONE);
                        iv_fragment_me_user_photo.setImageResource(R.mipmap.iv_details_user);
                    } else {
                        rl_fragment_me_wdwt.setVisibility(View.GONE);
                        v_fragment_wdwt.setVisibility(View.VISIBLE);
                        rl_fragment_me_fztd.setVisibility(View.GONE);
                        rl_fragment_me_tjpy.setVisibility(View.GONE);
                        iv_fragment_me_user_photo.setImageResource(R.mipmap.iv_me_user_photo);
                    }
                }
                break;
            // Shows the reply text and sends the user to the login screen with a new intent.
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, LoginAllActivity.class);
                startActivity(intent);
                break;
            // Codes 102 and 1022 only show the reply text.
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            // Answer to selectApproveStatus for a type-3 user. signFlag "1" opens the same team
            // page as type 2; any other value offers company authentication through a dialog.
            case 3:
                UserAppRoveEntity userAppRoveEntity = JSONObject.parseObject((String) data, UserAppRoveEntity.class);
                if (userAppRoveEntity.getSignFlag().equals("1")) {
                    intentDevelopmentTeam.putExtra("type", "fztd");
                    intentDevelopmentTeam.putExtra("baseUrl", "http://m.shop-portal.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                    intentDevelopmentTeam.putExtra("shareUrl", "http://m.shop-portal.example/login?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                    startActivity(intentDevelopmentTeam);
                } else {
                    showDialogReleaseYesQs();
                }
                break;
            case 11:
                // The reply is parsed even when logged out but bound only for a logged-in user, so
                // the count stays hidden after logout.
                shopCheckRecordEntity = JSONObject.parseObject((String) data, ShopCheckRecordEntity.class);
                if (Tool.getUser(mContext) != null) {
                    initViewDataBind(shopCheckRecordEntity);
                }
                break;
        }
    }

    /**
     * Shows the remaining count. Example: a count of 3 gives the text "今日剩余 3 次", and the same "3"
     * is handed to TextColorHelper.getTextSpan with color_ff7700 as the part to mark.
     */
    private void initViewDataBind(ShopCheckRecordEntity shopCheckRecordEntity) {
        //设置提示内容
        tv_fragment_me_kpcs_count.setVisibility(View.VISIBLE);
        String[] strings = {shopCheckRecordEntity.getCount() + ""};
        String contents = "今日剩余 " + shopCheckRecordEntity.getCount() + " 次";
        tv_fragment_me_kpcs_count.setText(TextColorHelper.getTextSpan(getContext(), getContext().getResources().getColor(R.color.color_ff7700), contents, strings));
    }


    /**
     * Tells the user that agents hold the named right. The name is passed as the marked part of
     * the message. Only the close area or the button dismisses the dialog, and the button also
     * opens the agent entry screen.
     */
    private void showDialogReleaseYes(String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);    //先得到构造器
        View view = View.inflate(mContext, R.layout.dialog_release_user, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        RelativeLayout rl_dialog_close = view.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = view.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = view.findViewById(R.id.btn_dialog_just);
        String[] highlights = {name};
        String msg = "经纪人有权限" + name;
        // The title view is hidden, so the message is the only text.
        tv_dialog_title.setVisibility(View.GONE);
        btn_dialog_just.setText("经纪人入口 >");
        tv_dialog_msg.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), msg, highlights));
        btn_dialog_just.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intentAgent);
                dialog.dismiss();
            }
        });
        rl_dialog_close.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        // With setCancelable(false), the back key and taps outside the dialog don't close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shown when a type-3 user's signFlag is not "1". Cancel only closes the dialog. Go opens
     * company authentication and then closes it. Neither the back key nor an outside tap closes
     * it.
     */
    private void showDialogReleaseYesQs() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);    //先得到构造器
        View view = View.inflate(mContext, R.layout.dialog_ht, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        TextView tv_dialog_cancel = view.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_go = view.findViewById(R.id.tv_dialog_go);
        tv_dialog_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(intentCompantAuthentication);
                dialog.dismiss();
            }
        });
        tv_dialog_cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
