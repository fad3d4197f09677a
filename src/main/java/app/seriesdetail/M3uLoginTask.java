/*
 * Logs in from an M3U playlist stream. On a background thread it builds a UserInfo from the
 * activity's playlist fields, appends it to userInfoList and hands the stream to the shared
 * parser. On the main thread it then records the login mode and moves to the home screen.
 */
package app.seriesdetail;

import android.os.AsyncTask;

import app.settings.LoginPreferences;

import com.cyravio.xstreamplayer.activities.LoginActivity;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.modelclasses.m3uparser.M3uParser;
import com.cyravio.xstreamplayer.utils.MyApplication;

import java.io.InputStream;
import java.util.ArrayList;

public class M3uLoginTask extends AsyncTask<Void, Void, Void> {
    public final LoginActivity loginActivity;
    public final InputStream stream;

    public M3uLoginTask(LoginActivity loginActivity, InputStream stream) {
        this.loginActivity = loginActivity;
        this.stream = stream;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The record is stored on the activity and appended to its list before parsing begins.
        loginActivity.userInfo = new UserInfo(
            "",
            "",
            loginActivity.playlistName,
            loginActivity.serverUrl,
            loginActivity.status,
            loginActivity.expiry,
            loginActivity.isTrial,
            loginActivity.activeConnections,
            loginActivity.createdAt,
            loginActivity.maxConnections
        );
        loginActivity.userInfoList.add(loginActivity.userInfo);
        // The parser is one shared instance; it gets the activity, a start value of 0 and four new
        // empty lists.
        M3uParser.Companion.getInstance().parseme247(
            stream,
            loginActivity,
            0L,
            new ArrayList<String>(),
            new ArrayList<String>(),
            new ArrayList<String>(),
            new ArrayList<String>()
        );
        M3uParser.Companion.getInstance().setI(0);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        LoginPreferences prefs = MyApplication.getInstance().getConfigManager();
        // Stored as "M3U" under KEY_LOGIN_MODE and committed before navigateToHome is called.
        prefs.editor.putString("KEY_LOGIN_MODE", "M3U");
        prefs.editor.commit();
        loginActivity.navigateToHome();
    }
}
