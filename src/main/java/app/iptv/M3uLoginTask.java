/*
 * Saves the M3U users gathered by M3uLoginFragment and then opens the dashboard. In the
 * background, each user in fragment.userList becomes an M3U-tagged LoginInfoModel appended to the
 * saved login list. The login mode is stored as M3U, and the users are inserted into the database.
 * onPostExecute runs after all of that, so the dashboard opens only once the saving is done.
 */
package app.iptv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.cyravio.xstreamplayer.activities.DashboardActivity;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LoginInfoModel;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.utils.MyApplication;

import app.settings.LoginPreferences;
import data.StreamDao;

import java.util.ArrayList;

public final class M3uLoginTask extends AsyncTask<Void, Void, Void> {
    public final M3uLoginFragment fragment;

    public M3uLoginTask(M3uLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void doInBackground(Void[] voids) {
        M3uLoginFragment m3uLoginFragment = fragment;
        // The fragment's database field is set here so the insert below can use it.
        m3uLoginFragment.database = Database.getInstance(m3uLoginFragment.requireActivity());
        Log.e("M3uLoginFragment", "doInBackground: userInfoArrayList=" + fragment.userList);
        ArrayList<UserInfo> userList = fragment.userList;
        if (userList != null || !userList.isEmpty()) {
            // Starts from the login list already saved, so earlier accounts are kept and new ones
            // are appended. There is no duplicate check, so logging in with the same users again
            // adds further entries.
            ArrayList<LoginInfoModel> loginInfoModelArrayList = MyApplication.getInstance().getConfigManager().getLoginInfo();
            int count = userList.size();
            int i2 = 0;
            // i3 holds the index before i2 is advanced; each user is read exactly once, from 0 to
            // count - 1.
            while (i2 < count) {
                int i3 = i2;
                i2++;
                UserInfo loginInfoModel = userList.get(i3);
                UserInfo loginInfoModel1 = loginInfoModel;
                LoginInfoModel serverInf = new LoginInfoModel();
                serverInf.id = loginInfoModel1.getId();
                serverInf.username = loginInfoModel1.getUsername();
                serverInf.password = loginInfoModel1.getPassword();
                serverInf.url = loginInfoModel1.getUrl();
                serverInf.playlist = loginInfoModel1.getPlaylist();
                serverInf.status = loginInfoModel1.getStatus();
                // Every entry built here is tagged M3U, whatever the user's own fields say.
                serverInf.loginType = "M3U";
                loginInfoModelArrayList.add(serverInf);
            }
            // The whole list, old entries plus new ones, is written back in one call.
            MyApplication.getInstance().getConfigManager().setLoginInfo(loginInfoModelArrayList);
            LoginPreferences loginPreferences = MyApplication.getInstance().getConfigManager();
            loginPreferences.editor.putString("KEY_LOGIN_MODE", "M3U");
            // The mode is committed inside the background step, so it is in place before
            // onPostExecute opens the dashboard.
            loginPreferences.editor.commit();
            Database database = fragment.database;
            // When the database or the DAO is missing, the insert is skipped silently, but the
            // login list and mode above are still saved.
            if (database != null) {
                StreamDao streamDao = database.getDao();
                if (streamDao != null) {
                    streamDao.insertUsers(userList);
                }
            }
        }
        ProgressDialog progressDialog = fragment.progressDialog;
        progressDialog.dismiss();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Finishing the host activity after starting the dashboard takes the login screen off the
        // back stack.
        Intent intent = new Intent(fragment.requireActivity(), DashboardActivity.class);
        fragment.startActivity(intent);
        fragment.requireActivity().finish();
    }
}
