/*
 * Shows a work panel with three tappable rows: two open other screens, and the third runs a
 * camera-permission check before opening a QR capture screen. initView points all three rows at
 * onClick, which picks an action by view id. The scan path runs from startQrCode to getpermission,
 * then into PermissionsUtils, and ends in one of the two callbacks held in permissionsResult. The
 * blocking dialog shown at the start of that path is kept in the shared dialog field, and
 * whichever callback runs dismisses it.
 */
package com.up.upcbmls.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.google.activity.CaptureActivity;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.view.activity.ActivityListActivity;
import com.up.upcbmls.view.activity.MyActivityActivity;

public class ActivityFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.ll_work_fbdsp)
    LinearLayout LinearLayout;

    @BindView(R.id.ll_work_fbdxzl)
    LinearLayout ll_work_fbdxzl;
    @BindView(R.id.ll_work_wdxm)
    LinearLayout ll_work_wdxm;




    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

        // All three rows share this fragment as their listener, and onClick tells them apart by
        // view id.
        LinearLayout.setOnClickListener(this);
        ll_work_fbdxzl.setOnClickListener(this);
        ll_work_wdxm.setOnClickListener(this);

    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_activity;
    }



    @Override
    public void onClick(View view) {
        Intent intent=null;
        // An id with no case does nothing, and intent stays null.
        switch (view.getId()){
            case R.id.ll_work_fbdsp:
                intent=new Intent(getActivity(), ActivityListActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_work_fbdxzl:
                startQrCode();
                break;
            case R.id.ll_work_wdxm:
                intent=new Intent(getActivity(), MyActivityActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    private void startQrCode() {
        getpermission();
    }

    /**
     * Set by showDialogPhone and dismissed by both permission callbacks, so it has to be assigned
     * before either callback can run.
     */
    AlertDialog dialog;

    /**
     * 监听回调
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {

        @Override
        public void passPermissons() {
            dialog.dismiss();
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            // 11002 is the request code under which the capture screen's result is reported.
            startActivityForResult(intent, 11002);
        }

        @Override
        public void forbitPermissons() {
            dialog.dismiss();
            Toast.makeText(getActivity(), "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 检查权限
     */
    private void getpermission() {
        // The dialog is shown before the check starts, so the dialog field is already set even if
        // a callback fires at once.
        showDialogPhone();
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // This is a static field, so the value stays set for every later check too.
        PermissionsUtils.showSystemSetting = true;
        PermissionsUtils.getInstance().chekPermissions(getActivity(), permissions, permissionsResult);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on to the same PermissionsUtils instance that the check in
        // getpermission was started through.
        PermissionsUtils.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    public void showDialogPhone(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        //将自己的布局置入对话框中
        View inflate = View.inflate(mContext, R.layout.dialog_first_syti, null);
        builder.setView(inflate);
        dialog = builder.create();
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        // Starts from the window's current attributes, so gravity is the only setting that
        // changes.
        attributes.copyFrom(dialog.getWindow().getAttributes());
        attributes.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(attributes);
        //设置点击屏幕或物理返回键，dialog不消失
        dialog.setCancelable(false);
        //显示
        dialog.show();
    }
}
