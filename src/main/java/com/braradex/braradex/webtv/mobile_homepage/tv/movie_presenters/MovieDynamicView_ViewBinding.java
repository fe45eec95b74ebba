/*
 * Looks up the poster image view inside a MovieDynamicView by id, assigns it to the view's poster
 * field, and clears it again on unbind. The lookup throws if poster_iv is missing from the source
 * hierarchy.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.movie_presenters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class MovieDynamicView_ViewBinding implements Unbinder {
  private MovieDynamicView target;

  public MovieDynamicView_ViewBinding(MovieDynamicView target) {
    // Searches the view's own hierarchy.
    this(target, target);
  }

  public MovieDynamicView_ViewBinding(MovieDynamicView target, View source) {
    this.target = target;

    target.poster = Utils.findRequiredViewAsType(source, R.id.poster_iv, "field 'poster'", ImageView.class);
  }

  @Override
  public void unbind() {
    MovieDynamicView target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poster = null;
  }
}
