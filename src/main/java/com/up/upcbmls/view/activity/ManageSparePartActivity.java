/*
 * Shows the spare-part voucher pictures of one order in a swipeable pager, with up to three
 * picture groups chosen by buttons, and opens a screen for adding pictures. initEvent reads the
 * order number, project type and manager type from the launching intent, labels and hides the
 * group buttons, and creates the presenter. Every onResume asks the presenter for the order's
 * pictures, and response with code 1 clears the three URL lists and passes the entity to
 * initDataViewBind. That method fills the lists, pads empty ones with a default photo and shows
 * the first group. The buttons then switch the pager between groups through initData, initData2
 * and initData3, which also set bjType for the add-picture screen.
 */
package com.up.upcbmls.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.ManageSparePartEntity;
import com.up.upcbmls.presenter.impl.ManageSparePartAPresenterImpl;
import com.up.upcbmls.presenter.inter.IManageSparePartAPresenter;
import com.up.upcbmls.util.StatusBarUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.bigimg.PhotoView;
import com.up.upcbmls.view.inter.IManageSparePartAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理配件
 */

public class ManageSparePartActivity extends BaseActivity implements View.OnClickListener, IManageSparePartAView {

    Activity activity;

    @BindView(R.id.rl_app_title_all)
    RelativeLayout rl_app_title_all;
    @BindView(R.id.tv_activity_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.iv_app_title_left_return)
    ImageView iv_app_title_left_return;

    @BindView(R.id.head_viewPager)
    ViewPager head_viewPager;
    /**
     * Not bound by Butter Knife. Each instantiateItem call overwrites it with the page it just
     * built, so after the pager creates neighbouring pages it refers to the page built last, not
     * necessarily the visible one.
     */
    PhotoView imageView;
    @BindView(R.id.tv_activity_manage_spare_part_num)
    TextView tv_activity_manage_spare_part_num;
    @BindView(R.id.btn_activity_manager_spare_part_commit)
    Button btn_activity_manager_spare_part_commit;

    /**
     * 凭证类型按钮
     */
    @BindView(R.id.btn_m_s_p_dfpz)
    Button btn_m_s_p_dfpz;
    @BindView(R.id.btn_m_s_p_yxpz)
    Button btn_m_s_p_yxpz;
    @BindView(R.id.btn_m_s_p_qypz)
    Button btn_m_s_p_qypz;

    /**
     * Created in initEvent and used in onResume to request pictures, so initEvent must have run
     * before the first onResume.
     */
    private IManageSparePartAPresenter mIManageSparePartAPresenter;

    /**
     * Null until the first response with request code 1; the group buttons check it and do nothing
     * while it is null.
     */
    ManageSparePartEntity manageSparePartEntity;
    /**
     * Picture URLs of the first group (index 0 of the entity's picture list). initDataViewBind
     * replaces it with that group's path list and adds Constants.DEFAULT_PHOTO when it ends up
     * empty, so the pager always has at least one page.
     */
    List<String> urlList = new ArrayList<>();
    /**
     * Same as urlList, for the second group (index 1).
     */
    List<String> urlList2 = new ArrayList<>();
    /**
     * Same as urlList, for the third group (index 2).
     */
    List<String> urlList3 = new ArrayList<>();
    /**
     * Order number from the "orderNo" extra, sent to the presenter on each resume.
     */
    String orderNo = "";

    /**
     * 项目类型，1 则意向凭证变为认购凭证
     */
    String projectType = "";

    /**
     * 管理类型，决定可见的凭证按钮
     */
    String managerType = "";

    /**
     * 图片ID
     */
    private String bjType = "1";


    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTextColor(this, true);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.font_black));//设置状态栏颜色
    }


    @Override
    protected int getLayout () {
        activity = this;
        return R.layout.activity_manage_spare_part;
    }

    @Override
    protected void initEvent () {
        tv_app_title_title.setText("管理备件");
        tv_app_title_title.setTextColor(getResources().getColor(R.color.white));
        iv_app_title_left_return.setImageResource(R.mipmap.app_return_white);


        // projectType and managerType are dereferenced right below with equals and switch, so
        // callers must supply both extras.
        orderNo = getIntent().getStringExtra("orderNo");
        projectType = getIntent().getStringExtra("projectType");
        managerType = getIntent().getStringExtra("managerType");

        // Any value other than "1", including an empty one, keeps the intention voucher label.
        if (projectType.equals("1")) {
            btn_m_s_p_yxpz.setText("认购凭证");
        } else {
            btn_m_s_p_yxpz.setText("意向凭证");
        }

        // "3" shows only the first button, "4" the first two, and "5", "6" and "7" all three, with
        // "6" falling through to "7". Any other value leaves the visibility defined in the layout.
        switch (managerType) {

            case "3":
                btn_m_s_p_dfpz.setVisibility(View.VISIBLE);

                btn_m_s_p_yxpz.setVisibility(View.GONE);
                btn_m_s_p_qypz.setVisibility(View.GONE);
                break;

            case "4":
                btn_m_s_p_dfpz.setVisibility(View.VISIBLE);
                btn_m_s_p_yxpz.setVisibility(View.VISIBLE);

                btn_m_s_p_qypz.setVisibility(View.GONE);
                break;

            case "5":
                btn_m_s_p_dfpz.setVisibility(View.VISIBLE);
                btn_m_s_p_yxpz.setVisibility(View.VISIBLE);
                btn_m_s_p_qypz.setVisibility(View.VISIBLE);
                break;

            case "6":

            case "7":
                btn_m_s_p_dfpz.setVisibility(View.VISIBLE);
                btn_m_s_p_yxpz.setVisibility(View.VISIBLE);
                btn_m_s_p_qypz.setVisibility(View.VISIBLE);

                break;

        }

        // Created after the views are prepared and before any onResume request uses it.
        mIManageSparePartAPresenter = new ManageSparePartAPresenterImpl(this);

        // All five clickable views share onClick, which branches on the view id.
        btn_m_s_p_dfpz.setOnClickListener(this);
        btn_m_s_p_yxpz.setOnClickListener(this);
        btn_m_s_p_qypz.setOnClickListener(this);
        rl_app_title_return.setOnClickListener(this);
        btn_activity_manager_spare_part_commit.setOnClickListener(this);

    }


    @Override
        public void onClick (View v) {

        switch (v.getId()) {


            // Opens the add-picture screen with bjType as the "id" extra. This is the id of the
            // group on screen once data has loaded, or the initial "1" before the first response.
            case R.id.btn_activity_manager_spare_part_commit:
                //提交新的图片
                Intent intent = new Intent(ManageSparePartActivity.this, AddPicActivity.class);

                intent.putExtra("id",bjType);
                Log.e("urlList", "-----------------------id:" + bjType);
                startActivity(intent);

                break;


            case R.id.btn_m_s_p_dfpz:
                //默认凭证
                if (manageSparePartEntity == null) break;

                // Resets all three buttons first, so only the one just tapped ends up highlighted.
                initDefault();
                btn_m_s_p_dfpz.setBackground(this.getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_sel));//设置背景色
                btn_m_s_p_dfpz.setTextColor(this.getResources().getColor(R.color.white));//白色

                initData();

                break;


            // Ignored until the entity has at least two groups, because initData2 reads index 1.
            case R.id.btn_m_s_p_yxpz:

                //意向凭证
                if (manageSparePartEntity == null || manageSparePartEntity.getPicList().size() < 2) break;
                initDefault();
                btn_m_s_p_yxpz.setBackground(this.getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_sel));
                btn_m_s_p_yxpz.setTextColor(this.getResources().getColor(R.color.white));

                initData2();

                break;


            // Ignored unless the entity has at least three groups, because initData3 reads index
            // 2.
            case R.id.btn_m_s_p_qypz:

                //签约凭证
                if (manageSparePartEntity == null || manageSparePartEntity.getPicList().size() < 3) break;
                initDefault();
                btn_m_s_p_qypz.setBackground(this.getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_sel));
                btn_m_s_p_qypz.setTextColor(this.getResources().getColor(R.color.white));


                initData3();

                break;


            case R.id.rl_app_return:
                // bjType is cleared before the screen closes.
                bjType="";
                finish();
                break;
        }
    }


    //初始化 凭证按钮颜色
    void initDefault () {
        // Puts all three buttons into the unselected text colour and background; each caller then
        // highlights exactly one.
        btn_m_s_p_dfpz.setTextColor(this.getResources().getColor(R.color.tv_yzm));
        btn_m_s_p_yxpz.setTextColor(this.getResources().getColor(R.color.tv_yzm));
        btn_m_s_p_qypz.setTextColor(this.getResources().getColor(R.color.tv_yzm));

        btn_m_s_p_dfpz.setBackground(this.getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_unsel));//设置背景色
        btn_m_s_p_yxpz.setBackground(this.getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_unsel));
        btn_m_s_p_qypz.setBackground(this.getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_unsel));
    }


    //初始化 默认凭证
    private void initData () {

        // The group's id becomes bjType, so a later tap on commit passes the id of the group now
        // on screen.
        bjType=manageSparePartEntity.getPicList().get(0).getId();


        Log.e("urlList", "------initData---------urllist.size():" + urlList.size() + "-------bjType:" + bjType);

        // The counter restarts at the first page whenever a group is shown or shown again.
        tv_activity_manage_spare_part_num.setText("1/" + urlList.size());
        // Each initData call adds a new page listener below. Clearing first stops listeners of a
        // previously shown group from also writing the counter with their own list size.
        head_viewPager.clearOnPageChangeListeners();

        // The adapter reads the urlList field on every call rather than keeping a snapshot, so it
        // uses whatever list the field refers to at that moment.
        head_viewPager.setAdapter(new PagerAdapter() {

            @Override
            public Object instantiateItem (ViewGroup container, int position) {
                // Builds a fresh zoomable view for each page. The view gets the application
                // context, while Glide is bound to the activity.
                imageView = new PhotoView(getApplicationContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

                imageView.setLayoutParams(layoutParams);

                /**
                 * 获取屏幕宽高
                 */
                //手机屏幕的宽
                int width1 = Tool.getWindowsWidth(ManageSparePartActivity.this);
                int width = Tool.getWindowsWidth(ManageSparePartActivity.this);
                //手机屏幕的高
                int height = Tool.getWindowsHeight(ManageSparePartActivity.this);

                Log.e("大图width", "大图width：" + width);


                // The default photo is shown while loading and when loading fails, and only the
                // decoded, transformed result is kept in the disk cache.
                RequestOptions options = new RequestOptions()
                        //占位图
                        //加载中或错误图
                        .placeholder(R.mipmap.iv_default_photo)
                        .error(R.mipmap.iv_default_photo)
                        //缓存处理后的图片
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


                Glide.with(ManageSparePartActivity.this)
                        .load(urlList.get(position))
                        .apply(options)
                        .into(imageView);
                // The view is added to the container and returned as the page key, which
                // isViewFromObject compares by identity.
                container.addView(imageView);

                return imageView;
            }

            @Override
            public void destroyItem (ViewGroup container, int position, Object object) {
                // Removes the page view when the pager drops it, balancing the addView in
                // instantiateItem.
                container.removeView((View) object);
            }

            @Override
            public int getCount () {
                // At least 1 after initDataViewBind pads an empty list.
                return urlList.size();
            }

            /**
             * 先判断instantiateItem方法返回的Key与createView是否为同一View，
             * 如果是，直接将createView显示出来。
             * @param view
             * @param object instantiateItem方法返回的Object
             * @return
             */
            @Override
            public boolean isViewFromObject (View view, Object object) {
                return view == object;
            }


        });

        //ViewPager滑动之后
        head_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected (int position) {
                //当viewpager变换时，显示的滑动对应个数的图片停点
                int pageNumber = position + 1;
                Log.e("glpj", "------------管理配件，偶数：" + pageNumber % urlList.size());

                // position is always below size, so pageNumber % size equals pageNumber except on
                // the last page, where it is 0 and size is shown instead. With 3 pictures: position
                // 0 shows "1/3" and position 2 gives 3 % 3 = 0, so "3/3".
                if (0 == pageNumber % urlList.size()) {
                    tv_activity_manage_spare_part_num.setText(urlList.size() + "/" + urlList.size());
                } else {
                    tv_activity_manage_spare_part_num.setText(pageNumber % urlList.size() + "/" + urlList.size());
                }

            }

            @Override
            public void onPageScrollStateChanged (int state) {

            }
        });
    }


    //初始化 意向凭证
    private void initData2 () {


        // Second group's id; reached only when the picture list has at least two entries, as
        // checked in onClick.
        bjType=manageSparePartEntity.getPicList().get(1).getId();

        Log.e("urlList", "------initData2---------urllist2.size():" + urlList2.size() + "-------bjtype：" + bjType);

        tv_activity_manage_spare_part_num.setText("1/" + urlList2.size());
        // Same listener reset as for the first group, so only this group's counter listener stays
        // attached.
        head_viewPager.clearOnPageChangeListeners();

        // Pages are built as for the first group, but from urlList2.
        head_viewPager.setAdapter(new PagerAdapter() {

            @Override
            public Object instantiateItem (ViewGroup container, int position) {
                imageView = new PhotoView(getApplicationContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

                imageView.setLayoutParams(layoutParams);

                //手机屏幕的宽
                int width1 = Tool.getWindowsWidth(ManageSparePartActivity.this);

                int width = Tool.getWindowsWidth(ManageSparePartActivity.this);

                //手机屏幕的高
                int height = Tool.getWindowsHeight(ManageSparePartActivity.this);

                Log.e("大图width", "大图width：" + width);


                RequestOptions options = new RequestOptions()
                        //占位图
                        //加载中或错误图
                        .placeholder(R.mipmap.iv_default_photo)
                        .error(R.mipmap.iv_default_photo)
                        //缓存处理后的图片
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


                Glide.with(ManageSparePartActivity.this)
                        .load(urlList2.get(position))
                        .apply(options)
                        .into(imageView);


                container.addView(imageView);

                return imageView;
            }

            @Override
            public void destroyItem (ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount () {
                return urlList2.size();
            }

            /**
             * 先判断instantiateItem方法返回的Key与createView是否为同一View，
             * 如果是，直接将createView显示出来。
             * @param view
             * @param object instantiateItem方法返回的Object
             * @return
             */
            @Override
            public boolean isViewFromObject (View view, Object object) {
                return view == object;
            }


        });

        //ViewPager滑动之后
        head_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected (int position) {
                //当viewpager变换时，显示的滑动对应个数的图片停点
                int pageNumber = position + 1;
                Log.e("glpj", "------------管理配件，偶数：" + pageNumber % urlList2.size());

                // Same arithmetic as for the first group: with 2 pictures, position 1 gives 2 % 2
                // = 0, so "2/2" is shown.
                if (0 == pageNumber % urlList2.size()) {
                    tv_activity_manage_spare_part_num.setText(urlList2.size() + "/" + urlList2.size());
                } else {
                    tv_activity_manage_spare_part_num.setText(pageNumber % urlList2.size() + "/" + urlList2.size());
                }

            }

            @Override
            public void onPageScrollStateChanged (int state) {

            }
        });
    }

    //初始化 签约凭证
    private void initData3 () {

        // Third group's id; reached only when the picture list has at least three entries.
        bjType=manageSparePartEntity.getPicList().get(2).getId();
        Log.e("urlList", "------initData3---------urllist3.size():" + urlList3.size() + "-------bjtype:" + bjType);

        tv_activity_manage_spare_part_num.setText("1/" + urlList3.size());
        // Drops the listener of whichever group was shown before, so the counter follows only
        // urlList3.
        head_viewPager.clearOnPageChangeListeners();

        // Pages are built as for the first group, but from urlList3.
        head_viewPager.setAdapter(new PagerAdapter() {

            @Override
            public Object instantiateItem (ViewGroup container, int position) {
                imageView = new PhotoView(getApplicationContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

                imageView.setLayoutParams(layoutParams);

                /**
                 * 获取屏幕宽高
                 */

                //手机屏幕的宽
                int width1 = Tool.getWindowsWidth(ManageSparePartActivity.this);

                int width = Tool.getWindowsWidth(ManageSparePartActivity.this);
                //手机屏幕的高
                int height = Tool.getWindowsHeight(ManageSparePartActivity.this);

                Log.e("大图width", "大图width：" + width);


                RequestOptions options = new RequestOptions()
                        //占位图
                        //加载中或错误图
                        .placeholder(R.mipmap.iv_default_photo)
                        .error(R.mipmap.iv_default_photo)
                        //缓存处理后的图片
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


                Glide.with(ManageSparePartActivity.this)
                        .load(urlList3.get(position))
                        .apply(options)
                        .into(imageView);


                container.addView(imageView);

                return imageView;
            }

            @Override
            public void destroyItem (ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount () {
                return urlList3.size();
            }

            /**
             * 先判断instantiateItem方法返回的Key与createView是否为同一View，
             * 如果是，直接将createView显示出来。
             * @param view
             * @param object instantiateItem方法返回的Object
             * @return
             */
            @Override
            public boolean isViewFromObject (View view, Object object) {
                return view == object;
            }


        });

        //ViewPager滑动之后
        head_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected (int position) {
                //当viewpager变换时，显示的滑动对应个数的图片停点
                int pageNumber = position + 1;
                Log.e("glpj", "------------管理配件，偶数：" + pageNumber % urlList.size());

                // With 4 pictures, position 1 gives 2 % 4 = 2 and shows "2/4", while position 3
                // gives 4 % 4 = 0 and shows "4/4".
                if (0 == pageNumber % urlList3.size()) {
                    tv_activity_manage_spare_part_num.setText(urlList3.size() + "/" + urlList3.size());
                } else {
                    tv_activity_manage_spare_part_num.setText(pageNumber % urlList3.size() + "/" + urlList3.size());
                }

            }

            @Override
            public void onPageScrollStateChanged (int state) {

            }
        });
    }


    //根据 返回结果 进行 图片 集合的 数据绑定操作
    private void initDataViewBind (ManageSparePartEntity entity) {


        //如果返回结果 PicList中有一个值
        //urlList装有管理配件的所有图片的List集合

        if (entity.getPicList().size() == 1) {
            // Only picture lists with one, two or three groups are taken into the URL lists. For
            // any other count, all three lists keep what response left in them, which is empty
            // after its clear, so each ends up holding only the default photo.
            urlList = entity.getPicList().get(0).getPic_path();
            Log.e("urlList", "---------------urllist.size():" + urlList.size());
        } else if (entity.getPicList().size() == 2) {
            urlList = entity.getPicList().get(0).getPic_path();
            urlList2 = entity.getPicList().get(1).getPic_path();
            Log.e("urlList", "---------------urllist1.size():" + urlList.size() + "--------urllist2:" + urlList2.size());
        } else if (entity.getPicList().size() == 3) {
            urlList = entity.getPicList().get(0).getPic_path();
            urlList2 = entity.getPicList().get(1).getPic_path();
            urlList3 = entity.getPicList().get(2).getPic_path();
            Log.e("urlList", "---------------urllist1.size():" + urlList.size() + "--------urllist2:" + urlList2.size() + "--------urllist3:" + urlList3.size());
        }


        // An empty group gets Constants.DEFAULT_PHOTO, so the pager has a page and the counter's
        // modulo never divides by zero. For example, with a single group, urlList2 and urlList3
        // stay empty and each becomes a one-page list showing the default photo.
        if (urlList.size() == 0) {
            urlList.add(Constants.DEFAULT_PHOTO);
            Log.e("urlList", "---------------lsit1为0添加默认图后的大小:" + urlList.size());
        }

        if (urlList2.size() == 0) {
            urlList2.add(Constants.DEFAULT_PHOTO);
            Log.e("urlList", "---------------lsit2为0添加默认图后的大小:" + urlList.size());
        }

        if (urlList3.size() == 0) {
            urlList3.add(Constants.DEFAULT_PHOTO);
            Log.e("urlList", "---------------lsit3为0添加默认图后的大小:" + urlList.size());
        }

        //默认展示默认凭证
        initDefault();
        // Every refresh returns to the first group with its button highlighted, whichever group
        // was shown before.
        btn_m_s_p_dfpz.setBackground(this.getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_sel));
        btn_m_s_p_dfpz.setTextColor(this.getResources().getColor(R.color.white));
         initData();

    }


    @Override
    protected void onResume () {
        super.onResume();
        // Runs on every resume, including the return from the add-picture screen, so the pictures
        // are reloaded each time; the result is handled in response.
        mIManageSparePartAPresenter.getPicManager(orderNo);
    }

    @Override
    public <T> T request 
    	(int requestCode) {
        // Returns null for every request code.
        return null;
    }

    @Override
    public <T> void response (T data, int requestCode) {
        Log.e("response", "---------------response:" + requestCode);
        // Only request code 1 is handled; other codes are just logged.
        if (requestCode == 1) {
            //当调接口时，清干净上一次的图片，再去渲染
            urlList.clear();
            urlList2.clear();
            urlList3.clear();

            // For code 1, data must be a ManageSparePartEntity, or the cast throws.
            manageSparePartEntity = (ManageSparePartEntity) data;
            initDataViewBind(manageSparePartEntity);
        }

    }
}
