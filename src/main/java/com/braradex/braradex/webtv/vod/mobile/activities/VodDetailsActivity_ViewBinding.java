/*
 * Binds VodDetailsActivity's view fields from a source view and wires the thumb-up and thumb-down
 * images to the activity's onClick. Each lookup is required and throws when an id is missing or
 * the view has the wrong type. The two clickable views are also kept here so that unbind can
 * remove their listeners. unbind nulls every field it set and then the target, so a second call
 * throws.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.braradex.braradex.webtv.R;

public class VodDetailsActivity_ViewBinding implements Unbinder {
  private VodDetailsActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View movieThumbUpView;
  private View movieThumbDownView;

  @UiThread
  public VodDetailsActivity_ViewBinding(VodDetailsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodDetailsActivity_ViewBinding(final VodDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.aboutMovie = Utils.findRequiredViewAsType(source, R.id.aboutMovie, "field 'aboutMovie'", TextView.class);
    target.movieTitle = Utils.findRequiredViewAsType(source, R.id.movieTitle, "field 'movieTitle'", TextView.class);
    target.movieReleaseDate = Utils.findRequiredViewAsType(source, R.id.movieReleaseDate, "field 'movieReleaseDate'", TextView.class);
    target.toolbarVodDetails = Utils.findRequiredViewAsType(source, R.id.toolbarVodDetails, "field 'toolbarVodDetails'", Toolbar.class);
    target.poster = Utils.findRequiredViewAsType(source, R.id.posterWithBannerImageView, "field 'poster'", ImageView.class);
    // The error text names both the field and the method, so a failed lookup says what needed the
    // view.
    view = Utils.findRequiredView(source, R.id.movieThumbUp, "field 'movieThumbUp' and method 'onClick'");
    target.movieThumbUp = Utils.castView(view, R.id.movieThumbUp, "field 'movieThumbUp'", ImageView.class);
    movieThumbUpView = view;
    // Clicks go through the debouncing listener, which ignores a click that arrives before the
    // previous one has been handled, and then pass the clicked view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Thumb-down gets the same wiring, so both images share the one onClick handler.
    view = Utils.findRequiredView(source, R.id.movieThumbDown, "field 'movieThumbDown' and method 'onClick'");
    target.movieThumbDown = Utils.castView(view, R.id.movieThumbDown, "field 'movieThumbDown'", ImageView.class);
    movieThumbDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.movieDirector = Utils.findRequiredViewAsType(source, R.id.movieDirector, "field 'movieDirector'", TextView.class);
    target.movieCast = Utils.findRequiredViewAsType(source, R.id.movieCast, "field 'movieCast'", TextView.class);
    target.movieRate = Utils.findRequiredViewAsType(source, R.id.movieRate, "field 'movieRate'", TextView.class);
    target.cast_member_recycler = Utils.findRequiredViewAsType(source, R.id.cast_member_recycler, "field 'cast_member_recycler'", RecyclerView.class);
    target.vod_related_recycler = Utils.findRequiredViewAsType(source, R.id.vod_related_recycler, "field 'vod_related_recycler'", RecyclerView.class);
    target.trailerButton = Utils.findRequiredViewAsType(source, R.id.trailerButton, "field 'trailerButton'", Button.class);
    target.startWatchingMovie = Utils.findRequiredViewAsType(source, R.id.startWatchingMovie, "field 'startWatchingMovie'", Button.class);
    target.movieProgressBar = Utils.findRequiredViewAsType(source, R.id.movieProgressBar, "field 'movieProgressBar'", CircularProgressIndicator.class);
    target.movieProgressLabel = Utils.findRequiredViewAsType(source, R.id.movieProgressLabel, "field 'movieProgressLabel'", TextView.class);
    target.relatedVodText = Utils.findRequiredViewAsType(source, R.id.related_vod_text, "field 'relatedVodText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodDetailsActivity target = this.target;
    // The null check lets unbind succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutMovie = null;
    target.movieTitle = null;
    target.movieReleaseDate = null;
    target.toolbarVodDetails = null;
    target.poster = null;
    target.movieThumbUp = null;
    target.movieThumbDown = null;
    target.movieDirector = null;
    target.movieCast = null;
    target.movieRate = null;
    target.cast_member_recycler = null;
    target.vod_related_recycler = null;
    target.trailerButton = null;
    target.startWatchingMovie = null;
    target.movieProgressBar = null;
    target.movieProgressLabel = null;
    target.relatedVodText = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are cleared.
    movieThumbUpView.setOnClickListener(null);
    movieThumbUpView = null;
    movieThumbDownView.setOnClickListener(null);
    movieThumbDownView = null;
  }
}
