/*
 * Connects SearchVodActivity's annotated view fields to views found in a source view, and clears
 * them on unbind. Each lookup is required and throws when an id is missing or the view has the
 * wrong type. unbind may run only once, because it nulls the target and a second call then throws.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.custom_views.MagoTextView;

public class SearchVodActivity_ViewBinding implements Unbinder {
  private SearchVodActivity target;

  @UiThread
  public SearchVodActivity_ViewBinding(SearchVodActivity target) {
    // Uses the window's whole view tree as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchVodActivity_ViewBinding(SearchVodActivity target, View source) {
    this.target = target;

    target.vod_search_toolbar = Utils.findRequiredViewAsType(source, R.id.vod_search_toolbar, "field 'vod_search_toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    target.searchResults = Utils.findRequiredViewAsType(source, R.id.search_results, "field 'searchResults'", RecyclerView.class);
    target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.no_results_text_view, "field 'noResultsTextView'", MagoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vod_search_toolbar = null;
    target.progress = null;
    target.searchResults = null;
    target.noResultsTextView = null;
  }
}
