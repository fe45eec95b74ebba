/*
 * Links EpisodeActivity's two text views and two buttons to the activity's window and routes
 * clicks on both buttons to onButtonClicked. The clicked views are kept in fields so unbind() can
 * clear their listeners and the activity's view fields.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class EpisodeActivity_ViewBinding implements Unbinder {
    private EpisodeActivity target;

    /**
     * These are the views that carry click listeners, kept only so unbind() can remove the
     * listeners.
     */
    private View view7f0a00dd;
    private View view7f0a0069;

    public EpisodeActivity_ViewBinding(EpisodeActivity target) {
        // The window's decor view is the search root, so setContentView must run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public EpisodeActivity_ViewBinding(final EpisodeActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.episode_title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.episode_description, "field 'description'", TextView.class);

        View view;
        // The button is found as a plain View first so that one lookup serves both the field cast
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.play_episode, "field 'playButton' and method 'onButtonClicked'");
        target.playButton = Utils.castView(view, R.id.play_episode, "field 'playButton'", Button.class);
        view7f0a00dd = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a double tap on Play does not
        // start two episode requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cancel_episode, "field 'cancel' and method 'onButtonClicked'");
        target.cancel = Utils.castView(view, R.id.cancel_episode, "field 'cancel'", Button.class);
        view7f0a0069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second unbind() throws IllegalStateException.
        EpisodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.description = null;
        target.playButton = null;
        target.cancel = null;

        // Removing the listeners ends the buttons' references to the activity after unbind.
        view7f0a00dd.setOnClickListener(null);
        view7f0a00dd = null;
        view7f0a0069.setOnClickListener(null);
        view7f0a0069 = null;
    }
}
