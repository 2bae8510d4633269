/*
 * A single shared dismiss listener that ignores the dialog; the private constructor keeps instance
 * as the only object.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissNoOpListener implements DialogInterface.OnDismissListener {
    public static final DismissNoOpListener instance = new DismissNoOpListener();

    private DismissNoOpListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
