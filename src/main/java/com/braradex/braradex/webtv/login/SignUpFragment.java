/*
 * Collects sign-up details in a form whose layout, visible fields and checks vary with the active
 * client, then submits them as a string map through BraradexViewModel. The sign-up button's click
 * handler runs the required-field and format checks. When they all pass, it builds the params and
 * calls signUp; otherwise it shows a toast for the first failing group. A 200 response sends
 * YESNET users to AuthSmsActivity and others to a confirmation dialog, and either path can end in
 * a broadcast of the entered username and password, so those EditTexts must still hold the values
 * at that moment. onCreateView also fills a locale-based country spinner with a placeholder at
 * position 0, plus fixed country and city dropdowns for YESNET.
 */
package com.braradex.braradex.webtv.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.models.LoginListener;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.AdMobUtil;
import com.braradex.braradex.webtv.util.AlertDialogFocusedButton;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Sign-up form whose visible fields and layout depend on the active Client. It submits through
 * BraradexViewModel. On success, YESNET goes to SMS verification and other clients get a
 * confirmation dialog, which leads to a credentials broadcast.
 */
public class SignUpFragment extends Fragment {

    public static final String TAG = SignUpFragment.class.getSimpleName();
    /**
     * Set to true inside onSignUpSuccess's delayed task; no code in this class sets it back to
     * false.
     */
    public static boolean signup_success;
    public static WebView view;
    /**
     * Action of the credentials broadcast, which carries "username" and "password" extras; senders
     * call setPackage so delivery is limited to this app's package.
     */
    public static final String CREDENTIALS_INTENT_FILTER = "credentials_filter";

    /**
     * Passed to startActivityForResult in intentAuthSms and matched in onActivityResult.
     */
    private static final int SMS_SIGN_UP_REQUEST_CODE = 1;
    private static final String KEY_CONTENT = "SignUpFragment:Content";

    /**
     * Supplied through newInstance or setLoginListener, and it must be set before the terms link
     * is tapped or a successful sign-up is confirmed, since both call it without a null check.
     */
    private LoginListener loginListener;
    private BraradexViewModel braradexViewModel;
    private EditText name;
    private EditText surname;
    private EditText email;
    private EditText phone;
    private EditText username;
    private EditText password;
    private EditText city;
    private Button signUp;
    private AlertDialog alertDialog;
    private ProgressDialog progress_dialog_signup;
    private TextView termsAndConditions;
    private ConstraintLayout background;
    /**
     * Locale-based country list filled by getCountry; position 0 holds the "choose country"
     * placeholder, which is why validation demands a position above 0 for non-YESNET clients.
     */
    Spinner countrySpinner;
    private AdMobUtil adMobUtil;
    /**
     * Static copies of the submitted credentials, recorded in signUp after a 200 response.
     */
    public static String signup_username;
    public static String signup_pass;

    //YesNet
    Context context;
    /**
     * YESNET-only dropdowns assigned in showCountryList; they stay null for other clients, so
     * reads of them sit behind a YESNET check.
     */
    Spinner cityDropdown, countryDropdown;
    private RelativeLayout countrySpinnerLayout, citySpinnerLayout;
    private ArrayAdapter<String> countryAdapter, cityAdapter;

    /**
     * Filled by SignUpFragment_ViewBinding when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.signup_background_image)
    ImageView signup_background_image;

    /**
     * Preferred constructor path, because the listener is not restored any other way when the
     * fragment is created.
     */
    public static SignUpFragment newInstance(LoginListener loginListener){
        SignUpFragment fragment = new SignUpFragment();
        fragment.setLoginListener(loginListener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it lives as long as the fragment instance.
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        adMobUtil = new AdMobUtil(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // YESNET gets its own layout; other clients choose between the mobile and standard
        // layouts.
        if(Utils.isClient(Client.YESNET)) {
            view = inflater.inflate(R.layout.signup_frag_yesnet, container, false);
        } else {
            view = inflater.inflate(Utils.isMobile() ? R.layout.signup_frag_mobile : R.layout.signup_frag, container, false);
        }
        // Binding has to happen before setMenuBackgroundImage, which loads into the bound
        // signup_background_image.
        ButterKnife.bind(this, view);
        background =  view.findViewById(R.id.signup_constraint);
        ButterKnife.bind(this,view);

        final LinearLayout signupWithoutNative = view.findViewById(R.id.signup_native_view);
        // The local and the field point at the same button; the field is what showYesNetUI
        // restyles.
        final Button signupBtn = signUp = view.findViewById(R.id.signup_button);
        final View cancel = view.findViewById(R.id.signup_toolbar);
        // The toolbar acts as a back button.
        cancel.setOnClickListener(view1 -> getActivity().onBackPressed());

        name = (EditText) view.findViewById(R.id.first_name);

        name.requestFocus();
        surname = (EditText) view.findViewById(R.id.last_name);
        email = (EditText) view.findViewById(R.id.email);
        // PES hides email; hidden fields pass both checkRequiredField and isValidEmail, so they
        // never block submission.
        email.setVisibility(Utils.isClient(Client.PES) ? View.GONE : View.VISIBLE);
        phone = (EditText) view.findViewById(R.id.phone);
        // Phone is hidden for PES and LINEATV, and therefore skipped by validation for them.
        phone.setVisibility(Utils.isClient(Client.PES) || Utils.isClient(Client.LINEATV) ? View.GONE : View.VISIBLE);
        username = (EditText) view.findViewById(R.id.username);
        // Rejects any typed or pasted chunk that contains a space (see spaceCharFilter).
        username.setFilters(new InputFilter[]{spaceCharFilter});
        password = (EditText) view.findViewById(R.id.password);
        city = (EditText) view.findViewById(R.id.city);
        countrySpinner = (Spinner) view.findViewById(R.id.country_spinner);

        password.setTypeface(Typeface.DEFAULT);

        // The Done key hides the keyboard and moves focus to the sign-up button instead of
        // submitting; returning true consumes the action.
        password.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                signupBtn.requestFocus();
                return true;
            }
            return false;
        });

        signupBtn.setOnClickListener(view1 -> {
            // The checks short-circuit left to right. The blank-password check lives inside
            // isValidPassword, and the country-spinner check is skipped for YESNET, which uses
            // countryDropdown instead.
            if (checkRequiredField(name) && checkRequiredField(surname)
                    && checkRequiredField(email) && checkRequiredField(phone)
                    && checkRequiredField(username) && checkRequiredField(city)
                    && isValidEmail(email) && isValidPassword()
                    && isValidPhone() && isValidUsername()
                    && (Utils.isClient(Client.YESNET) || countrySpinner.getSelectedItemPosition() > 0)) {


                // These keys are the field names sent by signUpObservable.
                HashMap<String, String> params = new HashMap<>();
                params.put("firstname", name.getText().toString());
                params.put("lastname", surname.getText().toString());
                params.put("email", email.getText().toString());
                params.put("telephone", phone.getText().toString());
                params.put("username", username.getText().toString());
                params.put("password", password.getText().toString());
                params.put("city", city.getText().toString());
                // The spinner value can be the placeholder string only for YESNET, and for YESNET
                // it is replaced just below.
                params.put("country", (String) countrySpinner.getSelectedItem());
                if(Utils.isClient(Client.YESNET)) {
                    // For YESNET the dropdown choices replace the typed city and the locale-based
                    // country.
                    params.put("city", (String) cityDropdown.getSelectedItem());
                    params.put("country", (String) countryDropdown.getSelectedItem());
                }
                signUp(params);
            } else if (name.getText().toString().trim().isEmpty() || surname.getText().toString().trim().isEmpty()
                    || !checkRequiredField(email) || !checkRequiredField(phone)
                    || username.getText().toString().trim().isEmpty() || password.getText().toString().trim().isEmpty()
                    || city.getText().toString().trim().isEmpty() || (!Utils.isClient(Client.YESNET) && countrySpinner.getSelectedItemPosition() < 1)) {
                // The else chain reports only the first failing group. For example, an empty
                // surname together with a malformed email shows only requiredallfields.
                Utils.ToastMessage(getString(R.string.requiredallfields));
            } else if (!isValidUsername()) {
                // Reached only for a TIBO box build whose username has characters other than ASCII
                // letters and digits.
                Utils.ToastMessage(getString(R.string.wrong_username_format));
            }else if (!isValidEmail(email)) {
                Utils.ToastMessage(getString(R.string.wrongemailformat));
            } else if (phone.getText().toString().length() < 11 && Utils.isClient(Client.YESNET)) {
                Utils.ToastMessage(getString(R.string.phone_short));
            } else if (password.getText().toString().length() < 6 && Utils.isClient(Client.YESNET)){
                Utils.ToastMessage(getString(R.string.password_short));
            }
        });


        signupWithoutNative.setVisibility(View.VISIBLE);
        // Loads the background that matches the orientation at creation time.
        setMenuBackgroundImage(getOrientation());
        // Must run after the EditTexts and the signUp button are assigned above, because it
        // restyles them.
        showYesNetUI();
        termsAndConditions = view.findViewById(R.id.terms_and_conditions);
        termsAndConditions.setOnClickListener(view1 -> {
            loginListener.onHelpSelected();
        });

        //YesNet
        if(Utils.isClient(Client.YESNET)) {
            // Makes the YESNET country and city dropdowns visible and fills them.
            showCountryList(view);
        }
        // Runs for every client, YESNET included, where the spinner's value is later overwritten
        // in the params.
        getCountry();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this fragment's class name as the running screen in preferences.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, getClass().getSimpleName());
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Writes the new orientation into the resources configuration so that getOrientation reads
        // it when the background is reloaded on the next line.
        getResources().getConfiguration().orientation = newConfig.orientation;
        setMenuBackgroundImage(getOrientation());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of AuthSmsActivity, which intentAuthSms starts after a YESNET sign-up.
        if (requestCode == SMS_SIGN_UP_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Broadcasts the same credentials as onSignUpSuccess, but at once, without
                // clearing the fields or showing an ad.
                Intent intent1 = new Intent(CREDENTIALS_INTENT_FILTER);
                intent1.setPackage(context.getPackageName());
                intent1.putExtra("username", username.getText().toString());
                intent1.putExtra("password", password.getText().toString());
                context.sendBroadcast(intent1);
            }else{
                // Any result other than RESULT_OK, including a cancel, shows problem_occurred.
                Utils.ToastMessage(getString(R.string.problem_occurred));
            }

        }
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Field initializers run at construction, before the fragment is attached, so the font is
     * loaded through Utils.getContext() rather than the fragment's own context.
     */
    private final Typeface poppinsRegular = Typeface.createFromAsset(Utils.getContext().getAssets(), "fonts/Poppins-Regular.ttf");

    private int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * Loads the remote background for the given orientation, caching both source and transformed
     * images on disk, and falls back to the default image for that orientation if the load fails.
     */
    private void setMenuBackgroundImage(int orientation) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(Utils.getDefaultBackgroundImage(orientation));

        // Glide is bound to the application, so this request is not tied to the fragment's
        // lifecycle.
        Glide.with(BraradexApplication.get())
                .setDefaultRequestOptions(requestOptions)
                .load(Utils.getBackgroundImageUrl(orientation))
                .into(signup_background_image);
    }

    public static boolean isValidEmail(EditText editText) {
        if (editText == null) {
            return false;
        }
        if (editText.getVisibility() == View.VISIBLE) {
            CharSequence target = editText.getText();
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        } else {
            return true;
        }
    }

    /**
     * A blank or whitespace-only password fails for every client. YESNET also needs at least 6
     * characters, counted without trimming, so "abc12" fails there but passes elsewhere.
     */
    private boolean isValidPassword() {
        return !password.getText().toString().trim().isEmpty() && (password.getText().toString().length() >= 6 || !Utils.isClient(Client.YESNET));
    }

    /**
     * Only YESNET is checked, and length counts raw characters, spaces included.
     */
    private boolean isValidPhone() {
        return !Utils.isClient(Client.YESNET) || phone.getText().toString().length() >= 11;
    }

    //Tibo regex check only letters and numbers
    private boolean isValidUsername() {
        // The rule applies only to TIBO on a box device. An empty string matches the pattern, so
        // emptiness is left to checkRequiredField.
        if(!Utils.isBox() || !Utils.isClient(Client.TIBO)) {
            return true;
        }
            return username.getText().toString().matches("[a-zA-Z0-9]*");
    }

    private void signUp(HashMap<String, String> params) {
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed.
        braradexViewModel.signUpObservable(params).observe(getViewLifecycleOwner(), serverResponse -> {
            if (serverResponse != null) {

                // Success needs both the response's own success flag and status code 200.
                if (serverResponse.isSuccessful() && serverResponse.status_code == 200) {
                    if (Utils.isClient(Client.YESNET)) {
                        intentAuthSms(username.getText().toString());
                    } else {
                        showSignUpDialog(getString(R.string.signup_confirmation_message), true);
                    }
                    // Recorded after the YESNET SMS screen or the dialog has been started, while
                    // the fields still hold the submitted values.
                    signup_username = username.getText().toString();
                    signup_pass = password.getText().toString();

                } else {
                    // The server's extra_data becomes the dialog text; pressing OK only dismisses
                    // it.
                    showSignUpDialog(serverResponse.extra_data,false);

            }
            }
            if (progress_dialog_signup != null && progress_dialog_signup.isShowing()) {
                progress_dialog_signup.dismiss();
                progress_dialog_signup = null;
            }

        });
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. On success, OK runs
     * onSignUpSuccess.
     */
    private void showSignUpDialog(String message, final boolean isSuccessful) {
        final AlertDialog.Builder builder;
        // API 21 and above gets the custom dialog style.
        if (Build.VERSION.SDK_INT > 20) {
            builder = new AlertDialogFocusedButton(this.getActivity(), R.style.AlertDialogCustom);
        } else {
            builder = new AlertDialogFocusedButton(this.getActivity());
        }

        builder.setMessage(message)
                .setIcon(R.drawable.braradex_logo_icon)
                .setTitle("")
                .setPositiveButton(getString(R.string.ok1), (dialog, which) -> {
                    if (isSuccessful) {
                        onSignUpSuccess();
                    } else {
                        alertDialog.dismiss();
                    }
                }).setCancelable(false);
        // Kept in a field so the failure branch of the OK handler can dismiss it.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Switches to login through the listener, then after 100 ms broadcasts the credentials, clears
     * the form, shows an ad and sets signup_success.
     */
    private void onSignUpSuccess() {
        loginListener.onLoginSelected();
        new Handler().postDelayed(() -> {
            // The broadcast must read username and password before the fields are cleared below;
            // reversing the order would send empty strings.
            Intent intent = new Intent(CREDENTIALS_INTENT_FILTER);
            intent.setPackage(context.getPackageName());
            intent.putExtra("username", username.getText().toString());
            intent.putExtra("password", password.getText().toString());
            context.sendBroadcast(intent);
            name.setText("");
            surname.setText("");
            email.setText("");
            phone.setText("");
            username.setText("");
            password.setText("");
            city.setText("");
            adMobUtil.showAd();
            signup_success = true;
        }, 100);
    }

    private void intentAuthSms(String username) {
        // The username lets the SMS screen know which account to verify; its result returns to
        // onActivityResult.
        Intent intent = new Intent(context, AuthSmsActivity.class);
        intent.putExtra("username", username);
        startActivityForResult(intent, SMS_SIGN_UP_REQUEST_CODE);
    }

    /**
     * Hidden fields count as filled, and a visible field holding only spaces, such as "   ",
     * counts as empty.
     */
    private boolean checkRequiredField(EditText editText) {
        return editText.getVisibility() != View.VISIBLE || !editText.getText().toString().trim().isEmpty();
    }

    /**
     * Returning null keeps the input as typed, while returning "" drops the whole inserted chunk.
     * Pasting "john doe" therefore inserts nothing, not "johndoe".
     */
    private final InputFilter spaceCharFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source == null || !source.toString().contains(" ")) {
                return null;
            }
            Toast.makeText(getContext(), getString(R.string.spaces_not_allowed), Toast.LENGTH_SHORT).show();
            return "";
        }
    };

    /**
     * Changes are made only for YESNET: Poppins on the fields and button, plus hints that clear on
     * focus and come back on blur.
     */
    private void showYesNetUI() {
        if(Utils.isClient(Client.YESNET)) {
            name.setTypeface(poppinsRegular);
            surname.setTypeface(poppinsRegular);
            email.setTypeface(poppinsRegular);
            phone.setTypeface(poppinsRegular);
            username.setTypeface(poppinsRegular);
            password.setTypeface(poppinsRegular);
            signUp.setTypeface(poppinsRegular);

            name.setOnFocusChangeListener((view, isFocused) -> {
                if(isFocused) {
                    name.setHint("");
                } else {
                    name.setHint(getString(R.string.first_name));
                }
            });

            surname.setOnFocusChangeListener((view, isFocused) -> {
                if(isFocused) {
                    surname.setHint("");
                } else {
                    surname.setHint(getString(R.string.last_name));
                }
            });

            email.setOnFocusChangeListener((view, isFocused) -> {
                if(isFocused) {
                    email.setHint("");
                } else {
                    email.setHint(getString(R.string.email));
                }
            });

            // On blur the phone hint becomes the YESNET phone-number string.
            phone.setOnFocusChangeListener((view, isFocused) -> {
                if(isFocused) {
                    phone.setHint("");
                } else if (Utils.isClient(Client.YESNET)) {
                    phone.setHint(R.string.yesnet_phone_number);
                } else {
                    phone.setHint(getString(R.string.phone));
                }
            });

            username.setOnFocusChangeListener((view, isFocused) -> {
                if(isFocused) {
                    username.setHint("");
                } else {
                    username.setHint(getString(R.string.username));
                }
            });

            password.setOnFocusChangeListener((view, isFocused) -> {
                if(isFocused) {
                    password.setHint("");
                } else {
                    password.setHint(getString(R.string.password));
                }
            });
        }
    }

    /**
     * Shows the YESNET spinner rows, fills the country dropdown from R.array.countries and the
     * city dropdown from R.array.pakistan_cities, styles rows per client and preselects the first
     * entry of each.
     */
    private void showCountryList(View view) {
        countrySpinnerLayout = view.findViewById(R.id.country_spinner_layout);
        citySpinnerLayout = view.findViewById(R.id.city_spinner_layout);

        countrySpinnerLayout.setVisibility(View.VISIBLE);
        citySpinnerLayout.setVisibility(View.VISIBLE);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto);

        countryDropdown = view.findViewById(R.id.country_spinner1);
        cityDropdown = view.findViewById(R.id.city_spinner1);
        countryAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, getResources().getStringArray(R.array.countries)) {

            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                // The closed spinner's parent takes the focusable rounded border each time the
                // selected view is drawn.
                parent.setBackground(getResources().getDrawable(R.drawable.round_input_border_focusable));
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                ((TextView) v).setTypeface(typeface);
                if (Utils.isClient(Client.TIBO)) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.colorLightBlackText));
                }else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                }
                if(Utils.isClient(Client.YESNET)) {
                    ((TextView) v).setTypeface(poppinsRegular);
                } else {
                    ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
                return v;
            }
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {

                View v = super.getDropDownView(position, convertView, parent);
                if (Utils.isClient(Client.TIBO)) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.colorLightBlackText));
                }else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.colorLightBlackText));
                }
                if(Utils.isClient(Client.YESNET)) {
                    ((TextView) v).setTypeface(poppinsRegular);
                }
                // Opening the dropdown switches the parent's background to the language selector
                // drawable.
                parent.setBackground(getResources().getDrawable(R.drawable.language_selector));
                return v;
            }
        };

        cityAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, getResources().getStringArray(R.array.pakistan_cities)) {

            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                parent.setBackground(getResources().getDrawable(R.drawable.round_input_border_focusable));
                if (Utils.isClient(Client.TIBO)) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.colorLightBlackText));
                }else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                }
                if(Utils.isClient(Client.YESNET)) {
                    ((TextView) v).setTypeface(poppinsRegular);
                } else {
                    ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                if (Utils.isClient(Client.TIBO)) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.colorLightBlackText));
                }else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.colorLightBlackText));
                }
                if(Utils.isClient(Client.YESNET)) {
                    ((TextView) v).setTypeface(poppinsRegular);
                }
                parent.setBackground(getResources().getDrawable(R.drawable.language_selector));
                return v;
            }
        };
        // TIBO uses its own dropdown row layout; other clients use the platform's simple spinner
        // item.
        if (Utils.isClient(Client.TIBO)) {
            countryAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            cityAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        } else {
            countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        }

        countryDropdown.setAdapter(countryAdapter);
        cityDropdown.setAdapter(cityAdapter);

        // Starts both dropdowns on their first array entry; the item listeners below do nothing.
        countryDropdown.setSelection(0);
        cityDropdown.setSelection(0);
        countryDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cityDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the country list from every ISO country code, shown by name in the default locale and
     * sorted, then adds the "choose country" placeholder at the top of countrySpinner.
     */
    private void getCountry() {
        String[] isoCountryCodes = Locale.getISOCountries();
        List<String> countries = new ArrayList<>();
        Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
        for (String country : isoCountryCodes) {
            // A Locale with an empty language and only a country code yields the country's display
            // name, such as "France" for "FR" in an English locale.
            Locale locale = new Locale("", country);
            countries.add(locale.getDisplayCountry());
        }
        // Sorting happens before the placeholder is inserted, so the placeholder stays at index 0.
        Collections.sort(countries);
        countryAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_country_dropdown, countries) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;

                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                ((TextView) v).setTypeface(typeface);
                // The placeholder row is greyed out here and made unselectable by isEnabled below.
                if (position == 0) {

                    tv.setTextColor(Color.LTGRAY);
                } else {

                    tv.setTextColor(Color.WHITE);
                }
                return v;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextColor(getResources().getColor(R.color.colorWhite50));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv.setTypeface(typeface);
                return tv;
            }
        };

        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setSelection(0);
        // Inserting at 0 after setAdapter shifts every country down by one, so the selection at 0
        // now shows the placeholder.
        countryAdapter.insert(getString(R.string.choosecountry), 0);

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Restyles the selected view shown in the closed spinner; setTextSize(19) uses
                // scaled pixels by default.
                TextView tv = (TextView) adapterView.getChildAt(0);
                if (null != tv) {
                    tv.setTextColor(Color.WHITE);
                    tv.setTextSize(19);
                    tv.setTypeface(typeface);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

}
