package com.braradex.braradex.webtv.players.catchup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.util.Utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * The time scale of the catch-up ruler: one day, one hour = rulerWidth px (20 dp × unit), drawn
 * from the pixel where CatchUpRuler places midnight (startX). The scroll position is the time under
 * the centre marker: scrollX / rulerWidth hours. Ruler values handed to setScaleScrollByTime are
 * clock hours plus one.
 */
public class RuleView extends View {

    /** Ten ruler steps per hour, as CatchUpRuler converts times to pixels. */
    public static final int unit = 10;
    /** Hours on the ruler. */
    public static final int maxValue = 24;
    /** Pixels per hour. */
    public static float rulerWidth;
    /** Visible width of the ruler (the screen). */
    public static float width;
    public static MyHorizontalScrollView horizontalScrollView;

    private final float startX;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChangedListener onChangedListener;
    private MyHorizontalScrollView ownScrollView;

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float step = Utils.dip2px(context, 20);
        rulerWidth = step * unit;
        width = Utils.getScreenWidth(context);
        float margin = getResources().getDimension(R.dimen.activity_horizontal_margin);
        startX = Utils.isMobile() ? width / 2.0F + margin : width / 2.0F - margin;
        paint.setColor(Color.WHITE);
        paint.setTextSize(step * 0.6f);
    }

    public interface OnChangedListener {
        void onChanged(int hours, int minutes);
    }

    public void onChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    public void setHorizontalScrollView(MyHorizontalScrollView scrollView) {
        ownScrollView = scrollView;
        horizontalScrollView = scrollView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ownScrollView != null) {
            horizontalScrollView = ownScrollView;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (horizontalScrollView == ownScrollView) {
            horizontalScrollView = null;
        }
    }

    /** Scroll callback: reports the time under the marker. */
    public void setScrollerChanaged(int l, int t, int oldl, int oldt) {
        float hours = l / rulerWidth;
        int h = (int) hours;
        int m = Math.min(59, Math.round((hours - h) * 60));
        if (onChangedListener != null) {
            onChangedListener.onChanged(h, m);
        }
    }

    /** The device time, "HH:mm". */
    public String getCurrentTime() {
        Calendar now = Calendar.getInstance();
        return String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /** The device time as a ruler value (hours plus one). */
    public static float getCurrerntTimeInFloat() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60f + 1;
    }

    /** Moves the ruler by the given minutes (negative = back). */
    public static void setScaleScroll(int minutes) {
        if (horizontalScrollView != null) {
            horizontalScrollView.scrollBy((int) (minutes * rulerWidth / 60f), 0);
        }
    }

    /** Moves the ruler to a ruler value (clock hours plus one). */
    public static void setScaleScrollByTime(float value) {
        if (horizontalScrollView != null) {
            horizontalScrollView.scrollTo((int) ((value - 1) * rulerWidth), 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (2 * startX + maxValue * rulerWidth);
        setMeasuredDimension(w, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bottom = getHeight();
        for (int step = 0; step <= maxValue * 6; step++) {
            float x = startX + step * rulerWidth / 6;
            boolean hour = step % 6 == 0;
            canvas.drawLine(x, bottom, x, bottom - (hour ? bottom / 2 : bottom / 4), paint);
            if (hour) {
                canvas.drawText(String.format(Locale.US, "%02d:00", step / 6 % 24), x + 4, paint.getTextSize(), paint);
            }
        }
    }
}
