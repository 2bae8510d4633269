/*
 * Forwards a dialog button press to the callback's confirm method and then dismisses the dialog;
 * which button was pressed is ignored.
 */
package app.ads;

import android.content.DialogInterface;

public final class ExitConfirmListener implements DialogInterface.OnClickListener{

    public final DialogCallback callback;

    public ExitConfirmListener(DialogCallback callback) {
        this.callback =  callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        callback.onConfirm();
        dialogInterface.dismiss();
    }
}
