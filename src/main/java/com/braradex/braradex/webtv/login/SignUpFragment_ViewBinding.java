/*
 * ButterKnife binding for SignUpFragment: the constructor finds the background ImageView in the
 * inflated layout and stores it on the fragment, and unbind clears it again.
 */
package com.braradex.braradex.webtv.login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    @UiThread
    public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not an ImageView.
        target.signup_background_image = Utils.findRequiredViewAsType(source, R.id.signup_background_image, "field 'signup_background_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.signup_background_image = null;
    }
}
