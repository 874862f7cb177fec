package com.lidong.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the PDF view library's PDFView (not served by the registry): fileFromLocalStorage
 * downloads the document at the URL into the app's cache under the given file name (unless it is
 * there already), renders its pages with Android's PdfRenderer at the view's width and shows them
 * one under another in a scrolling column. The listeners hear of each drawn page, the page count
 * and the page in view. When the download or rendering fails, the view says so.
 */
public class PDFView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScrollView scroll;
    private final LinearLayout pages;
    private final TextView status;
    private int pageCount;
    private int currentPage = -1;
    private OnPageChangeListener pageListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        status.setText("加载中...");
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scroll.getViewTreeObserver().addOnScrollChangedListener(new android.view.ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                updatePage();
            }
        });
    }

    public void fileFromLocalStorage(final OnPageChangeListener onPageChangeListener,
                                     final OnLoadCompleteListener onLoadCompleteListener,
                                     final OnDrawListener onDrawListener,
                                     final String url, final String fileName) {
        this.pageListener = onPageChangeListener;
        final File file = new File(getContext().getCacheDir(), fileName.replaceAll("[\\\\/:*?\"<>|]", "_"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!file.isFile() || file.length() == 0) {
                        download(url, file);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            show(file, onLoadCompleteListener, onDrawListener);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            status.setText("文件加载失败");
                        }
                    });
                }
            }
        }, "pdf-download").start();
    }

    private static void download(String url, File file) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        File part = new File(file.getPath() + ".part");
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new java.io.IOException("cannot save " + file);
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * All pages are drawn at once into full-width bitmaps with Android's PdfRenderer, so there is
     * no zoom. The library's PDFView instead draws with its own renderer, zooms, and renders only
     * the parts in view.
     */
    private void show(File file, OnLoadCompleteListener loadListener, OnDrawListener drawListener) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        pages.removeAllViews();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    if (drawListener != null) {
                        drawListener.onLayerDrawn(new Canvas(bitmap), width, height, i);
                    }
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = 8;
                    pages.addView(image, lp);
                }
            }
        } catch (Exception e) {
            status.setText("文件加载失败");
            return;
        }
        status.setVisibility(GONE);
        if (loadListener != null) {
            loadListener.loadComplete(pageCount);
        }
        currentPage = -1;
        updatePage();
    }

    private void updatePage() {
        if (pageCount == 0) {
            return;
        }
        int y = scroll.getScrollY() + scroll.getHeight() / 2;
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getTop() <= y) {
                page = i;
            }
        }
        if (page != currentPage) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onPageChanged(page + 1, pageCount);
            }
        }
    }
}
