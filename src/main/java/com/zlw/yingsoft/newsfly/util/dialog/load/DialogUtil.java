package com.zlw.yingsoft.newsfly.util.dialog.load;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog shown while a screen works; a new one replaces the last.
 */
public class DialogUtil {
    private static ProgressDialog progressDialog;

    /** Shows a spinner with the message (none when null) that the user cannot cancel. */
    public static void showProgressDialog(Context context, String message) {
        // The previous dialog is closed first, so only one is ever shown and referenced.
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared even when it was not showing, so a second close does nothing.
            progressDialog = null;
        }
    }
}
