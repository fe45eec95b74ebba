/*
 * Forwards each scroll position change to an optional listener once the base view has handled it.
 * Only onScrollChanged is called from this class; onScrollStateChanged is part of the listener
 * interface but nothing here invokes it.
 */
package com.braradex.braradex.webtv.players.catchup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports its scroll position to a listener (the catch-up ruler).
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    private OnScrollListener onScrollListener;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling still works and the callback is simply skipped.
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScrollStateChanged(AbsListView absListView, int scrollState);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
