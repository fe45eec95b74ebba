/*
 * Shows the prompt for a PIN-protected channel. onCreate inflates the dialog layout without a
 * title bar and looks up the enter button and the channel icon and name views.
 * showPasswordPromptDialog fills those views for one channel and focuses the button, so it may run
 * only after onCreate. onKeyDown sends Back to PlayerActivity and consumes the menu, center,
 * Enter, left and right keys.
 */
package com.braradex.braradex.webtv.players.default_player;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileInputStream;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.CustomActivity;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;

public class PasswordDialogActivity extends CustomActivity {

    Button enter_btn;
    ImageView adult_channel_icon;
    TextView adult_channel_name;

    public PasswordDialogActivity() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.password_prompt_dialog);

        enter_btn = (Button) findViewById(R.id.enter_btn);
        adult_channel_icon = (ImageView) findViewById(R.id.adult_channel_icon);
        adult_channel_name = (TextView) findViewById(R.id.adult_channel_name);

        setupListeners();
    }


    public void setupListeners() {
        enter_btn.setOnClickListener(v -> {
        });
    }

    public void showPasswordPromptDialog(TVChannelObject adult_channel) {
        // The icon is read from an app-private file named by TVChannelObject.getFilename, and
        // try-with-resources closes the stream; a missing file, a read error or an image that
        // cannot be decoded all fall back to the placeholder.
        try (FileInputStream in = openFileInput(TVChannelObject.getFilename(adult_channel.icon_url))) {
            Drawable d = Drawable.createFromStream(in, "Image");

            if (d == null) {
                adult_channel_icon.setBackgroundResource(R.drawable.placeholder);
            } else {
                adult_channel_icon.setBackground(d);
            }
        } catch (Exception ev) {
            adult_channel_icon.setBackgroundResource(R.drawable.placeholder);
        }

        adult_channel_name.setText(adult_channel.title);
        enter_btn.requestFocus();
        // requestFocusFromTouch also works in touch mode, where plain requestFocus fails for views
        // that are not focusable in touch mode.
        enter_btn.requestFocusFromTouch();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens PlayerActivity through an explicit intent, and returning true stops the
        // default Back handling from finishing this activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent i = new Intent();
            i.setClass(PasswordDialogActivity.this, PlayerActivity.class);
            startActivity(i);
            return true;
        }

        // Returning true consumes these keys so nothing else acts on them; any other key returns
        // false and counts as unhandled.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        }
        return false;
    }
}
