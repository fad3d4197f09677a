/*
 * Handles the login button. It shows a progress dialog and trims the four text inputs into the
 * fragment's playlist, username, password and url fields. After checking them it either shows an
 * error or calls performLogin on the fragment. All state lives on XstreamLoginFragment; the
 * listener keeps only the reference to it. performLogin runs only when the fragment's isEnabled is
 * true.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.cyravio.xstreamplayer.R;


public final class LoginButtonClickListener implements View.OnClickListener {

    public final XstreamLoginFragment fragment;

    public LoginButtonClickListener(XstreamLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        XstreamLoginFragment this$0 = this.fragment;
        // A new dialog is created on every click. Each exit path below dismisses it, except the
        // one that starts performLogin.
        this$0.progressDialog = new ProgressDialog(this$0.requireActivity(), R.style.AppCompatAlertDialogStyle);
        this$0.progressDialog.setCanceledOnTouchOutside(false);
        ProgressDialog progressDialog2 = this$0.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.setTitle("Please Wait");
        }
        ProgressDialog progressDialog3 = this$0.progressDialog;
        if (progressDialog3 != null) {
            progressDialog3.setMessage("checking user...");
        }
        ProgressDialog progressDialog4 = this$0.progressDialog;
        if (progressDialog4 != null) {
            progressDialog4.show();
        }
        // Each of the four loops below strips leading and trailing characters with code 32 or
        // less, the same rule as String.trim. For two spaces, abc, one space, the start index
        // stops at 2, the end drops from 5 to 4, and subSequence(2, 5) is abc. Empty or all-space
        // input gives an empty string.
        String b = String.valueOf(this$0.playlistInput.getText());
        int length = b.length() - 1;
        int i3 = 0;
        boolean z2 = false;
        while (i3 <= length) {
            // Intrinsics.compare returns a negative, zero or positive int. z2 switches the loop
            // from scanning the start to scanning the end once a non-blank character is found.
            int m = Intrinsics.compare(b.charAt(!z2 ? i3 : length), 32);
            if (z2) {
                if (m <= 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    break;
                }
                length--;
            } else if (m <= 0) {
                i3++;
            } else {
                z2 = true;
            }
        }
        this$0.playlist = b.subSequence(i3, length + 1).toString();
        String b2 = String.valueOf(this$0.usernameInput.getText());
        int length2 = b2.length() - 1;
        int i4 = 0;
        boolean z3 = false;
        while (i4 <= length2) {
            int m2 = Intrinsics.compare(b2.charAt(!z3 ? i4 : length2), 32);
            if (z3) {
                if (!(m2 <= 0)) {
                    break;
                }
                length2--;
            } else if (m2 <= 0) {
                i4++;
            } else {
                z3 = true;
            }
        }
        this$0.username = b2.subSequence(i4, length2 + 1).toString();
        String b3 = String.valueOf(this$0.passwordInput.getText());
        int length3 = b3.length() - 1;
        int i5 = 0;
        boolean z4 = false;
        while (i5 <= length3) {
            int m3 = Intrinsics.compare(b3.charAt(!z4 ? i5 : length3), 32);
            if (z4) {
                if (!(m3 <= 0)) {
                    break;
                }
                length3--;
            } else if (m3 <= 0) {
                i5++;
            } else {
                z4 = true;
            }
        }
        this$0.password = b3.subSequence(i5, length3 + 1).toString();
        String b4 = String.valueOf(this$0.urlInput.getText());
        int length4 = b4.length() - 1;
        int i6 = 0;
        boolean z5 = false;
        while (i6 <= length4) {
            int m4 = Intrinsics.compare(b4.charAt(!z5 ? i6 : length4), 32);
            if (z5) {
                if (!(m4 <= 0)) {
                    break;
                }
                length4--;
            } else if (m4 <= 0) {
                i6++;
            } else {
                z5 = true;
            }
        }
        this$0.url = b4.subSequence(i6, length4 + 1).toString();
        // Empty after trimming counts as missing. One empty field dismisses the dialog, shows a
        // toast and stops, with no further checks.
        if ((this$0.playlist.length() == 0) || (this$0.username.length() == 0) || (this$0.password.length() == 0) || (this$0.url.length() == 0)) {
            ProgressDialog progressDialog5 = this$0.progressDialog;
            if (progressDialog5 != null) {
                progressDialog5.dismiss();
            }
            Toast.makeText(this$0.requireActivity(), "All Fields Are Mandatory", Toast.LENGTH_LONG).show();
            return;
        }
        // A url with a space, or with no dot, falls through to the Invalid Url error below.
        if (!this$0.url.contains(" ")) {
            String str = this$0.url;
            Intrinsics.checkNotNull(str);
            if (str.contains(".")) {
                TextInputLayout textInputLayout = this$0.urlLayout;
                Intrinsics.checkNotNull(textInputLayout);
                // The empty message replaces any Invalid Url error left by an earlier click.
                textInputLayout.setError("");
                // A url that contains http anywhere, including https ones, is left as is.
                // Otherwise the prefix is added, and the prefixed value stays in the fragment's
                // url field even when isEnabled is false.
                if (!this$0.url.contains("http")) {
                    this$0.url = Intrinsics.stringPlus("http://", this$0.url);
                    // If isEnabled is false, this dismisses the progress dialog and returns.
                    if (!this$0.isEnabled) {
                        this$0.progressDialog.dismiss();
                        return;
                    }
                } else if (!this$0.isEnabled) {
                    this$0.progressDialog.dismiss();
                    return;
                }
                this$0.performLogin();
                return;
            }
        }
        TextInputLayout textInputLayout2 = this$0.urlLayout;
        Intrinsics.checkNotNull(textInputLayout2);
        textInputLayout2.setError("Invalid Url");
        TextInputLayout textInputLayout3 = this$0.urlLayout;
        Intrinsics.checkNotNull(textInputLayout3);
        // Error text and icon are tinted white from the player library's color resource.
        textInputLayout3.setErrorTextColor(ColorStateList.valueOf(this$0.getResources().getColor(com.fof.android.vlcplayer.R.color.white)));
        TextInputLayout textInputLayout4 = this$0.urlLayout;
        Intrinsics.checkNotNull(textInputLayout4);
        textInputLayout4.setErrorIconTintList(ColorStateList.valueOf(this$0.getResources().getColor(com.fof.android.vlcplayer.R.color.white)));
        LinearLayout linearLayout = this$0.urlLayout;
        Intrinsics.checkNotNull(linearLayout);
        // Focus moves to the url field so the entry can be corrected.
        linearLayout.requestFocus();
        ProgressDialog progressDialog6 = this$0.progressDialog;
        if (progressDialog6 != null) {
            progressDialog6.dismiss();
        }
    }
}
