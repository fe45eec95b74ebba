/*
 * Tests the account-tab pages a guest can open, and the support tab, on a home screen reached
 * without logging in. For a guest the tab hides settings and turns the logout entry into a login
 * entry that returns to MainActivity. Other tests follow the contact page to a social link and to
 * a contact detail screen. They also load the terms page from the test server and the support chat
 * in a web view, and switch the app language, which restarts the home screen.
 */
package com.braradex.braradex.webtv.mobile_homepage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.util.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The pages of the account tab a guest reaches too (contact, terms, language) and the support tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest extends AppTestBase {

    /**
     * Launches without logging in and follows to the home screen; account_logout is waited for
     * because it is present for guests as well, as the next test shows.
     */
    static HomePageActivity guestAccountTab() {
        launch();
        HomePageActivity home = follow(HomePageActivity.class);
        home.findViewById(R.id.nav_account).performClick();
        waitFor("the account tab", () -> home.findViewById(R.id.account_logout) != null);
        return home;
    }

    /** The screen shown in the selected tab. */
    static Fragment shownScreen(HomePageActivity home) {
        // The activity's primary navigation fragment has its own child manager, whose primary
        // navigation fragment is the open screen; if the outer one is unset, the chain throws
        // NullPointerException.
        return home.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void guestAccountTabOffersLogInInsteadOfSettingsAndLogOut() {
        HomePageActivity home = guestAccountTab();
        assertEquals(View.GONE, home.findViewById(R.id.account_settings).getVisibility());
        TextView entry = home.findViewById(R.id.account_logout);
        assertEquals(home.getString(R.string.login), entry.getText().toString());
        entry.performClick();
        Intent login = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        // The default passed is true, so this passes only if the intent carries the extra set to
        // false.
        assertFalse(login.getBooleanExtra("first_open_homepage", true));
    }

    @Test
    public void contactPageOpensSocialLinksAndContactDetails() {
        HomePageActivity home = guestAccountTab();
        home.findViewById(R.id.account_contact).performClick();
        // Waiting for the view as well as the type makes sure the fragment has created its layout
        // before its rows are clicked.
        waitFor("the contact page", () -> shownScreen(home) instanceof ContactFragment && shownScreen(home).getView() != null);

        home.findViewById(R.id.contact_instagram_linear).performClick();
        Intent social = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        // A social row fires an ACTION_VIEW intent with a fixed address instead of changing
        // screens.
        assertEquals("https://www.instagram.com/examplechannel/", social.getDataString());

        home.findViewById(R.id.contact_whatsup_linear).performClick();
        waitFor("the contact details", () -> shownScreen(home) instanceof ContactMobileFragment && shownScreen(home).getView() != null);
        // The detail screen is a single fragment, told which channel to show by its contactType
        // argument.
        assertEquals("whatsup", shownScreen(home).requireArguments().getString("contactType"));
    }

    @Test
    public void termsPageShowsServersTermsAndSupportTabLoadsTheChatWidget() throws Exception {
        HomePageActivity home = guestAccountTab();
        home.findViewById(R.id.account_terms).performClick();
        waitFor("the terms page", () -> home.findViewById(R.id.terms_conditions_webview) != null);
        String url = shadowOf((WebView) home.findViewById(R.id.terms_conditions_webview)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/terms_and_condition", url);
        // The test fetches the same address itself to prove the server answers it, because
        // Robolectric's web view only records the URL it was given.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Terms and conditions"));
        }

        // the chat is a third-party widget: only the address it loads can be checked here
        home.findViewById(R.id.nav_support).performClick();
        waitFor("the support tab", () -> home.findViewById(R.id.support_webview) != null);
        WebView chat = home.findViewById(R.id.support_webview);
        assertTrue(chat.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(chat).getLastLoadedUrl().startsWith("https://salesiq.zoho.eu/signaturesupport.ls?widgetcode="));
    }

    @Test
    public void pickingALanguageStoresItAndRestartsTheHome() {
        HomePageActivity home = guestAccountTab();
        home.findViewById(R.id.account_language).performClick();
        waitFor("the language list", () -> home.findViewById(R.id.account_language_recycler) != null
                && ((RecyclerView) home.findViewById(R.id.account_language_recycler)).getChildCount() == 5);
        RecyclerView languages = home.findViewById(R.id.account_language_recycler);
        assertEquals("English", ((TextView) languages.getChildAt(0).findViewById(R.id.account_language)).getText().toString());
        // The check mark on English marks the language in use before the change.
        assertEquals(View.VISIBLE, languages.getChildAt(0).findViewById(R.id.account_language_checked).getVisibility());

        // Row 3 stores the code "it"; the tap also finishes this home screen and starts a new
        // HomePageActivity so that the language applies.
        languages.getChildAt(3).findViewById(R.id.account_language_linear).performClick();
        assertEquals("it", LocaleHelper.getLanguage(context()));
        assertTrue(home.isFinishing());
        Intent again = nextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), again.getComponent().getClassName());
    }
}
