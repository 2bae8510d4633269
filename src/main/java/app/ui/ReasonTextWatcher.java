/*
 * Text watcher for a feedback field. It sets the button label to the discard string once the field
 * holds more than five characters.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import fast.vpn.top.R;

public class ReasonTextWatcher implements TextWatcher {
    public final EditText input;
    public final Button button;
    public final Context context;

    /**
     * The controller argument is not stored; only the field, button and context are kept.
     */
    public ReasonTextWatcher(FeedbackController feedbackController, EditText editText, Button button, Context context) {
        this.input = editText;
        this.button = button;
        this.context = context;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The whole field text is measured, not the change arguments. The label is set again on
        // every change while the length exceeds 5, starting with the sixth character.
        if (this.input.getText().toString().length() > 5) {
            this.button.setText(this.context.getString(R.string.discard));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
