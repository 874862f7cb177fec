/*
 * Full-screen swipeable viewer for a list of image URLs passed in the intent, with a
 * "current/total" counter. initEvent appends the serializable "url" list and reads the 1-based
 * "tag" start index. initDataBind then installs a PagerAdapter that builds a PhotoView per page
 * loaded through Glide, updates the counter while scrolling, and opens at the tagged page. The
 * adapter and the scroll listener share the URL list, which onDestroy sets to null.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity2;
import com.up.upcbmls.view.diy.bigimg.PhotoView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 进一步查看大图的页面，用ViewPager
 */
public class BigPhotoActivity extends BaseActivity2 implements View.OnClickListener {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.vp_activity_big_photo)
    ViewPager vp_activity_big_photo;
    @BindView(R.id.tv_activity_big_photo_num)
    TextView tv_activity_big_photo_num;

    /**
     * URLs in page order; entries are appended, so the list starts empty on each launch.
     */
    private List<String> url = new ArrayList<>();
    private String tag;

    PhotoView imageView;

    @Override
    protected int getLayout() {
        return R.layout.activity_big_photo;
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        // The list is copied only when the extra is present; otherwise the pager has zero pages.
        if (getIntent().getSerializableExtra("url") != null) {
            url.addAll((Collection<? extends String>) getIntent().getSerializableExtra("url"));
        }
        if (getIntent().getStringExtra("tag") != null) {
            tag = getIntent().getStringExtra("tag");
        }
        initDataBind();
    }

    private void initDataBind() {
        // Shows the counter before any scrolling; for example, tag "2" with 4 URLs shows "2/4".
        tv_activity_big_photo_num.setText(tag + "/" + url.size());
        vp_activity_big_photo.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return url.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(getApplicationContext());
                photoView.enable();
                photoView.enableRotate(); // 开启图片旋转功能
                // The placeholder and the error image share one drawable, and the disk cache
                // stores the decoded resource.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.img_list_nor).error(R.drawable.img_list_nor)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(mContext).load(url.get(position).toString()).apply(options).into(photoView);
                // The page is added to the container and returned as its own key, matching
                // isViewFromObject's identity check.
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vp_activity_big_photo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame, with position being the leftmost visible page. With
                // 4 URLs, position 3 becomes 4, and 4 % 4 is 0, so it shows "4/4"; position 0
                // shows "1/4".
                position = position + 1;
                if (position % (url.size()) == 0) {
                    tv_activity_big_photo_num.setText(url.size() + "/" + url.size());
                } else {
                    tv_activity_big_photo_num.setText((position % (url.size())) + "/" + url.size());
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置viewpager初始位置
        int imageNumber = Integer.parseInt(tag);
        // Converts the 1-based tag to the pager's 0-based index; for example, "2" opens index 1.
        vp_activity_big_photo.setCurrentItem(imageNumber - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the URL list after the base class has finished its own teardown.
        url = null;
    }

}
