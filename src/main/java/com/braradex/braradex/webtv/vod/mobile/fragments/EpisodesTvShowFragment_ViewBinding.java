/*
 * Binds the fragment's episode list and season spinner from its inflated view when
 * ButterKnife.bind runs, and nulls both fields again on unbind.
 */
package com.braradex.braradex.webtv.vod.mobile.fragments;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class EpisodesTvShowFragment_ViewBinding implements Unbinder {
  private EpisodesTvShowFragment target;

  public EpisodesTvShowFragment_ViewBinding(EpisodesTvShowFragment target, View source) {
    this.target = target;

    target.episodes_recycler = Utils.findRequiredViewAsType(source, R.id.episodes_recycler, "field 'episodes_recycler'", RecyclerView.class);
    target.tv_show_seasons_spinner = Utils.findRequiredViewAsType(source, R.id.tv_show_seasons_spinner, "field 'tv_show_seasons_spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    EpisodesTvShowFragment target = this.target;
    // A second unbind fails fast rather than quietly clearing a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.episodes_recycler = null;
    target.tv_show_seasons_spinner = null;
  }
}
