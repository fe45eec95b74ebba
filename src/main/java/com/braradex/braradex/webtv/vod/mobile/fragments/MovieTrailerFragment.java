/*
 * Keeps the trailer url in the fragment's arguments, which survive recreation, unlike constructor
 * fields. Its view is a layout with a play button. A click starts MovieTrailerActivity with that
 * url.
 */
package com.braradex.braradex.webtv.vod.mobile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.braradex.braradex.webtv.R;

/**
 * Trailer tab of the details screen. The trailer itself plays in MovieTrailerActivity, which this
 * tab opens with the trailer url under "movieTrailer".
 */
public class MovieTrailerFragment extends Fragment {

    private static final String TRAILER_URL = "trailer_url";

    /**
     * Use this instead of the constructor: without arguments, requireArguments throws
     * IllegalStateException when the button is clicked.
     */
    public static MovieTrailerFragment newInstance(String trailerUrl) {
        MovieTrailerFragment fragment = new MovieTrailerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TRAILER_URL, trailerUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_trailer, container, false);
        Button playTrailer = view.findViewById(R.id.play_trailer_button);
        playTrailer.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MovieTrailerActivity.class);
            // A missing or null url is sent as an empty string.
            intent.putExtra("movieTrailer", requireArguments().getString(TRAILER_URL, ""));
            startActivity(intent);
        });
        return view;
    }
}
