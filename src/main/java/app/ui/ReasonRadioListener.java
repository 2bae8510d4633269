/*
 * Reacts to the choice of a feedback reason. It stores a reason code from 1 to 4 in the
 * controller's session, shows or hides the free-text field with a matching hint, reveals both
 * buttons and marks the reason as chosen.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import fast.vpn.top.R;

public class ReasonRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedbackController owner;
    public final EditText reasonInput;
    public final Button detailButton;
    public final Button submitButton;

    public ReasonRadioListener(FeedbackController feedbackController, EditText editText, Button detailButton, Button submitButton) {
        this.owner = feedbackController;
        this.reasonInput = editText;
        this.detailButton = detailButton;
        this.submitButton = submitButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Reasons 1 and 2 hide the text field, while 3 and 4 show it with their own hint. An id
        // outside the four radio buttons leaves the reason and the field unchanged.
        switch (i) {
            case R.id.radio1:
                this.reasonInput.setVisibility(View.GONE);
                this.owner.session.setReason(1);
                break;
            case R.id.radio2:
                this.reasonInput.setVisibility(View.GONE);
                this.owner.session.setReason(2);
                break;
            case R.id.radio3:
                this.reasonInput.setVisibility(View.VISIBLE);
                this.reasonInput.setHint("Please let us know what you can not access.");
                this.owner.session.setReason(3);
                break;
            case R.id.radio4:
                this.reasonInput.setVisibility(View.VISIBLE);
                this.reasonInput.setHint("Please let us know your problem to enhance our quality of service");
                this.owner.session.setReason(4);
                break;
        }
        // Runs for any checked id. Setting reasonChosen stops applyRating from hiding these
        // buttons when a later rating is below 4.
        this.detailButton.setVisibility(View.VISIBLE);
        this.submitButton.setVisibility(View.VISIBLE);
        this.owner.reasonChosen = true;
    }
}
