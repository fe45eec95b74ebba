/*
 * Owns the login form from creation to teardown. onCreate gets a view model scoped to this
 * fragment and registers the credentials receiver, which stays registered until onDestroy.
 * fillCredentials writes into the fields when the view exists and otherwise keeps the values for
 * onViewStateRestored to replay. A click or the keyboard's done action checks the fields and calls
 * login, which subclasses may override. On success, onLoginSuccess saves the company, the account
 * and the key before handing off, and showError and setLoading touch views, so they run only while
 * a view exists.
 */
package com.braradex.braradex.webtv.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.LoginObject;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.models.LoginListener;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.NetworkUtils;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Username and password form. It logs in like AutoLogin does, saves the account and opens the
 * home screen through the host (AutoLoginListener) or Login.getIntentForSuccessfulLogin. Its
 * buttons lead, through the LoginListener, to sign-up, help, the device's apps and the network
 * test. The credentials that SignUpFragment broadcasts after a sign-up fill the form.
 */
public class LoginFragment extends Fragment {

    public static final String TAG = LoginFragment.class.getSimpleName();
    /**
     * Relative path of the login request; the credentials go as request parameters that
     * NetworkUtils builds from Utils.getAuth.
     */
    static final String LOGIN_URL = "apiv2/credentials/login";

    /**
     * Set by newInstance or taken from the host in onAttach; it may stay null, so every button
     * checks it before calling.
     */
    protected LoginListener loginListener;
    /**
     * Scoped to this fragment, so it survives configuration changes with it; LoginFirstStep also
     * uses it to fetch the company list.
     */
    protected BraradexViewModel braradexViewModel;

    /**
     * These views are null until onCreateView; usernameField is set back to null in onDestroyView,
     * and fillCredentials reads that null as having no view.
     */
    protected EditText usernameField;
    protected EditText passwordField;
    protected Button loginButton;
    protected ProgressBar progressBar;
    protected TextView errorText;

    // Credentials broadcast before the view exists wait here.
    private String pendingUsername;
    private String pendingPassword;

    /**
     * A missing extra arrives as null, and fillCredentials turns null into an empty field.
     */
    private final BroadcastReceiver credentialsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fillCredentials(intent.getStringExtra("username"), intent.getStringExtra("password"));
        }
    };

    /**
     * The listener is kept only in a field, so a fragment the system re-creates starts without one;
     * then the host activity is used when it is a LoginListener.
     */
    public static LoginFragment newInstance(LoginListener loginListener) {
        LoginFragment fragment = new LoginFragment();
        fragment.setLoginListener(loginListener);
        return fragment;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener passed through newInstance wins over the host activity.
        if (loginListener == null && context instanceof LoginListener) {
            loginListener = (LoginListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        // Registered for the whole life of the fragment: SignUpFragment sends the broadcast 100 ms
        // after switching back to this screen, possibly before the view is made.
        IntentFilter filter = new IntentFilter(SignUpFragment.CREDENTIALS_INTENT_FILTER);
        // From API 33 the receiver is marked not exported; on older versions it is registered with
        // a permission named after the app's own package, so only senders holding it can deliver
        // the broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            requireContext().registerReceiver(credentialsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(credentialsReceiver, filter, requireContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is not registered, for example if onCreate
        // stopped before registering; the error is printed and ignored.
        try {
            requireContext().unregisterReceiver(credentialsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses swap the layout, but it must hold every view id looked up in onCreateView, since
     * those views are used without null checks.
     */
    protected int getLayoutId() {
        return R.layout.login_fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        usernameField = view.findViewById(R.id.login_username);
        passwordField = view.findViewById(R.id.login_password);
        loginButton = view.findViewById(R.id.login_button);
        progressBar = view.findViewById(R.id.login_progress);
        errorText = view.findViewById(R.id.login_error);

        loginButton.setOnClickListener(v -> onLoginClicked());
        // The done key on the password field submits like the button and consumes the event; any
        // other action is left to the system.
        passwordField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onLoginClicked();
                return true;
            }
            return false;
        });

        view.findViewById(R.id.login_signup_button).setOnClickListener(v -> {
            if (loginListener != null) loginListener.onSignUpSelected();
        });
        view.findViewById(R.id.login_help_button).setOnClickListener(v -> {
            if (loginListener != null) loginListener.onHelpSelected();
        });
        View allApps = view.findViewById(R.id.login_all_apps_button);
        // A phone has its own launcher; the list of the device's apps is for boxes and TVs.
        allApps.setVisibility(Utils.isMobile() ? View.GONE : View.VISIBLE);
        allApps.setOnClickListener(v -> {
            if (loginListener != null) loginListener.onAllAppsSelected();
        });
        view.findViewById(R.id.login_network_test_button).setOnClickListener(v -> {
            if (loginListener != null) loginListener.onNetworkTestSelected();
        });

        setBackgroundImage(view.findViewById(R.id.login_background_image));

        // The saved username is used only when no broadcast is pending; it stays null until Login
        // has read or saved an account.
        if (pendingUsername == null && pendingPassword == null && Login.getSavedUsername() != null) {
            usernameField.setText(Login.getSavedUsername());
        }
        usernameField.requestFocus();
        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After the form's saved text is put back, so credentials that came while there was no
        // view win.
        if (pendingUsername != null || pendingPassword != null) {
            fillCredentials(pendingUsername, pendingPassword);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the running screen by its runtime class name, so a LoginFirstStep records its
        // own name.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Credentials that arrive while there is no view wait until the view is made again.
        usernameField = null;
    }

    private void setBackgroundImage(ImageView imageView) {
        // Orientation picks both the background URL and the bundled fallback that is shown when
        // loading fails; Glide is bound to the application, not to this fragment.
        int orientation = getResources().getConfiguration().orientation;
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(Utils.getDefaultBackgroundImage(orientation));
        Glide.with(BraradexApplication.get())
                .setDefaultRequestOptions(requestOptions)
                .load(Utils.getBackgroundImageUrl(orientation))
                .into(imageView);
    }

    /**
     * With no view the pair is kept for later, replacing any earlier pending pair. With a view
     * both fields are replaced, with null written as empty, and focus moves to the login button so
     * one press submits.
     */
    void fillCredentials(String username, String password) {
        if (usernameField == null) {
            pendingUsername = username;
            pendingPassword = password;
            return;
        }
        pendingUsername = null;
        pendingPassword = null;
        usernameField.setText(username == null ? "" : username);
        passwordField.setText(password == null ? "" : password);
        loginButton.requestFocus();
    }

    private void onLoginClicked() {
        // The username is trimmed but the password is sent as typed, and a password of only spaces
        // counts as empty. For example, " bob " and " pw " log in as "bob" with " pw ".
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString();
        if (username.isEmpty() || password.trim().isEmpty()) {
            showError(getString(R.string.requiredallfields));
            return;
        }
        errorText.setVisibility(View.GONE);
        login(username, password);
    }

    /** Logs in with the company in Global.COMPANY_ID. */
    protected void login(final String username, final String password) {
        // Disabling the button while the request runs keeps a second click from starting another
        // login.
        setLoading(true);
        // The observer is tied to the view's lifecycle, so a result that arrives after the view is
        // destroyed is not delivered and never touches views that are gone.
        braradexViewModel.loginObservable(LOGIN_URL, NetworkUtils.get().httpRequestParameters(Utils.getAuth(username, password)))
                .observe(getViewLifecycleOwner(), auth -> {
                    setLoading(false);
                    // Success needs a response, isSuccessful, status 200 and at least one login
                    // object; only the first object is used.
                    if (auth != null && auth.isSuccessful() && auth.status_code == 200 && auth.response_object.size() > 0) {
                        onLoginSuccess(username, password, auth.response_object.get(0));
                    } else {
                        showError(errorMessageOf(auth));
                    }
                });
    }

    /**
     * Prefers the server's extra_data text; a null response or empty text gives the generic
     * problem message.
     */
    protected String errorMessageOf(ServerResponseObject<?> response) {
        if (response != null && response.extra_data != null && !response.extra_data.isEmpty()) {
            return response.extra_data;
        }
        return getString(R.string.problem_occurred);
    }

    private void onLoginSuccess(String username, String password, LoginObject loginObject) {
        PrefsHelper.getInstance().deleteKey(BraradexCacheKey.PASSWORD_CHANGED);
        PrefsHelper.getInstance().deleteKey(BraradexCacheKey.TIBOUSERNAME);
        // A company_id of 0 or less leaves Global.COMPANY_ID as it was, for example the company
        // picked in LoginFirstStep.
        if (loginObject.company_id > 0) {
            Global.COMPANY_ID = loginObject.company_id;
            PrefsHelper.getInstance().setCompanyId(loginObject.company_id);
        }
        // The account and the server's key are saved before the hand-off, so they are stored even
        // when no activity is attached to continue.
        Login.saveLoginParamsToPrefs(username, password);
        Login.setEncryptionKey(loginObject.encryption_key);

        // A host that is an AutoLoginListener decides what follows; otherwise the main screen
        // opens in a fresh task and this activity finishes.
        if (getActivity() instanceof AutoLoginListener) {
            ((AutoLoginListener) getActivity()).onSuccessfulLogin();
        } else if (getActivity() != null) {
            startActivity(Login.getIntentForSuccessfulLogin(getActivity()));
            getActivity().finish();
        }
    }

    protected void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        Utils.ToastMessage(message);
    }

    protected void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        loginButton.setEnabled(!loading);
    }
}
