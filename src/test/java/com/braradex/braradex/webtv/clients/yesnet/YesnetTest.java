/*
 * Drives the YESNET client through Robolectric against the test server that AppTestBase provides.
 * A phone user signs up, confirms an SMS code and logs in to the dashboard. Other tests check the
 * sign-up form's own checks, the dashboard's banner, account and logout, and the TV home's banner
 * and logo. The helpers open the sign-up form from the login screen, fill its fields, wait for a
 * RecyclerView row to get items and lay it out so its first card can be read or clicked, and wait
 * for the next started activity. Each flow waits on the app's state rather than on fixed delays,
 * apart from the SMS countdown, which is run forward by idling the main looper for set times.
 */
package com.braradex.braradex.webtv.clients.yesnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.mobile.AccountMobileActivity;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.homepage.smartv.MainActivity2SmartTv;
import com.braradex.braradex.webtv.login.AuthSmsActivity;
import com.braradex.braradex.webtv.login.Login;
import com.braradex.braradex.webtv.login.LoginFragment;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** YESNET build on a phone: sign-up by SMS code, then the YESNET dashboard. */
@RunWith(RobolectricTestRunner.class)
public class YesnetTest extends AppTestBase {

    /**
     * Reads a view's text by id; the cast fails if the id is not a TextView in that activity's
     * layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the row's adapter has at least one item, then sizes the RecyclerView so it binds
     * child views; the resource entry name labels the wait.
     */
    private static RecyclerView filled(Activity activity, int id) {
        RecyclerView row = activity.findViewById(id);
        waitFor("row " + activity.getResources().getResourceEntryName(id), () -> row.getAdapter() != null && row.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass a RecyclerView has no child views, so getChildAt(0) in
        // firstTitle would return null; the 2000 by 600 box gives at least the first card room to
        // be laid out.
        row.measure(0, 0);
        row.layout(0, 0, 2000, 600);
        return row;
    }

    /**
     * Needs a row already laid out by filled; reads the title view of its first child card.
     */
    private static String firstTitle(RecyclerView row) {
        return ((TextView) row.getChildAt(0).findViewById(R.id.dashboard_item_title)).getText().toString();
    }

    /** The sign-up form, opened from the login screen the app starts on. */
    private static MainActivity signUpForm() {
        // The sign-up button is only clicked once the login fragment sits in the container.
        MainActivity main = launch().get();
        waitFor("the login form", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_activity_container) instanceof LoginFragment);
        main.findViewById(R.id.login_signup_button).performClick();
        // Idling the main looper runs the fragment change the click posted, so the sign-up fields
        // exist when fill looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Ids and values are paired by index, so both arrays must keep the same length and order; only
     * phone and password vary between tests.
     */
    private static void fill(MainActivity main, String phone, String password) {
        int[] ids = {R.id.first_name, R.id.last_name, R.id.email, R.id.phone, R.id.username, R.id.password, R.id.city};
        String[] values = {"Yara", "Yes", "yara@example.com", phone, "yara", password, "Tirana"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) main.findViewById(ids[i])).setText(values[i]);
        }
    }

    @Test
    public void signUpWithSmsCodeThenNewUserLogsInToYesnetDashboard() {
        MainActivity main = signUpForm();
        fill(main, "00355691234", "yara123");
        // The country spinner must have entries before sign-up is sent.
        assertTrue(((Spinner) main.findViewById(R.id.country_spinner1)).getCount() > 0);
        main.findViewById(R.id.signup_button).performClick();

        // The server sends the code; the app asks for it, counting down before it may be sent again.
        Intent smsIntent = waitForStarted(AuthSmsActivity.class);
        // The SMS screen is started with the username typed into the form.
        assertEquals("yara", smsIntent.getStringExtra("username"));
        AuthSmsActivity sms = Robolectric.buildActivity(AuthSmsActivity.class, smsIntent).setup().get();
        // One second of looper time lets the countdown tick once, so its text starts with the
        // 'seconds remaining' string while the resend button stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(sms, R.id.auth_sms_countdown).startsWith(sms.getString(R.string.seconds_remaining)));
        assertEquals(View.GONE, sms.findViewById(R.id.auth_sms_resend_btn).getVisibility());
        // Sixty more seconds run the countdown out, which shows the resend button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, sms.findViewById(R.id.auth_sms_resend_btn).getVisibility());
        sms.findViewById(R.id.auth_sms_resend_btn).performClick();
        // The resend button being enabled again marks the end of the request, after which it is
        // hidden again as at the start.
        waitFor("a new code", () -> sms.findViewById(R.id.auth_sms_resend_btn).isEnabled());
        assertEquals(View.GONE, sms.findViewById(R.id.auth_sms_resend_btn).getVisibility());

        // The code the test server last issued for this username.
        String code = server.lastSmsCode("yara");
        ((EditText) sms.findViewById(R.id.auth_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed just before always differs from the real one: if the server's code is
        // 000000 the test types 111111, otherwise 000000. This first check must therefore fail
        // with the wrong-code toast.
        sms.findViewById(R.id.auth_sms_next_btn).performClick();
        // The next button is enabled again once the check has answered.
        waitFor("the code checked", () -> sms.findViewById(R.id.auth_sms_next_btn).isEnabled());
        assertEquals(sms.getString(R.string.wrong_sms_code), ShadowToast.getTextOfLatestToast());

        ((EditText) sms.findViewById(R.id.auth_sms_code)).setText(code);
        sms.findViewById(R.id.auth_sms_next_btn).performClick();
        // A correct code finishes the SMS screen with RESULT_OK.
        waitFor("the code accepted", sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());

        // Back from the sign-up form to the login form, where the new user logs in.
        shadowOf(main).receiveResult(smsIntent, Activity.RESULT_OK, null);
        // Handing that result back to MainActivity and idling lets it act on the confirmed sign-up
        // before the back key is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // The back key leaves the sign-up form; the wait below checks that the login fields are in
        // place again.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor("the login form", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_activity_container) instanceof LoginFragment
                && main.findViewById(R.id.login_username) != null);
        ((EditText) main.findViewById(R.id.login_username)).setText("yara");
        ((EditText) main.findViewById(R.id.login_password)).setText("yara123");
        main.findViewById(R.id.login_button).performClick();
        DashboardActivity dashboard = follow(DashboardActivity.class);

        // The first card of each row comes from the test server's data: the VOD row starts with
        // Movies, the TV-show row with The Lighthouse Keepers.
        assertEquals("Movies", firstTitle(filled(dashboard, R.id.dashboard_vod_recycler)));
        RecyclerView shows = filled(dashboard, R.id.dashboard_tvshow_recycler);
        assertEquals("The Lighthouse Keepers", firstTitle(shows));
        // Clicking a show fills the seasons row, Season 1 first, and then the episodes row for it.
        shows.getChildAt(0).performClick();
        assertEquals(dashboard.getString(R.string.season_number, 1), firstTitle(filled(dashboard, R.id.dashboard_seasons_recycler)));
        RecyclerView episodes = filled(dashboard, R.id.dashboard_episodes_recycler);
        assertEquals("1. The Storm", firstTitle(episodes));
        episodes.getChildAt(0).performClick();
        // An episode opens DetailActivity rather than playing in the dashboard.
        assertEquals(DetailActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        RecyclerView genres = filled(dashboard, R.id.dashboard_liveTv_recycler);
        assertEquals("News", firstTitle(genres));
        genres.getChildAt(0).performClick();
        Intent live = nextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), live.getComponent().getClassName());
        // Clicking the first live-TV genre, News, starts ChannelActivity with category id 1; the 0
        // default would mean the extra was missing.
        assertEquals(1, live.getIntExtra(Utils.CURRENT_CATEGORY_ID, 0));
    }

    /**
     * Phone 0035569123 is one digit shorter than the accepted 00355691234, and password yara1 has
     * five characters against yara123's seven; each is refused with its own toast.
     */
    @Test
    public void signUpRefusesShortPhoneAndPasswordBeforeAnyCall() {
        MainActivity main = signUpForm();
        fill(main, "0035569123", "yara123");
        main.findViewById(R.id.signup_button).performClick();
        assertEquals(main.getString(R.string.phone_short), ShadowToast.getTextOfLatestToast());
        fill(main, "00355691234", "yara1");
        main.findViewById(R.id.signup_button).performClick();
        assertEquals(main.getString(R.string.password_short), ShadowToast.getTextOfLatestToast());
        // Idling runs anything the clicks posted, so hasUser being false shows that no sign-up
        // reached the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.hasUser("yara"));
    }

    @Test
    public void dashboardShowsBannerAccountAndLogsOut() {
        // With alice's login the phone build leads to the YESNET dashboard.
        logInByHand("alice", "alice123");
        DashboardActivity dashboard = follow(DashboardActivity.class);
        Button account = dashboard.findViewById(R.id.dashboard_account_btn);
        // The account button gets its click listener only once the device menu has loaded, so the
        // label check and the click below wait for it.
        waitFor("the device menu", () -> account.hasOnClickListeners());
        // The Account button takes its label from the device menu's account entry (code 20).
        assertEquals("Account", account.getText().toString());

        // The banner is asked for this phone ("M") and the height the banner view has.
        WebView banner = dashboard.findViewById(R.id.main_webView_yesnet);
        // Dispatching a pre-draw pass is what makes the banner load here; its URL carries the
        // device type and the banner view's measured height.
        banner.getViewTreeObserver().dispatchOnPreDraw();
        String url = shadowOf(banner).getLastLoadedUrl();
        assertTrue(url, url.contains("adtype=M&"));
        assertTrue(url, url.contains("&webViewHeight=" + banner.getMeasuredHeight() + "&"));

        // The account button opens AccountMobileActivity.
        account.performClick();
        assertEquals(AccountMobileActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        dashboard.findViewById(R.id.dashboard_logout_btn).performClick();
        // Logout first asks for confirmation in an AlertDialog with the 'are you sure' message.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(dashboard.getString(R.string.areyousure), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming returns to MainActivity, after which Login.initVariables must report false.
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertFalse(Login.initVariables());
    }

    @Test
    @Config(qualifiers = "television")
    public void tvHomeShowsLogoAndBanner() {
        // With the television qualifier the login leads to the smart-TV home rather than the
        // dashboard.
        logInByHand("bob", "bob123");
        MainActivity2SmartTv home = follow(MainActivity2SmartTv.class);
        WebView banner = home.findViewById(R.id.webview_yesnet);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is asked for a TV ("T") and the height the banner view has.
        banner.getViewTreeObserver().dispatchOnPreDraw();
        String url = shadowOf(banner).getLastLoadedUrl();
        assertTrue(url, url.contains("adtype=T&"));
        assertTrue(url, url.contains("&webViewHeight=" + banner.getMeasuredHeight() + "&"));
        // The YESNET logo is shown on the TV home as well.
        assertEquals(View.VISIBLE, home.findViewById(R.id.logo_yesnet).getVisibility());
    }

    /**
     * Polls nextStartedActivity until it yields an intent, which the one-element array carries out
     * of the lambda; the intent must name the expected class or the test fails.
     */
    private static Intent waitForStarted(Class<?> expected) {
        Intent[] next = new Intent[1];
        waitFor("an activity started", () -> (next[0] = nextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
