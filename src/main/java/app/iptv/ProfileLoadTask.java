/*
 * Loads the first stored user's account details on a background thread and shows them in
 * ProfileFragment. doInBackground copies the details into the fragment's public fields, and
 * onPostExecute writes those fields into its text views on the main thread. With no user info the
 * task cancels, so onCancelled shows a "no user data" toast and onPostExecute never runs.
 */
package app.iptv;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import java.text.SimpleDateFormat;

public class ProfileLoadTask extends AsyncTask<Void, Void, Void> {
    public final ProfileFragment fragment;

    public ProfileLoadTask(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    @Override
    protected Void doInBackground(Void... voids) {
        // Re-fetches the database singleton with the fragment's context so the task works even if
        // initData did not run first.
        fragment.database = Database.getInstance(fragment.getContext());
        // With no stored user record it returns before any profile field is assigned, and
        // cancels so that onCancelled shows the toast on the main thread instead of onPostExecute.
        if (fragment.database.getDao().getUserInfo().isEmpty()) {
            cancel(false);
            return null;
        }
        // Each getter re-queries getAllUsers and reads row 0, so every field comes from the first
        // stored user; the emptiness check above uses the separate getUserInfo query.
        fragment.username = ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUsername();
        fragment.status = ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getStatus();
        fragment.isTrial = ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getIsTrial();
        fragment.maxConnection = ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getMaxConnection();
        fragment.activeConnection = ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getActiveConnection();
        fragment.expDate = ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getExp_date();
        fragment.createdAt = ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getCreatedAt();
        // Pattern gives day, short month name and four-digit year with the commas and spaces as
        // written, in the default locale.
        fragment.dateFormat = new SimpleDateFormat("d, MMM , yyyy");
        return null;
    }

    @Override
    protected void onCancelled() {
        // Runs on the main thread after cancel(false), in place of onPostExecute.
        Toast.makeText(fragment.getContext(), "no user data", Toast.LENGTH_LONG).show();
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        fragment.userText.setText(fragment.username);
        fragment.statusText.setText(fragment.status);
        if (fragment.isTrial == 0) {
            fragment.trialText.setText("no");
        } else if (fragment.isTrial == 1) {
            fragment.trialText.setText("yes");
        } else
            fragment.trialText.setText(String.valueOf(fragment.isTrial));
        fragment.maxText.setText(String.valueOf(fragment.maxConnection));
        fragment.connectionText.setText(String.valueOf(fragment.activeConnection));

        // Timestamps arrive in seconds
        if (fragment.expDate.equalsIgnoreCase("null")) {
            fragment.expiryText.setText("-");
        } else {
            // Seconds are scaled to milliseconds, e.g. "1700000000" becomes 1700000000000L before
            // formatting; any other non-numeric text makes parseLong throw NumberFormatException.
            fragment.expDateFormatted = fragment.dateFormat.format(Long.parseLong(fragment.expDate) * 1000L);
            fragment.expiryText.setText(fragment.expDateFormatted);
        }
        // The creation timestamp follows the same "null" and seconds rules as the expiry date.
        if (fragment.createdAt.equalsIgnoreCase("null")) {
            fragment.createdText.setText("-");
        } else {
            fragment.createdFormatted = fragment.dateFormat.format(Long.parseLong(fragment.createdAt) * 1000L);
            fragment.createdText.setText(fragment.createdFormatted);

        }
    }
}
