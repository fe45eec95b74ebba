/*
 * Runs a full-screen program guide that shows one page of channels at a time in the EPG view. It
 * reads the category and current channel from the intent and finds that channel's index among the
 * category's channel numbers. Guide data is requested page by page from MedialaanEPGService into
 * an EPGDataListener bound to the view. Key releases go to the view, which calls back
 * loadMoreChannels to change page and closeEpg to leave. Clicking a program fetches its details
 * through the view model and opens a dialog, and onEvent turns a chosen program into playing,
 * scheduling or catchup by writing preferences and finishing.
 */
package com.braradex.braradex.webtv.players.epg.big_screen;

import android.app.FragmentManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.CustomActivity;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.ScheduleEpgInfo;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.ChannelEPG;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.EpgEvent;
import com.braradex.braradex.webtv.players.epg.big_screen.misc.EPGDataListener;
import com.braradex.braradex.webtv.players.epg.big_screen.service.MedialaanEPGService;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Server;
import com.braradex.braradex.webtv.util.Utils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EpgBigScreen extends CustomActivity implements EPGMethodsListener {

    private static final String TAG = "EpgBigScreen";
    /**
     * Page size in channels for every client except PES, which shows the whole list on one page.
     */
    private static final int CHANNEL_LIST_SIZE = 8;
    private EPG epg;
    private Handler periodicTaskHandler;
    private SimpleDateFormat currentTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Counts consecutive DPAD_CENTER releases; reaching 5 toggles devMode.
     */
    private int devEnterCounter = 0;
    private boolean devMode = false;
    /**
     * Index of the launching channel in channelNumbers, or 0 if it is not found.
     */
    private int currentChannelPosition = 0;
    /**
     * Index in channelNumbers of the first channel on the shown page; it only ever moves by whole
     * pages from a page start.
     */
    private int firstShownChannelPosition = 0;
    private int current_category_id = 0;
    private int current_channel_nr = 1;
    private int clicked_channel = 0;
    private TextView currentTimeTextView;
    private ImageView programImage;
    private BraradexViewModel braradexViewModel;
    private EventBus bus = EventBus.getDefault();
    ScheduleEpgFragmentDialog dialog;
    /**
     * Channel numbers of the current category in list order; the positions above index into this
     * array.
     */
    private int channelNumbers[];
    EPGDataListener epgDataListener;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The clock is refreshed on every key release.
        updateTime();

        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
            devEnterCounter++;
            // Five DPAD_CENTER releases in a row flip devMode and restart the count; any other key
            // in between resets the count to 0.
            if (devEnterCounter >= 5) {
                devMode = !devMode;
                devEnterCounter = 0;
            }
        } else {
            devEnterCounter = 0;
        }

        // The guide view handles keys once it exists; otherwise default handling applies.
        if (epg != null)
            return epg.onKeyUp(keyCode, event);
        else
            return super.onKeyUp(keyCode, event);
    }

    private void updateTime() {
        Date now = new Date();
        currentTimeTextView.setText(currentTimeFormat.format(now));
    }

    private ImageView getProgramImageView() {
        return (ImageView) findViewById(R.id.program_image);
    }

    /**
     * Scales the image so its intrinsic width fills the screen width, then moves it up by 30% of
     * its intrinsic height. Because postTranslate comes after postScale, that shift is not scaled.
     * For example, a 1000 x 600 image on a 1920-pixel-wide screen gets a scale of 1.92 and moves
     * up 180 pixels.
     */
    private void updateImageCropping(ImageView imageView) {
        Matrix m = imageView.getImageMatrix();
        final float actualImageWidth = imageView.getDrawable().getIntrinsicWidth();
        final float actualImageHeight = imageView.getDrawable().getIntrinsicHeight();

        final float scaleFactor = getResources().getDisplayMetrics().widthPixels / actualImageWidth;
        m.postScale(scaleFactor, scaleFactor);
        float deltaTransY = actualImageHeight * -1 * 0.3f;
        m.postTranslate(0, deltaTransY);

        imageView.setImageMatrix(m);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epg_big_screen);

        // finish() does not end this method, so the setup below still runs for these boxes before
        // the activity closes.
        if (Utils.isClient(Client.TIBO) && Utils.isBox() && !Global.shouldShowEPG) {
            Toast.makeText(this, R.string.please_update_device_date_time, Toast.LENGTH_LONG).show();
            finish();
        }

        braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);

        // Must run before the page size is set, because the PES branch reads
        // channelNumbers.length.
        setUpInitialVariables();

        epg = (EPG) findViewById(R.id.epg);
        epg.setEpgLoadMoreListener(this);
        epg.setEpgViewHours(4);

        epg.setChannelListSize(Utils.isClient(Client.PES) ? channelNumbers.length : CHANNEL_LIST_SIZE);
        programImage = getProgramImageView();
        epg.setCurrentChannelPosition(currentChannelPosition);

        currentTimeTextView = (TextView) findViewById(R.id.current_time);
        TextView currentEvent = (TextView) findViewById(R.id.current_event);
        TextView currentEventTime = (TextView) findViewById(R.id.current_event_time);
        TextView currentEventLongDescription = (TextView) findViewById(R.id.current_event_long_description);
        epg.setCurrentEventTextView(currentEvent);
        epg.setCurrentEventTimeTextView(currentEventTime);
        epg.setCurrentEventLongDescription(currentEventLongDescription);

        periodicTaskHandler = new Handler();

        epg.setEPGClickListener(new EPGClickListener() {
            @Override
            public void onEventClicked(int channelPosition, int programPosition, EpgEvent event) {
                // A new info dialog opens only if none is showing, but program details load either
                // way.
                if (dialog == null || !dialog.isVisible())
                    showEventInfo(event);
                epg.loadProgramDetails(event);
            }

            @Override
            public void onChannelClicked(int channelPosition, ChannelEPG channel) {

            }

            @Override
            public void onResetButtonClicked() {
                epg.recalculateAndRedraw(null, true, null);
            }
        });

        setUpInitialEpgView();
    }

    public void onResume() {
        super.onResume();
        // The check keeps a second onResume without an onStop in between from registering again.
        if (!bus.isRegistered(this))
            bus.register(this);
    }

    private void setUpInitialVariables() {

        current_category_id = getIntent().getIntExtra(Utils.CURRENT_CATEGORY_ID, 0);
        current_channel_nr = getIntent().getIntExtra("CURRENT_CHANNEL_NUMBER", 1);

        //this calculation is required because we want to get the current channel position, in the real list of channels

        channelNumbers = DatabaseQueries.getAllChannelNumbers(current_category_id, true);
        // Linear scan: with duplicate numbers the last match wins, and with no match the position
        // stays 0.
        for (int i = 0; i < channelNumbers.length; i++)
            if (current_channel_nr == channelNumbers[i])
                currentChannelPosition = i;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first refresh runs 50 s after start; TaskRunnable then reposts itself every 30 s
        // until onStop removes it.
        periodicTaskHandler.postDelayed(new TaskRunnable(), 50000);
        setLayout(getResources().getConfiguration().orientation);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
        // Removing all callbacks stops the refresh chain, so each onStart leaves only one chain
        // running.
        periodicTaskHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLayout(newConfig.orientation);
    }

    public void setUpInitialEpgView() {

        epgDataListener = new EPGDataListener(epg);

        // Rounds the current position down to the start of its page. With position 13 and page
        // size 8, 13/8 = 1 and 1*8 = 8, so indexes 8 to 15 are requested, or fewer if the list
        // ends sooner.
        firstShownChannelPosition = currentChannelPosition / epg.getChannelListSize();
        firstShownChannelPosition = firstShownChannelPosition * epg.getChannelListSize();
        String channelList = "";
        for (int i = firstShownChannelPosition; i < (firstShownChannelPosition + epg.getChannelListSize()) && i < channelNumbers.length; i++)
            channelList += channelNumbers[i] + ",";
        if (!channelList.isEmpty()) {
            MedialaanEPGService epgService = new MedialaanEPGService(this);
            // Channel numbers are sent comma-separated with the trailing comma cut off; an empty
            // category sends no request.
            epgService.requestByChannels(epgDataListener, channelList.substring(0, channelList.length() - 1), null);
        }
        setLayout(getResources().getConfiguration().orientation);
        updateTime();
    }

    private void setLayout(int orientation) {
        epg.setOrientation(orientation);

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentTimeTextView.setVisibility(View.GONE);
        } else {
            currentTimeTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        if (epg != null)
            epg.clearEPGImageCache();
        super.onDestroy();
    }

    @Override
    public void loadMoreChannels(KeyEvent event) {
        String channelList = "";

        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            // DPAD_DOWN moves one page forward only while the new first position stays within the
            // list.
            if ((firstShownChannelPosition + epg.getChannelListSize()) < channelNumbers.length) {
                firstShownChannelPosition = firstShownChannelPosition + epg.getChannelListSize();
                for (int i = firstShownChannelPosition; i < (firstShownChannelPosition + epg.getChannelListSize()) && i < channelNumbers.length; i++)
                    channelList += channelNumbers[i] + ",";
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            // DPAD_UP moves one page back only when not already on the first page. From 16 with
            // page size 8 it loads indexes 8 to 15, and the i >= 0 check skips any negative index.
            if (firstShownChannelPosition > 0) {
                firstShownChannelPosition = firstShownChannelPosition - epg.getChannelListSize();
                for (int i = firstShownChannelPosition; i < (firstShownChannelPosition + epg.getChannelListSize()); i++) {
                    if (i >= 0) {
                        channelList += channelNumbers[i] + ",";
                    }
                }
            }
        }

        // The new page is requested with the key event and the go-to-live-now flag set; when the
        // page did not change, releaseKeys is called on the listener instead of making a request.
        if (!channelList.isEmpty()) {
            MedialaanEPGService epgService = new MedialaanEPGService(this);
            epgService.setGoToLiveNowEvent(true);
            epgService.requestByChannels(epgDataListener, channelList.substring(0, channelList.length() - 1), event);
        } else {
            epgDataListener.releaseKeys();
        }
    }

    @Override
    public void closeEpg() {
        // Records the reason for closing in RUNNING_ACTIVITY as the class name plus a suffix, here
        // EpgBigScreenBACKPRESSED, before finishing.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, this.getClass().getSimpleName() + "BACKPRESSED");
        finish();
    }

    public void openCatchupFromEpg() {
        // Same marker with the CATCHUP suffix, giving EpgBigScreenCATCHUP.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, this.getClass().getSimpleName() + "CATCHUP");
        finish();
    }

    public void showEventInfo(EpgEvent event) {

        final EpgEvent mEvent = event;

        // Each call observes a new view-model request for this program's id. The rest runs when
        // the response arrives, and a null response does nothing.
        braradexViewModel.getPopupProgramInfoObservable(event.getEpgId()).observe(this, new Observer<ServerResponseObject<ScheduleEpgInfo>>() {
            @Override
            public void onChanged(ServerResponseObject<ScheduleEpgInfo> response) {
                if (response != null) {

                    // The dialog's icon URL is set in a static field: the first ~ is replaced by
                    // the images server and spaces become %20.
                    ScheduleEpgFragmentDialog.channel_icon = mEvent.getChannel().getIconUrl().replaceFirst("~", Server.imagesServer).replace(" ", "%20");

                    String status = "", genre = "", program_title = "", program_description = "", scheduled = "", has_catchup = "";

                    // Only the first entry of response_object is read; with no entries, every
                    // field stays an empty string.
                    if (response.response_object != null && response.response_object.size() > 0) {
                        status = response.response_object.get(0).status;
                        genre = response.response_object.get(0).genre;
                        program_title = response.response_object.get(0).program_title;
                        program_description = response.response_object.get(0).program_description;
                        scheduled = response.response_object.get(0).scheduled;
                        has_catchup = response.response_object.get(0).has_catchup;
                    }

                    // For NPLAY no dialog is shown, and the program is acted on at once through
                    // onEvent.
                    if (Utils.isClient(Client.NPLAY)) {
                        onEvent(mEvent);
                    } else {
                        // A null status shows nothing. The catchup and future statuses use the
                        // server's title and description. Other statuses show a live dialog only
                        // for the current program or a live status, using the event's own title
                        // and description.
                        if (status != null) {

                            if (status.equalsIgnoreCase("catchup")) {
                                showProgramInfoDialog(mEvent, program_title, genre, program_description, status, scheduled, has_catchup, mEvent.getEpgId());
                            } else if (status.equalsIgnoreCase("future")) {
                                showProgramInfoDialog(mEvent, program_title, genre, program_description, status, scheduled, has_catchup, mEvent.getEpgId());
                            } else {
                                if (mEvent.isCurrent() || status.equalsIgnoreCase("live")) {
                                    showProgramInfoDialog(mEvent, mEvent.getEpgTitle(), genre, mEvent.getLongDescription(), "live", scheduled, has_catchup, mEvent.getEpgId());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public void showProgramInfoDialog(EpgEvent event, String title, String genre, String desc, String displayButton, String scheduled, String has_catchup, String ID) {

        String buttonText = "";

        // Button text depends on the status. Future gives schedule or unschedule from the
        // scheduled flag, and stays empty for any other value. Catchup gives the catchup label
        // only when has_catchup is true. Any other status gives play.
        if (displayButton.equalsIgnoreCase("future")) {
            clicked_channel = 0;
            if (scheduled.equalsIgnoreCase("false")) {
                buttonText = getResources().getString(R.string.schedule);
            } else if (scheduled.equalsIgnoreCase("true")) {
                buttonText = getResources().getString(R.string.unschedule);
            }
        } else {
            if (displayButton.equalsIgnoreCase("catchup")) {
                if (has_catchup.equalsIgnoreCase("true"))
                    buttonText = getString(R.string.schedule_catchup);
            } else {
                buttonText = getString(R.string.schedule_play);
            }
        }

        // args starts empty; the dialog gets its values through newInstance and is shown under the
        // check_parental_control_frag tag.
        FragmentManager manager = getFragmentManager();
        Bundle args = new Bundle();

        dialog = ScheduleEpgFragmentDialog.newInstance(args, buttonText, title, genre, desc, displayButton, has_catchup, ID, event);
        dialog.show(manager, "check_parental_control_frag");
    }

    private void scheduleEpgEvent(EpgEvent event) {
        braradexViewModel.scheduleProgramObservable(event.getEpgId()).observe(this, response -> {
            // Only a 200 status counts as success: the scheduled flag is flipped locally, the
            // event is selected, the guide is redrawn, and the toast follows the new state. A null
            // response or any other status shows action_not_possible.
            if (response != null && response.status_code == 200) {
                event.setScheduled(!event.isScheduled());
                epg.selectEvent(event, true);
                event.setScheduled(event.isScheduled());
                epg.recalculateAndRedraw(event, true, null);
                updateTime();

                if (event.isScheduled()) {
                    Toast.makeText(this, getString(R.string.scheduled_watch_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.unschedule_watch_success), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getString(R.string.action_not_possible), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Besides the direct call from showEventInfo, the greenrobot EventBus delivers posted EpgEvent
     * objects here by the onEvent method name while the activity is registered. Current programs
     * play, future ones are scheduled (or played for NPLAY), and past ones open catchup. The
     * channel is passed on through the PLAYING_CHANNEL preference before finishing.
     */
    public void onEvent(EpgEvent event) {
        if (event.isCurrent()) {
            //finish current activity and open the channel
            PrefsHelper.getInstance().setValue(BraradexCacheKey.PLAYING_CHANNEL, event.getChannel().getChannelNumber());
            finish();
        } else if (event.getProgramStart() > System.currentTimeMillis()) {
            //not yet broadcast
            if (Utils.isClient(Client.NPLAY)) {
                PrefsHelper.getInstance().setValue(BraradexCacheKey.PLAYING_CHANNEL, event.getChannel().getChannelNumber());
                finish();
            } else
                scheduleEpgEvent(event);
        } else if (event.getProgramEnd() < System.currentTimeMillis()) {
            // For NPLAY the program id is stored in the dialog's static field before catchup
            // opens.
            if (Utils.isClient(Client.NPLAY))
                ScheduleEpgFragmentDialog.program_ID = event.getEpgId();
            PrefsHelper.getInstance().setValue(BraradexCacheKey.PLAYING_CHANNEL, event.getChannel().getChannelNumber());
            openCatchupFromEpg();
        }
    }

    private class TaskRunnable implements Runnable {
        @Override
        public void run() {
            // Any Throwable from the clock or the redraw is swallowed, so the refresh keeps being
            // rescheduled.
            try {
                updateTime();
                epg.redraw();
            } catch (Throwable ignored) {

            }

            periodicTaskHandler.postDelayed(this, 30000);
        }
    }
}
