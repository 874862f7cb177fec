/*
 * Builds the work tab: a set of entries that each open a listing, follow-up, entrust, team,
 * project or contract screen, plus two publish buttons that go through the presenter first. A
 * publish press records its kind in strType and asks the presenter for the user type. The
 * presenter answers through response(): reqId 222 starts the approval-status lookup, and reqId 333
 * decides between opening the publish screen at once and showing the sign-contract dialog. The
 * intents are built once in initEvent and reused on every click, so they are null until initEvent
 * has run.
 */
package com.up.upcbmls.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.tsign.h5plus.TsignH5Plus;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.WorkFPresenterImpl;
import com.up.upcbmls.presenter.inter.IWorkFPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.BusinessActivity;
import com.up.upcbmls.view.activity.CompantAuthenticationActivity;
import com.up.upcbmls.view.activity.ContractListActivity;
import com.up.upcbmls.view.activity.ContractManagementActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MyReleaseFollowUpOfficeActivity;
import com.up.upcbmls.view.activity.MyReleaseFollowUpShopActivity;
import com.up.upcbmls.view.activity.MyReleaseFollowUpUserActivityNew;
import com.up.upcbmls.view.activity.MyReleaseHouseAllActivity;
import com.up.upcbmls.view.activity.MyTeamActivity;
import com.up.upcbmls.view.activity.MyWtFyKyListActivity;
import com.up.upcbmls.view.activity.ReleaseHouseAllActivity;
import com.up.upcbmls.view.activity.ReleaseUserAllActivity;
import com.up.upcbmls.view.activity.UserAuthenticationActivity;
import com.up.upcbmls.view.inter.IWorkFView;

/**
 * Description:工作tab
 */

public class WorkFragment extends BaseFragment implements View.OnClickListener, IWorkFView {

    @BindView(R.id.ll_work_fbdsp)
    LinearLayout ll_work_fbdsp;//房源--发布的商铺
    @BindView(R.id.ll_work_gjdsp)
    LinearLayout ll_work_gjdsp;//房源--跟进的商铺
    @BindView(R.id.ll_work_fbdxzl)
    LinearLayout ll_work_fbdxzl;//房源--发布的写字楼
    @BindView(R.id.ll_work_gjdxzl)
    LinearLayout ll_work_gjdxzl;//房源--跟进的写字楼
    @BindView(R.id.ll_work_wtfy)
    LinearLayout ll_work_wtfy;//委托房源
    @BindView(R.id.ll_work_fbdky)
    LinearLayout ll_work_fbdky;//客源--发布的客源
    @BindView(R.id.ll_work_gjdky)
    LinearLayout ll_work_gjdky;//客源--跟进的客源
    @BindView(R.id.ll_work_wtky)
    LinearLayout ll_work_wtky;//委托客源
    @BindView(R.id.ll_work_gltd)
    LinearLayout ll_work_gltd;//管理团队
    @BindView(R.id.ll_work_dzq)
    LinearLayout ll_work_dzq;//电子签
    @BindView(R.id.btn_fragment_work_fyfb)
    Button btn_fragment_work_fyfb;
    @BindView(R.id.btn_fragment_work_kyfb)
    Button btn_fragment_work_kyfb;
    @BindView(R.id.ll_work_wdxm)
    LinearLayout ll_work_wdxm;//我的项目
    @BindView(R.id.ll_work_gsgl_all)
    LinearLayout ll_work_gsgl_all;

    /**
     * Created in initEvent with this fragment as its view. fetchData and both publish buttons call
     * judgeUserType on it, and its results come back through response().
     */
    private IWorkFPresenter mIWorkFPresenter;
    /**
     * Launch intents reused for every click, one per target screen. Extras put on them persist
     * between clicks, and a later putExtra with the same key replaces the earlier value.
     */
    Intent intentMyReleaseFollowUpShop;
    Intent intentMyReleaseHouseAll;
    Intent intentMyReleaseFollowUpOffice;
    Intent intentMyReleaseFollowUpUser;
    Intent intentWtFyKy;
    Intent intentUserAll;
    Intent intentHomeAll;
    Intent intentCompantAuthentication;
    Intent intentUserAuthenticationGr;

    private String isFirstUsertype = "";//0租客、1客户、2经纪人、3机构、4分公司、5房东
    /**
     * Holds "fbfy" or "fbky", set by whichever publish button was pressed last. response and the
     * dialog read it to choose intentHomeAll or intentUserAll. While it is still empty, a reqId
     * 222 reply starts no approval lookup.
     */
    private String strType = "";
    /**
     * Copied from the reqId 222 reply and later passed to the dialog as functionType, where it
     * chooses personal or company authentication.
     */
    private String userTypes = "";//是房源还是客源的用户身份信息

    /**
     * Creates the presenter and every reusable intent against mContext. onClick and response use
     * these fields without null checks.
     */
    @Override
    protected void initEvent() {
        mIWorkFPresenter = new WorkFPresenterImpl(this);
        intentMyReleaseFollowUpShop = new Intent(mContext,MyReleaseFollowUpShopActivity.class);
        intentMyReleaseHouseAll = new Intent(mContext,MyReleaseHouseAllActivity.class);
        intentMyReleaseFollowUpOffice = new Intent(mContext,MyReleaseFollowUpOfficeActivity.class);
        intentMyReleaseFollowUpUser = new Intent(mContext,MyReleaseFollowUpUserActivityNew.class);
        intentWtFyKy = new Intent(mContext,MyWtFyKyListActivity.class);
        intentUserAll = new Intent(mContext,ReleaseUserAllActivity.class);
        intentHomeAll = new Intent(mContext,ReleaseHouseAllActivity.class);
        intentCompantAuthentication = new Intent(mContext,CompantAuthenticationActivity.class);
        intentUserAuthenticationGr = new Intent(mContext,UserAuthenticationActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {
        ll_work_fbdsp.setOnClickListener(this);
        ll_work_gjdsp.setOnClickListener(this);

        ll_work_fbdxzl.setOnClickListener(this);
        ll_work_gjdxzl.setOnClickListener(this);

        ll_work_wtfy.setOnClickListener(this);

        ll_work_fbdky.setOnClickListener(this);
        ll_work_gjdky.setOnClickListener(this);

        ll_work_wtky.setOnClickListener(this);

        ll_work_gltd.setOnClickListener(this);

        btn_fragment_work_fyfb.setOnClickListener(this);
        btn_fragment_work_kyfb.setOnClickListener(this);

        ll_work_wdxm.setOnClickListener(this);
        ll_work_dzq.setOnClickListener(this);
    }

    /**
     * On first entry strType is still empty, so the reply to this call stops at reqId 222 without
     * a follow-up request.
     */
    @Override
    protected void fetchData() {
        //进入工作页面去获取用户身份
        mIWorkFPresenter.judgeUserType();
    }


    /**
     * Most entries simply start a screen. The two publish buttons instead set strType and query
     * the presenter, so their screen opens only later, from response or from the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_work_fbdsp:
                // The shop and office entries share one intent and differ only in the "source"
                // extra, which each click overwrites.
                intentMyReleaseHouseAll.putExtra("source","sp");
                startActivity(intentMyReleaseHouseAll);
                break;
            case R.id.ll_work_gjdsp:
                intentMyReleaseFollowUpShop.putExtra("type","follow");
                startActivity(intentMyReleaseFollowUpShop);
                break;
            case R.id.ll_work_fbdxzl:
                intentMyReleaseHouseAll.putExtra("source","xzl");
                startActivity(intentMyReleaseHouseAll);
                break;
            case R.id.ll_work_gjdxzl:
                intentMyReleaseFollowUpOffice.putExtra("type","follow");
                startActivity(intentMyReleaseFollowUpOffice);
                break;

            case R.id.ll_work_wtfy:
                intentWtFyKy.putExtra("type","fy");
                startActivity(intentWtFyKy);
                break;
            case R.id.btn_fragment_work_fyfb:
                strType = "fbfy";
                mIWorkFPresenter.judgeUserType();//获取用户信息
                break;
            case R.id.ll_work_fbdky:
                intentMyReleaseFollowUpUser.putExtra("type","release");
                startActivity(intentMyReleaseFollowUpUser);
                break;
            case R.id.ll_work_gjdky:
                // Starts the contract management screen through the host activity rather than
                // through mContext.
                Intent intent  = new Intent(getActivity(),ContractManagementActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_work_wtky:
                intentWtFyKy.putExtra("type","ky");
                startActivity(intentWtFyKy);
                break;
            case R.id.btn_fragment_work_kyfb:
                strType = "fbky";
                mIWorkFPresenter.judgeUserType();//获取用户信息
                break;
            case R.id.ll_work_gltd:
                startActivity(new Intent(mContext, MyTeamActivity.class));
                break;
            case R.id.ll_work_wdxm:
                BusinessActivity.launchActivity(getActivity());
                break;
            case R.id.ll_work_dzq:
                Intent intent1= new Intent(getActivity(),ContractListActivity.class);
                intent1.putExtra("contractType","1");
                getActivity().startActivity(intent1);
                break;
        }
    }

    /**
     * Supplies nothing: every reqId yields null.
     */
    @Override
    public <T> T request(int reqId) {
        return null;
    }

    /**
     * Dispatches presenter results by reqId. 102 and 1022 only show data as a toast, 202 shows it
     * and opens the login screen, and 222 and 333 carry JSON strings that drive the publish flow.
     * For 102, 222, 333 and 1022, data is cast to String.
     */
    @Override
    public <T> void response(T data, int reqId) {
        switch (reqId){
            case 102:
                Toast.makeText(mContext,(String)data,Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext,""+data,Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext,LoginAllActivity.class));
                break;
            case 222:
                // data must be a JSON string; the user type is read from its nested data object.
                UserTokenInfoEntity loginEntityTemp = JSONObject.parseObject((String) data, UserTokenInfoEntity.class);
                String userType = loginEntityTemp.getData().getUserType();
                if (strType.equals("fbfy") || strType.equals("fbky")){
                    // The approval lookup uses the user id stored locally through Tool.getUser,
                    // not anything from this reply. The reply only supplies userTypes for the
                    // dialog.
                    mIWorkFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());//获取用户审核状态
                    //获取用户类型
                    userTypes = userType;
                }
                break;
            case 333:
                // signFlag selects the outcome. "0" shows the dialog with numType "0" and no url.
                // "1" opens the publish screen for strType at once. "2" shows the dialog with the
                // returned url. Any other flag does nothing. Example: after the 客源 publish button
                // (strType "fbky"), a signFlag of "1" starts intentUserAll.
                UserAppRoveEntity userAppRoveEntity  = JSONObject.parseObject((String) data,UserAppRoveEntity.class);
                if(userAppRoveEntity.getSignFlag().equals("0")){//未审核
                    showDialogReleaseYess(userTypes,"0","");
                }else if(userAppRoveEntity.getSignFlag().equals("1")){//已审
                    if (strType.equals("fbfy")){
                        startActivity(intentHomeAll);
                    }else if(strType.equals("fbky")){
                        startActivity(intentUserAll);
                    }
                }else if(userAppRoveEntity.getSignFlag().equals("2")){//审核不通过
                    showDialogReleaseYess(userTypes,"2",userAppRoveEntity.getUrl());
                }
                break;
            case 1022:
                Toast.makeText(mContext,(String)data,Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 需要签署合同提示dialog
     */
    private void showDialogReleaseYess(String functionType, String numType, String url) {
        Log.e("dialogRelease","-----------------chufa");
        // The dialog uses the dialog_release_house layout with its own title, message and two
        // TextView buttons instead of the builder's buttons. Both click handlers capture
        // functionType, numType and url.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        View contentView = View.inflate(getActivity(), R.layout.dialog_release_house, null);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_commit = contentView.findViewById(R.id.tv_dialog_shop_details_commit);
        TextView tv_dialog_shop_details_cancel = contentView.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_title = contentView.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = contentView.findViewById(R.id.tv_dialog_msg);
        tv_dialog_title.setText("温馨提示");
        tv_dialog_shop_details_cancel.setText("直接发房源");
        tv_dialog_shop_details_commit.setText("去签署");
        tv_dialog_msg.setText("为保证房/客源的真实性，需要签署合同");
        // Skips signing and opens the same publish screen an approved user gets. If strType is
        // neither value, the tap does nothing and the dialog stays open.
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strType.equals("fbfy")){
                    startActivity(intentHomeAll);
                    dialog.dismiss();
                }else if(strType.equals("fbky")){
                    startActivity(intentUserAll);
                    dialog.dismiss();
                }
            }
        });
        tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // numType "2" arises only from signFlag "2", so the url from that reply opens in
                // the TsignH5Plus page titled 实名认证.
                if (numType.equals("2")){//审核不通过
                    TsignH5Plus.loadUrl(getActivity(), "实名认证", url);
                }else {
                    // Otherwise the user type picks personal or company authentication. For any
                    // other type the dialog is already dismissed and nothing opens. Example: user
                    // type "4" goes to intentCompantAuthentication.
                    if(functionType.equals("2") || functionType.equals("5")){//个人
                        startActivity(intentUserAuthenticationGr);
                    }else if(functionType.equals("3") || functionType.equals("4")){//机构
                        startActivity(intentCompantAuthentication);
                    }
                }
            }
        });
        // With cancel disabled, the back key cannot close the dialog, so the user leaves only
        // through one of the two TextViews.
        dialog.setCancelable(false);
        dialog.show();
    }
}
