/*
 * Collects an SMS verification code for the username passed in the launching intent, sends it
 * through the view model and reports the outcome to the caller as an activity result: OK after a
 * verified code, CANCELED on back. A 60-second countdown hides the resend button; resending asks
 * for a new code, clears the input and restarts the countdown. On success the company id from the
 * response is copied into a global before the activity finishes.
 */
package com.braradex.braradex.webtv.login;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;

import java.util.Locale;

public class AuthSmsActivity extends AppCompatActivity {



    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.auth_sms_background) ImageView auth_sms_background;
    @BindView(R.id.auth_sms_code) EditText hotel_sms_code;
    @BindView(R.id.auth_sms_next_btn) Button auth_sms_next_btn;

    @BindView(R.id.auth_sms_resend_btn) Button auth_sms_resend_btn;
    @BindView(R.id.auth_sms_countdown) TextView auth_sms_countdown;

    private BraradexViewModel braradexViewModel;

    /**
     * Read from the "username" intent extra; if it is missing or empty, the next button does
     * nothing.
     */
    private String username;

    /**
     * At most one countdown is kept, because initCountDown cancels the previous timer before
     * creating a new one.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_sms);

        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);

        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);

        username = getIntent().getStringExtra("username");

        auth_sms_next_btn.setOnClickListener(view -> {
            if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(hotel_sms_code.getText().toString())) {
                try {
                    // Used only as a numeric check, so the typed text is sent as is: "0123" passes
                    // with its leading zero, while "12a4" or a value beyond int range such as
                    // "99999999999" shows the invalid-code toast.
                    Integer.parseInt(hotel_sms_code.getText().toString());
                    postAuthSmsVerification(username, hotel_sms_code.getText().toString());
                    // Blocks repeat submits until a response re-enables the button.
                    auth_sms_next_btn.setEnabled(false);
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    Toast.makeText(this, R.string.code_not_valid, Toast.LENGTH_LONG).show();
                }
            }
        });

        auth_sms_resend_btn.setOnClickListener(view -> {
            // Stays disabled until the new-code response arrives.
            auth_sms_resend_btn.setEnabled(false);
            getSmsCode();
        });

        int picture = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? R.drawable.space_1
                : R.drawable.space_2 ;


        Glide.with(this).load(picture).into(auth_sms_background);

        // Starts on entry, so resend stays hidden for the first 60 seconds.
        initCountDown();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so that ticks do not touch views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void getSmsCode() {
        // The callback does not inspect the response: any emission clears the code, re-enables
        // resend and restarts the countdown.
        braradexViewModel.getSmsCodeObservable(username).observe(this, jsonObject -> {
            hotel_sms_code.setText("");
            auth_sms_resend_btn.setEnabled(true);
            initCountDown();

        });
    }

    private void postAuthSmsVerification(String username, String code) {
        braradexViewModel.postSmsVerificationObservable(username, code).observe(this, jsonObject -> {
            // Branches are tried in order: response_code 200 means success, then status
            // "incorrect_code", then a server message in extra_data, otherwise a generic failure
            // toast.
            if(jsonObject != null && jsonObject.get("response_code") != null && jsonObject.get("response_code").getAsInt() == 200) {
                try {
                    // If company_id cannot be read, the error is only logged, Global.COMPANY_ID
                    // keeps its old value and the result is still OK.
                    Global.COMPANY_ID = jsonObject.getAsJsonObject("response_object").get("company_id").getAsInt();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                setResult(Activity.RESULT_OK);
                finish();
            } else if(jsonObject != null && jsonObject.get("status") != null && jsonObject.get("status").getAsString().equals("incorrect_code")){
                Toast.makeText(this, R.string.wrong_sms_code, Toast.LENGTH_LONG).show();
            } else if(jsonObject != null && jsonObject.get("extra_data") != null) {
                Toast.makeText(this, jsonObject.get("extra_data").getAsString(), Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(this, R.string.yesnet_signup_fail_after_inserting_correct_code, Toast.LENGTH_LONG).show();
            }
            // Runs on every response, so a failed attempt can be retried.
            auth_sms_next_btn.setEnabled(true);
        });
    }

    private void initCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows the seconds prefix followed
                // by 59.
                auth_sms_countdown.setText(String.format(Locale.getDefault(), "%s%d", getString(R.string.seconds_remaining), millisUntilFinished / 1000));
                auth_sms_countdown.setVisibility(View.VISIBLE);
                auth_sms_resend_btn.setVisibility(View.GONE);
                // Also made non-focusable so directional focus cannot land on the hidden button.
                auth_sms_resend_btn.setFocusable(false);
            }

            @Override
            public void onFinish() {
                auth_sms_countdown.setVisibility(View.GONE);
                auth_sms_resend_btn.setVisibility(View.VISIBLE);
                auth_sms_resend_btn.setFocusable(true);
            }

        }.start();
    }
}
