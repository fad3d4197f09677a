/*
 * Persists the accounts collected by XstreamLoginFragment after a successful login. With a missing
 * or empty account list, it only closes the progress dialog. Otherwise it copies each UserInfo
 * into a LoginInfoModel tagged "Xstream" and appends it to the saved login list. It then records
 * the login mode, inserts the accounts into the database, starts UserListLoadTask and replaces the
 * current activity with DashboardActivity.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyravio.xstreamplayer.activities.DashboardActivity;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LoginInfoModel;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.utils.MyApplication;

import data.StreamDao;
import app.settings.LoginPreferences;

import java.util.ArrayList;

public final class SaveLoginTask extends AsyncTask {
    public final XstreamLoginFragment fragment;


    @Override
    public Object doInBackground(Object[] voids) {
        Intrinsics.checkNotNullParameter(voids, "voids");
        fragment.database = Database.getInstance(fragment.requireActivity());
        if (fragment.userInfos == null || fragment.userInfos.isEmpty()) {
            ProgressDialog dialog = this.fragment.progressDialog;
            // progressDialog must already exist; checkNotNull throws NullPointerException when it
            // is null.
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        } else {
            // New entries are appended after the logins already saved, and the combined list is
            // written back through setLoginInfo below.
            ArrayList<LoginInfoModel> list = MyApplication.getInstance().getConfigManager().getLoginInfo();

            for (int i = 0; i < fragment.userInfos.size(); i++) {
                UserInfo userInfo = (UserInfo) fragment.userInfos.get(i);
                Intrinsics.checkNotNullExpressionValue(userInfo, "userInfoArrayList[i]");
                UserInfo userInfo1 = userInfo;
                LoginInfoModel loginInfoModel = new LoginInfoModel();
                loginInfoModel.id = userInfo1.getId();
                loginInfoModel.username = userInfo1.getUsername();
                loginInfoModel.password = userInfo1.getPassword();
                loginInfoModel.url = userInfo1.getUrl();
                loginInfoModel.playlist = userInfo1.getPlaylist();
                loginInfoModel.status = userInfo1.getStatus();
                loginInfoModel.loginType = "Xstream";
                list.add(loginInfoModel);
            }

            LoginPreferences preferences = MyApplication.getInstance().getConfigManager();
            // commit writes the mode synchronously before the login list is stored.
            preferences.editor.putString("KEY_LOGIN_MODE", "Xstream");
            preferences.editor.commit();
            MyApplication.getInstance().getConfigManager().setLoginInfo(list);
            Database database = fragment.database;
            if (database != null) {
                StreamDao dao = database.getDao();
                if (dao != null) {
                    // The whole userInfos list is inserted, including entries added by earlier
                    // successful logins on this fragment.
                    dao.insertAll(fragment.userInfos);
                }
            }

            new UserListLoadTask(SaveLoginTask.this.fragment).execute();
            ProgressDialog dialog = this.fragment.progressDialog;
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
            Intent intent = new Intent(this.fragment.requireActivity(), DashboardActivity.class);
            this.fragment.startActivity(intent);
            // Finishing the hosting activity after starting the dashboard removes the login screen
            // from the back stack.
            this.fragment.requireActivity().finish();
        }

        return null;
    }

    public SaveLoginTask(XstreamLoginFragment fragment) {
        super();

        this.fragment = fragment;

    }
}
