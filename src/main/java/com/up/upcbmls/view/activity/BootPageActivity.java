/*
 * Shows a five-page onboarding pager. Each page is a separate inflation of the same layout with
 * its own background drawable. initData builds the pages once and keeps them in tabViews, and the
 * adapter attaches and detaches them by position. The last page reveals a button that opens
 * MainOrdinaryUserActivity and finishes this screen.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动引导页面
 */
public class BootPageActivity extends BaseActivity2 implements View.OnClickListener{
    @BindView(R.id.vp_activity_boot_page)
    ViewPager vp_activity_boot_page;

    /**
     * Page views in display order; the adapter count is its size, which initData sets to five.
     */
    private List<View> tabViews = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_boot_page;
    }

    @Override
    protected void initEvent() {
        initData();
    }

    private void initData() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Each page inflates the activity's own layout, which supplies the hidden start button;
        // passing no parent defers layout params until the pager adds the view.
        View view1 = layoutInflater.inflate(R.layout.activity_boot_page, null);
        view1.setBackgroundResource(R.drawable.bg_boot_page_1);

        View view2 = layoutInflater.inflate(R.layout.activity_boot_page, null);
        view2.setBackgroundResource(R.drawable.bg_boot_page_2);

        View view3 = layoutInflater.inflate(R.layout.activity_boot_page, null);
        view3.setBackgroundResource(R.drawable.bg_boot_page_3);

        View view4 = layoutInflater.inflate(R.layout.activity_boot_page, null);
        view4.setBackgroundResource(R.drawable.bg_boot_page_4);

        View view5 = layoutInflater.inflate(R.layout.activity_boot_page, null);
        view5.setBackgroundResource(R.drawable.bg_boot_page_5);

        tabViews.add(view1);
        tabViews.add(view2);
        tabViews.add(view3);
        tabViews.add(view4);
        tabViews.add(view5);
        vp_activity_boot_page.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return tabViews.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The views are reused, so this works only because destroyItem removes a page's
                // view before the pager asks for that page again.
                container.addView(tabViews.get(position));
                // Only the last page, index 4, shows the button and gets its click handler.
                if (position == tabViews.size() - 1) {
                    Button btn_activity_boot_page = tabViews.get(position).findViewById(R.id.btn_activity_boot_page);
                    btn_activity_boot_page.setVisibility(View.VISIBLE);
                    btn_activity_boot_page.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent ordinaryIntent = new Intent(BootPageActivity.this, MainOrdinaryUserActivity.class);
                            startActivity(ordinaryIntent);
                            // Finishing here means Back from the main screen does not return to
                            // the guide.
                            BootPageActivity.this.finish();
                        }
                    });
                }
                return tabViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the stored view for this position, which is the same object
                // instantiateItem returned.
                container.removeView(tabViews.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
