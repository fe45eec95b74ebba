/*
 * Looks up SeeAllMoviesActivity's RecyclerView and Toolbar by id and assigns them to the
 * activity's fields, then clears those fields again in unbind.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class SeeAllMoviesActivity_ViewBinding implements Unbinder {
  private SeeAllMoviesActivity target;

  @UiThread
  public SeeAllMoviesActivity_ViewBinding(SeeAllMoviesActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeAllMoviesActivity_ViewBinding(SeeAllMoviesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; its message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.seeAllMoviesRecycler, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeAllMoviesActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
