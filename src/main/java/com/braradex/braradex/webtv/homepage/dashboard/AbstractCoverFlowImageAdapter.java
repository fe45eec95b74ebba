/*
 * Serves as a base Gallery adapter that turns each position into an ImageView showing the bitmap
 * the subclass returns from createBitmap. A new view gets layout params based on the device type:
 * on mobile, a square sized from the window; for the GOTV and MDU1 clients, wrap-content;
 * otherwise, the size given through setWidth and setHeight. A reused view keeps the params it was
 * created with and only gets a new bitmap, scale type and background.
 */
package com.braradex.braradex.webtv.homepage.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.util.Utils;

public abstract class AbstractCoverFlowImageAdapter extends BaseAdapter {

    private float width = 0;
    private float height = 0;

    AbstractCoverFlowImageAdapter() {

    }

    public synchronized void setWidth(final float width) {
        this.width = width;
    }

    public synchronized void setHeight(final float height) {
        this.height = height;
    }

    /**
     * getView calls this through getItem, so a new bitmap is requested every time a row is shown;
     * nothing is cached here.
     */
    protected abstract Bitmap createBitmap(int pos);

    @Override
    public final Bitmap getItem(final int i) {
        return createBitmap(i);
    }

    @Override
    public final synchronized long getItemId(final int position) {

        return position;
    }

    @Override
    public final synchronized ImageView getView(final int i, final View reuseableImageView,
                                                final ViewGroup viewGroup) {
        ImageView imageView;

        if (reuseableImageView == null) {
            final Context context = viewGroup.getContext();
            imageView = new ImageView(context);

            imageView.setDrawingCacheEnabled(false);
            imageView.setAdjustViewBounds(true);
            int finalWidth = calculateSize(context);

            if (!Utils.isMobile()) {
                if (Utils.isClient(Client.GOTV) || Utils.isClient(Client.MDU1)) {
                    imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                } else {
                    // Uses the values setWidth and setHeight last stored, cast to int, with 60
                    // pixels taken off the height; both are 0 if never set.
                    imageView.setLayoutParams(new Gallery.LayoutParams((int) width, (int) height - 60));
                }


            } else {
                imageView.setLayoutParams(new Gallery.LayoutParams(finalWidth, finalWidth));
            }
        } else {
            imageView = (ImageView) reuseableImageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(0);
        }

        imageView.setImageBitmap(getItem(i));

        return imageView;
    }

    private int calculateSize(Context context) {
        // The context must be an Activity, or the cast throws; the decor view reports a size of 0
        // until it has been laid out.
        View view = ((Activity)context).getWindow().getDecorView();
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        // Item size from linear equations of the window's height and width, averaged
        long height = Math.round((0.2132 * viewHeight) + 27.177);
        long width = Math.round((0.4264 * viewWidth) - 6.9355);

        // For a 1920x1080 window, height rounds 257.433 to 257 and width rounds 811.7525 to 812,
        // so (257 + 812) / 2 gives 534 by integer division.
        return (int)((height + width)/2);
    }

}
