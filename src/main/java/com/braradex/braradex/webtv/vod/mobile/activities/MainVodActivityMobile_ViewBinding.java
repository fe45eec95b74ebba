/*
 * ButterKnife view binding for MainVodActivityMobile. The constructor looks up each bound id in
 * the source view and assigns it to the matching activity field. The lookup fails with an error
 * naming the field if a view is missing or has the wrong type. unbind clears every field and the
 * target, so a second call throws IllegalStateException.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.braradex.braradex.webtv.R;

public class MainVodActivityMobile_ViewBinding implements Unbinder {
  private MainVodActivityMobile target;

  @UiThread
  public MainVodActivityMobile_ViewBinding(MainVodActivityMobile target) {
    // Without an explicit source view, lookups search the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainVodActivityMobile_ViewBinding(MainVodActivityMobile target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.mainTabs, "field 'mainTabs'", TabLayout.class);
    target.fabSearch = Utils.findRequiredViewAsType(source, R.id.searchFabButton, "field 'fabSearch'", FloatingActionButton.class);
    target.fabMovieSearch = Utils.findRequiredViewAsType(source, R.id.searchMovieFabButton, "field 'fabMovieSearch'", FloatingActionButton.class);
    target.fabTvShowSearch = Utils.findRequiredViewAsType(source, R.id.searchTvShowFabButton, "field 'fabTvShowSearch'", FloatingActionButton.class);
    target.searchMovieTextView = Utils.findRequiredViewAsType(source, R.id.searchMovieTextView, "field 'searchMovieTextView'", TextView.class);
    target.searchTvShowTextView = Utils.findRequiredViewAsType(source, R.id.searchTvShowTextView, "field 'searchTvShowTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVodActivityMobile target = this.target;
    // The target is cleared before the fields are nulled, so it marks this binding as used and
    // repeated unbinding fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mViewPager = null;
    target.mainTabs = null;
    target.fabSearch = null;
    target.fabMovieSearch = null;
    target.fabTvShowSearch = null;
    target.searchMovieTextView = null;
    target.searchTvShowTextView = null;
  }
}
