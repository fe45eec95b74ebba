/*
 * Draws a paged programme grid on a Canvas: a half-hour time bar on top, a fixed channel column on
 * the left and, for each row, every programme as a rectangle whose horizontal extent comes from
 * timeToX over the window from timeLowerBoundary to timeUpperBoundary. The host hands in pages
 * through setEPGData. Key-up events and taps then move selectedEvent, which selectEvent marks,
 * scrolls into view and mirrors into the optional text views. Moving past the first or last row
 * sets keysLocked and asks the EPGMethodsListener for another page; the keys stay locked until
 * setKeysLocked(false) is called. Channel icons load asynchronously into channelImageCache and
 * trigger a redraw.
 */
package com.braradex.braradex.webtv.players.epg.big_screen;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.ChannelEPG;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.EpgEvent;
import com.braradex.braradex.webtv.players.epg.big_screen.misc.NewEPGDataImpl;
import com.braradex.braradex.webtv.util.Server;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The big-screen TV guide: one page of channels as rows, programmes laid out on a time axis that
 * shows epgViewHours hours, a line at the current time. D-pad moves the selected programme (paging
 * through the EPGMethodsListener past the first/last row), centre opens it, back closes the guide;
 * a tap opens the programme under the finger.
 */
public class EPG extends View {

    /**
     * Millisecond units for the time axis.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by onDraw, drawTimeBar and drawChannel, each of which overwrites it, so it must be
     * set right before every use.
     */
    private final Rect rect = new Rect();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Maps an icon URL to its bitmap; a URL mapped to null means its load is still running or
     * never delivered, and the same URL is not requested again until clearEPGImageCache.
     */
    private final Map<String, Bitmap> channelImageCache = new HashMap<>();
    private final GestureDetector gestureDetector;

    private NewEPGDataImpl epgData;
    private EPGClickListener clickListener;
    private EPGMethodsListener epgMethodsListener;
    private TextView currentEventTextView, currentEventTimeTextView, currentEventLongDescription;

    /**
     * epgViewHours is the configured span; visibleHours is what the axis actually shows, halved in
     * portrait by setOrientation.
     */
    private int epgViewHours = 4;
    private int visibleHours = 4;
    private int channelListSize = 8;
    private int currentChannelPosition = 0;
    /**
     * Row index within the current page, kept between 0 and getChannelCount()-1 once data is set.
     */
    private int selectedRow = 0;
    private EpgEvent selectedEvent;
    /**
     * Left edge of the time axis in epoch milliseconds; both places that set it round it down to a
     * multiple of 30 minutes.
     */
    private long timeLowerBoundary;
    /**
     * While true, onKeyUp ignores every key except back; it is set when a page change is
     * requested.
     */
    private boolean keysLocked = false;

    private final int channelColumnWidth, timeBarHeight, margin;

    public EPG(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted once; at density 2 the channel column is 280 px and
        // the time bar 64 px.
        channelColumnWidth = (int) (140 * density);
        timeBarHeight = (int) (32 * density);
        margin = (int) (2 * density);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(Color.WHITE);
        setFocusable(true);
        // Starts the axis at the current half hour before any data arrives.
        resetTimeLowerBoundary();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector reports the later single tap only if the down event is claimed.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
    }

    public void setEPGClickListener(EPGClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setEpgLoadMoreListener(EPGMethodsListener epgMethodsListener) {
        this.epgMethodsListener = epgMethodsListener;
    }

    public void setEpgViewHours(int hours) {
        // Also resets visibleHours, so setOrientation must be called afterwards to reapply the
        // portrait halving.
        epgViewHours = hours;
        visibleHours = hours;
    }

    public void setChannelListSize(int channelListSize) {
        // Clamped to at least 1 because setCurrentChannelPosition takes the position modulo this
        // value.
        this.channelListSize = Math.max(1, channelListSize);
    }

    public int getChannelListSize() {
        return channelListSize;
    }

    /** Position of the playing channel in the whole channel list: its row is selected first. */
    public void setCurrentChannelPosition(int position) {
        currentChannelPosition = position;
        // Example: with 8 channels per page, position 19 selects row 3 of its page.
        selectedRow = position % channelListSize;
    }

    public void setCurrentEventTextView(TextView textView) {
        currentEventTextView = textView;
    }

    public void setCurrentEventTimeTextView(TextView textView) {
        currentEventTimeTextView = textView;
    }

    public void setCurrentEventLongDescription(TextView textView) {
        currentEventLongDescription = textView;
    }

    /** Portrait shows half the hours. */
    public void setOrientation(int orientation) {
        // Example: 4 configured hours show 2 in portrait; 1 hour would halve to 0, and the max
        // keeps it at 1.
        visibleHours = orientation == Configuration.ORIENTATION_PORTRAIT ? Math.max(1, epgViewHours / 2) : epgViewHours;
        invalidate();
    }

    public void setKeysLocked(boolean keysLocked) {
        this.keysLocked = keysLocked;
    }

    /**
     * Shows a new page. pageKey is the key that asked for it (null for the first page): DPAD_UP
     * selects the last channel, another key the first, none the remembered row (clamped);
     * goToLiveNow moves the time axis back to now.
     */
    public void setEPGData(NewEPGDataImpl data, KeyEvent pageKey, boolean goToLiveNow) {
        epgData = data;
        // An empty page clears the selection, and onKeyUp then ignores navigation until a page
        // with data arrives.
        if (!data.hasData()) {
            selectedEvent = null;
            invalidate();
            return;
        }
        if (pageKey == null) {
            // The clamp keeps the remembered row valid when the new page is shorter; 6 channels
            // with selectedRow 7 gives row 5.
            selectedRow = Math.min(selectedRow, data.getChannelCount() - 1);
        } else {
            // DPAD_UP paging came from moving above row 0, so the selection lands on the new
            // page's bottom row; DPAD_DOWN lands on its top row.
            selectedRow = pageKey.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ? data.getChannelCount() - 1 : 0;
        }
        // The axis is kept across page changes so the selection stays at the same time, unless
        // live is requested or nothing was selected yet.
        if (goToLiveNow || selectedEvent == null) {
            resetTimeLowerBoundary();
        }
        // Picks the row's programme at the later of now and the axis start, so the first selection
        // on a page is never earlier than the current time.
        selectEvent(eventAt(selectedRow, Math.max(timeLowerBoundary, System.currentTimeMillis())), true);
    }

    public void selectEvent(EpgEvent event, boolean scrollToEvent) {
        // Unmarks the old event first, because onDraw colours events by isSelected and two marked
        // events would both be highlighted.
        if (selectedEvent != null) {
            selectedEvent.setSelected(false);
        }
        selectedEvent = event;
        if (event != null) {
            event.setSelected(true);
            if (scrollToEvent) {
                scrollToEvent(event);
            }
            loadProgramDetails(event);
        }
        invalidate();
    }

    /** Shows title, time span and description of the programme in the screen's text views. */
    public void loadProgramDetails(EpgEvent event) {
        if (currentEventTextView != null) {
            currentEventTextView.setText(event.getEpgTitle());
        }
        if (currentEventTimeTextView != null) {
            currentEventTimeTextView.setText(timeFormat.format(event.getProgramStart()) + " - " + timeFormat.format(event.getProgramEnd()));
        }
        if (currentEventLongDescription != null) {
            currentEventLongDescription.setText(event.getLongDescription());
        }
    }

    /**
     * Redraws around selectedEvent (or the current selection); with data, shows that page first. A
     * reset (no event) goes back to the current time.
     */
    public void recalculateAndRedraw(EpgEvent selectedEvent, boolean withAnimation, NewEPGDataImpl data) {
        // A null data argument keeps the current page.
        if (data != null) {
            epgData = data;
        }
        if (selectedEvent != null) {
            selectEvent(selectedEvent, withAnimation);
        } else {
            // Without an event, the axis returns to the current half hour and the selected row's
            // programme on air is selected.
            resetTimeLowerBoundary();
            if (epgData != null && epgData.hasData()) {
                selectEvent(eventAt(selectedRow, System.currentTimeMillis()), true);
            }
        }
        invalidate();
    }

    public void redraw() {
        invalidate();
    }

    public void clearEPGImageCache() {
        channelImageCache.clear();
    }

    /**
     * Integer division floors epoch milliseconds to a 30-minute multiple; for example 10:47
     * becomes 10:30 when the zone offset is a whole or half hour.
     */
    private void resetTimeLowerBoundary() {
        // start on the last half hour
        timeLowerBoundary = System.currentTimeMillis() / (30 * MINUTE) * (30 * MINUTE);
    }

    private long timeUpperBoundary() {
        return timeLowerBoundary + visibleHours * HOUR;
    }

    private void scrollToEvent(EpgEvent event) {
        // Scrolls only when the event lies wholly outside the window; a partly visible event
        // leaves the axis alone.
        if (event.getProgramStart() >= timeUpperBoundary() || event.getProgramEnd() <= timeLowerBoundary) {
            // The new start is the event's start rounded down to the half hour, but no earlier
            // than seven days ago; an event at 14:10 puts the axis at 14:00.
            timeLowerBoundary = Math.max(event.getProgramStart(), System.currentTimeMillis() - 7 * 24 * HOUR) / (30 * MINUTE) * (30 * MINUTE);
        }
    }

    /** The programme of the row on air at time, else the first one of the row. */
    private EpgEvent eventAt(int row, long time) {
        List<EpgEvent> events = epgData.getEvents(row);
        // First pass: the programme covering time, start inclusive and end exclusive.
        for (EpgEvent event : events) {
            if (event.getProgramStart() <= time && time < event.getProgramEnd()) {
                return event;
            }
        }
        // Second pass: when time falls in a gap, the first programme in list order that ends after
        // it.
        for (EpgEvent event : events) {
            if (event.getProgramEnd() > time) {
                return event;
            }
        }
        // Time is after every programme, so the last one is used; NewEPGDataImpl gives every empty
        // channel one filler event, so the list has at least one entry.
        return events.get(events.size() - 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Navigation keys are consumed on key-down and acted on in onKeyUp, so the selection moves
        // once per key release.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the guide even while the keys are locked or no data is loaded.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (epgMethodsListener != null) {
                epgMethodsListener.closeEpg();
            }
            return true;
        }
        // Locked keys, an empty page or no selection send every key to the default handling.
        if (keysLocked || epgData == null || !epgData.hasData() || selectedEvent == null) {
            return super.onKeyUp(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left and right follow the previous and next links that NewEPGDataImpl set,
                // staying within the row; at either end of the row nothing happens.
                if (selectedEvent.getPreviousEvent() != null) {
                    selectEvent(selectedEvent.getPreviousEvent(), true);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (selectedEvent.getNextEvent() != null) {
                    selectEvent(selectedEvent.getNextEvent(), true);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Example: DPAD_UP on row 0 gives -1, which requests another page instead of
                // moving.
                int row = selectedRow + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1);
                if (row < 0 || row >= epgData.getChannelCount()) {
                    if (epgMethodsListener != null) {
                        // Locks before the request so repeated presses don't stack page requests;
                        // EPGDataListener unlocks once the page arrives or the request fails.
                        // Without a listener nothing is locked.
                        keysLocked = true;
                        epgMethodsListener.loadMoreChannels(event);
                    }
                } else {
                    // Keeps the time position: the new row selects what is on air at the old
                    // event's start, or at the axis start if the old event began earlier.
                    long time = Math.max(selectedEvent.getProgramStart(), timeLowerBoundary);
                    selectedRow = row;
                    selectEvent(eventAt(row, time), true);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (clickListener != null) {
                    // programPosition is the selected event's index in its row, found with
                    // indexOf.
                    clickListener.onEventClicked(selectedRow, epgData.getEvents(selectedRow).indexOf(selectedEvent), selectedEvent);
                }
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private boolean onTap(float x, float y) {
        // Taps on the time bar are ignored.
        if (epgData == null || !epgData.hasData() || y < timeBarHeight) {
            return false;
        }
        // Example: with a 64 px bar and 100 px rows, y = 250 gives row 1.
        int row = (int) ((y - timeBarHeight) / rowHeight());
        if (row >= epgData.getChannelCount()) {
            return false;
        }
        if (x < channelColumnWidth) {
            if (clickListener != null) {
                clickListener.onChannelClicked(row, epgData.getChannel(row));
            }
            return true;
        }
        // Turns x back into a time, the inverse of timeToX.
        long time = timeLowerBoundary + (long) ((x - channelColumnWidth) / pixelsPerMilli());
        List<EpgEvent> events = epgData.getEvents(row);
        for (int i = 0; i < events.size(); i++) {
            EpgEvent e = events.get(i);
            if (e.getProgramStart() <= time && time < e.getProgramEnd()) {
                selectedRow = row;
                // No scroll, because the tapped event is already visible.
                selectEvent(e, false);
                if (clickListener != null) {
                    clickListener.onEventClicked(row, i, e);
                }
                return true;
            }
        }
        // A tap in a gap between programmes is not consumed.
        return false;
    }

    private float rowHeight() {
        // Divides the area below the time bar by channelListSize capped at 8; 900 px with a 64 px
        // bar and 8 rows gives 104.5 px per row.
        return (getHeight() - timeBarHeight) / (float) Math.max(1, Math.min(channelListSize, 8));
    }

    private float pixelsPerMilli() {
        // Width of the programme area divided by the visible span in ms; 1000 px over 4 hours is
        // about 0.0000694 px per ms.
        return (getWidth() - channelColumnWidth) / (float) (visibleHours * HOUR);
    }

    private int timeToX(long time) {
        // Times before the axis start are clamped to its left edge, so a programme that began
        // earlier starts at the channel column.
        return channelColumnWidth + (int) ((Math.max(time, timeLowerBoundary) - timeLowerBoundary) * pixelsPerMilli());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#1A1A2E"));
        drawTimeBar(canvas);
        // The time bar is drawn even before any data arrives.
        if (epgData == null) {
            return;
        }
        float rowHeight = rowHeight();
        long upper = timeUpperBoundary();
        for (int row = 0; row < epgData.getChannelCount(); row++) {
            int top = timeBarHeight + (int) (row * rowHeight);
            int bottom = (int) (top + rowHeight) - margin;
            drawChannel(canvas, epgData.getChannel(row), top, bottom);
            for (EpgEvent event : epgData.getEvents(row)) {
                // Skips programmes that lie wholly outside the window.
                if (event.getProgramEnd() <= timeLowerBoundary || event.getProgramStart() >= upper) {
                    continue;
                }
                // The right edge is clipped to the view width, and margin leaves a gap between
                // neighbouring blocks.
                rect.set(timeToX(event.getProgramStart()) + margin, top, Math.min(timeToX(event.getProgramEnd()), getWidth()) - margin, bottom);
                // Selected takes precedence over current when picking the fill colour.
                paint.setColor(event.isSelected() ? Color.parseColor("#2E86DE") : event.isCurrent() ? Color.parseColor("#3B3B58") : Color.parseColor("#2A2A40"));
                canvas.drawRect(rect, paint);
                drawText(canvas, event.getEpgTitle(), rect);
            }
        }
        long now = System.currentTimeMillis();
        // The now line is drawn only when the current time lies inside the visible window.
        if (now >= timeLowerBoundary && now < upper) {
            paint.setColor(Color.RED);
            int x = timeToX(now);
            canvas.drawRect(x - margin / 2f, timeBarHeight, x + margin / 2f, getHeight(), paint);
        }
    }

    private void drawTimeBar(Canvas canvas) {
        // Two labels per visible hour, one for each half-hour slot starting at the axis start.
        for (int half = 0; half < visibleHours * 2; half++) {
            long time = timeLowerBoundary + half * 30 * MINUTE;
            rect.set(timeToX(time), 0, timeToX(time + 30 * MINUTE), timeBarHeight);
            drawText(canvas, timeFormat.format(time), rect);
        }
    }

    private void drawChannel(Canvas canvas, ChannelEPG channel, int top, int bottom) {
        rect.set(0, top, channelColumnWidth - margin, bottom);
        paint.setColor(Color.parseColor("#24243A"));
        canvas.drawRect(rect, paint);
        // May return null on the first draw; the load's callback invalidates the view, so the icon
        // appears on a later draw.
        Bitmap icon = loadChannelImage(channel.getIconUrl());
        if (icon != null) {
            int height = bottom - top;
            // Scales the icon to the row height keeping its aspect ratio, capped at the column
            // width; a 200x100 icon in a 60 px row is 120 px wide. The max avoids dividing by
            // zero.
            int width = Math.min(channelColumnWidth - margin, height * icon.getWidth() / Math.max(1, icon.getHeight()));
            canvas.drawBitmap(icon, null, new Rect(0, top, width, bottom), null);
        } else {
            // Without an icon the channel is shown as its number and title.
            drawText(canvas, channel.getChannelNumber() + " " + channel.getChannelTitle(), rect);
        }
    }

    private void drawText(Canvas canvas, String text, Rect bounds) {
        int padding = margin * 3;
        // Truncates with an ellipsis to fit the rectangle minus the padding on both sides.
        CharSequence shown = TextUtils.ellipsize(text == null ? "" : text, textPaint, Math.max(0, bounds.width() - 2 * padding), TextUtils.TruncateAt.END);
        // Centres the text vertically: ascent is negative, so the baseline is shifted by half the
        // text height.
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(shown, 0, shown.length(), bounds.left + padding, y, textPaint);
    }

    /** Channel icons are loaded once per URL ("~" stands for the images server) and kept. */
    private Bitmap loadChannelImage(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        if (!channelImageCache.containsKey(url)) {
            // The null placeholder marks the URL as requested, so later draws don't start another
            // load.
            channelImageCache.put(url, null);
            // Spaces are escaped for the URL.
            String full = url.replaceFirst("~", Server.imagesServer).replace(" ", "%20");
            Glide.with(getContext()).asBitmap().load(full).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Glide delivers this on the main thread, the same thread on which onDraw
                    // reads the cache.
                    channelImageCache.put(url, resource);
                    invalidate();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        return channelImageCache.get(url);
    }
}
