/*
 * Shows one program's details in a dialog and lets the user act on it or cancel. newInstance
 * writes the message, title, genre, description, status string, catchup flag, id and event into
 * static fields, so onViewCreated shows whatever the latest newInstance call stored. onCreateView
 * picks a mobile or big-screen layout. onViewCreated then binds the texts and fonts, loads the
 * channel icon from app-private files and sets the action button's visibility from the status and
 * catchup strings. The action button posts on the default EventBus and dismisses; cancel and Back
 * only dismiss.
 */
package com.braradex.braradex.webtv.players.epg.big_screen;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.players.catchup.ProgramButtonEvent;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.EpgEvent;
import com.braradex.braradex.webtv.players.epg.mobile.EpgMobileGridActivity;
import com.braradex.braradex.webtv.util.Utils;

import de.greenrobot.event.EventBus;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ScheduleEpgFragmentDialog extends DialogFragment {

    private String TAG = "ScheduleEpgFragmentDialog ";
    public static String titleToDisplay;
    private static String generToDisplay;
    private static String descToDisplay;
    private static String buttonToDisplay;
    private static String catchup;
    public static String channel_icon;
    public static String program_ID;
    private static EpgEvent mEvent;
    TextView title;
    TextView gener;
    TextView desc;
    TextView descriptionHeavy;
    ImageView icon;
    Button ok_btn;
    Button cancel_btn;
    /**
     * Label for the action button; set by newInstance, not derived from the program's status.
     */
    private static String mMessageToDisplay;

    private EventBus bus = EventBus.getDefault();

    public ScheduleEpgFragmentDialog() {

    }

    /**
     * Only args goes into the fragment's arguments; every other parameter lands in a static field
     * shared by all instances. future is the status string compared with "future" and "live", and
     * catchUp is compared with "true", so neither may be null when the view is built. channel_icon
     * is not set here; the big-screen branch reads whatever value it already holds.
     */
    public static ScheduleEpgFragmentDialog newInstance(final Bundle args, String message, String tittle,
                                                        String gener, String desc, String future, String catchUp, String Id, EpgEvent event) {
        ScheduleEpgFragmentDialog manageFragment = new ScheduleEpgFragmentDialog();
        manageFragment.setArguments(args);
        mMessageToDisplay = message;
        titleToDisplay = tittle;
        generToDisplay = gener;
        descToDisplay = desc;
        program_ID = Id;
        buttonToDisplay = future;
        catchup = catchUp;
        mEvent = event;
        return manageFragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // requestFeature must run before the dialog window gets content, which is why it comes
        // before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // This sizes the host activity's window, not the dialog's.
        getActivity().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Both layouts must contain every id looked up in onViewCreated, or the setTypeface calls
        // fail.
        if (Utils.isMobile()) {
            return inflater.inflate(R.layout.activity_schedule_program, container);
        } else
            return inflater.inflate(R.layout.activity_schedule_program_tv_with_constraints, container);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Medium is used for the body texts and both buttons, Heavy only for descriptionHeavy.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Avenir-Medium.ttf");

        Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Avenir-Heavy.ttf");

        title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(typeface);
        gener = (TextView) view.findViewById(R.id.gener);
        gener.setTypeface(typeface);

        desc = (TextView) view.findViewById(R.id.desc);
        desc.setTypeface(typeface);

        descriptionHeavy = (TextView) view.findViewById(R.id.description_heavy);
        descriptionHeavy.setTypeface(typeface1);

        // String concatenation turns a null title or genre into the text "null" after the label.
        title.setText(getString(R.string.tittle) + " " + titleToDisplay);
        gener.setText(getString(R.string.gener) + " " + generToDisplay);
        desc.setText(descToDisplay);
        // Lets a long description scroll inside its own TextView.
        desc.setMovementMethod(new ScrollingMovementMethod());
        Drawable d = null;
        icon = (ImageView) view.findViewById(R.id.my_icon);
        // Mobile takes the icon name from EpgMobileGridActivity.channel_icon2 and falls back to
        // the bundled logo when it is null; big screen uses channel_icon with no fallback. If
        // opening or decoding fails, d stays null and the ImageView ends up empty.
        if (Utils.isMobile()) {
            if (EpgMobileGridActivity.channel_icon2 != null) {
                try (FileInputStream in = getActivity().openFileInput(TVChannelObject.getFilename(EpgMobileGridActivity.channel_icon2))) {
                    d = Drawable.createFromStream(in, "Image");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                icon.setImageDrawable(d);
            } else {
                d = getResources().getDrawable(R.drawable.braradex_logo_icon);
            }
        } else {
            try (FileInputStream in = getActivity().openFileInput(TVChannelObject.getFilename(channel_icon))) {
                d = Drawable.createFromStream(in, "Image");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is the call that shows the fallback logo chosen in the mobile branch.
        icon.setImageDrawable(d);
        ok_btn = (Button) view.findViewById(R.id.ok_btn);
        ok_btn.setTypeface(typeface);
        // future and live programs always show the button, past ones only with catchup
        if (buttonToDisplay.equalsIgnoreCase("future") || buttonToDisplay.equalsIgnoreCase("live")) {
            ok_btn.setVisibility(View.VISIBLE);
        } else if (catchup.equalsIgnoreCase("true")) {
            ok_btn.setVisibility(View.VISIBLE);
        } else {
            ok_btn.setVisibility(View.GONE);
        }

        ok_btn.setText(mMessageToDisplay);

        ok_btn.setOnClickListener(view1 -> {
            // A big-screen host gets the EpgEvent itself on the default EventBus. Any other host
            // gets a ProgramButtonEvent carrying only the status string. Both post before dismissing.
            if (getActivity() instanceof EpgBigScreen) {
                bus.post(mEvent);
                getDialog().dismiss();
            } else {
                bus.post(new ProgramButtonEvent(buttonToDisplay));
                getDialog().dismiss();

            }
        });

        cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
        cancel_btn.setTypeface(typeface);
        // On mobile, cancelling also clears EpgMobileGridActivity.clicked_channel before
        // dismissing.
        cancel_btn.setOnClickListener(view12 -> {
            if (Utils.isMobile()) {
                EpgMobileGridActivity.clicked_channel = null;
            }
            getDialog().dismiss();
        });

        if (Utils.isMobile()) {
            // Returning true for every key code means the dialog consumes all keys on mobile; only
            // Back clears clicked_channel and dismisses.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    EpgMobileGridActivity.clicked_channel = null;
                    getDialog().dismiss();
                }
                return true;
            });
        }
        // On smart TVs and boxes, focus starts on cancel, so the remote's first OK press does not
        // trigger the action.
        if (Utils.isSmartTv() || Utils.isBox()) {
            cancel_btn.requestFocus();
        }
    }


}
