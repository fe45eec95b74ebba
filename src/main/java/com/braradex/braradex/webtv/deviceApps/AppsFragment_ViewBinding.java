/*
 * Attaches AppsFragment's background ImageView: the constructor finds the required view in the
 * inflated layout and assigns it, and unbind later nulls both that field and the stored target.
 */
package com.braradex.braradex.webtv.deviceApps;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class AppsFragment_ViewBinding implements Unbinder {
  private AppsFragment target;

  public AppsFragment_ViewBinding(AppsFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not an ImageView.
    target.apps_background_image = Utils.findRequiredViewAsType(source, R.id.apps_background_image, "field 'apps_background_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppsFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apps_background_image = null;
  }
}
