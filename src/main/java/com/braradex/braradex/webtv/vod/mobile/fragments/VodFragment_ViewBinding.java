/*
 * Butter Knife binding that assigns VodFragment's recyclerView from the view tree when built and
 * clears it on unbind.
 */
package com.braradex.braradex.webtv.vod.mobile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class VodFragment_ViewBinding implements Unbinder {
  private VodFragment target;

  public VodFragment_ViewBinding(VodFragment target, View source) {
    this.target = target;

    // Throws when vod_fragment_recycler is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vod_fragment_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VodFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
