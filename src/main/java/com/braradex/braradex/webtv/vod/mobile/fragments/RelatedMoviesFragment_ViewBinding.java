/*
 * Binds the fragment's empty-list text and movie grid from its inflated view when ButterKnife.bind
 * runs, and nulls both fields again on unbind.
 */
package com.braradex.braradex.webtv.vod.mobile.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class RelatedMoviesFragment_ViewBinding implements Unbinder {
  private RelatedMoviesFragment target;

  public RelatedMoviesFragment_ViewBinding(RelatedMoviesFragment target, View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or the view has another type, and the
    // message names the field.
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.emptyList, "field 'emptyList'", TextView.class);
    target.moviesRecycler = Utils.findRequiredViewAsType(source, R.id.moviesRecycler, "field 'moviesRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelatedMoviesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyList = null;
    target.moviesRecycler = null;
  }
}
