/*
 * Declares an activity whose creation only runs the default AppCompatActivity setup and sets no
 * layout.
 */
package com.braradex.braradex.webtv.visualon;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class VisualonPlayerVod extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
