/*
 * ButterKnife-style binding for EpisodesAdapter.ViewHolder. The constructor looks up the thumbnail
 * image and the title text by id in the item view and stores them in the holder. It fails if
 * either view is missing or has the wrong type, and unbind clears both fields again.
 */
package com.braradex.braradex.webtv.vod.mobile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class EpisodesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EpisodesAdapter.ViewHolder target;

  public EpisodesAdapter$ViewHolder_ViewBinding(EpisodesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.episodeImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_Image_View, "field 'episodeImage'", ImageView.class);
    target.episodeNumberText = Utils.findRequiredViewAsType(source, R.id.vod_item_text, "field 'episodeNumberText'", TextView.class);
  }

  @Override
  public void unbind() {
    EpisodesAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.episodeImage = null;
    target.episodeNumberText = null;
  }
}
