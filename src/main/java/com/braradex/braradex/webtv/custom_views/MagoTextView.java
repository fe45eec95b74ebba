/*
 * Applies the roboto_regular font to every instance right after construction; all three
 * constructors call init after super, so the layout attributes have already been applied.
 */
package com.braradex.braradex.webtv.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.braradex.braradex.webtv.R;

/**
 * A TextView in the app's font (Roboto).
 */
public class MagoTextView extends AppCompatTextView {

    public MagoTextView(Context context) {
        super(context);
        init(context);
    }

    public MagoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MagoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        try {
            // Keeps the current typeface's style, such as bold or italic, or 0 when there is no
            // typeface; a font that fails to load is only printed, and the old typeface stays.
            setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular), getTypeface() == null ? 0 : getTypeface().getStyle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
