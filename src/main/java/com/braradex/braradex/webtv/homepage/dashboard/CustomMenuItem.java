package com.braradex.braradex.webtv.homepage.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.braradex.braradex.webtv.database.objects.MenuObject;

/**
 * One carousel entry of the dashboard: the menu icon with the menu title centred under it. It is
 * never attached to a window; the dashboard measures, lays out and draws it into a bitmap, so its
 * natural size is the icon's width by the icon's height plus one line of text.
 */
public class CustomMenuItem extends View {

    private final Bitmap icon;
    private final String title;
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textHeight;

    public CustomMenuItem(Context context, MenuObject menuObject, Bitmap icon) {
        super(context);
        this.icon = icon;
        this.title = menuObject != null && menuObject.title != null ? menuObject.title : "";
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        textHeight = fm.bottom - fm.top;
    }

    private int iconWidth() {
        return icon != null ? icon.getWidth() : 0;
    }

    private int iconHeight() {
        return icon != null ? icon.getHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.max(1, Math.max(iconWidth(), (int) textPaint.measureText(title)));
        int height = Math.max(1, iconHeight() + textHeight);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        if (icon != null) {
            canvas.drawBitmap(icon, (width - iconWidth()) / 2f, 0, iconPaint);
        }
        CharSequence text = TextUtils.ellipsize(title, new android.text.TextPaint(textPaint), width, TextUtils.TruncateAt.END);
        float baseline = iconHeight() - textPaint.getFontMetricsInt().top;
        canvas.drawText(text.toString(), width / 2f, baseline, textPaint);
    }
}
