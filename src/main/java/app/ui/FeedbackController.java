/*
 * Holds the feedback dialog's state: the SessionModel being filled in and whether a reason was
 * chosen. Rating changes and the reason listeners write into the session. submitFeedback stores
 * the typed detail, closes the dialog and queues the session for sending through the shared
 * AppManager presenter.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.fast.vpn.model.SessionModel;

import app.ads.AppManager;
import app.ads.ResultCallbackAdapter;
import app.server.ServerPresenter;
import app.server.SessionCallback;
import com.google.gson.Gson;

public class FeedbackController {
    /**
     * Set to true by ReasonRadioListener; it keeps low ratings from hiding the buttons.
     */
    public boolean reasonChosen;
    /**
     * Must be assigned before applyRating, submitFeedback or the reason listeners run, since all
     * of them write to it.
     */
    public SessionModel session;
    public Gson gson = new Gson();

    /**
     * Only user-made changes (fromUser true) are recorded. Ratings of 4 or more show both buttons.
     */
    public void applyRating(Button detailButton, Button submitButton, RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            this.session.setRating(rating);
            if (rating >= 4.0f) {
                detailButton.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                return;
            }
            // With a rating below 4, the buttons are hidden only while no reason is chosen. A
            // rating of 2 before any radio choice hides both buttons; after a choice they stay as
            // they are.
            if (!this.reasonChosen) {
                detailButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
            }
        }
    }

    public void submitFeedback(EditText input, AppCompatRatingBar ratingBar, Context context, AlertDialog dialog, View view) {
        this.session.setReasonDetail(input.getText().toString());
        // Uses the same threshold of 4 as applyRating; lower ratings are sent without the
        // thank-you toast.
        if (ratingBar.getRating() >= 4.0f) {
            Toast.makeText(context, "Thank you for using our service", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
        // Creates the shared AppManager and its presenter on first use, so a presenter exists for
        // the send below.
        if (AppManager.instance == null) {
            AppManager.instance = new AppManager();
        }
        if (AppManager.instance.presenter == null) {
            AppManager.instance.presenter = new ServerPresenter(new ResultCallbackAdapter());
        }
        ServerPresenter presenter = AppManager.instance.presenter;
        if (presenter != null) {
            // The session is queued after the dialog is dismissed, so any reply reaches
            // SessionCallback after the dialog has closed.
            presenter.api.insertFeedBack(this.session).enqueue(new SessionCallback(presenter));
        }
    }
}
