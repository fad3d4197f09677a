package app.passwordtoggle;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.fof.android.vlcplayer.R;

/**
 * End icon that shows or hides password text; "checked" means the text is currently shown
 * unmasked.
 */
public class PasswordToggleEndIconDelegate extends EndIconDelegate {

    /**
     * Created once, so getOnIconClickListener returns the same instance on every call.
     */
    public final View.OnClickListener onIconClickListener = new PasswordVisibilityListener(this);

    public EditText editText;
    public int endIconResId = R.drawable.design_password_eye;

    public PasswordToggleEndIconDelegate(com.google.android.material.textfield.a_2 endLayout, int endIconResId) {
        super(endLayout);
        // Zero keeps the default eye drawable.
        if (endIconResId != 0) {
            this.endIconResId = endIconResId;
        }
    }

    @Override
    public boolean isIconChecked() {
        EditText editText = this.editText;
        // Also true when no EditText is attached, since there is nothing masked.
        return !(editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public void setUp() {
        // Get the current EditText
        EditText editText = this.editText;
        // Check if the input type of EditText is password-related
        // Class and variation are compared together: a variation alone means another thing in another class.
        int inputType = editText != null ? editText.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION) : 0;
        boolean isPasswordType = editText != null && (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD) ||
                inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        // If the input type is password-related, apply the transformation method
        if (isPasswordType) {
            // A visible-password field carries the text class as well, so it matches no check
            // above and stays shown.
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    @Override
    public void onEditTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputed on every edit so the icon keeps matching the current masking.
        refreshIconState();
    }

    @Override
    public int getIconContentDescriptionResId() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public int getIconDrawableResId() {
        return endIconResId;
    }


    @Override
    public View.OnClickListener getOnIconClickListener() {
        return onIconClickListener;
    }

    @Override
    public boolean isIconCheckable() {
        return true;
    }

    @Override
    public void onEditTextAttached(EditText editText) {
        // Stored first so anything read during refreshIconState uses the new EditText.
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public void tearDown() {
        if (editText != null) {
            // Leaves the field masked once this delegate is removed.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

}
