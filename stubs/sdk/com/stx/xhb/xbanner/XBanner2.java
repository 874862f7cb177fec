package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for the XBanner library's XBanner2 (not served by the registry): an auto-playing image
 * banner (see BannerBase). loadImage's adapter fills each page's ImageView; a tap on a page goes
 * to the item listener with its model and position.
 */
public class XBanner2 extends BannerBase {
    public interface XBannerAdapter {
        void loadBanner(XBanner2 banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner2 banner, Object model, View view, int position);
    }

    private XBannerAdapter adapter;
    private OnItemClickListener itemClickListener;

    public XBanner2(Context context) {
        this(context, null);
    }

    public XBanner2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XBanner2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /** The pages' models; the tips (captions) are not shown. */
    public void setData(List<?> models, List<String> tips) {
        setModels(models);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    void bind(Object model, ImageView view, int position) {
        if (adapter != null) {
            adapter.loadBanner(this, model, view, position);
        }
    }

    @Override
    void clicked(Object model, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, model, view, position);
        }
    }
}
