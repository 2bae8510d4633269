/*
 * Text watcher for the feedback reason field. It sets the button label to the discard string once
 * the field holds more than five characters.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import fast.vpn.top.R;

public final class ReasonInputWatcher implements TextWatcher {
    public final Context context;
    public final EditText input;
    public final Button submitButton;

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The whole field text is measured, not the change arguments. The label is set again on
        // every change while the length exceeds 5, starting with the sixth character.
        if (this.input.getText().toString().length() > 5) {
            submitButton.setText(context.getString(R.string.discard));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public ReasonInputWatcher(EditText editText, Button button, Context context) {
        this.input = editText;
        this.submitButton = button;
        this.context = context;
    }
}
