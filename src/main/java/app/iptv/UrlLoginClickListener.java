package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.cyravio.xstreamplayer.R;


public final class UrlLoginClickListener implements View.OnClickListener {
    public final M3uLoginFragment owner;

    @Override
    public final void onClick(View view) {
        M3uLoginFragment fragment = this.owner;
        int defaultFlag = M3uLoginFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.progressDialog = new ProgressDialog(fragment.requireActivity(), R.style.AppCompatAlertDialogStyle);
        ProgressDialog dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.setTitle("Please Wait");
        }

        dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.setMessage("checking user...");
        }

        dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.show();
        }

        // Trim leading and trailing characters up to and including the space
        CharSequence playlistText = String.valueOf(fragment.playlistEditText.getText());
        // The scan first moves startIndex forward past blanks, then moves endIndex back past
        // blanks. A char counts as blank when its code is 32 or below. For "  abc \n", startIndex
        // stops at 2 and endIndex at 4, so subSequence(2, 5) gives "abc". An all-blank or empty
        // text leaves startIndex past endIndex and yields "".
        int startIndex = 0;
        int endIndex = playlistText.length() - 1;
        boolean startFound = false;

        while (startIndex <= endIndex) {
            char current = playlistText.charAt(!startFound ? startIndex : endIndex);
            boolean isBlank = Intrinsics.compare(current, 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!isBlank) {
                    break;
                }

                --endIndex;
            }
        }
        String pl_input = playlistText.subSequence(startIndex, endIndex + 1)
                .toString();
        fragment.playlist = pl_input;

        CharSequence urlText = String.valueOf(fragment.urlEditText.getText());
        startIndex = 0;
        endIndex = urlText.length() - 1;

        startFound = false;

        while (startIndex <= endIndex) {
            char charUrl = urlText.charAt(!startFound ? startIndex : endIndex);
            boolean isBlank = Intrinsics.compare(charUrl, 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!isBlank) {
                    break;
                }

                --endIndex;
            }
        }
        String url = urlText.subSequence(startIndex, endIndex + 1).toString();
        fragment.url = url;

        CharSequence urlTextAgain = String.valueOf(fragment.urlEditText.getText());
        startIndex = 0;
        endIndex = urlTextAgain.length() - 1;

        startFound = false;

        while (startIndex <= endIndex) {
            char current = urlTextAgain.charAt(!startFound ? startIndex : endIndex);
            boolean isBlank = Intrinsics.compare(current, 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!isBlank) {
                    break;
                }

                --endIndex;
            }
        }

        urlTextAgain.subSequence(startIndex, endIndex + 1).toString();
        // Each ternary turns a length check into 1 or 0, so the test passes only when both trimmed
        // values are non-empty.
        if ((fragment.playlist.length() == 0 ? 1 : 0) == 0 && (fragment.url.length() == 0 ? 1 : 0) == 0) {
            String currentUrl = fragment.url;
            Intrinsics.checkNotNull(currentUrl);
            TextInputLayout layout;
            // Outer blanks are already gone, so any space found here is inside the URL; "my
            // host.tv" is rejected, and so is "localhost" for lacking a dot.
            if (!currentUrl.contains(" ") && fragment.url.contains(".")) {
                layout = fragment.urlLayout;
                Intrinsics.checkNotNull(layout);
                layout.setError("");
                String previousUrl;
                if (!fragment.url.contains("http")) {
                    previousUrl = fragment.url;
                    fragment.url = Intrinsics.stringPlus("http://", previousUrl);
                    // When initialized is false, the dialog closes without a message and without
                    // calling performLogin.
                    if (!fragment.initialized) {
                        fragment.progressDialog.dismiss();
                        return;
                    }
                } else if (!fragment.initialized) {
                    fragment.progressDialog.dismiss();
                    return;
                }
                fragment.performLogin();

                // Logged after performLogin, so this shows the URL including any added prefix.
                previousUrl = fragment.url;
                Log.e("TAG", Intrinsics.stringPlus("onClick: ", previousUrl));
            } else {
                // The error text and icon are tinted white and focus moves to the URL field.
                layout = fragment.urlLayout;
                Intrinsics.checkNotNull(layout);
                layout.setError("Invalid Url");
                layout = fragment.urlLayout;
                Intrinsics.checkNotNull(layout);
                layout.setErrorTextColor(ColorStateList.valueOf(fragment.getResources().getColor(com.fof.android.vlcplayer.R.color.white)));
                layout = fragment.urlLayout;
                Intrinsics.checkNotNull(layout);
                layout.setErrorIconTintList(ColorStateList.valueOf(fragment.getResources().getColor(com.fof.android.vlcplayer.R.color.white)));
                layout = fragment.urlLayout;
                Intrinsics.checkNotNull(layout);
                layout.requestFocus();
                dialog = fragment.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } else {
            dialog = fragment.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            // Duration 1 is the value of Toast.LENGTH_LONG.
            Toast.makeText(fragment.requireActivity(), "All Fields Are Mandatory", 1).show();
        }
    }

    public UrlLoginClickListener(M3uLoginFragment owner) {
        this.owner = owner;
    }
}
