/*
 * Shows a two-button AlertDialog on the given Activity. show fixes the title to "提示" and passes
 * everything else to showDialog, which builds, creates and displays the dialog in one chain.
 */
package com.tordelix.ismartttm600.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertUtil {

    public static void show(Activity activity, String msg, String ptxt,
                            DialogInterface.OnClickListener pl,
                            String ntxt,
                            DialogInterface.OnClickListener nl, boolean isCancelable) {
        showDialog(activity, "提示", msg, ptxt, pl, ntxt, nl, isCancelable);
    }
    /**
     * Nothing is returned, so a caller cannot dismiss the dialog later. Clicks go to pl or nl, and
     * passing false for isCancelable stops the back key from closing the dialog.
     */
    public static void showDialog(Activity activity, String title, String msg, String ptxt, DialogInterface.OnClickListener pl, String ntxt, DialogInterface.OnClickListener nl, boolean isCancelable) {
        new AlertDialog.Builder(activity)
                .setCancelable(isCancelable)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(ptxt, pl)
                .setNegativeButton(ntxt, nl)
                .create().show();
    }
}
