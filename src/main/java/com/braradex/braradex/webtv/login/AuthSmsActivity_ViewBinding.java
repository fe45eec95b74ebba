/*
 * Looks up the five annotated views of the SMS activity by id and assigns them to its fields, then
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.braradex.braradex.webtv.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class AuthSmsActivity_ViewBinding implements Unbinder {
  private AuthSmsActivity target;

  public AuthSmsActivity_ViewBinding(AuthSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthSmsActivity_ViewBinding(AuthSmsActivity target, View source) {
    this.target = target;

    // Throws if a view with the id is missing or has another type; the quoted text names the field
    // in that error.
    target.auth_sms_background = Utils.findRequiredViewAsType(source, R.id.auth_sms_background, "field 'auth_sms_background'", ImageView.class);
    // Field hotel_sms_code is bound to the view id auth_sms_code.
    target.hotel_sms_code = Utils.findRequiredViewAsType(source, R.id.auth_sms_code, "field 'hotel_sms_code'", EditText.class);
    target.auth_sms_next_btn = Utils.findRequiredViewAsType(source, R.id.auth_sms_next_btn, "field 'auth_sms_next_btn'", Button.class);
    target.auth_sms_resend_btn = Utils.findRequiredViewAsType(source, R.id.auth_sms_resend_btn, "field 'auth_sms_resend_btn'", Button.class);
    target.auth_sms_countdown = Utils.findRequiredViewAsType(source, R.id.auth_sms_countdown, "field 'auth_sms_countdown'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthSmsActivity target = this.target;
    // Unbind works once; the target reference is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_sms_background = null;
    target.hotel_sms_code = null;
    target.auth_sms_next_btn = null;
    target.auth_sms_resend_btn = null;
    target.auth_sms_countdown = null;
  }
}
