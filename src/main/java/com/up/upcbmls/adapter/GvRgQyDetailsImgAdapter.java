package com.up.upcbmls.adapter;

import android.content.Context;

import java.util.List;

/**
 * Photo grid of a subscription or signing record: the same cells as GvDetailsPhotoAdapter. Taps are handled by the screen.
 */
public class GvRgQyDetailsImgAdapter extends GvDetailsPhotoAdapter {

    public GvRgQyDetailsImgAdapter(List<String> list, Context context) {
        super(list, context);
    }
}
