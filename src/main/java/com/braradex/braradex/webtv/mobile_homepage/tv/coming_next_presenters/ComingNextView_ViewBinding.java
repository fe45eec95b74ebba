/*
 * Connects ComingNextView's imageView, title and scheduledLayout fields to the views with matching
 * ids under source. Each lookup fails if its view is missing or of the wrong type, and unbind sets
 * all three fields back to null.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.coming_next_presenters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class ComingNextView_ViewBinding implements Unbinder {
  private ComingNextView target;

  @UiThread
  public ComingNextView_ViewBinding(ComingNextView target) {
    // Using the target as its own source means the ids are searched inside the view itself.
    this(target, target);
  }

  @UiThread
  public ComingNextView_ViewBinding(ComingNextView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.coming_next_image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.coming_next_title, "field 'title'", TextView.class);
    target.scheduledLayout = Utils.findRequiredViewAsType(source, R.id.scheduled_linear_layout, "field 'scheduledLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComingNextView target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.scheduledLayout = null;
  }
}
