package com.braradex.braradex.webtv.homepage.dashboard;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

/**
 * Horizontal carousel of menu images: the centred item is drawn at full size and every other item
 * is pushed back (zoomed out) the further it is from the centre, up to maxZoom.
 */
public class CoverFlow extends Gallery {

    private final Camera camera = new Camera();
    /** Depth added at one item width from the centre; negative values push items away. */
    private int maxZoom = -120;
    private float imageWidth;
    private float imageHeight;

    public CoverFlow(Context context) {
        this(context, null);
    }

    public CoverFlow(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.galleryStyle);
    }

    public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
        setFocusable(true);
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
        passSizeToAdapter(getAdapter());
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
        passSizeToAdapter(getAdapter());
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        passSizeToAdapter(adapter);
        super.setAdapter(adapter);
    }

    /** Cover flow image adapters size their item views from the carousel's image size. */
    private void passSizeToAdapter(SpinnerAdapter adapter) {
        if (adapter instanceof AbstractCoverFlowImageAdapter) {
            ((AbstractCoverFlowImageAdapter) adapter).setWidth(imageWidth);
            ((AbstractCoverFlowImageAdapter) adapter).setHeight(imageHeight);
        }
    }

    private int getCenterOfCoverflow() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        int childWidth = child.getWidth();
        if (childWidth == 0) {
            return false;
        }
        int childCenter = child.getLeft() + childWidth / 2;
        float offset = Math.min(1f, Math.abs(getCenterOfCoverflow() - childCenter) / (float) childWidth);

        Matrix matrix = t.getMatrix();
        camera.save();
        // the centred child keeps its size, its neighbours are moved away from the viewer
        camera.translate(0f, 0f, -maxZoom * offset);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-childWidth / 2f, -child.getHeight() / 2f);
        matrix.postTranslate(childWidth / 2f, child.getHeight() / 2f);
        t.setAlpha(1f - 0.4f * offset);
        return true;
    }
}
