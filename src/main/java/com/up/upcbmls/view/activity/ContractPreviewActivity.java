/*
 * Shows a PDF in a PDFView. initEvent reads a "url" extra, derives a file name from it, and hands
 * both to the view's local-storage loader. The activity registers itself as the draw,
 * load-complete and page-change listener, and tapping the title bar's return area closes the
 * screen.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;

public class ContractPreviewActivity extends BaseActivity implements OnDrawListener, OnLoadCompleteListener, OnPageChangeListener {

    @BindView(R.id.pdfView_net_new)
    PDFView pdfViewNetNew;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;

    @Override
    protected int getLayout() {
        return R.layout.activity_contract_preview;
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // The "url" extra must be present, because a null value makes the substring call on the
        // next line throw NullPointerException.
        String pdfUrl = intent.getStringExtra("url");
        // The file name is whatever follows the first 53 characters. A URL of exactly 53
        // characters gives an empty name, and a shorter one throws
        // StringIndexOutOfBoundsException.
        String fileName = pdfUrl.substring(53);
        displayFromFile(pdfUrl,fileName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from views in the window, so the layout must
        // already be in place and those fields must not be read before this call.
        ButterKnife.bind(this);
    }



    private void displayFromFile(String url,String fileName) {
        // The three this arguments supply the listener callbacks below, and all of them are left
        // empty.
        pdfViewNetNew.fileFromLocalStorage(this,
                this,
                this,
                url,
                fileName
        );
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void loadComplete(int pagesCount) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
