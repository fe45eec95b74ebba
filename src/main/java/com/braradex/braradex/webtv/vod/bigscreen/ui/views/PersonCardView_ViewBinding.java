/*
 * Binds a PersonCardView's profile image, name and character-name views by ID, and clears them on
 * unbind. Every lookup is required, so a missing or differently typed view throws while the card
 * is created and names the field; unbinding twice throws as well.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class PersonCardView_ViewBinding implements Unbinder {
    private PersonCardView target;

    public PersonCardView_ViewBinding(PersonCardView target) {
        // The card serves as its own search root.
        this(target, target);
    }

    public PersonCardView_ViewBinding(PersonCardView target, View source) {
        this.target = target;

        target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.cast_profile, "field 'mProfileImage'", ImageView.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, com.braradex.kbtreasures.mobile.R.id.cast_name, "field 'mNameTV'", TextView.class);
        target.mCharacterNameTV = Utils.findRequiredViewAsType(source, R.id.cast_character, "field 'mCharacterNameTV'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonCardView target = this.target;
        // The target is null only after an earlier unbind, so this check catches a repeated call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mProfileImage = null;
        target.mNameTV = null;
        target.mCharacterNameTV = null;
    }
}
