package com.braradex.braradex.webtv.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * An AlertDialog builder whose dialogs open with the focus on a button (positive, else negative,
 * else neutral), so a remote control can answer them at once.
 */
public class AlertDialogFocusedButton extends AlertDialog.Builder {

    public AlertDialogFocusedButton(Context context) {
        super(context);
    }

    public AlertDialogFocusedButton(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog create() {
        final AlertDialog dialog = super.create();
        dialog.setOnShowListener(dialogInterface -> focusButton(dialog));
        return dialog;
    }

    private static void focusButton(AlertDialog dialog) {
        int[] order = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int which : order) {
            Button button = dialog.getButton(which);
            if (button != null && button.getVisibility() == android.view.View.VISIBLE) {
                button.setFocusable(true);
                button.requestFocus();
                return;
            }
        }
    }
}
