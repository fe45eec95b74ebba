/*
 * Fills the three view fields of a MenuAdapter.menuViewHolder from its item view and nulls them in
 * unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name, MenuAdapter$menuViewHolder, so renaming or moving the holder breaks that lookup. A missing
 * or wrongly typed view fails at bind time, and a second unbind throws.
 */
package com.braradex.braradex.webtv.homepage.dashboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class MenuAdapter$menuViewHolder_ViewBinding implements Unbinder {

    private MenuAdapter.menuViewHolder target;

    public MenuAdapter$menuViewHolder_ViewBinding(MenuAdapter.menuViewHolder target, View source) {
        this.target = target;

        target.menu_image = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'menu_image'", ImageView.class);
        target.menu_layout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menu_layout'", ConstraintLayout.class);
        target.menu_title = Utils.findRequiredViewAsType(source, R.id.menu_title, "field 'menu_title'", TextView.class);
    }

    @Override
    public void unbind() {
        MenuAdapter.menuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menu_image = null;
        target.menu_layout = null;
        target.menu_title = null;
    }
}
