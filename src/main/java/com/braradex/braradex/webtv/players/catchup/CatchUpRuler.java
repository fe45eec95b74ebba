/*
 * A catch-up timeline view for the playing channel: a scrolling ruler with buttons for today and
 * seven earlier days, programme buttons placed by start and end time, a time label, pause/play,
 * go-to-live and step arrows. Choosing a day, or an EventCatchUp event, loads that day's
 * programmes through getCathUpEpg, which hands each entry to setPositionOfButton to be placed at a
 * pixel offset from startX. As the ruler scrolls, RuleView's change callback updates the label,
 * and for user scrolls it posts a CatchUpPlaybackEvent on the EventBus after 100 ms. updatetv,
 * when called, moves the label and ruler on by elapsed minutes and loads a newer day after
 * midnight. Shared flags (clicked, timerUpdated, dayChanged, catchupPressed, stopTimer, isPaused)
 * choose which branch a scroll callback takes, and several are cleared by 500 ms timers.
 */
package com.braradex.braradex.webtv.players.catchup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.CatchUpObject;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.MakeWebRequests;
import com.braradex.braradex.webtv.network.SendAnalyticsLogs;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.players.LiveTvPlayerSuperclass;
import com.braradex.braradex.webtv.players.epg.big_screen.ScheduleEpgFragmentDialog;
import com.braradex.braradex.webtv.util.CustomConfigs;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Server;
import com.braradex.braradex.webtv.util.TimezoneUtil;
import com.braradex.braradex.webtv.util.Utils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CatchUpRuler extends RelativeLayout {
    private static final String TAG = "CATCH_UP_RULER";
    private static final String DAYS = "days";
    private static final String ARROW = "arrow";

    /**
     * dayN is the button for N days before today. The activated state of today is read throughout
     * as "the ruler is showing today".
     */
    public Button day1, day2, day3, day4, day5, day6, day7, today, left1, left2, right1, right2;
    private Button myDay;
    public Button pauseAndPlay, goToLive;
    public TextView tv;
    public boolean catchupPressed;
    public int helperVar;
    private Typeface avenirLight, avenirMedium, avenirHeavy, avenirRoman;
    public RuleView ruleView;
    private Context myContext;
    private Activity thisActivity;
    private MyHorizontalScrollView horizontalScrollView;
    RelativeLayout linearLayout, rl;
    int firsTimeRunning = 0;
    boolean stopTimer = false;
    ScheduleEpgFragmentDialog dialog;
    LayoutInflater mInflater;
    public boolean fromEPG = false;
    /**
     * hoursNum and minutes hold the time last shown in the label. updatetv adds elapsed time to
     * them.
     */
    int hours, minutes, hours1, minutes1;
    long startTime, difference;
    /**
     * Kept parallel to startPx and endPx: entry i of each list belongs to the same programme
     * button.
     */
    public ArrayList<Button> listOfSelectedDayButtons = new ArrayList<>();
    ArrayList<Button> myList = new ArrayList<>();
    /**
     * The day button and the button one day newer from the last dayListener call. Play after pause
     * replays that call with them.
     */
    private Button[] pausedDayButtons;
    /**
     * X pixel of 00:00 on the ruler. scrollX + startX is the pixel under the centre marker, which
     * is how the code maps scroll to programmes.
     */
    public float startX;
    /**
     * Base ruler unit: one hour spans 10 of these, one minute 1/6 of one. With 40 px, an hour is
     * 400 px and a minute about 6.67 px.
     */
    float programButtonWidth;
    /**
     * Set by a programme click so the next ruler callback skips the focused-button branch. Cleared
     * 500 ms after a user-scroll callback.
     */
    boolean clicked = false;
    ArrayList<Integer> startPx = new ArrayList<>();
    ArrayList<Integer> endPx = new ArrayList<>();
    /**
     * programIndex counts entries passed to setPositionOfButton in the current load; epgTotal is
     * the size of the server list. Together they spot the last entry.
     */
    int hoursNum, programIndex, epgTotal;
    View v;
    private DialogDismissListener dialogDismissListener;
    Timer durationTimer = new Timer();
    /**
     * The goLive task scheduled by the last programme click, cancelled before a new one is
     * scheduled.
     */
    private TimerTask pendingGoLive;

    private int playingChannel;
    /**
     * Days back from today: 0 is today and 7 the oldest day button.
     */
    int dayNumber = 0;
    /**
     * False before the first entry of a load, so setPositionOfButton measures that entry backwards
     * from midnight. True for the rest; reset after each load.
     */
    boolean leftMostButton = false;
    private boolean isPaused;
    private EventBus bus = EventBus.getDefault();
    public Handler handler;
    public int shouldUpdate;
    public boolean timerUpdated = false;
    public boolean dayChanged = false;
    /**
     * Number of myLogg runs, used to compute the reported play time.
     */
    public int kTimer = 0;
    protected LinearLayout daysLayout;
    /**
     * Shared timer for the delayed playback requests from scrolling.
     */
    private Timer requestFromScrollTimer = new Timer();
    public static long CatchUpStartTime;
    public static long logCatchupChangeStartTime;
    public String myPlayer;
    public String channelName;
    public String changeMethod;

    /**
     * Must be inflated from XML: thisActivity and the scroll view are only set in onFinishInflate,
     * and click handlers use them.
     */
    public CatchUpRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        myContext = context;
        mInflater = LayoutInflater.from(context);
        if (Utils.isMobile()) {
            programButtonWidth = Utils.dip2px(context, 20);
            // Centre of the screen moved by the horizontal margin: on a 1080 px screen with a 32
            // px margin, startX is 572 on mobile and 508 otherwise.
            startX = Utils.getScreenWidth(context) / 2.0F + getResources().getDimension(R.dimen.activity_horizontal_margin);
        } else {
            programButtonWidth = Utils.dip2px(context, 20);
            startX = Utils.getScreenWidth(context) / 2.0F - getResources().getDimension(R.dimen.activity_horizontal_margin);
        }
        // Registers once so onEvent(EventCatchUp) is delivered to this view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init must run first: setClickListeners attaches to buttons init finds in the inflated
        // layout.
        init();
        setClickListeners();
    }

    public void init() {
        handler = new Handler();
        avenirLight = Typeface.createFromAsset(getContext().getAssets(), "fonts/avenir-light.ttf");
        avenirMedium = Typeface.createFromAsset(getContext().getAssets(), "fonts/Avenir-Medium.ttf");
        avenirHeavy = Typeface.createFromAsset(getContext().getAssets(), "fonts/Avenir-Heavy.ttf");
        avenirRoman = Typeface.createFromAsset(getContext().getAssets(), "fonts/Avenir-Roman.ttf");
        mInflater = LayoutInflater.from(getContext());
        if (Utils.isMobile()) {
            // Inflates the mobile or standard layout straight into this view, so the later
            // findViewById calls search it.
            v = mInflater.inflate(R.layout.activity_catch_up_mob, this, true);
        } else {
            v = mInflater.inflate(R.layout.activity_catch_up, this, true);
        }

        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        tv = v.findViewById(R.id.tv);
        tv.setTypeface(avenirMedium);
        tv.setText(" Custom RelativeLayout");

        ruleView = findViewById(R.id.rule_view);
        linearLayout = findViewById(R.id.linearLayout);

        goToLive = v.findViewById(R.id.goToLive);
        pauseAndPlay = v.findViewById(R.id.pause_catchup);

        pauseAndPlay.setVisibility(CustomConfigs.get().getPauseButtonVisibility());

        goToLive.setTypeface(avenirHeavy);
        day7 = v.findViewById(R.id.day7);
        day6 = v.findViewById(R.id.day6);
        day5 = v.findViewById(R.id.day5);
        day4 = v.findViewById(R.id.day4);
        day3 = v.findViewById(R.id.day3);
        day2 = v.findViewById(R.id.day2);
        day1 = v.findViewById(R.id.day1);
        today = v.findViewById(R.id.today);

        daysLayout = v.findViewById(R.id.days_layout);
        // Play after pause without an earlier day choice resumes on today.
        pausedDayButtons = new Button[]{today, null};
    }

    private void setClickListeners() {
        // Each day button passes its day count, itself, and the button one day newer.
        today.setOnClickListener((View view) -> {
            dayListener(0, today, null);
        });
        day1.setOnClickListener((View view) -> {
            dayListener(1, day1, today);
        });
        day2.setOnClickListener((View view) -> {
            dayListener(2, day2, day1);
        });
        day3.setOnClickListener((View views) -> {
            dayListener(3, day3, day2);
        });
        day4.setOnClickListener((View views) -> {
            dayListener(4, day4, day3);
        });
        day5.setOnClickListener((View views) -> {
            dayListener(5, day5, day4);
        });
        day6.setOnClickListener((View views) -> {
            dayListener(6, day6, day5);
        });
        day7.setOnClickListener((View views) -> {
            dayListener(7, day7, day6);
        });

        pauseAndPlay.setOnClickListener((View view) -> {
            // When paused, play reloads and replays the remembered day. Otherwise the label
            // becomes "play", the clock baseline resets, and a CatchUpPlaybackEvent built with
            // true is posted.
            if (isPaused) {
                dayListener(dayNumber, pausedDayButtons[0], pausedDayButtons[1]);
            } else {
                isPaused = true;
                pauseAndPlay.setText(thisActivity.getString(R.string.play_catchup));
                startTimer();
                bus.post(new CatchUpPlaybackEvent(true));

                // Records the pixel under the marker when the request was made.
                helperVar = (int) startX + RuleView.horizontalScrollView.getScrollX();
            }
        });

        goToLive.setOnClickListener((View view) -> {
            float currentTime = RuleView.getCurrerntTimeInFloat();
            // Scroll offset of the live point, with the same formula as setPositionOfButton, the
            // scroll callback and dayListener, so they agree where live is.
            int currentScrollPixel = (int) (((currentTime - 1) * programButtonWidth) * RuleView.unit);

            int buttonIdealScrollPixel = (int) programButtonWidth * 10;
            int hours = currentScrollPixel / buttonIdealScrollPixel;

            int mod = currentScrollPixel % buttonIdealScrollPixel;

            int minutesToTheNearestTen = ((int) programButtonWidth / 6);
            int minutes = mod / minutesToTheNearestTen;

            // On today with the ruler already at live, only the catch-up OSD is closed and the
            // normal OSD shown. Otherwise the live channel is restarted.
            if (today.isActivated()) {
                if (RuleView.horizontalScrollView.getScrollX() == currentScrollPixel) {
                    ((LiveTvPlayerSuperclass) thisActivity).catch_up_osd.setVisibility(GONE);
                    LiveTvPlayerSuperclass.osdCatchp = false;
                    LiveTvPlayerSuperclass.openedView = "OSD";
                    ((LiveTvPlayerSuperclass) thisActivity).toggleOSD(false);
                } else if (DatabaseQueries.getChannelByNumber(playingChannel) != null) {
                    // The channel is looked up again from the number last stored by dayListener or
                    // onEvent; if none is found, nothing happens.
                    TVChannelObject channel = DatabaseQueries.getChannelByNumber(playingChannel);
                    ((LiveTvPlayerSuperclass) thisActivity).setAccessWay("Catchup");
                    ((LiveTvPlayerSuperclass) thisActivity).playChannel(channel);
                }
            } else {
                if (DatabaseQueries.getChannelByNumber(playingChannel) != null) {
                    TVChannelObject channel = DatabaseQueries.getChannelByNumber(playingChannel);
                    ((LiveTvPlayerSuperclass) thisActivity).setAccessWay("Catchup");
                    ((LiveTvPlayerSuperclass) thisActivity).playChannel(channel);
                }
            }
        });


        right1 = v.findViewById(R.id.right1);
        right1.setOnClickListener((View view) -> {
            changeMethod = ARROW;

            // Steps the ruler by 1 or 30 in either direction. Clicking also removes any key
            // listener a long press installed.
            RuleView.setScaleScroll(1);
            right1.setOnKeyListener(null);
        });
        right1.setOnLongClickListener((View v) -> {
            // After a long press, centre and enter key events step the ruler. The action is not
            // checked, so each event with those codes steps it. Returning false keeps normal
            // handling.
            right1.setOnKeyListener((v1, keyCode, event) -> {
                changeMethod = ARROW;
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    RuleView.setScaleScroll(1);
                }
                return false;
            });
            return false;
        });


        left1 = v.findViewById(R.id.left1);
        left1.setOnClickListener((View view) -> {
            changeMethod = ARROW;

            RuleView.setScaleScroll(-1);
            left1.setOnKeyListener(null);
        });
        left1.setOnLongClickListener((View v) -> {
            left1.setOnKeyListener((v1, keyCode, event) -> {
                changeMethod = ARROW;
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    RuleView.setScaleScroll(-1);
                }
                return false;
            });
            return false;
        });


        right2 = v.findViewById(R.id.right2);
        right2.setOnClickListener((View view) -> {
            changeMethod = ARROW;

            RuleView.setScaleScroll(30);
            right2.setOnKeyListener(null);
        });
        right2.setOnLongClickListener((View v) -> {
            right2.setOnKeyListener((v1, keyCode, event) -> {
                changeMethod = ARROW;
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    RuleView.setScaleScroll(30);
                }
                return false;
            });
            return false;
        });


        left2 = v.findViewById(R.id.left2);
        left2.setOnClickListener((View view) -> {
            changeMethod = ARROW;

            RuleView.setScaleScroll(-30);
            left2.setOnKeyListener(null);
        });
        left2.setOnLongClickListener((View v) -> {
            left2.setOnKeyListener((v1, keyCode, event) -> {
                changeMethod = ARROW;
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    RuleView.setScaleScroll(-30);
                }
                return false;
            });
            return false;
        });

        // This client gets no step arrows.
        if (Utils.isClient(Client.NPLAY)) {
            left1.setVisibility(GONE);
            left2.setVisibility(GONE);
            right2.setVisibility(GONE);
            right1.setVisibility(GONE);
        }
    }

    public String getChangeMethod() {
        return this.changeMethod;
    }

    public void setChangeMethod(String changeMethod) {
        this.changeMethod = changeMethod;
    }

    public int getHelperVar() {
        return helperVar;
    }

    public Button getToday() {
        return today;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getkTimer() {
        return this.kTimer;
    }

    public void setkTimer(int kTimer) {
        this.kTimer = kTimer;
    }

    /**
     * Turns one programme into a button on the ruler and records its pixel span. Hours come from
     * getCathUpEpg with hour 0 already mapped to 24. rightDay is the entry's day of month; it
     * matters only for the first entry.
     */
    public void setPositionOfButton(String myTitle, int hours, int minutes, int hours1, int minutes1, final int id, final int duration,
    						final String description, int rightDay) {
        rl = (RelativeLayout) findViewById(R.id.linearLayout);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int startPx, endPx;
        programIndex++;

        // First entry of a load: it may start on the day before, so its start is measured back
        // from 00:00. For 22:15–01:30 at 40 px: hh=1, mmm=45, start = startX-400-300 = startX-700,
        // end = startX+400+200 = startX+600.
        if (!leftMostButton) {
            listOfSelectedDayButtons.clear();
            this.startPx.clear();
            this.endPx.clear();
            // An entry ending exactly at midnight has its end pinned to 00:00. It gets no button
            // further down.
            if (hours1 == 24 && minutes1 == 0) {
                int hh = 23 - hours;
                int mmm = 60 - minutes;
                startPx = (int) ((startX - (hh) * (programButtonWidth) * 10) - ((mmm) * 1f / 6f * programButtonWidth));
                endPx = (int) startX;
            } else {
                int hh = 23 - hours;
                int mmm = 60 - minutes;
                startPx = (int) ((startX - (hh) * (programButtonWidth) * 10) - ((mmm) * 1f / 6f * programButtonWidth));
                // The end is measured forward from 00:00 because an entry crossing midnight ends
                // on the shown day.
                endPx = (int) ((hours1 != 24 ? startX + (hours1) * (programButtonWidth) * 10 : startX)
                        + ((minutes1) * 1f / 6f * programButtonWidth));
            }
        } else {
            // hour 24 stands for midnight (00) of the listed day
            if (hours == 24) {
                if (programIndex == epgTotal) {
                    startPx = (int) ((hours * (programButtonWidth) * 10) + startX + ((minutes) * 1f / 6f * programButtonWidth));
                    if (hours1 == 24) {
                        endPx = (int) (startX + ((24) * (programButtonWidth) * 10)
                                + ((minutes1) * 1f / 6f * programButtonWidth));
                    } else {
                        endPx = (int) ((startX +  ((24 + hours1) * (programButtonWidth) * 10)
                                + ((minutes1) * 1f / 6f * programButtonWidth)));
                    }
                } else {
                    // Here midnight is the start of the shown day, so only the minutes count.
                    startPx = (int) (startX + ((minutes) * 1f / 6f * programButtonWidth));
                    if (hours1 == 24) {
                        endPx = (int) (startX + ((minutes1) * 1f / 6f * programButtonWidth));
                    } else {
                        endPx = (int) (startX + ((hours1) * (programButtonWidth) * 10)
                                + ((minutes1) * 1f / 6f * programButtonWidth));
                    }
                }
            } else {
                // For 14:30–15:45 at 40 px: start = startX+5600+200 = startX+5800, end =
                // startX+6000+300 = startX+6300.
                startPx = (int) (startX + ((hours) * (programButtonWidth) * 10) + ((minutes) * 1f / 6f * programButtonWidth));
                if (programIndex == epgTotal) {
                    // The last entry is stretched to the end of the day (24 hours after startX),
                    // whatever its own end time.
                    endPx = (int) (startX + programButtonWidth * 24 * 10);
                } else {
                    endPx = (int) (startX + ((hours1) * (programButtonWidth) * 10)
                            + ((minutes1) * 1f / 6f * programButtonWidth));
                }
            }
        }


        float getCurrentTimeforTextView;
        // Time in hours that a click on this button scrolls to. A first entry dated on another day
        // of the month starts at 0. A last entry starting at midnight gets 23.983334, which is
        // 23:59.
        if (!leftMostButton && rightDay != day) {
            getCurrentTimeforTextView = 0;
        } else if (hours == 24 && programIndex != epgTotal) {
            getCurrentTimeforTextView = minutes * 1f / 60f;
        } else if (programIndex == epgTotal && hours == 24) {
            getCurrentTimeforTextView = (23.983334f);
        } else {
            getCurrentTimeforTextView = hours + minutes * 1f / 60f;
        }

        // Both branches set leftMostButton so later entries use the forward measure. No button is
        // made for a first entry ending at midnight or a last entry starting at midnight.
        if ((hours1 == 24 && minutes1 == 0 && !leftMostButton) || (programIndex == epgTotal && hours == 24)) {
            leftMostButton = true;
        } else {
            leftMostButton = true;
            Button programButton = new Button(getContext());
            if (Utils.isClient(Client.TIBO)) {
                programButton.setBackgroundResource(R.drawable.buttons_background);
                programButton.setTextColor(getResources().getColorStateList(R.drawable.epg_button_catchup));
            } else {
                programButton.setBackgroundResource(R.drawable.buttons_background);
                int color = Color.parseColor("#CCFFFFFF");
                programButton.setTextColor(color);
            }


            float currentTime = RuleView.getCurrerntTimeInFloat();
            // Live point in content pixels: the scroll offset of the current time plus startX,
            // comparable with startPx and endPx.
            int currentIntTime = (int) ((currentTime - 1) * programButtonWidth * RuleView.unit);
            int currentPixelTime = (int) (currentIntTime + startX);
            programButton.setTag(id);
            listOfSelectedDayButtons.add(programButton);
            this.startPx.add(startPx);
            getResources().getDimension(R.dimen.nodifference);
            this.endPx.add(endPx);
            // Width is the span less 9 px, leaving a gap between neighbouring buttons. The left
            // margin places the button at startPx in the relative layout.
            ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(
            		endPx - startPx - 9, (int) getResources().getDimension(R.dimen.catchup_button));            params.leftMargin = startPx;
            params.topMargin = 7;
            programButton.setText(myTitle);

            if(today.isActivated()) {
                // On today, programmes that have not started yet cannot take focus.
                if (startPx > currentPixelTime)
                    programButton.setFocusable(false);
            }

            if(today.isActivated()) {
                // On today, a programme still running at the live point swallows DPAD_RIGHT so
                // focus cannot move into the future.
                if (endPx > currentPixelTime) {
                    programButton.setOnKeyListener((v, keyCode, event) -> {

                        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            return true;
                        } else {
                            // If the keyCode is not KEYCODE_DPAD_RIGHT, allow the event to fall through
                            return false;
                        }
                    });
                }
            }


            programButton.setId(id);

            programButton.setSingleLine(true);
            programButton.setLines(1);
            
            // Only programmes already started, or any programme on a past day, can be clicked.
            if(!today.isActivated() || startPx <= currentPixelTime) {
                final float finalGetCurrentTimeforTextView = getCurrentTimeforTextView;
                programButton.setOnClickListener((v) -> {
                                                     // Only one pending return to live: the previous one
                                                     // is cancelled before another is scheduled.
                                                     if (pendingGoLive != null) pendingGoLive.cancel();

                                                     // If the EPG asked for this programme, the ruler is
                                                     // moved to its start and playback is requested
                                                     // directly. Otherwise the ruler is scrolled and its
                                                     // scroll callback handles playback.
                                                     if (fromEPG) {
                                                         RuleView.setScaleScrollByTime(1 + finalGetCurrentTimeforTextView);
                                                     }
                                                     // When the EPG asked for this programme and the
                                                     // ruler already sits at its start (scrollX equals
                                                     // startPx - startX), playback is requested here.
                                                     // Otherwise the scroll callback requests it.
                                                     if (fromEPG && RuleView.horizontalScrollView.getScrollX() == startPx - (int) startX) {
                                                         cancelPause();
                                                         bus.post(
                                                                 new CatchUpPlaybackEvent(TimezoneUtil.getRequiredTimeAndDateInSeconds(dayNumber, tv.getText().toString()))
                                                         );
                                                         fromEPG = false;
                                                         if (Utils.isClient(Client.YUVTV)) {
                                                             // Schedules the return to live for when the
                                                             // programme ends, using the duration in seconds;
                                                             // this client waits 20 s more.
                                                             durationTimer.schedule(pendingGoLive = new goLive(), (duration * 1000) + (20 * 1000));
                                                         } else {
                                                        	 //SET DURATION TIMER
                                                             durationTimer.schedule(pendingGoLive = new goLive(), (duration * 1000));
                                                         }

                                                     } else {

                                                         // The change method is recorded as "EPG" only for
                                                         // clicks not triggered by the EPG dialog; an EPG
                                                         // click just clears fromEPG.
                                                         if (!fromEPG) {
                                                             changeMethod = "EPG";
                                                         } else {
                                                             fromEPG = false;
                                                         }
                                                         clicked = true;

                                                         // programIndex is read at click time, so it is the
                                                         // number of entries in the last load, not this
                                                         // button's position. With one entry the ruler goes
                                                         // to 0.
                                                         if (programIndex == 1) RuleView.setScaleScrollByTime(0);
                                                         else {
                                                             RuleView.setScaleScrollByTime(1 + finalGetCurrentTimeforTextView);
                                                         }
                                                         if (Utils.isClient(Client.YUVTV)) {
                                                             durationTimer.schedule(pendingGoLive = new goLive(), (duration * 1000) + (20 * 1000));
                                                         } else {
                                                             durationTimer.schedule(pendingGoLive = new goLive(), (duration * 1000));
                                                         }
                                                     }
                                                 }
                );
            }

            if (Utils.isMobile()) {
                // On mobile a long press shows the programme's title and description in a schedule
                // dialog.
                programButton.setOnLongClickListener((v) -> {
                                                         dialog = ScheduleEpgFragmentDialog.newInstance(new Bundle(), "", myTitle, "", description, "", "", "", null);

                                                         if (!Utils.isMobile())
                                                             dialog.setCancelable(false);
                                                         dialog.show(thisActivity.getFragmentManager(), "check_parental_control_frag");
                                                         return true;
                                                     }
                );
            }

            programButton.destroyDrawingCache();
            // The button is added to the ruler layout, and the progress dialog listener is told
            // each time.
            rl.addView(programButton, params);

            if ((rl.getParent() != null) || (v != null)) {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Timer task that returns to the live channel. It runs on the Timer thread and hops to the UI
     * thread before touching the player activity.
     */
    public class goLive extends TimerTask {

        @Override
        public void run() {
            // If the channel number no longer resolves, the task does nothing.
            thisActivity.runOnUiThread(() -> {

                TVChannelObject channel = DatabaseQueries.getChannelByNumber(playingChannel);

                if (channel != null) {
                    ((LiveTvPlayerSuperclass) thisActivity).setAccessWay("Catchup");
                    ((LiveTvPlayerSuperclass) thisActivity).playChannel(channel);
                    ((LiveTvPlayerSuperclass) thisActivity).sendLogLiveTVPlayTime();
                }
            });
        }
    }

    /**
     * Loads one day of catch-up programmes for a channel and rebuilds the ruler's buttons.
     * focusButton becomes the activated day button once a response arrives. The progress dialog is
     * dismissed on success, error or exception.
     */
    public void getCathUpEpg(int dayNumber, final int playingChannel, final Button focusButton) {
        // Old programme buttons are removed before the request, so the ruler stays empty while it
        // is pending or if it fails.
        linearLayout.removeAllViews();

        try {
            String tz = String.valueOf(TimezoneUtil.getTimezone());
            // The timezone value is sent with all whitespace removed.
            tz = tz.replaceAll("\\s", "");

            HashMap<String, String> params = MakeWebRequests.httpRequestParameters();
            params.put("channelNumber", "" + playingChannel);
            params.put("device_timezone", "" + tz);
            params.put("day", "" + dayNumber);

            // The response may come from the HTTP cache for up to 43200 s (12 hours).
            AndroidNetworking.post(Server.AppHost + "/apiv2/channels/catchup_events")
                    .setUserAgent(System.getProperty("http.agent"))
                    .addHeaders(BraradexCacheKey.COMPANY_ID, String.valueOf(Global.COMPANY_ID))
                    .addBodyParameter(params)
                    .setTag("CatchUpEPG")
                    .setPriority(Priority.HIGH)
                    .setMaxAgeCacheControl(43200, TimeUnit.SECONDS)
                    .build()
                    .setAnalyticsListener((timeTakenInMillis, bytesSent, bytesReceived, isFromCache) -> {
                    })
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject object) {
                            Type listType = new TypeToken<ServerResponseObject<CatchUpObject>>() {
                            }.getType();
                            ServerResponseObject responseObject = new GsonBuilder().create().
                                    fromJson(String.valueOf(object), listType);

                            // Resets the per-load counters that setPositionOfButton uses to spot
                            // the last entry.
                            if (responseObject != null) {
                                setFocusClicked(focusButton);
                                programIndex = 0;
                                epgTotal = responseObject.response_object.size();
                                listOfSelectedDayButtons = new ArrayList<>();
                                // With no entries, setPositionOfButton never runs to clear the
                                // spans, so they are cleared here to match the empty button list.
                                if (epgTotal == 0) {
                                    startPx.clear();
                                    endPx.clear();
                                }
                                for (int i = 0; i < responseObject.response_object.size(); i++) {
                                    CatchUpObject epgObject = (CatchUpObject) responseObject.response_object.get(i);


                                    // stop once the programmes run into the next day
                                    if (i > 1) {
                                        // The check starts at the pair (1, 2): an entry 0 from the
                                        // evening before followed by an early entry 1 is an
                                        // expected drop in hour and must not end the loop.
                                        CatchUpObject previousEpgObject = (CatchUpObject) responseObject.response_object.get(i - 1);
                                        if (checkIfObjectSurpassesCurrentDayProgrammes(previousEpgObject, epgObject)) {
                                            break;
                                        }
                                    }
                                    // Start and end are split on whitespace into date and time. An
                                    // entry whose start has no space gets no button.
                                    String[] startTimeString1 =epgObject.programstart.split("\\s+");
                                    String[] endTimeString1 = epgObject.programend.split("\\s+");

                                    if(startTimeString1.length!= 1) {
                                    	// The second "/"-separated field of the date is used as
                                    	// the day of month.
                                    	int dayOfMonth = Integer.valueOf(startTimeString1[0].split("/")[1]);
                                    	String[] hours_min_start = startTimeString1[1].split(":");
                                    	int hours = Integer.valueOf(hours_min_start[0]);
                                    	// Hour 0 becomes 24 so setPositionOfButton can tell
                                    	// midnight from the other hours; end hours are mapped the
                                    	// same way.
                                    	if(Integer.valueOf(hours_min_start[0]) == 0) hours = 24;
                                    	else hours = Integer.valueOf(hours_min_start[0]);
                                    	int minutes = Integer.valueOf(hours_min_start[1]);
                                    	String[] hours_min_end = endTimeString1[1].split(":");
                                    	int hours1 = Integer.valueOf(hours_min_end[0]);
                                    	if(Integer.valueOf(hours_min_end[0]) == 0) hours1 = 24;
                                    	else hours1 = Integer.valueOf(hours_min_end[0]);
                                    	int minutes1 = Integer.valueOf(hours_min_end[1]);

                                    	// The duration string must parse as an integer number of
                                    	// seconds, or the exception ends the load.
                                    	setPositionOfButton("" + epgObject.title, hours, minutes, hours1,
                                    			minutes1, epgObject.id, Integer.parseInt(epgObject.duration), epgObject.description, dayOfMonth);
                                    }
                                }

                                // When the EPG dialog chose a programme, its button is found by
                                // the id stored in its tag and clicked. On TV and box devices
                                // focus then moves to goToLive.
                                if (fromEPG) {
                                    for (int i = 0; i < listOfSelectedDayButtons.size(); i++) {
                                        if (listOfSelectedDayButtons.get(i).getTag().toString().equals(ScheduleEpgFragmentDialog.program_ID)) {
                                            listOfSelectedDayButtons.get(i).performClick();
                                            if (Utils.isSmartTv() || Utils.isBox()) {
                                                goToLive.requestFocus();
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Lets the next load treat its first entry as the leftmost one
                                // again.
                                leftMostButton = false;
                            }
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(ANError anError) {
                            dismissProgressDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    /**
     * Delivered by EventBus when an EventCatchUp is posted. It clears the ruler, relabels day2 to
     * day7 with weekday names, activates today and, 100 ms later, reloads today.
     */
    public void onEvent(EventCatchUp event) {
        linearLayout.removeAllViews();
        // day1 keeps the text from the layout.
        day2.setText(getButtonName(2));
        day3.setText(getButtonName(3));
        day4.setText(getButtonName(4));
        day5.setText(getButtonName(5));
        day6.setText(getButtonName(6));
        day7.setText(getButtonName(7));
        setFocusClicked(today);

        // The playing channel is read off the UI thread; the load goes back to it. Outside the EPG
        // path the ruler also scrolls to the live point.
        new Handler().postDelayed(() -> AsyncTask.execute(() -> {
            dayNumber = 0;
            playingChannel = Global.shared_preference.getInt(BraradexCacheKey.PLAYING_CHANNEL, 1);
            thisActivity.runOnUiThread(() -> {
                if (fromEPG) {
                    getCathUpEpg(dayNumber, playingChannel, today);
                } else {
                    getCathUpEpg(dayNumber, playingChannel, today);
                    RuleView.setScaleScrollByTime(RuleView.getCurrerntTimeInFloat());
                }
            });
        }), 100);
    }


    private View completeCatchUpRuler;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        completeCatchUpRuler = this;
        // The context must be an Activity: the cast fails otherwise, and click handlers and timers
        // need it.
        thisActivity = (Activity) getContext();
        horizontalScrollView = findViewById(R.id.hor_scrollview);
        horizontalScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tv.setText("0.0");
        // Gives RuleView the scroll view and forwards each scroll change to it, which drives the
        // onChangedListener callback below.
        ruleView.setHorizontalScrollView(horizontalScrollView);
        horizontalScrollView.setOnScrollListener(new MyHorizontalScrollView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Each scroll position change is passed to the ruler as it happens.
                ruleView.setScrollerChanaged(l, t, oldl, oldt);
            }
        });

        new DecimalFormat("0.00");

        // Called by RuleView with the time under the marker. Four cases: a focused programme, a
        // scroll caused by updatetv, the first callback after load, or a user scroll that requests
        // playback.
        ruleView.onChangedListener((int hours, int minutes) -> {
        	thisActivity.onKeyDown(LiveTvPlayerSuperclass.KEY_RULER_ACTIVITY, new KeyEvent(KeyEvent.ACTION_DOWN, 0));

            // A programme button has focus and no click is in progress. The label follows the
            // ruler but no playback is requested, and stopTimer stops updatetv from moving it.
            if (getFocused() && !clicked) {
                hoursNum = hours;
                this.minutes = minutes;
                if (hours == 24) {
                    hoursNum = 23;
                    this.minutes = 59;
                }
                String tvhelper;
                // Zero-pads to HH:MM: 7 and 5 give "07:05". Hour 24 was turned into 23:59 above.
                if (this.minutes >= 10) {
                    if (hoursNum >= 10) {
                        tvhelper = hoursNum + ":" + this.minutes;
                    } else {
                        tvhelper = 0 + "" + hoursNum + ":" + this.minutes;
                    }
                } else {
                    if (hoursNum >= 10) {
                        tvhelper = hoursNum + ":" + 0 + "" + this.minutes;
                    } else {
                        tvhelper = 0 + "" + hoursNum + ":" + 0 + "" + this.minutes;
                    }
                }

                String w = ruleView.getCurrentTime();
                String[] currTimes = w.substring(0, 5).split(":");
                // Both times become minutes since midnight: "14:30" is 870.
                int currTime = Integer.parseInt(currTimes[0]) * 60 + Integer.parseInt(currTimes[1]);

                String[] eventTimeToChange = tvhelper.substring(0, 5).split(":");

                int eventTime = Integer.parseInt(eventTimeToChange[0]) * 60 + Integer.parseInt(eventTimeToChange[1]);

                // On today a time after the current clock is not allowed; the ruler snaps back to
                // live instead of updating the label.
                if (dayNumber == 0 && currTime < eventTime) {
                    RuleView.setScaleScrollByTime(RuleView.getCurrerntTimeInFloat());
                } else {
                    tv.setText(tvhelper);
                }

                stopTimer = true;
            } else if (timerUpdated) {
                if (dayChanged) {
                    hoursNum = hours;
                    this.minutes = minutes;
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            dayChanged = false;
                        }
                    }, 500);
                }
                new Timer().schedule(new TimerTask() {
                    public void run() {
                        timerUpdated = false;
                    }
                }, 500);
            } else if (!catchupPressed) {
                hoursNum = hours;
                this.minutes = minutes;
                if (hours == 24) {
                    hoursNum = 23;
                    this.minutes = 59;
                }
                String tvhelper;

                if (this.minutes >= 10) {
                    if (hoursNum >= 10) {
                        tvhelper = hoursNum + ":" + this.minutes;
                    } else {
                        tvhelper = 0 + "" + hoursNum + ":" + this.minutes;
                    }
                } else {
                    if (hoursNum >= 10) {
                        tvhelper = hoursNum + ":" + 0 + "" + this.minutes;
                    } else {
                        tvhelper = 0 + "" + hoursNum + ":" + 0 + "" + this.minutes;
                    }
                }

                String w = ruleView.getCurrentTime();
                String[] currTimes = w.substring(0, 5).split(":");
                int currTime = Integer.parseInt(currTimes[0]) * 60 + Integer.parseInt(currTimes[1]);

                String[] eventTimeToChange = tvhelper.substring(0, 5).split(":");

                int eventTime = Integer.parseInt(eventTimeToChange[0]) * 60 + Integer.parseInt(eventTimeToChange[1]);
                
                // Restarts the minute count from this position so updatetv adds elapsed time to
                // it.
                startTimer();

                if (dayNumber == 0 && currTime < eventTime) {
                    RuleView.setScaleScrollByTime(RuleView.getCurrerntTimeInFloat());
                } else {
                    tv.setText(tvhelper);
                }

                new Timer().schedule(new TimerTask() {
                    public void run() {
                        catchupPressed = true;
                    }
                }, 500);
            } else {
                // User scroll: the label always follows the ruler, and playback for its time is
                // requested later unless the ruler is past live on today.
                hoursNum = hours;
                this.minutes = minutes;
                if (hours == 24) {
                    hoursNum = 23;
                    this.minutes = 59;
                }
                String tvhelper;
                if (this.minutes >= 10) {
                    if (hoursNum >= 10) {
                        tvhelper = hoursNum + ":" + this.minutes;
                    } else {
                        tvhelper = 0 + "" + hoursNum + ":" + this.minutes;
                    }
                } else {
                    if (hoursNum >= 10) {
                        tvhelper = hoursNum + ":" + 0 + "" + this.minutes;
                    } else {
                        tvhelper = 0 + "" + hoursNum + ":" + 0 + "" + this.minutes;
                    }
                }

                String w = ruleView.getCurrentTime();
                String[] currTimes = w.substring(0, 5).split(":");
                int currTime = Integer.parseInt(currTimes[0]) * 60 + Integer.parseInt(currTimes[1]);

                String[] eventTimeToChange = tvhelper.substring(0, 5).split(":");

                int eventTime = Integer.parseInt(eventTimeToChange[0]) * 60 + Integer.parseInt(eventTimeToChange[1]);

                // Past live on today the ruler is sent back to live, and that scroll causes
                // another callback.
                if (dayNumber == 0 && currTime < eventTime) {
                    RuleView.setScaleScrollByTime(RuleView.getCurrerntTimeInFloat());
                }

                tv.setText(tvhelper);
                // Counts scroll callbacks since the last playback request; the label already holds
                // their time.
                synchronized (this) { firsTimeRunning++; }
                float currentTime = RuleView.getCurrerntTimeInFloat();

                int currentScrollPixel = (int) (((currentTime - 1) * programButtonWidth) * RuleView.unit);
                
                // Nothing is scheduled while today is shown beyond the live point.
                if (!(today.isActivated() && RuleView.horizontalScrollView.getScrollX() > currentScrollPixel)) {
                    // purge only drops cancelled tasks. Earlier tasks still run, and the counter
                    // below keeps them from sending the same request twice.
                    requestFromScrollTimer.purge();
                    requestFromScrollTimer.schedule(new TimerTask() {
                        public void run() {
                            // The request goes out 100 ms later, once for the callbacks that
                            // arrived since the last one. Sending resets the counter.
                            synchronized (CatchUpRuler.this) {
                                // The ruler's scroll view is gone once the screen is closed.
                                if(firsTimeRunning > 0 && RuleView.horizontalScrollView != null) {
                                    bus.post(
                                            new CatchUpPlaybackEvent(TimezoneUtil.getRequiredTimeAndDateInSeconds(dayNumber, tv.getText().toString()))
                                    );
                                    helperVar = (int) startX + RuleView.horizontalScrollView.getScrollX();
                                    firsTimeRunning = 0;

                                    System.out.println(tv.getText() + " : " + tvhelper);
                                }
                            }
                        }
                    }, 100);


                }

                // Clears the click guard 500 ms later, so callbacks from the scroll a click
                // started still skip the focused-button branch.
                new Timer().schedule(new TimerTask() {
                    public void run() {
                        clicked = false;
                    }
                }, 500);
                // A scroll ends any pause, and the clock restarts from the new position.
                cancelPause();
                startTimer();
            }
        });
    }

    /**
     * Weekday name for a days back from today: on a Wednesday, 2 gives Monday. Calendar numbers
     * Sunday as 1; any value past 6 falls to the Saturday string.
     */
    public String getButtonName(int a) {
        Calendar current = Calendar.getInstance();
        current.add(Calendar.DAY_OF_MONTH, -a);
        if (current.get(Calendar.DAY_OF_WEEK) == 1) {
            return getResources().getString(R.string.sunday);
        }
        if (current.get(Calendar.DAY_OF_WEEK) == 2) {
            return getResources().getString(R.string.monday);
        }
        if (current.get(Calendar.DAY_OF_WEEK) == 3) {
            return getResources().getString(R.string.tuesday);
        }
        if (current.get(Calendar.DAY_OF_WEEK) == 4) {
            return getResources().getString(R.string.wednesday);
        }
        if (current.get(Calendar.DAY_OF_WEEK) == 5) {
            return getResources().getString(R.string.thursday);
        }
        if (current.get(Calendar.DAY_OF_WEEK) == 6) {
            return getResources().getString(R.string.friday);
        } else {
            return getResources().getString(R.string.suterday);
        }
    }

    /**
     * Activates currentButton and deactivates lastButton. The same button is only activated, and a
     * null current does nothing.
     */
    public void setFocusClicked(Button currentButton, Button lastButton) {
        if (currentButton == lastButton) {
            currentButton.setActivated(true);
            return;
        }
        if (currentButton == null) {
            return;
        }
        currentButton.setActivated(true);
        lastButton.setActivated(false);
    }

    /**
     * Activates one day button and deactivates the other seven.
     */
    public void setFocusClicked(Button lastButton) {
        lastButton.setActivated(true);
        Button[] daysArray = {today, day1, day2, day3, day4, day5, day6, day7};
        for (Button btn:
                daysArray) {
            if(btn != lastButton) {
                btn.setActivated(false);
            }
        }
    }
    
    /**
     * New baseline for updatetv: elapsed time is counted from now, and shouldUpdate holds the last
     * minute count applied.
     */
    public void startTimer() {
        shouldUpdate = 0;
        stopTimer = false;
        startTime = System.nanoTime();
    }
    
    /**
     * Stores the load start time in a static field others can read.
     */
    public void startCatchupLoadTimer() {
    	CatchUpStartTime = System.nanoTime();
    }
    
    /**
     * Records the player name, the title of the channel stored as playing, and the start time for
     * catch-up play logs.
     */
    public void startLogCatchupTimer(String player) {
    	myPlayer = player;
    	if (DatabaseQueries.getChannelByNumber(Global.shared_preference.getInt(BraradexCacheKey.PLAYING_CHANNEL, 1)) != null) {
        	channelName = DatabaseQueries.getChannelByNumber(Global.shared_preference.getInt(BraradexCacheKey.PLAYING_CHANNEL, 1)).title;
        }
    	logCatchupChangeStartTime = System.nanoTime();
    	
    }

    /**
     * Moves the label and ruler on by wall-clock time since startTimer, once per new whole minute,
     * unless stopTimer or a pause holds it.
     */
    public void updatetv() {
        if (!stopTimer) {
            difference = System.nanoTime() - startTime;
            // Whole hours and whole minutes elapsed. The minute count is total minutes, so only
            // its remainder within the hour is added below.
            int hoursdiff = (int) TimeUnit.HOURS.convert(difference, TimeUnit.NANOSECONDS);
            int minutesdiff = (int) TimeUnit.MINUTES.convert(difference, TimeUnit.NANOSECONDS);

            if (!isPaused) {
                if (minutesdiff != shouldUpdate) {
                    shouldUpdate = minutesdiff;
                    // From 10:50 after 75 min: hoursdiff 1, minutesdiff 75, x = 50+15 = 65, y =
                    // 11, then carrying gives 12:05.
                    int x = minutes + minutesdiff % 60;
                    int y = hoursNum + hoursdiff;
                    if (x > 59) {
                        y += x / 60;
                        x = x % 60;
                    }
                    // Passing midnight wraps to hour 0 and moves one day newer. dayNumber counts
                    // days back from today, so it decreases: 23:58 + 3 min on day 2 becomes 00:01
                    // on day 1. On today it stays 0, as the clock has passed midnight too.
                    if (y > 23) {
                        y = y % 24;
                        dayNumber = Math.max(0, dayNumber - 1);
                        AsyncTask.execute(() -> {
                            thisActivity.runOnUiThread(() -> {
                                // myDay is used as the focus button before it is reassigned (today's
                                // when null). After the call it holds the button one day newer
                                // than the new dayNumber, and null on today.
                                getCathUpEpg(dayNumber, playingChannel, myDay != null ? myDay : today);
                                if (dayNumber == 0) {
                                    myDay = null;
                                } else if (dayNumber == 1) {
                                    myDay = today;
                                } else if (dayNumber == 2) {
                                    myDay = day1;
                                } else if (dayNumber == 3) {
                                    myDay = day2;
                                } else if (dayNumber == 4) {
                                    myDay = day3;
                                } else if (dayNumber == 5) {
                                    myDay = day4;
                                } else if (dayNumber == 6) {
                                    myDay = day5;
                                } else {
                                    myDay = day6;
                                }
                                startTimer();
                                dayChanged = true;
                            });
                        });
                    }
                    // Label time in hours for the ruler: 12:05 is 12.0833.
                    float time = y + x * 1f / 60f;
                    String tvText;
                    if (x >= 10) {
                        if (y >= 10) {
                            tvText = y + ":" + x;
                        } else {
                            tvText = 0 + "" + y + ":" + x;
                        }
                    } else {
                        if (y >= 10) {
                            tvText = y + ":" + 0 + "" + x;
                        } else {
                            tvText = 0 + "" + y + ":" + 0 + "" + x;
                        }
                    }
                    // Marks the coming ruler callback as caused by this method so it neither
                    // changes the label nor requests playback.
                    timerUpdated = true;

                    // The ruler is scrolled to the label time plus 1, the same offset programme
                    // clicks add.
                    RuleView.setScaleScrollByTime(time + 1);
                    tv.setText(tvText);
                }
            }
        }
    }

    /**
     * True when any programme button of the loaded day holds focus; the ruler callback uses it.
     */
    public boolean getFocused() {
        for (int i = 0; i < listOfSelectedDayButtons.size(); i++) {
            if (listOfSelectedDayButtons.get(i).isFocused()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves focus to a programme button for the current scroll position. It returns false only
     * when the pixel spans are empty while buttons exist.
     */
    public boolean setFocusedButton() {

        // pixelToCompate is the pixel under the marker; pixelRightGap is one ruler width further
        // right.
        int pixelToCompate = RuleView.horizontalScrollView.getScrollX() + (int) startX;
        int pixelRightGap = (int) RuleView.width + pixelToCompate;
        // Largest scroll offset, taken from RuleView's maximum value times its ruler width.
        int maximumScrollValue = RuleView.maxValue * (int) RuleView.rulerWidth;
        // At the left end the first programme gets focus, at the right end the last.
        if (RuleView.horizontalScrollView.getScrollX() == 0) {
            if (startPx.size() != 0) {
                listOfSelectedDayButtons.get(0).requestFocus();
            }
            return true;
        } else if (RuleView.horizontalScrollView.getScrollX() == maximumScrollValue) {
            if (listOfSelectedDayButtons.size() != 0) {
                listOfSelectedDayButtons.get(listOfSelectedDayButtons.size() - 1).requestFocus();
            }
            return true;
        } else {
            // Otherwise the programme whose [start, end) holds the marker pixel gets focus.
            for (int i = 0; i < listOfSelectedDayButtons.size(); i++) {
                if (startPx.size() != 0 && endPx.size() != 0) {
                    if (pixelToCompate < endPx.get(i) && pixelToCompate >= startPx.get(i)) {
                        listOfSelectedDayButtons.get(i).requestFocus();
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
        // With none under the marker, the first programme starting within one ruler width to the
        // right gets focus. Failing that, focus moves between goToLive and right1.
        for (int i = 0; i < listOfSelectedDayButtons.size(); i++) {
            if (startPx.get(i) > pixelToCompate && startPx.get(i) < pixelRightGap) {
                listOfSelectedDayButtons.get(i).requestFocus();
                return true;
            }
        }
        if (goToLive.isFocused()) {
            right1.requestFocus();
        } else {
            goToLive.requestFocus();
        }
        return true;
    }

    /**
     * Title of the programme whose [start, end) span holds the pixel, or null when none does or
     * none are loaded.
     */
    public String getProgramName(int pixelVal) {
        int pixelToCompate = pixelVal;
        if (listOfSelectedDayButtons.size() == 0) {
            return null;
        }
        for (int i = 0; i < listOfSelectedDayButtons.size(); i++) {
            if (pixelToCompate < endPx.get(i) && pixelToCompate >= startPx.get(i)) {
                return listOfSelectedDayButtons.get(i).getText().toString();
            }
        }
        return null;
    }

    /**
     * Same lookup as getProgramName but returns the button id as a string, or "" when there is no
     * match.
     */
    public String getProgramId(int pixelVal) {
        int pixelToCompate = pixelVal;
        if (listOfSelectedDayButtons.size() == 0) {
            return "";
        }
        for (int i = 0; i < listOfSelectedDayButtons.size(); i++) {
            if (pixelToCompate < endPx.get(i) && pixelToCompate >= startPx.get(i)) {
                return Integer.toString(listOfSelectedDayButtons.get(i).getId());
            }
        }
        return "";
    }

    public LinearLayout getDaysLayout() {
        return daysLayout;
    }

    private void dismissProgressDialog() {
        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismiss();
        }
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    public interface DialogDismissListener {
        void onDialogDismiss();
    }


    /**
     * Timer task that logs catch-up play for the programme under the marker. Each run counts as
     * five more minutes of play.
     */
    public class myLogg extends TimerTask {

        @Override
        public void run() {

            int pixelToCompate = RuleView.horizontalScrollView.getScrollX() + (int) startX;
            kTimer++;
            // Play time in milliseconds: the third run reports 3 × 300000 = 900000.
            long m = kTimer * 1000 * 5 * 60;

            SendAnalyticsLogs.logCatchupPlayTime(channelName, getProgramName(pixelToCompate), myPlayer, Long.toString(m), getProgramId(pixelToCompate));
        }
    }

    /**
     * Compares only start hours: the later entry is counted as a new day when its hour is lower
     * than the previous one.
     */
    private boolean checkIfObjectSurpassesCurrentDayProgrammes(CatchUpObject previousEpgObject, CatchUpObject epgObject) {
        String[] firstProgramStartString = epgObject.programstart.split("\\s+");
        String[] previousProgramStartString = previousEpgObject.programstart.split("\\s+");

        String[] firstProgramStartHours = firstProgramStartString[1].split(":");
        String[] previousProgramStartHours = previousProgramStartString[1].split(":");

        int previous = Integer.parseInt(previousProgramStartHours[0]);
        int current = Integer.parseInt(firstProgramStartHours[0]);

        // Example: a previous start at 23:40 and this one at 00:10 gives 0 < 23, so the load stops
        // before this entry.
        if (current < previous) {
            return true;
        }
        return false;
    }

    /**
     * Switches the ruler to a day: ends any pause, stores the day and buttons for resume, loads
     * the day's programmes, and requests playback for the label's time on that day unless today is
     * shown beyond live.
     */
    private void dayListener(int dayNumber, Button currentDay, Button previousDay) {
        cancelPause();
        this.dayNumber = dayNumber;
        // Remembered so play after pause can repeat this call.
        pausedDayButtons[0] = currentDay;
        pausedDayButtons[1] = previousDay;
        changeMethod = DAYS;

        playingChannel = PrefsHelper.getInstance().getInt(BraradexCacheKey.PLAYING_CHANNEL, 1);
        // The load is posted back to the UI thread, so it runs after the rest of this method has
        // posted its playback request.
        AsyncTask.execute(() -> {
            thisActivity.runOnUiThread(() -> {
                myDay = previousDay;
                getCathUpEpg(dayNumber, playingChannel, currentDay);
            });
        });

        // On today with the ruler beyond live, it snaps back to live with no request. Otherwise
        // the same clock time is requested on the chosen day.
        if (currentDay.equals(today)) {
            float currentTime = RuleView.getCurrerntTimeInFloat();
            int currentLivePixel = (int) (((currentTime - 1) * programButtonWidth) * RuleView.unit);

            if (RuleView.horizontalScrollView.getScrollX() > currentLivePixel) {
                startTimer();
                RuleView.setScaleScrollByTime(RuleView.getCurrerntTimeInFloat());
            } else {
                startTimer();
                bus.post(new CatchUpPlaybackEvent(TimezoneUtil.getRequiredTimeAndDateInSeconds(dayNumber, tv.getText().toString())));
                helperVar = (int) startX + RuleView.horizontalScrollView.getScrollX();
            }
        } else if ((dayNumber != -1) && tv.getText().toString() != null) {
            // Past days request the label's clock time on that day and note the marker pixel.
            startTimer();
            bus.post(new CatchUpPlaybackEvent(TimezoneUtil.getRequiredTimeAndDateInSeconds(dayNumber, tv.getText().toString())));
            helperVar = (int) startX + RuleView.horizontalScrollView.getScrollX();
        }
    }

    /**
     * Clears the paused state and shows the pause text again, so updatetv resumes.
     */
    public void cancelPause() {
        isPaused = false;
        pauseAndPlay.setText(thisActivity.getString(R.string.pause_catchup));
    }
    
    /**
     * Focus moves to pause/play only when it is shown; its visibility comes from CustomConfigs in
     * init.
     */
    public void requestFocusPauseButton() {
    	if(pauseAndPlay.getVisibility() == VISIBLE) {
    		pauseAndPlay.requestFocus();
    	}
    }
    
}
