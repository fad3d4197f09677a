/*
 * Decides at the login screen whether a saved account exists. In the background it obtains the
 * Database and, if the activity holds no user infos yet, loads them from the DAO. On the UI
 * thread, an empty list reveals the login form. A non-empty list has the first account's fields
 * copied onto the activity, after which any progress dialog is dismissed, the dashboard starts and
 * the login screen finishes.
 */
package app.seriesdetail;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.cyravio.xstreamplayer.activities.DashboardActivity;
import com.cyravio.xstreamplayer.activities.LoginActivity;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import java.util.ArrayList;

public class LoginLoadTask extends AsyncTask<Void, Void, Void> {
    public final LoginActivity loginActivity;

    public LoginLoadTask(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        loginActivity.database = Database.getInstance(loginActivity);
        // The DAO is queried only when userInfos is null or empty, so a list the activity already
        // holds is reused as is.
        if (loginActivity.userInfos == null ||loginActivity.userInfos.isEmpty()){
            loginActivity.userInfos = (ArrayList<UserInfo>)  loginActivity.database.getDao().getUserInfoList();

        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (loginActivity.userInfos.isEmpty()) {
            loginActivity.loginLayout.setVisibility(View.VISIBLE);
        } else {
            if (loginActivity.progressDialog != null) {
                loginActivity.progressDialog.dismiss();
            }
            // Only index 0 is read, so with several stored accounts the first one the DAO returned
            // becomes the active account.
            loginActivity.username = loginActivity.userInfos.get(0).getUsername();
            loginActivity.password = loginActivity.userInfos.get(0).getPassword();
            loginActivity.playlist = loginActivity.userInfos.get(0).getPlaylist();
            loginActivity.url = loginActivity.userInfos.get(0).getUrl();
            loginActivity.status = loginActivity.userInfos.get(0).getStatus();
            loginActivity.expDate = loginActivity.userInfos.get(0).getExp_date();
            loginActivity.isTrial = loginActivity.userInfos.get(0).getIsTrial();
            loginActivity.activeConnection = loginActivity.userInfos.get(0).getActiveConnection();
            loginActivity.createdAt = loginActivity.userInfos.get(0).getCreatedAt();
            loginActivity.maxConnection = loginActivity.userInfos.get(0).getMaxConnection();

            Intent intent = new Intent(loginActivity, DashboardActivity.class);
            loginActivity.startActivity(intent);
            // Finishing removes the login screen from the back stack, so backing out of the
            // dashboard does not return here.
            loginActivity.finish();


        }
    }
}
