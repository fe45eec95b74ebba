/*
 * Draws a label as white, cyan-glowing, centered text on a solid background color, splitting the
 * label at spaces into two or three lines. When TvChannelsView.isTvChannelIcon is set, it also
 * paints a dark rounded rectangle over the whole bounds and draws the words again on top of it.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.movie_presenters;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.braradex.braradex.webtv.mobile_homepage.tv.tv_channels_presenters.TvChannelsView;

public class SimpleTextDrawable extends Drawable {

    private final Paint paint;
    private final Paint backgroundPaint;
    private final String text;
    private final int backgroundColor;
    /**
     * Corner radius of the rounded rectangle drawn in the channel-icon branch.
     */
    float radius = 17.0F;


    public SimpleTextDrawable(String text, float textSize) {
        this(text, textSize, Color.BLACK);
    }

    public SimpleTextDrawable(String text) {
        this(text, 22f);
    }

    public SimpleTextDrawable(String text, float textSize, int backgroundColor) {
        this.text = text;
        this.backgroundColor = backgroundColor;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(6f, 0, 0, Color.CYAN);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#222222"));
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        // Sign flag that sends alternate words above and below the center. It keeps its value into
        // the channel-icon loop, so the side of that loop's first word depends on how many words
        // were drawn before it.
        int i = 1;
        final String[] words = text.split(" ");

        canvas.drawColor(backgroundColor);

        // With ascent -40 and descent 10 the sum is -30, so the first word lands at centerY - 30
        // and, after i flips to -1, the second at centerY + 30; a lone word is drawn above center,
        // not on it.
        if (words.length < 3) {
            // alternate the words above and below the vertical center
            for (String word : words) {
                canvas.drawText(
                        word,
                        0,
                        word.length(),
                        r.centerX(),
                        r.centerY() - ((paint.descent() + paint.ascent()) / -i),
                        paint
                );
                i *= -1;
            }
        } else if (words.length == 3){
            // Lines are spaced by multiples of the text height around the center: with a sum of
            // -30 the three words land at centerY - 58, centerY + 2 and centerY + 62. Labels of
            // four or more words draw no text in this part.
            for (int word = 0; word < words.length; word++) {
                canvas.drawText(
                        words[word],
                        0,
                        words[word].length(),
                        r.centerX(),
                        r.centerY() - (((paint.descent() + paint.ascent()) * (word - 1) * 2.0F) - 2.0F),
                        paint
                );
            }
        }

        // Static flag read on every draw, so changing it affects every tile drawn after the
        // change.
        if (TvChannelsView.isTvChannelIcon) {
            float selection_left = r.left;
            float selection_top = r.top;
            float selection_right = r.right;
            float selection_bottom = r.bottom;
            float corners = radius;
            canvas.drawRoundRect(selection_left, selection_top, selection_right, selection_bottom, corners, corners, backgroundPaint);
            for (String word : words) {
                canvas.drawText(
                        word,
                        0,
                        word.length(),
                        r.centerX(),
                        r.centerY() - ((paint.descent() + paint.ascent()) / -i),
                        paint
                );
                i *= -1;
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter reach only the text paint; the background color and the
        // rounded rectangle are unaffected.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, which reports that the drawable may contain transparent
        // pixels.
        return -3;
    }

    public Paint getPaint() {
        return paint;
    }
}
