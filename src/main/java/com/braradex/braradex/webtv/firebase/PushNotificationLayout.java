/*
 * Inflates the banner layout into this FrameLayout, fills the title and body text from a Bundle,
 * and schedules its own hiding on the view's message queue. A missing Bundle or key shows empty
 * text. Calling initView again cancels the pending hide and starts the timer over.
 */
package com.braradex.braradex.webtv.firebase;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braradex.braradex.webtv.R;

/**
 * Banner over a screen that shows a push message (extras "title" and "body") for the number of
 * seconds in the extra "duration" (10 when absent), then hides itself.
 */
public class PushNotificationLayout extends FrameLayout {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    public static final String EXTRA_DURATION = "duration";
    private static final int DEFAULT_DURATION_SECONDS = 10;

    /**
     * A single Runnable instance lets removeCallbacks cancel a pending hide. It only sets GONE;
     * nothing in this class makes the banner visible again.
     */
    private final Runnable hide = () -> setVisibility(View.GONE);

    public PushNotificationLayout(Context context) {
        super(context);
    }

    public PushNotificationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PushNotificationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(Context context, Bundle extras) {
        View view = LayoutInflater.from(context).inflate(R.layout.push_notification_layout, this, true);
        String title = extras == null ? null : extras.getString(EXTRA_TITLE);
        String body = extras == null ? null : extras.getString(EXTRA_BODY);
        ((TextView) view.findViewById(R.id.push_notification_title)).setText(title == null ? "" : title);
        ((TextView) view.findViewById(R.id.push_notification_body)).setText(body == null ? "" : body);

        // An absent duration, or one that does not parse (for example "abc"), keeps 10 seconds.
        int seconds = DEFAULT_DURATION_SECONDS;
        try {
            if (extras != null && extras.getString(EXTRA_DURATION) != null) {
                seconds = Integer.parseInt(extras.getString(EXTRA_DURATION));
            }
        } catch (NumberFormatException ignored) {
        }
        // Cancels an earlier hide so a new message gets its full display time.
        removeCallbacks(hide);
        // Example: duration "5" gives 5000 ms. The long multiply keeps large values from
        // overflowing int. Zero or a negative value posts with no delay, so the banner hides at
        // once.
        postDelayed(hide, seconds * 1000L);
    }
}
