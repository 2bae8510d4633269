/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view was clicked.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogCloseListener implements View.OnClickListener {
    private final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogCloseListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
