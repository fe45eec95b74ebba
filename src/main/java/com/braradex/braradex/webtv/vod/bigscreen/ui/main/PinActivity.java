/*
 * Asks for a PIN and compares it with the one stored in preferences, finishing with RESULT_OK on a
 * match. Digits come from the field itself, or from number keys that onKeyDown appends one at a
 * time, and another key removes the last digit. OK, Enter and a four-character editor action all
 * lead to validatePin. Back, a horizontal fling and onStop finish without setting a result, so a
 * caller waiting for one gets RESULT_CANCELED. enteredPassword holds the last input or a marker
 * for how the screen was left.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.InputType;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;

public class PinActivity extends FragmentActivity implements GestureDetector.OnGestureListener {

    private EditText passwordField;

    private GestureDetector gestureDetector;
    private String enteredPassword;
    private TextView wrongPass;

    /**
     * Reloaded from preferences on every validation, so a PIN cached after this screen opened is
     * still used.
     */
    private String pin="";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // requestWindowFeature must run before setContentView, which is why the window is
        // configured first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // The soft keyboard starts hidden; input is expected from key events or the on-screen
        // buttons.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.pin_activity);

        String passwordDialogTitle = getIntent().getStringExtra("passwordDialogTitle");


        passwordField = findViewById(R.id.password_field);
        TextView dialogTitle = findViewById(R.id.dialog_title);


        // A missing or empty title extra leaves the layout's own title.
        if (passwordDialogTitle != null && !passwordDialogTitle.isEmpty()) {
            dialogTitle.setText(passwordDialogTitle);


        }
        wrongPass = findViewById(R.id.wrongpassword);

        enteredPassword = "";

        gestureDetector = new GestureDetector(this, new MyGestureDetector());

        Button okButton = findViewById(R.id.button_ok);
        Button clearButton = findViewById(R.id.button_clear);
        Button cancelButton = findViewById(R.id.button_cancel);


        passwordField.requestFocus();
        passwordField.setFocusableInTouchMode(true);
        passwordField.requestFocusFromTouch();
        // On Fire TV the field takes text input masked as a web password; elsewhere the layout's
        // input type applies.
        if (Utils.isAmazonFireTv()) {
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);

        }

        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only exactly four characters trigger validation from the editor action;
                // returning false otherwise lets the system handle the action. OK and Enter
                // validate at any length.
                if (v.getText().toString().length() == 4) {
                    validatePin();
                    return true;
                }
                return false;
            }
        });

        clearButton.setOnClickListener(v -> {
            // Clearing also hides the wrong-PIN message, so a new attempt starts without it.
            passwordField.setText("");
            wrongPass.setVisibility(View.GONE);

        });
        okButton.setOnClickListener(v -> {
            validatePin();
        });
        cancelButton.setOnClickListener(v -> {
            wrongPass.setVisibility(View.GONE);
            finish();
        });


    }

    private void validatePin() {
        // The trimmed input is compared, ignoring case, with the value stored under
        // BraradexCacheKey.PIN.
        enteredPassword = passwordField.getText().toString().trim();

         pin=PrefsHelper.getInstance().getString(BraradexCacheKey.PIN, "");

        // Example: a stored value abcd matches the input " ABCD " after trimming; a match hides
        // the error text and returns RESULT_OK to the caller.
        if (pin.compareToIgnoreCase(enteredPassword) == 0) {
            wrongPass.setVisibility(View.GONE);
            setResult(pin.compareToIgnoreCase(enteredPassword) == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            finish();
        } else {
            // A mismatch keeps the activity open and the input in the field.
            wrongPass.setVisibility(View.VISIBLE);
            wrongPass.setText(getResources().getString(R.string.wrongpassword));
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Leaving the foreground ends the screen, so coming back later needs a new launch and a
        // new PIN entry.
        enteredPassword = "exit";
        finish();
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                enteredPassword = "exit";
                finish();
                return true;
            case KeyEvent.KEYCODE_0:
                // Each number key appends its digit to the current text; no length limit is
                // applied here.
                passwordField.setText(String.format("%s0", passwordField.getText().toString()));
                return true;
            case KeyEvent.KEYCODE_1:
                passwordField.setText(String.format("%s1", passwordField.getText().toString()));
                return true;
            case KeyEvent.KEYCODE_2:
                passwordField.setText(String.format("%s2", passwordField.getText().toString()));
                return true;
            case KeyEvent.KEYCODE_3:
                passwordField.setText(String.format("%s3", passwordField.getText().toString()));
                return true;
            case KeyEvent.KEYCODE_4:
                passwordField.setText(String.format("%s4", passwordField.getText().toString()));
                return true;
            case KeyEvent.KEYCODE_5:
                passwordField.setText(String.format("%s5", passwordField.getText().toString()));
                return true;
            case KeyEvent.KEYCODE_6:
                passwordField.setText(String.format("%s6", passwordField.getText().toString()));
                return true;
            case KeyEvent.KEYCODE_7:
                passwordField.setText(String.format("%s7", passwordField.getText().toString()));
                return true;
            case KeyEvent.KEYCODE_8:
                passwordField.setText(String.format("%s8", passwordField.getText().toString()));
                return true;
            case KeyEvent.KEYCODE_9:
                passwordField.setText(String.format("%s9", passwordField.getText().toString()));
                return true;

            // This code removes the last character when there is one; an empty field stays empty.
            case 67:
                if (passwordField.length() > 0)
                    passwordField.setText(passwordField.getText().toString().substring(0, passwordField.length() - 1));
                return true;


            case KeyEvent.KEYCODE_ENTER:
                validatePin();
                return true;
            default:
                // Other keys, including navigation, fall through to the default handling.
                return super.onKeyDown(keyCode, event);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Touches go to the detector built with MyGestureDetector, not to this activity's own
        // listener methods.
        return gestureDetector.onTouchEvent(me);
    }

    /**
     * onDown returns true so the detector keeps tracking the gesture and can report a fling.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            // A right-to-left fling records "next" and a left-to-right one records "previous"; one
            // with equal x records nothing, and every fling finishes the activity.
            if (e2.getX() < e1.getX()) {
                enteredPassword = "next";
            } else if (e2.getX() > e1.getX()) {
                enteredPassword = "previous";
            }
            finish();
            return false;
        }

        @Override
        public boolean onDown(MotionEvent arg0) {
            return true;
        }
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float arg2, float arg3) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent arg0) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent arg0) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent arg0) {
        return true;
    }
}
