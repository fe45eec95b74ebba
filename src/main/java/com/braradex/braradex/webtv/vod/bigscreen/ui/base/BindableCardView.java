package com.braradex.braradex.webtv.vod.bigscreen.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.leanback.widget.BaseCardView;

/**
 * Leanback card whose content comes from a layout of the subclass. The layout is inflated into the
 * card when it is constructed, and bind fills it with one item.
 */
public abstract class BindableCardView<T> extends BaseCardView {

    public BindableCardView(Context context) {
        super(context);
        initLayout();
    }

    public BindableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public BindableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        LayoutInflater.from(getContext()).inflate(getLayoutResource(), this);
    }

    protected abstract void bind(T data);

    protected abstract int getLayoutResource();
}
