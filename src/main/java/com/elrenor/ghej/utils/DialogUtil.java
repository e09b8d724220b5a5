/*
 * Short helpers that show toasts and build alert dialogs, so screens need not repeat the builder
 * calls. Each toast is shown at once with the short duration. Each dialog builder returns a
 * created dialog that has not been shown, so the caller must call show().
 */
package com.elrenor.ghej.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class DialogUtil {

    /**
     * The context must be usable for a toast; the message text is shown as given.
     */
    public static void showShortPromptToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a string resource id instead of text; Toast resolves it through the context.
     */
    public static void showShortPromptToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 两个按钮的对话框
     */
    public static Dialog createAlertDialog(Context context, String title, String message, String positiveText,
                                           String negativeText, DialogInterface.OnClickListener positiveListener,
                                           DialogInterface.OnClickListener negativeListener) {
        // A null listener still adds its button; pressing it then just dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }

    /**
     * 只有确定按钮的对话框
     */
    public static Dialog createAlertDialog(Context context, String title, String message, String positiveText,
                                           DialogInterface.OnClickListener positiveListener) {
        // Has only a positive button, so the dialog can be closed only by that button or by the
        // usual cancel paths.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .create();
    }
}
