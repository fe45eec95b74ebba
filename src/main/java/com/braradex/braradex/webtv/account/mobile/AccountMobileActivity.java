/*
 * Hosts the account screens on a phone. It opens on a menu fragment, or on the language fragment
 * when the intent asks for it, and swaps each chosen page into a single container, adding it to
 * the back stack. Menu positions map to pages through the personal_activity_menu_items string
 * array, whose entries carry a page number after a colon. Back handling depends on the last chosen
 * page, held in selectedFragment. Logout goes through the view model, then clears stored login
 * data and restarts at MainActivity.
 */
package com.braradex.braradex.webtv.account.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.payment.ChoosePaymentActivity;
import com.braradex.braradex.webtv.util.CustomConfigs;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;

/**
 * Show users information.
 */
public class AccountMobileActivity extends AppCompatActivity implements MenuFragment.onItemSelectedListener {
    /**
     * The page last chosen from the menu; onBackPressed branches on its type. It stays null until
     * a menu item is chosen.
     */
    Fragment selectedFragment = null;
    private String TAG = this.getClass().getSimpleName();
    private Fragment firstFragment;
    /**
     * Read only in onItemSelected, where a value above 2 shows the username in the title for the
     * first menu entry.
     */
    private int layout_mask;
    private BraradexViewModel braradexViewModel;

    @BindView(R.id.account_toolbar)
    Toolbar account_toolbar;
    @BindView(R.id.toolbar_subscription_btn)
    Button toolbar_subscription_btn;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before anything loads, so resources resolve
        // in the stored language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, which is where Android restores any saved fragments.
        Global.initializeGlobalVariables();
        super.onCreate(savedInstanceState);

        // The portrait setting takes precedence; otherwise landscape is locked only when rotation
        // is disabled, and with rotation enabled the orientation is left free.
        if (CustomConfigs.get().isScreenPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (!CustomConfigs.get().isScreenRotationEnabled()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_account_mobile);
        ButterKnife.bind(this);

        Utils.initUtil();
        if (Global.shared_preference != null) {
            // Records this activity's class name as the running activity, but only once shared
            // preferences exist.
            Global.shared_preference.setValue(BraradexCacheKey.RUNNING_ACTIVITY, this.getClass().getSimpleName());
        }

        initView();

        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);

        account_toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onItemSelected(int mPosition) {
        Bundle arguments = new Bundle();
        String[] menuItems = getResources().getStringArray(R.array.personal_activity_menu_items);
        // Each entry has the form "Title:number"; for example, "Purchases:3" at menu position 2
        // gives mPos 3 and the toolbar title "Purchases". The number picks the page, not the
        // position, and an entry with no colon throws here.
        int mPos = Integer.parseInt(menuItems[mPosition].split(":")[1]);
        String username = "User";
        try {
            // Decrypts the stored username with the stored key; on any failure the name stays
            // "User".
            username = Encryption.Decrypt(PrefsHelper.getInstance().getString(
                    BraradexCacheKey.USERNAME_ENCRYPTED, ""),
                    PrefsHelper.getInstance().getString(
                            BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Changes only this local copy of the array; when position 0 is chosen, the toolbar title
        // becomes the username.
        if (layout_mask > 2) menuItems[0] = username;

        if (mPos == 0) {//userFragment
            selectedFragment = new UserFragment();
        } else if (mPos == 1) {//settingsFragment
            selectedFragment = new SettingsFragment();
            arguments.putInt("position", mPos);
        } else if (mPos == 2) {//subscriptionFragment
            // Sets selectedFragment itself and may also show the toolbar payment button.
            initSubscription();
        } else if (mPos == 3) {//purchasesFragment
            selectedFragment = new PurchasesFragment();
        } else if (mPos == 4) {//mychannelsFragment
            selectedFragment = new MychannelsFragment();
            arguments.putInt("position", mPos);
        } else if (mPos == 5) {//ParentingFragment
            selectedFragment = new ParentingFragment();
        } else if (mPos == 6) {//languageFragment
            selectedFragment = new LanguageFragment();
        } else if (mPos == 8) {//logout
            // Logout shows no page, and the mPos != 8 check below skips the fragment swap.
            logout(this, braradexViewModel);
        } else if (mPos == 9) {
            // Opens another activity and returns before any title or fragment change.
            startActivity(new Intent(this, ChoosePaymentActivity.class));
            return;
        }
        // Page numbers with no branch above leave selectedFragment as it was after an earlier
        // choice.
        if (mPos != 8) {
            account_toolbar.setTitle(menuItems[mPosition].split(":")[0]);
            selectedFragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.menu_fragment_container, selectedFragment);
            // The back-stack entry lets Back return to the menu.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /** Ends the session at the server, forgets the account and returns to the app's start. */
    public static void logout(FragmentActivity activity, BraradexViewModel braradexViewModel) {
        // The observer is tied to the activity's lifecycle, and any emitted response, whatever its
        // content, triggers clearing and the restart.
        braradexViewModel.logoutObservable().observe(activity, new Observer<ServerResponseObject>() {
            @Override
            public void onChanged(ServerResponseObject serverResponseObject) {
                // Runs on AsyncTask's background pool; NEW_TASK together with CLEAR_TASK drops the
                // account screens, so Back cannot return to them.
                AsyncTask.execute(() -> {
                    PrefsHelper.getInstance().clearLoginData();
                    Intent intent = new Intent();
                    intent.setClass(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                });
            }
        });
    }

    private void initSubscription() {
        selectedFragment = new SubscriptionFragment();

        // For this client only, a toolbar button opens the stored online-payment URL in a browser
        // with "&username=" appended, so the stored URL is expected to already carry a query
        // string.
        if (Utils.isClient(Client.YESNET)) {
            toolbar_subscription_btn.setVisibility(View.VISIBLE);
            toolbar_subscription_btn.setOnClickListener(view -> {
                String url = PrefsHelper.getInstance().getString(BraradexCacheKey.ONLINE_PAYMENT_URL) +
                        "&username=" + PrefsHelper.getInstance().getUsername();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the language page restarts this activity, so attachBaseContext reloads it in the
        // new locale.
        if (selectedFragment instanceof LanguageFragment) {
            finish();
            AccountMobileActivity this_activity = this;
            this_activity.startActivity(new Intent(this_activity, AccountMobileActivity.class));
        } else if (selectedFragment instanceof SubscriptionFragment) {
            // Hides the button that initSubscription may have shown.
            toolbar_subscription_btn.setVisibility(View.GONE);
            super.onBackPressed();
        } else {
            // An empty back stack means the starting fragment is showing; when rotation is
            // disabled, portrait is requested before Back leaves the screen.
            if (!CustomConfigs.get().isScreenRotationEnabled() && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            super.onBackPressed();
        }
    }

    private void setupMenuFragments() {
        firstFragment = new MenuFragment();
        // The menu fragment receives this activity's intent extras as its arguments.
        firstFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.menu_fragment_container, firstFragment).commit();
    }

    private void initView() {
        // When the Utils.IS_MENU_LANGUAGE extra is true, the screen opens directly on the language
        // page with no menu behind it.
        boolean isMenuLanguage = getIntent().getBooleanExtra(Utils.IS_MENU_LANGUAGE, false);
        if (isMenuLanguage) {
            firstFragment = new LanguageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.menu_fragment_container, firstFragment).commit();
        } else {
            setupMenuFragments();
        }
    }
}
