package com.braradex.braradex.webtv.vod;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;

/** What a person does on the VOD screens: logging in, finding a text on screen and tapping it. */
abstract class VodScreens extends AppTestBase {

    /** Logs in by hand on the login form the homes offer, and returns the activity the app starts. */
    static <T extends Activity> T loginTo(Class<T> home, String username, String password) {
        MainActivity main = launchLoginScreen();
        waitFor("the login form", () -> main.findViewById(R.id.login_button) != null);
        ((EditText) main.findViewById(R.id.login_username)).setText(username);
        ((EditText) main.findViewById(R.id.login_password)).setText(password);
        main.findViewById(R.id.login_button).performClick();
        return follow(home);
    }

    /** The shown TextView whose text is exactly {@code text}, or null. */
    static TextView findText(View view, String text) {
        return find(view, v -> isText(v, text));
    }

    /** Whether the view is a TextView that reads exactly {@code text}. */
    static boolean isText(View view, String text) {
        return view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    /** Waits for the text to show on the activity's screen, and taps it (the clickable view holding it). */
    static void tap(Activity activity, String text) {
        final TextView[] found = new TextView[1];
        waitFor("\"" + text + "\" on screen", () -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        View target = found[0];
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        waitFor("the main looper", () -> true);
    }

    /** The intent of the next activity the app starts. */
    static Intent started() {
        final Intent[] next = new Intent[1];
        waitFor("an activity started", () -> (next[0] = nextStartedActivity()) != null);
        return next[0];
    }

    /** Waits until the activity's screen shows the text. */
    static void waitForText(Activity activity, String text) {
        waitFor("\"" + text + "\" on screen", () -> findText(activity.getWindow().getDecorView(), text) != null);
    }

    /** Taps the "See all" (seeAllId) of the row whose title (titleId) reads {@code title}. */
    static void tapSeeAllOf(Activity activity, String title, int titleId, int seeAllId) {
        final View[] seeAll = new View[1];
        waitFor("the row \"" + title + "\"", () -> (seeAll[0] = seeAllOf(activity.getWindow().getDecorView(), title, titleId, seeAllId)) != null);
        seeAll[0].performClick();
        waitFor("the main looper", () -> true);
    }

    private static View seeAllOf(View view, String title, int titleId, int seeAllId) {
        View titleView = find(view, v -> v.getId() == titleId && isText(v, title));
        for (View row = titleView; row != null && row.getParent() instanceof View; row = (View) row.getParent()) {
            View seeAll = row.findViewById(seeAllId);
            if (seeAll != null) {
                return seeAll;
            }
        }
        return null;
    }
}
