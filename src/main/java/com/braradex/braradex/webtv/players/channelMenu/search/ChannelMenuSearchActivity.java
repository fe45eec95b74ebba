/*
 * Hosts the SearchFragment declared in the layout and routes voice search through an activity
 * result. onCreate installs a speech callback that starts the fragment's recognizer intent with
 * request code 4. onActivityResult hands a successful result with data back through
 * setSearchQuery, passing true to submit it.
 */
package com.braradex.braradex.webtv.players.channelMenu.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.SpeechRecognitionCallback;

import com.braradex.braradex.webtv.R;

public class ChannelMenuSearchActivity extends FragmentActivity {
    private SearchFragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_menu_search);

        getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.channel_menu_activity)));

        // The fragment must be declared in channel_menu_search under search_fragment, or the next
        // calls fail on null.
        mFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);

        SpeechRecognitionCallback callback = () -> {
            try {
                startActivityForResult(mFragment.getRecognizerIntent(), 4);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        };

        mFragment.setSpeechRecognitionCallback(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 4 must match the one used when the recognizer was launched.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            mFragment.setSearchQuery(data, true);
        }
    }
}
