package app.passwordtoggle;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * Toggles masking on the owner's EditText when the end icon is clicked; does nothing while no
 * EditText is attached.
 */
public final class PasswordVisibilityListener implements View.OnClickListener {

    // Access the outer class (owner) instance
    public final PasswordToggleEndIconDelegate owner;

    // Constructor to initialize the owner reference
    public PasswordVisibilityListener(PasswordToggleEndIconDelegate owner) {
        this.owner = owner;
    }

    // The implementation of the listener method
    @Override
    public final void onClick(View view) {
        // Logic for checking if the EditText is not null
        if (owner.editText != null) {
            // Save the cursor position (index of the selection end)
            int selectionEnd = owner.editText.getSelectionEnd();

            // Determine the transformation based on current state
            boolean isPasswordVisible = owner.editText != null &&
                    (owner.editText.getTransformationMethod() instanceof PasswordTransformationMethod);

            // Toggle the password visibility
            if (isPasswordVisible) {
                // Show password (remove password masking)
                owner.editText.setTransformationMethod(null);
            } else {
                // Hide password (use password masking)
                owner.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Restore the cursor position after toggling
            if (selectionEnd >= 0) {
                owner.editText.setSelection(selectionEnd);
            }

            // Refresh end icon state
            owner.refreshIconState();
        }
    }
}
