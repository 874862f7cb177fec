/*
 * Shows the details of a signed contract for an order number taken from the launching intent.
 * initEvent creates the presenter and a loading dialog, then asks the presenter for the order
 * through findManyUser. The result comes back through response with flag 1 as a JSON string, which
 * fastjson parses into QyInfoDetailsEntity. Project type "2" or "4" selects QyInfoAddUserAdapter
 * for the people list and any other type selects QyInfoAddUserTwoAdapter; both paths fill the same
 * fields, attach the picture strip and close the loading dialog. A shared touch listener keeps
 * horizontal drags on the picture strip away from its parent while letting vertical drags go to
 * the parent.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.QyDetailsListPzAdapter;
import com.up.upcbmls.adapter.QyInfoAddUserAdapter;
import com.up.upcbmls.adapter.QyInfoAddUserTwoAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.QyInfoDetailsEntity;
import com.up.upcbmls.presenter.impl.QyInfoDetailsAPresenterImpl;
import com.up.upcbmls.presenter.inter.IQyInfoDetailsAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.inter.IQyInfoDetailsAView;

import java.io.Serializable;

/**
 * 签约详情页
 */

public class QyInfoDetailsActivity extends BaseActivity implements View.OnClickListener, IQyInfoDetailsAView {


    @BindView(R.id.mlv_add_user)
    MYListView mlv_add_user;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.et_activity_entry_contract_project_name)
    EditText et_activity_entry_contract_project_name;
    @BindView(R.id.et_activity_entry_contract_project_no)
    EditText et_activity_entry_contract_project_no;
    @BindView(R.id.et_activity_entry_contract_project_qylx)
    EditText et_activity_entry_contract_project_qylx;
    @BindView(R.id.et_activity_entry_contract_project_price)
    EditText et_activity_entry_contract_project_price;
    @BindView(R.id.tv_e_c_qyrq)
    TextView tv_e_c_qyrq;
    @BindView(R.id.tv_details_bz)
    TextView tv_details_bz;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.et_activity_entry_contract_project_price_all)
    EditText et_activity_entry_contract_project_price_all;
    @BindView(R.id.hztlv_include_details_lcpm)
    HorizontalListView hztlv_include_details_lcpm;


    /**
     * Created in initEvent with this activity as its view; results come back through response.
     */
    private IQyInfoDetailsAPresenter mIQyInfoDetailsAPresenter;
    /**
     * Created in initEvent and closed once the order data has been bound to the views.
     */
    Dialog mDialog;


    @Override
    protected int getLayout() {
        return R.layout.activity_qy_info_details;
    }

    @Override
    protected void initEvent() {
        mIQyInfoDetailsAPresenter = new QyInfoDetailsAPresenterImpl(this);
        tv_app_title_title.setText("签约详情");
        rl_app_title_return.setOnClickListener(this);
        mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        // Without an "orderNo" extra no request is made, so the fields stay empty and the loading
        // dialog is never closed here.
        if (getIntent().getStringExtra("orderNo") != null) {

            String orderNo = getIntent().getStringExtra("orderNo");
            mIQyInfoDetailsAPresenter.findManyUser(orderNo);
        }

    }

    /**
     * Returns null for every flag.
     */
    @Override
    public <T> T request(int flag) {
        return null;
    }

    @Override
    public <T> void response(T data, int flag) {
        // Only flag 1 is handled; other flags are ignored.
        if (flag == 1) {
            // The data must be a JSON string for this flag; any other type fails the cast.
            final QyInfoDetailsEntity entity = JSONObject.parseObject((String) data, QyInfoDetailsEntity.class);
            // The project order and its type must be non-null here. Example: type "4" takes the
            // first branch, type "3" takes the second.
            if (entity.getProjectOrder().getProjectType().equals("2") || entity.getProjectOrder().getProjectType().equals("4")) {

           initDataViewBindOne(entity);
            } else {
                initDataViewBind(entity);
            }
        }
    }

    /**
     * Matches initDataViewBind except for the adapter used for the people list.
     */
    private void initDataViewBindOne(final QyInfoDetailsEntity entity) {
        QyInfoAddUserAdapter qyInfoAddUserAdapter = new QyInfoAddUserAdapter(QyInfoDetailsActivity.this, entity.getProjectOrder().getListUser());
        mlv_add_user.setAdapter(qyInfoAddUserAdapter);
        //签约项目名称
        et_activity_entry_contract_project_name.setText(entity.getProjectOrder().getProjectName());
        //房屋编号
        et_activity_entry_contract_project_no.setText(entity.getProjectOrder().getRoomNo());
        //签约类型
        et_activity_entry_contract_project_qylx.setText(entity.getProjectOrder().getProjectTypeName());
        //签约价格
        et_activity_entry_contract_project_price.setText(entity.getProjectOrder().getPrice());
        //签约日期
        tv_e_c_qyrq.setText(entity.getProjectOrder().getSignTime());
        // This field receives the order's acreage value.
        et_activity_entry_contract_project_price_all.setText(entity.getProjectOrder().getAcreage());
        //备注
        tv_details_bz.setText(entity.getProjectOrder().getDescription());
        //流程凭证
        QyDetailsListPzAdapter qyDetailsListPzAdapter = new QyDetailsListPzAdapter(QyInfoDetailsActivity.this, entity.getProjectOrder().getPicList());
        hztlv_include_details_lcpm.setAdapter(qyDetailsListPzAdapter);
        // Shares the activity-level touch listener, so the strip and its parent split drags by
        // direction.
        hztlv_include_details_lcpm.setOnTouchListener(onTouchListener);
        hztlv_include_details_lcpm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(mContext, BigImageActivity.class);
                // The whole picture list is passed so the viewer can page through it; the cast
                // requires the list instance to be serializable.
                mIntent.putExtra("url", (Serializable) entity.getProjectOrder().getPicList());
                mIntent.putExtra("type", "brandDetails");
                // The tag is one-based: tapping the third picture (position 2) sends "3".
                mIntent.putExtra("tag", String.valueOf(position + 1));
                startActivity(mIntent);
            }
        });
        // Closing here, after all views are filled, keeps the loading dialog up until the data is
        // visible.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    /**
     * Used for every project type other than "2" and "4"; differs from initDataViewBindOne only in
     * the people-list adapter.
     */
    private void initDataViewBind(final QyInfoDetailsEntity entity) {
        QyInfoAddUserTwoAdapter qyInfoAddUserTwoAdapter = new QyInfoAddUserTwoAdapter(QyInfoDetailsActivity.this, entity.getProjectOrder().getListUser());
        mlv_add_user.setAdapter(qyInfoAddUserTwoAdapter);
        //签约项目名称
        et_activity_entry_contract_project_name.setText(entity.getProjectOrder().getProjectName());
        //房屋编号
        et_activity_entry_contract_project_no.setText(entity.getProjectOrder().getRoomNo());
        //签约类型
        et_activity_entry_contract_project_qylx.setText(entity.getProjectOrder().getProjectTypeName());
        //签约价格
        et_activity_entry_contract_project_price.setText(entity.getProjectOrder().getPrice());
        //签约日期
        tv_e_c_qyrq.setText(entity.getProjectOrder().getSignTime());
        et_activity_entry_contract_project_price_all.setText(entity.getProjectOrder().getAcreage());
        //备注
        tv_details_bz.setText(entity.getProjectOrder().getDescription());
        //流程凭证
        QyDetailsListPzAdapter qyDetailsListPzAdapter = new QyDetailsListPzAdapter(QyInfoDetailsActivity.this, entity.getProjectOrder().getPicList());
        hztlv_include_details_lcpm.setAdapter(qyDetailsListPzAdapter);
        hztlv_include_details_lcpm.setOnTouchListener(onTouchListener);
        hztlv_include_details_lcpm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(mContext, BigImageActivity.class);
                mIntent.putExtra("url", (Serializable) entity.getProjectOrder().getPicList());
                mIntent.putExtra("type", "brandDetails");
                mIntent.putExtra("tag", String.valueOf(position + 1));
                startActivity(mIntent);
            }
        });

        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back control is handled; other clicks are ignored.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    /**
     * Last touch position, kept between events so each move can be compared with the one before
     * it; shared by every view using onTouchListener.
     */
    private int mLastX;
    private int mLastY;
    /**
     * Public and shared by both bind paths; it changes only the parent's interception, not the
     * view's own handling.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int x = (int) event.getX();

            int y = (int) event.getY();

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    // On press the parent is told not to intercept, so the strip sees the start of
                    // every gesture.
                    v.getParent()

                            .requestDisallowInterceptTouchEvent(true);

                    break;

                case MotionEvent.ACTION_MOVE:

                    // Movement since the previous event. Example: last (100, 200), now (130, 210)
                    // gives deltaX 30 and deltaY 10, so the drag counts as horizontal and the
                    // parent stays blocked.
                    int deltaX = x - mLastX;

                    int deltaY = y - mLastY;

                    // Only a clearly vertical step releases the parent, e.g. deltaX 5 and deltaY
                    // 20; equal deltas take the else branch and keep the parent blocked.
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {

                        v.getParent()

                                .requestDisallowInterceptTouchEvent(false);

                    } else {

                        v.getParent()

                                .requestDisallowInterceptTouchEvent(true);

                    }

                    break;

            }

            // Stored after every event type, so the next press starts from the last known
            // position.
            mLastX = x;

            mLastY = y;

            // Returning false leaves the event to the view's own handling, so scrolling and item
            // clicks still work.
            return false;


        }

    };

}
