/*
 * Opens five private SharedPreferences files, but every getter and setter here works on
 * customPrefs alone: login mode, sort orders for live TV, series and movies, a remote config
 * string, and a login info list kept as Gson JSON. Setters share one editor created in the
 * constructor and commit right after each put.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyravio.xstreamplayer.modelclasses.LoginInfoModel;

import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class LoginPreferences {


    public SharedPreferences defaultPrefs, onlinePrefs, customPrefs, settingsPrefs, xstreamInfoPrefs;


    /**
     * Belongs to customPrefs, so anything written through it lands in that file only.
     */
    public SharedPreferences.Editor editor;


    public LoginPreferences(Context context) {
        defaultPrefs = context.getSharedPreferences("com.cyravio.xstreamplayer_default", Context.MODE_PRIVATE);
        onlinePrefs = context.getSharedPreferences("com.cyravio.xstreamplayer_online", Context.MODE_PRIVATE);
        customPrefs = context.getSharedPreferences("com.cyravio.xstreamplayer_custom", Context.MODE_PRIVATE);
        settingsPrefs = context.getSharedPreferences("com.cyravio.xstreamplayer_settings", Context.MODE_PRIVATE);
        xstreamInfoPrefs = context.getSharedPreferences("com.cyravio.xstreamplayer_xstream_info", Context.MODE_PRIVATE);
        defaultPrefs.edit();
        settingsPrefs.edit();
        onlinePrefs.edit();
        editor = customPrefs.edit();
        xstreamInfoPrefs.edit();
    }


    public String getLoginMode() {
        // Returns an empty string when no mode has been saved.
        return customPrefs.getString("KEY_LOGIN_MODE", "");
    }

    public int getLiveTvSortBy() {
        // Defaults to 1 when no sort order has been stored; the series and movies getters use the
        // same default.
        return customPrefs.getInt("keylivetvsortby", 1);
    }

    public int getSeriesSortBy() {
        return customPrefs.getInt("keyserieslistsortby", 1);
    }


    public int getMoviesSortBy() {
        return customPrefs.getInt("keymovieslistsortby", 1);
    }

    public String getRemoteConfig() {
        return customPrefs.getString("KEY_REMOTECONFIG", "");
    }


    public void setLoginMode(String mode) {
        editor.putString("KEY_LOGIN_MODE", mode);
        // commit writes synchronously, so a getLoginMode call right after sees the new value.
        editor.commit();
    }

    public ArrayList<LoginInfoModel> getLoginInfo() {
        String resJson = customPrefs.getString("KEY_LOGIN_INFO", "");
        // A missing key or empty string gives a new empty list, but a stored value of "null",
        // which is what Gson writes for a null list, makes fromJson return null.
        if (resJson != null && !resJson.isEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // LoginInfoModel objects instead of generic maps.
            return new Gson().fromJson(resJson, new TypeToken<ArrayList<LoginInfoModel>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }


    public void setLoginInfo(ArrayList<LoginInfoModel> loginInfo) {
        // The whole list is serialized and replaces any earlier value under the key.
        String resJson = new Gson().toJson(loginInfo);
        editor.putString("KEY_LOGIN_INFO", resJson);
        editor.commit();
    }


}
