/*
 * The login screen. It hosts the Xtream and M3U login fragments in a pager with a sliding
 * indicator and lists the saved playlists. Picking a saved playlist fills the account fields, and
 * loginPrimary then logs in. For M3U, the playlist body goes to M3uLoginTask. For Xtream, a
 * successful reply becomes a UserInfo that is added to userInfoList. navigateToHome stores that
 * list off the main thread and replaces this screen with the dashboard. loginFailed and
 * navigateToHome both dismiss the progress dialog when it exists.
 */
package com.cyravio.xstreamplayer.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.utils.MyApplication;

import ads2.AdManager;
import ads2.AppSetup;

import app.adapters.LoginPagerAdapter;
import app.adapters.PlaylistAdapter;
import app.iptv.M3uLoginFragment;
import app.iptv.XstreamLoginFragment;
import app.seriesdetail.AccountSelectCallback;
import app.seriesdetail.LoginLoadTask;
import app.seriesdetail.LoginPageChangeListener;
import app.seriesdetail.M3uLoginTask;
import app.seriesdetail.TabSelectionListener;

import data.AuthApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The login screen: an Xtream tab and an M3U tab, and the saved playlists. With a stored account
 * LoginLoadTask goes straight on to the dashboard.
 */
public class LoginActivity extends AppCompatActivity {
    public Database database;
    public ArrayList<UserInfo> userInfos = new ArrayList<>();
    public View loginLayout;
    /**
     * May be null, so every dismiss checks for null first.
     */
    public ProgressDialog progressDialog;
    public TextInputLayout urlInputLayout;
    public View pageIndicator;
    /**
     * The screen width divided by the number of tabs, used for the indicator.
     */
    public int indicatorWidth;

    // The account being logged in: a saved entry copied by PlaylistLoginClickListener, then the
    // server's answer.
    public String username = "";
    public String password = "";
    public String playlist = "";
    public String playlistName = "";
    public String url = "";
    public String loginType = "";
    /**
     * Neither loginPrimary nor loginSecondary reads this flag.
     */
    public boolean secondaryLoginEnabled;
    public String status = "";
    public String expDate = "";
    public String expiry = "";
    public String createdAt = "";
    public String serverUrl = "";
    public int isTrial;
    /**
     * loginPrimary fills activeConnection and maxConnection; the plural fields are not set in this
     * class.
     */
    public int activeConnection;
    public int activeConnections;
    public int maxConnection;
    public int maxConnections;
    public UserInfo userInfo;
    /**
     * Every successful Xtream login adds to this list, and navigateToHome inserts the whole list.
     */
    public List<UserInfo> userInfoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The ads SDK is started before the interstitial load on the next line.
        AppSetup.init(this);
        AdManager.interstitialInstance.loadInterstitial(this);
        loginLayout = findViewById(R.id.loginLayout);
        urlInputLayout = findViewById(R.id.playlistsLayout);
        pageIndicator = findViewById(R.id.pageIndicator);

        // The order the fragments are added in sets the tab order: 0 is Xtream and 1 is M3U.
        LoginPagerAdapter pagerAdapter = new LoginPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.addFragment(new XstreamLoginFragment(), getString(R.string.login_xstream));
        pagerAdapter.addFragment(new M3uLoginFragment(), getString(R.string.login_m3u));
        ViewPager2 viewPager = findViewById(R.id.loginPager);
        viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(findViewById(R.id.loginTabs), viewPager, new TabSelectionListener(this, pagerAdapter)).attach();
        // The indicator is one tab wide and follows the pager.
        indicatorWidth = getResources().getDisplayMetrics().widthPixels / pagerAdapter.getItemCount();
        pageIndicator.getLayoutParams().width = indicatorWidth;
        viewPager.registerOnPageChangeCallback(new LoginPageChangeListener(this));

        RecyclerView playlists = findViewById(R.id.playlistRecycler);
        playlists.setLayoutManager(new LinearLayoutManager(this));
        // Saved logins come from the config manager, and AccountSelectCallback handles a pick.
        playlists.setAdapter(new PlaylistAdapter(this, MyApplication.getInstance().getConfigManager().getLoginInfo(),
                new AccountSelectCallback(this)));

        // Runs after the views are set up, since it may move straight on to the dashboard.
        new LoginLoadTask(this).execute();
    }

    /** Logs in with the saved entry that was picked: Xtream or M3U by its loginType. */
    public void loginPrimary() {
        // One builder serves both branches; each sets its own base URL.
        Retrofit.Builder builder = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create());
        // loginType starts as "", so without a picked entry this takes the Xtream path.
        if (loginType.equals("M3U")) {
            // For M3U, the playlist URL itself is kept as the server URL.
            serverUrl = url;
            // The base is the server root. For example, "host:8080/get.php?a=1" resolves to
            // "host:8080/", and the full URL is then requested.
            AuthApi api = builder.baseUrl(HttpUrl.get(url).resolve("/")).build().create(AuthApi.class);
            api.getM3uPlaylist(url).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() != null) {
                        // The raw body stream goes to M3uLoginTask for parsing and the rest of the
                        // login.
                        new M3uLoginTask(LoginActivity.this, response.body().byteStream()).execute();
                    } else {
                        loginFailed();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loginFailed();
                }
            });
            return;
        }
        AuthApi api = builder.baseUrl(url).build().create(AuthApi.class);
        api.login(username, password).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // A null body becomes the text "null", which fails to parse and goes to
                    // loginFailed.
                    JSONObject info = new JSONObject(String.valueOf(response.body())).getJSONObject("user_info");
                    // A missing auth counts as 1. Any status other than exactly "Active" fails.
                    if (info.optInt("auth", 1) == 0 || !info.getString("status").equals("Active")) {
                        loginFailed();
                        return;
                    }
                    // If any of these keys is missing, a JSONException is thrown and the login
                    // fails.
                    status = info.getString("status");
                    expDate = info.getString("exp_date");
                    isTrial = info.getInt("is_trial");
                    activeConnection = info.getInt("active_cons");
                    createdAt = info.getString("created_at");
                    maxConnection = info.getInt("max_connections");
                    // The stored account combines the entered credentials, playlistName and url
                    // with the server's answer.
                    userInfo = new UserInfo(username, password, playlistName, url, status, expDate, isTrial,
                            activeConnection, createdAt, maxConnection);
                    userInfoList.add(userInfo);
                    // The login mode is recorded before the dashboard opens.
                    MyApplication.getInstance().getConfigManager().setLoginMode("Xstream");
                    navigateToHome();
                } catch (JSONException e) {
                    loginFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                loginFailed();
            }
        });
    }

    /** The same login as loginPrimary. */
    public void loginSecondary() {
        // Uses the same fields, so it logs in with the same entry.
        loginPrimary();
    }

    public void loginFailed() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The same message appears for every failure cause.
        Toast.makeText(this, "Invalid User", Toast.LENGTH_SHORT).show();
    }

    /** Stores the accounts just logged in, then opens the dashboard in place of this screen. */
    public void navigateToHome() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The insert runs off the main thread, before the dashboard opens.
                Database.getInstance(LoginActivity.this).getDao().insertUsers(userInfoList);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
                // Finishing this screen keeps Back on the dashboard from returning to login.
                finish();
            }
        }.execute();
    }
}
