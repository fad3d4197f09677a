package app.iptv;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.datepicker.g_2;
import com.google.android.material.textfield.TextInputLayout;
import com.cyravio.xstreamplayer.R;

import ka.l_2;

public final class UrlLoginClickListener implements View.OnClickListener {
    public final UrlLoginFragment owner;

    @Override
    public final void onClick(View view) {
        UrlLoginFragment fragment = this.owner;
        int defaultFlag = UrlLoginFragment.DEFAULT_FLAG;
        h3.c_2.k(fragment, "this$0");
        fragment.progressDialog = new ProgressDialog(fragment.S(), R.style.AppCompatAlertDialogStyle);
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
        CharSequence playlistText = g_2.b(fragment.playlistEditText);
        int startIndex = 0;
        int endIndex = playlistText.length() - 1;
        boolean startFound = false;

        while (startIndex <= endIndex) {
            char current = playlistText.charAt(!startFound ? startIndex : endIndex);
            boolean isBlank = h3.c_2.m(current, 32) <= 0;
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

        CharSequence urlText = g_2.b(fragment.urlEditText);
        startIndex = 0;
        endIndex = urlText.length() - 1;

        startFound = false;

        while (startIndex <= endIndex) {
            char charUrl = urlText.charAt(!startFound ? startIndex : endIndex);
            boolean isBlank = h3.c_2.m(charUrl, 32) <= 0;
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

        CharSequence urlTextAgain = g_2.b(fragment.urlEditText);
        startIndex = 0;
        endIndex = urlTextAgain.length() - 1;

        startFound = false;

        while (startIndex <= endIndex) {
            char current = urlTextAgain.charAt(!startFound ? startIndex : endIndex);
            boolean isBlank = h3.c_2.m(current, 32) <= 0;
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
        if ((fragment.playlist.length() == 0 ? 1 : 0) == 0 && (fragment.url.length() == 0 ? 1 : 0) == 0) {
            String currentUrl = fragment.url;
            h3.c_2.h(currentUrl);
            TextInputLayout layout;
            if (!l_2.w(currentUrl, " ", false, 2) && l_2.w(fragment.url, ".", false, 2)) {
                layout = fragment.urlLayout;
                h3.c_2.h(layout);
                layout.setError("");
                String previousUrl;
                if (!l_2.w(fragment.url, "http", false, 2)) {
                    previousUrl = fragment.url;
                    fragment.url = h3.c_2.p("http://", previousUrl);
                    if (!fragment.initialized) {
                        return;
                    }
                } else if (!fragment.initialized) {
                    return;
                }
                fragment.performLogin();

                previousUrl = fragment.url;
                Log.e("TAG", h3.c_2.p("onClick: ", previousUrl));
            } else {
                layout = fragment.urlLayout;
                h3.c_2.h(layout);
                layout.setError("Invalid Url");
                layout = fragment.urlLayout;
                h3.c_2.h(layout);
                layout.setErrorTextColor(ColorStateList.valueOf(fragment.t().getColor(com.fof.android.vlcplayer.R.color.white)));
                layout = fragment.urlLayout;
                h3.c_2.h(layout);
                layout.setErrorIconTintList(ColorStateList.valueOf(fragment.t().getColor(com.fof.android.vlcplayer.R.color.white)));
                layout = fragment.urlLayout;
                h3.c_2.h(layout);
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

            Toast.makeText(fragment.S(), "All Fields Are Mandatory", 1).show();
        }
    }

    public UrlLoginClickListener(UrlLoginFragment owner) {
        this.owner = owner;
    }
}
