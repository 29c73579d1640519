/*
 * Keeps the single loading dialog in a static field so any screen can close it. Error dialogs are
 * not tracked.
 */
package com.telrivia.states.lotto.Utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading and error dialogs of every screen. One loading dialog is up at a time; closeDialog
 * may be called again and again, also when none is up.
 */
public class Message {
    private static ProgressDialog loadingDialog;

    public static void showLoadingDialog(String message, Context context) {
        // Closing first means a second call replaces the old dialog instead of leaving it on
        // screen with no reference left to dismiss it.
        closeDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void closeDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The field is cleared even when the dialog was already hidden, so a later close does
            // nothing.
            loadingDialog = null;
        }
    }

    /**
     * Error dialogs stack, each staying until its OK is pressed. closeDialog never touches them.
     */
    public static void showErrorDialog(String message, Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Erreur")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
