/*
 * Shows a full-screen, swipeable gallery of images whose URLs come from the launching intent, with
 * a "current/total" counter. initEvent decodes the "url" extra according to the "type" extra and
 * reads "tag", a 1-based start position. It passes both to initDataViewBind. That method installs
 * a PagerAdapter that builds one PhotoView per page and loads it through Glide. It also updates
 * the counter on page selection and jumps to the tagged page.
 */
package com.up.upcbmls.view.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.ProjectDetailsEntity;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.bigimg.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图的页面
 */
public class BigImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title bar views; a tap on the return area goes to onClick, which closes the screen.
     */
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.iv_app_title_return)
    ImageView iv_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title;

    /**
     * Pager with one image page per URL; the text view below shows its position as
     * "current/total".
     */
    @BindView(R.id.vp_activity_big_photo)
    ViewPager head_viewPager;
    @BindView(R.id.tv_activity_big_photo_num)
    TextView tv_activity_manage_spare_part_num;
    /**
     * Holds whichever PhotoView instantiateItem built last; each new page overwrites it.
     */
    PhotoView imageView;
    /**
     * Image URLs in page order; the adapter count and the counter denominator are both its size.
     */
    private List<String> url = new ArrayList<>();
    /**
     * 1-based index of the image to open first, as a string; it is also the counter's first number
     * until a page is selected.
     */
    private String tag;
    Activity activity;
    @Override
    protected int getLayout() {
        return R.layout.activity_big_photo;
    }

    @Override
    protected void initEvent() {
        // Empties the title and makes the title bar white, with a white return icon.
        tv_activity_title.setText("");
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setTextColor(getResources().getColor(R.color.white));
        iv_app_title_return.setImageResource(R.mipmap.app_return_white);
        //保存数据
        url.clear();
        // "type" selects how the "url" extra is decoded; with no type, or any other value, the
        // list stays empty.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("proDetails")) {
                // For "proDetails" the extra is a JSON array string of ProjectPicBean, and only
                // each bean's pic_path is kept, in the same order.
                List<ProjectDetailsEntity.ProjectPicBean> projectPicBeans = JSONArray.parseArray(getIntent().getStringExtra("url"), ProjectDetailsEntity.ProjectPicBean.class);
                for (int i = 0; i < projectPicBeans.size(); i++) {
                    url.add(projectPicBeans.get(i).getPic_path());
                }
            } else if (getIntent().getStringExtra("type").equals("brandDetails")) {
                // For "brandDetails" the extra is already a serialized list of strings, and it
                // replaces the field outright.
                url = (List<String>) getIntent().getSerializableExtra("url");
            }
        }
        if (getIntent().getStringExtra("tag") != null) {
            tag = getIntent().getStringExtra("tag");
        }
        initDataViewBind(url, tag);
    }

    /**
     * Sets the counter from the raw tag before any paging; for example, tag "3" with 5 URLs shows
     * "3/5".
     */
    private void initDataViewBind(List<String> url, String tag) {
        tv_activity_manage_spare_part_num.setText(tag + "/" + url.size());
        head_viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return url.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // instantiateItem returns the page view itself, so an identity check matches a
                // page to its view.
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                imageView = new PhotoView(getApplicationContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);
                int width = Tool.getWindowsWidth(BigImageActivity.this);
                width = Tool.getWindowsWidth(BigImageActivity.this);
                int height = Tool.getWindowsHeight(BigImageActivity.this);
                Log.e("大图width", "大图width：" + width);
                // The same default picture shows while loading and on failure; the disk cache
                // keeps the decoded resource.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.iv_default_photo)
                        .error(R.mipmap.iv_default_photo)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // Glide.with(activity) ties the request to this activity's lifecycle.
                Glide.with(BigImageActivity.this).load(url.get(position).toString()).apply(options).into(imageView);

                // Adding the view and returning that same view is what isViewFromObject and
                // destroyItem rely on.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        head_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //先获取到当前位置

                position = position + 1;
                Log.e("glpj", "------------管理配件，偶数：" + position % (url.size()));
                if (position % (url.size()) == 0) {
                    tv_activity_manage_spare_part_num.setText(url.size() + "/" + url.size());
                } else {
                    tv_activity_manage_spare_part_num.setText((position % (url.size())) + "/" + url.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置viewpager初始位置
        int imageNumber = Integer.parseInt(tag);
        // Converts the 1-based tag to the pager's 0-based index; for example, "3" opens index 2.
        head_viewPager.setCurrentItem(imageNumber - 1);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's return area is handled.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }


}
