package com.braradex.braradex.webtv.homepage.dashboard;

import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * Cover flow adapter over the menu bitmaps drawn by the dashboard. Items are added one by one as
 * their icons arrive; the count runs up to the highest position filled so far.
 */
public class LocalImageAdapter extends AbstractCoverFlowImageAdapter {

    private final SparseArray<Bitmap> images = new SparseArray<>();
    private int count = 0;

    public LocalImageAdapter() {
        super();
    }

    public synchronized void putImage(int position, Bitmap bitmap) {
        images.put(position, bitmap);
        count = Math.max(count, position + 1);
        notifyDataSetChanged();
    }

    @Override
    public synchronized int getCount() {
        return count;
    }

    @Override
    protected synchronized Bitmap createBitmap(int position) {
        return images.get(position);
    }
}
