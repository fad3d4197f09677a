/*
 * Starts a login from a tapped playlist row once an interstitial ad closes. It copies the chosen
 * entry's url, credentials, name and type into the LoginActivity reached through the adapter's
 * listener, shows a progress dialog, then checks the fields and the url. On success it calls
 * loginSecondary when secondaryLoginEnabled is set and loginPrimary otherwise; on failure it
 * closes the dialog and shows a toast or a url error.
 */
package app.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import ads2.AdManager;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.LoginActivity;
import com.cyravio.xstreamplayer.modelclasses.LoginInfoModel;
import app.seriesdetail.AccountSelectCallback;

public class PlaylistLoginClickListener implements View.OnClickListener{
    public final PlaylistAdapter.PlaylistViewHolder holder;
    public final PlaylistAdapter adapter;

    public PlaylistLoginClickListener(PlaylistAdapter adapter,PlaylistAdapter.PlaylistViewHolder holder)
    {
        this.adapter=adapter;
        this.holder=holder;

    }
    @Override
    public void onClick(View v) {

        AdManager.interstitialInstance.showInterstitial((Activity) adapter.context, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                // Nothing happens without a listener. The cast requires the listener to be an
                // AccountSelectCallback; any other implementation throws ClassCastException.
                if (adapter.listener != null) {
                    // The position is read when the ad closes; if the holder is no longer bound,
                    // getAdapterPosition returns NO_POSITION (-1), which is not a valid index.
                    LoginInfoModel playlist = adapter.playlists.get(holder.getAdapterPosition());
                    LoginActivity loginActivity = ((AccountSelectCallback) adapter.listener).loginActivity;
                    loginActivity.url = playlist.url;
                    loginActivity.password = playlist.password;
                    loginActivity.username = playlist.username;
                    loginActivity.playlistName = playlist.playlist;
                    loginActivity.loginType = playlist.loginType;
                    // The dialog is shown before the checks so every failing branch below
                    // dismisses it; the two success paths leave it showing.
                    loginActivity.progressDialog = new ProgressDialog(loginActivity, R.style.AppCompatAlertDialogStyle);
                    loginActivity.progressDialog.setCanceledOnTouchOutside(false);
                    loginActivity.progressDialog.setTitle("Please Wait");
                    loginActivity.progressDialog.setMessage("checking user...");
                    loginActivity.progressDialog.show();
                    // && binds tighter than ||, so this reads as (M3U with an empty name or url)
                    // or (Xstream with any empty field). An M3U entry with a name and url but
                    // empty username and password passes, and a login type other than these two
                    // skips the check.
                    if (loginActivity.loginType.equals("M3U") && (loginActivity.playlistName.isEmpty() || loginActivity.url.isEmpty())
                            || loginActivity.loginType.equals("Xstream")
                            && (loginActivity.playlistName.isEmpty() || loginActivity.username.isEmpty()
                            || loginActivity.password.isEmpty() || loginActivity.url.isEmpty())) {
                        loginActivity.progressDialog.dismiss();
                        Toast.makeText(loginActivity, "All Fields Are Mandatory", Toast.LENGTH_LONG).show();
                    } else if (!loginActivity.url.contains(" ") && loginActivity.url.contains(".")) {
                        // Add a scheme when the url has none
                        if (!loginActivity.url.contains("http")) {
                            loginActivity.url = new StringBuilder("http://").append(loginActivity.url).toString();
                            // Both scheme branches check secondaryLoginEnabled and return after
                            // loginSecondary, so loginPrimary runs only when that flag is false.
                            if (loginActivity.secondaryLoginEnabled) {
                                loginActivity.loginSecondary();
                                return;
                            }
                        } else if (loginActivity.secondaryLoginEnabled) {
                            loginActivity.loginSecondary();
                            return;
                        }
                        loginActivity.loginPrimary();
                    } else {
                        // Reached when the url contains a space or has no dot; the error text and
                        // icon are tinted white and focus moves to the url field before the dialog
                        // closes.
                        loginActivity.urlInputLayout.setError("Invalid Url");
                        loginActivity.urlInputLayout.setErrorTextColor(ColorStateList.valueOf(loginActivity.getResources()
                                .getColor(com.fof.android.vlcplayer.R.color.white)));
                        loginActivity.urlInputLayout.setErrorIconTintList(ColorStateList.valueOf(loginActivity.getResources()
                                .getColor(com.fof.android.vlcplayer.R.color.white)));
                        loginActivity.urlInputLayout.requestFocus();
                        loginActivity.progressDialog.dismiss();
                    }
                }
            }
        });

    }
}
