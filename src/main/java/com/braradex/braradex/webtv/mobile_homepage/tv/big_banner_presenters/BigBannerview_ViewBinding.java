/*
 * Connects BigBannerview's bigBanner field to its ImageView. The two-argument constructor looks
 * the view up by id under source and fails if it is missing or of another type. unbind clears the
 * field again.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.big_banner_presenters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class BigBannerview_ViewBinding implements Unbinder {
  private BigBannerview target;

  @UiThread
  public BigBannerview_ViewBinding(BigBannerview target) {
    this(target, target);
  }

  @UiThread
  public BigBannerview_ViewBinding(BigBannerview target, View source) {
    this.target = target;

    target.bigBanner = Utils.findRequiredViewAsType(source, R.id.big_banner, "field 'bigBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigBannerview target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigBanner = null;
  }
}
