/*
 * Keeps one AlertDialog reference for a fragment and closes that dialog on request.
 */
package app.home.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class HomeDialogFragment extends Fragment {

    public AlertDialog alertDialog;

    /**
     * Dismiss dialog
     */
    public void dismissDialog() {
        // With these checks the call does nothing when no dialog was set or it is already hidden.
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }

}
