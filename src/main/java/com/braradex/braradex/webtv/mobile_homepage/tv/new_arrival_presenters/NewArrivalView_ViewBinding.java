/*
 * Finds the image, title and watched-label views inside a NewArrivalView by id and assigns them to
 * the view's fields. It throws if any id is missing, and it sets all three fields back to null on
 * unbind so the view no longer holds them.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.new_arrival_presenters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class NewArrivalView_ViewBinding implements Unbinder {
  private NewArrivalView target;

  public NewArrivalView_ViewBinding(NewArrivalView target) {
    // Searches the view's own hierarchy.
    this(target, target);
  }

  public NewArrivalView_ViewBinding(NewArrivalView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.my_list_image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.my_list_title, "field 'title'", TextView.class);
    target.listText = Utils.findRequiredViewAsType(source, R.id.my_list_text, "field 'listText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewArrivalView target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.listText = null;
  }
}
