package app.home.ui;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class HomeDialogFragment extends Fragment {

    public AlertDialog alertDialog;

    /**
     * Dismiss dialog
     */
    public void dismissDialog() {
        Dialog dialog = alertDialog;
        // With no dialog, or one that is no longer showing, this does nothing.
        if (dialog != null && dialog.isShowing())
            alertDialog.dismiss();
    }

}
