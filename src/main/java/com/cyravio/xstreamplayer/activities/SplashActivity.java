/*
 * Runs the launch screen: it may start an interstitial ad load, checks connectivity, downloads a
 * JSON remote config into a RemoteConfigModel, stores it in preferences, and then, after a delay,
 * runs a version-check task. Control goes from onCreate to checkConnectionAndFetch and
 * fetchConfig, which starts an HttpRequestTask with apiCallback. That callback's onStart creates a
 * fresh model, onResponse fills it and onComplete saves it or retries. The fields apiUrl,
 * configParseFailed and cdnFallbackDone are shared by these steps and drive a single fallback from
 * the "cdn." host to the same host without that prefix. checkLoginAndNavigate reads the stored
 * users and opens either the login screen or the dashboard, and the update dialog built by
 * showUpdateDialog offers the choice to update or continue.
 */
package com.cyravio.xstreamplayer.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LoginInfoModel;
import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.utils.MyApplication;

import ads.InterstitialAdsManager;
import ads.InterstitialAdLoadCallback;
import ads2.AppSetup;
import ads2.BaseAsyncTask;
import ads2.HttpRequestTask;

import app.seriesdetail.SplashDismissClickListener;
import app.seriesdetail.SplashUpdateClickListener;
import app.seriesdetail.SplashVersionCheckTask;
import app.seriesdetail.WifiDisconnectedDialogRunnable;
import app.settings.LoginPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

import lambdas.DelayedTaskRunnable;
import runnables.DelayedRunnable;

import data.StreamDao;

/**
 * Turns off the lint warning for custom splash activities. Fetch state is kept in public fields,
 * and several helper runnables and listeners are given this activity.
 */
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {

    /**
     * Set in onCreate from Database.getInstance. It stays null before that, which is why
     * checkLoginAndNavigate null-checks it before asking for the DAO.
     */
    public Database database;

    /**
     * Set to this activity in onCreate, before checkConnectionAndFetch runs, because the
     * connectivity check and every HttpRequestTask receive it. While it is null, showUpdateDialog
     * builds no dialog.
     */
    public Context context;

    /**
     * Bound in onCreate to the grpAdsLoading view of the splash layout.
     */
    public ConstraintLayout adsLoadingLayout;

    /**
     * Can be overridden with a system property. The default host starts with "cdn.", which makes
     * the first request eligible for the one fallback. The fallback URL is always the built-in
     * default with "cdn." removed, not the current value with it removed.
     */
    public String apiUrl = System.getProperty("xstreamplayer.remoteConfigUrl", "https://cdn.remote-config.example/api.php?id=22");

    /**
     * Assigned in the instance initializer at the end of the class. Java runs that block during
     * construction, so the field is already set when onCreate reaches fetchConfig.
     */
    public HttpRequestTask.Callback apiCallback;

    /**
     * Replaced by a new, empty model in apiCallback.onStart and filled field by field in
     * onResponse. onComplete serializes it to preferences, and showUpdateDialog reads its
     * force-update and suspend flags.
     */
    public RemoteConfigModel remoteConfig;

    /**
     * Only one update dialog is kept. showUpdateDialog dismisses a visible one before replacing
     * the reference, so the old window is not left on screen with no way to reach it.
     */
    public Dialog updateDialog;

    /**
     * Set when onResponse hits a JSONException. onComplete then retries once on the non-CDN URL
     * and clears the flag. While it is set, onError skips its own CDN retry.
     */
    public boolean configParseFailed;

    /**
     * Set by fetchConfig once apiUrl no longer contains "cdn.". The check happens after the
     * request is started, so the first request to the non-CDN URL still goes out, and every later
     * fetchConfig call sends nothing.
     */
    public boolean cdnFallbackDone;

    public static final int NO_RESULT = 0;
    /**
     * onActivityResult only acts on results that carry this request code. It treats them as the
     * return from the update step, whatever the result code.
     */
    public final int updateRequestCode = 100;

    /**
     * Opens LoginActivity and finishes the splash so Back cannot return to it.
     * checkLoginAndNavigate calls it from its background thread. A null argument throws
     * NullPointerException before any intent is built.
     */
    public static final void navigateToLogin(SplashActivity splashActivity) {
        Objects.requireNonNull(splashActivity);
        Intent intent = new Intent(splashActivity, LoginActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    /**
     * Builds a full-screen update dialog that cannot be cancelled. The "later" button is hidden
     * when an update is forced or the app is suspended. The message and image are shown only when
     * this.remoteConfig has non-blank values for them, but the text and URL actually displayed are
     * read from MyApplication.getRemoteConfig(). When context is null, every step is skipped and
     * nothing is shown.
     */
    public final void showUpdateDialog() {
        ImageView imageView;
        TextView textView;
        TextView textView2;
        TextView textView3;
        Context context2 = this.context;
        // Dismisses the previous dialog first so that two update dialogs never stack.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        // A null context leaves updateDialog null. All the lookups below then return null views,
        // and each later step checks for that.
        updateDialog = context2 == null ? null : new Dialog(context2, R.style.ThemeDialog);
        if (updateDialog != null) {
            updateDialog.setContentView(R.layout.dialog_update_app);
            updateDialog.setCancelable(false);
        }
        if (updateDialog == null) {
            imageView = null;
        } else {
            imageView = updateDialog.findViewById(R.id.update_image);
        }
        if (updateDialog != null) {
            FrameLayout adContentView = updateDialog.findViewById(R.id.adContentView);
        }
        if (updateDialog == null) {
            textView = null;
        } else {
            textView = updateDialog.findViewById(R.id.txt_update_message);
        }
        if (updateDialog == null) {
            textView2 = null;
        } else {
            textView2 = updateDialog.findViewById(R.id.btn_update_app);
        }
        if (updateDialog == null) {
            textView3 = null;
        } else {
            textView3 = updateDialog.findViewById(R.id.btn_later_app);
        }
        RemoteConfigModel remoteConfigModel = this.remoteConfig;
        if (remoteConfigModel != null) {
            // If either flag is true the only button left is "update". Otherwise both buttons are
            // shown.
            if (remoteConfigModel.getVersionForceUpdate() || remoteConfigModel.getAppSuspend()) {
                if (textView3 != null) {
                    textView3.setVisibility(View.GONE);
                }
            } else if (textView3 != null) {
                textView3.setVisibility(View.VISIBLE);
            }

            String versionUpdateMsg = remoteConfigModel.getVersionUpdateMsg();
            // The message view is filled only when this.remoteConfig has a non-blank message.
            if ((versionUpdateMsg != null && !StringsKt.isBlank(versionUpdateMsg) ? Boolean.TRUE : Boolean.FALSE).booleanValue()) {
                String versionUpdateMsg2 = remoteConfigModel.getVersionUpdateMsg();
                Intrinsics.checkNotNull(versionUpdateMsg2);
                if (versionUpdateMsg2.length() <= 0 ?  false : true) {
                    if (textView != null) {
                        RemoteConfigModel remote_config2 = MyApplication.getRemoteConfig();
                        // The text comes from the application-wide config, not from
                        // this.remoteConfig. If that config is null, stringPlus appends the four
                        // characters "null" to the empty string.
                        textView.setText(Intrinsics.stringPlus("", remote_config2 == null ? null : remote_config2.getVersionUpdateMsg()));
                    }
                }
            }

            String versionUpdateMsgImage2 = remoteConfigModel.getVersionUpdateMsgImage();
            // A null, empty or blank image URL hides the image view; otherwise the view
            // is shown and the image loaded.
            if ((versionUpdateMsgImage2 != null && !StringsKt.isBlank(versionUpdateMsgImage2) ? Boolean.TRUE : Boolean.FALSE).booleanValue()) {
                String versionUpdateMsgImage3 = remoteConfigModel.getVersionUpdateMsgImage();
                Intrinsics.checkNotNull(versionUpdateMsgImage3);
                if (versionUpdateMsgImage3.length() <= 0 ? false : true) {
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }

                    // The URL Glide loads also comes from MyApplication.getRemoteConfig(), even
                    // though the visibility test above used this.remoteConfig.
                    if (imageView != null) {
                        RemoteConfigModel remote_config3 = MyApplication.getRemoteConfig();
                        Glide.with(imageView).load(remote_config3 == null ? null : remote_config3.getVersionUpdateMsgImage()).into(imageView);
                    }
                } else {
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
        if (textView3 != null) {
            // The "later" button's listener receives this activity. onActivityResult continues
            // with the same login check after an update attempt.
            textView3.setOnClickListener(new SplashDismissClickListener(this));
        }
        if (textView2 != null) {
            // The update button's listener also receives this activity. The return from whatever
            // it starts is handled in onActivityResult through updateRequestCode.
            textView2.setOnClickListener(new SplashUpdateClickListener(this));
        }
        Window window = updateDialog == null ? null : updateDialog.getWindow();
        if (window != null) {
            // MATCH_PARENT for both width and height, so the dialog fills the window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (updateDialog != null) {
            // Shown only when a dialog could be created, that is, when context was non-null.
            updateDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        InterstitialAdsManager interstitialAdsManager = InterstitialAdsManager.INSTANCE;
        String adInterstitialAdId1 = null;
        // The ad id comes from the config held statically by InterstitialAdsManager, if one is
        // already there. With no config, or a null or empty id, TextUtils.isEmpty is true and no
        // ad load is started.
        if (InterstitialAdsManager.remoteConfig != null) {
            RemoteConfigModel remoteConfigModel = InterstitialAdsManager.remoteConfig;
            adInterstitialAdId1 = remoteConfigModel.getAdInterstitialAdId1();
        }
        if (!TextUtils.isEmpty(adInterstitialAdId1)) {
            Log.d("InterstitialAdsManager", "load ads .......... ");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback();

            // Google Mobile Ads loads the ad asynchronously and reports the outcome to the
            // callback. This method does not wait for it.
            InterstitialAd.load(this, adInterstitialAdId1, adRequest, callback);
        }

        AppSetup.init(this);
        // The activity is its own context. Code that receives context later gets this activity
        // instance.
        context = this;

        database = Database.getInstance(this);

        adsLoadingLayout = findViewById(R.id.grpAdsLoading);

        checkConnectionAndFetch();
    }

    /** Back from the download page that the update dialog opened: go on as "later" does. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. resultCode and data are not examined, so a cancelled
        // update continues to the login check just as a completed one does.
        if (requestCode == updateRequestCode) {
            checkLoginAndNavigate();
        }
    }

    /**
     * Starts the config fetch only when AppSetup reports a connection. Otherwise, after 500 ms, it
     * posts a runnable that is given this activity, and no request is sent.
     */
    public final void checkConnectionAndFetch() {
        if (AppSetup.isConnected(context)) {
            fetchConfig();
        } else {
            new Handler().postDelayed(new WifiDisconnectedDialogRunnable(this), 500L);
        }
    }

    public final void fetchConfig() {
        // Trace with the default URL: the first call sends the CDN request and leaves the flag
        // false. After a failure the callback switches apiUrl to the non-CDN URL and calls this
        // again, which sends that request and then sets the flag, so a third call does nothing.
        if (!cdnFallbackDone) {
            new HttpRequestTask(context, 11011, apiUrl, null, apiCallback).execute();
        }
        // Once the non-CDN URL is in use there is no further fallback
        if (!StringsKt.contains(apiUrl, "cdn.", false)) {
            cdnFallbackDone = true;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void checkLoginAndNavigate() {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                // execute passes an empty Void array, so the cast holds. The check throws only if
                // params is null.
                Intrinsics.checkNotNullParameter((Void[]) params, "params");
                List<UserInfo> list = null;
                StreamDao streamDao;
                if (database != null && (streamDao = database.getDao()) != null) {
                    list = streamDao.getAllUsers();
                }
                // The double negation means list.isEmpty(), so a null list and an empty list both
                // lead to login.
                if (list == null || !(!list.isEmpty())) {
                    SplashActivity.navigateToLogin(SplashActivity.this);
                } else {
                    StringBuilder builder = new StringBuilder("doInBackground:  users status=");
                    UserInfo firstUser = list.get(0);
                    Log.i("SplashActivity", builder.append(firstUser == null ? (Object) null : (Object) firstUser.getStatus())
                            .append("   loginMode=").append((Object) MyApplication.getInstance().getConfigManager().getLoginMode()).toString());
                    // Intrinsics.areEqual compares the status without failing on null. The login
                    // mode is compared with equals, which is case-sensitive, so "m3u" does not
                    // match "M3U".
                    if (Intrinsics.areEqual(((UserInfo) list.get(0)) == null ? null : ((UserInfo) list.get(0)).getStatus(), "Active") || MyApplication.getInstance().getConfigManager().getLoginMode().equals("M3U")) {
                        Log.i("SplashActivity", Intrinsics.stringPlus("doInBackground:  pref login=", MyApplication.getInstance().getConfigManager().getLoginInfo()));
                        // The saved login list is built from the database only when it is empty.
                        // An existing list is left untouched, even if the users in the database
                        // differ from it.
                        if (MyApplication.getInstance().getConfigManager().getLoginInfo().isEmpty()) {
                            ArrayList<LoginInfoModel> loginInfoModels = new ArrayList<LoginInfoModel>();
                            // Each user becomes one entry, in database order, tagged as "Xstream"
                            // whatever the login mode. For example, two stored users give a
                            // two-entry list with the same ids and credentials.
                            for (int i = 0; i < list.size(); i++) {
                                UserInfo list2 = list.get(i);
                                LoginInfoModel loginInfoModel = new LoginInfoModel();
                                loginInfoModel.id = list2.getId();
                                loginInfoModel.username = list2.getUsername();
                                loginInfoModel.password = list2.getPassword();
                                loginInfoModel.url = list2.getUrl();
                                loginInfoModel.playlist = list2.getPlaylist();
                                loginInfoModel.status = list2.getStatus();
                                loginInfoModel.loginType = "Xstream";
                                loginInfoModels.add(loginInfoModel);
                            }
                            MyApplication.getInstance().getConfigManager().setLoginInfo(loginInfoModels);
                            Log.i("SplashActivity", Intrinsics.stringPlus("doInBackground:  set in pref login=", MyApplication.getInstance().getConfigManager().getLoginInfo()));
                        }
                        Activity activity = SplashActivity.this;

                        Objects.requireNonNull(activity);
                        // Opens the dashboard and finishes the splash so it does not stay on the
                        // back stack.
                        Intent intent = new Intent(activity, DashboardActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        SplashActivity.navigateToLogin(SplashActivity.this);
                    }
                }
                return null;
            }
        }.execute(new Void[0]);
    }

    {
        // Handles the main config request. onError and onComplete decide between the single
        // non-CDN retry and moving on, and onResponse fills remoteConfig. Body and header hooks
        // are at the end.
        apiCallback = new HttpRequestTask.Callback() {
            @Override
            public void onStart() {
                // A fresh model for each request, so a retry starts from empty fields and drops
                // anything a failed parse had set.
                remoteConfig = new RemoteConfigModel();
            }

            @Override
            public void onError(String error, int errorCode) {
                // Retry once against the same host without the "cdn." prefix
                if (StringsKt.contains(apiUrl, "cdn.", false) && !configParseFailed) {
                    // The new URL is built from the built-in default rather than from apiUrl, so a
                    // URL supplied through the system property is replaced by the default host
                    // without "cdn.".
                    apiUrl = StringsKt.replace(
                            "https://cdn.remote-config.example/api.php?id=22",
                            "cdn.", "", false);
                    // cdnFallbackDone is still false here, so this call sends the retry and then
                    // marks the fallback as used.
                    fetchConfig();
                    return;
                }
                // This is reached when the URL in use has no "cdn." or a parse already failed.
                // After 2 seconds it posts a DelayedRunnable that is given this activity and the
                // value 1. No further request is made from here.
                new Handler().postDelayed(new DelayedRunnable(SplashActivity.this, 1), 2000L);
            }

            @Override
            public void onComplete() {
                // A parse failure gets one retry on the non-CDN URL. The flag is cleared first so
                // a good retry does not loop. If the retry also fails to parse, the flag is set
                // again, but cdnFallbackDone is now true, so control falls through and saves
                // whatever partial model exists.
                if (configParseFailed && !cdnFallbackDone) {
                    configParseFailed = false;
                    apiUrl = StringsKt.replace(
                            "https://cdn.remote-config.example/api.php?id=22",
                            "cdn.", "", false);
                    fetchConfig();
                    return;
                }
                // Gson serializes the whole model under KEY_REMOTECONFIG. commit writes it
                // synchronously before the version check is scheduled.
                if (SplashActivity.this.remoteConfig != null) {
                    MyApplication application = MyApplication.instance;
                    if (application != null) {
                        LoginPreferences preferences = application.getConfigManager();
                        if (preferences != null) {
                            String result = new Gson().toJson(SplashActivity.this.remoteConfig);
                            preferences.editor.putString("KEY_REMOTECONFIG", result);
                            preferences.editor.commit();
                        }
                    }
                }
                try {
                    PackageManager packageManager = SplashActivity.this.getPackageManager();
                    String packageName = SplashActivity.this.getPackageName();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);

                    // Kotlin's Intrinsics throws if getApplicationInfo returned null.
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "packageManager.getApplic…ageManager.GET_META_DATA)");

                    Bundle bundle = applicationInfo.metaData;
                    bundle.getString(SplashActivity.this.getResources().getString(R.string.str_old_ad_mob_key));
                    RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                    // The config's ad app id is written into the metadata bundle only when it is
                    // non-null, not the literal text "null", and not empty.
                    if ((remoteConfigModel == null ? null : remoteConfigModel.getAdAppId()) != null) {
                        RemoteConfigModel remoteConfigModel2 = SplashActivity.this.remoteConfig;
                        if (!Intrinsics.areEqual(remoteConfigModel2 == null ? null : remoteConfigModel2.getAdAppId(), "null")) {
                            RemoteConfigModel remoteConfigModel3 = SplashActivity.this.remoteConfig;
                            boolean bool = false;
                            if (remoteConfigModel3 != null) {
                                String adAppId = remoteConfigModel3.getAdAppId();
                                if (adAppId != null && adAppId.length() > 0) {
                                    bool = true;
                                }
                            }
                            if (bool) {
                                Bundle bundle2 = applicationInfo.metaData;
                                String string = SplashActivity.this.getResources().getString(R.string.str_old_ad_mob_key);
                                RemoteConfigModel remoteConfigModel4 = SplashActivity.this.remoteConfig;
                                // The value is stored under the key named by str_old_ad_mob_key in
                                // the Bundle object that getApplicationInfo returned.
                                bundle2.putString(string, remoteConfigModel4 == null ? null : remoteConfigModel4.getAdAppId());
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A missing package is only logged, and the version check below is still
                    // scheduled.
                    e.printStackTrace();
                }
                SplashActivity activity = SplashActivity.this;

                Objects.requireNonNull(activity);
                SplashVersionCheckTask task = new SplashVersionCheckTask(activity);

                // The version-check task is wrapped in a DelayedTaskRunnable and run 2 seconds
                // later. The main looper is named explicitly, so it runs on the UI thread
                // whichever thread called onComplete.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunnable(activity, task, 1), 2000L);
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("adAppId")) {
                        RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                        if (remoteConfigModel != null) {
                            // Stored as received, including the text "null". onComplete filters
                            // that value out before using it.
                            remoteConfigModel.setAdAppId(jsonObject.getString("adAppId"));
                        }
                    }
                    if (jsonObject.has("appPrivacyUrl")) {
                        jsonObject.getString("appPrivacyUrl");
                        String string = jsonObject.getString("appPrivacyUrl");
                        Intrinsics.checkNotNullExpressionValue(string, "jsonObject.getString(\"appPrivacyUrl\")");
                        boolean bool;
                        if (string.length() == 0) {
                            bool = true;
                        } else {
                            bool = false;
                        }

                        // An empty value, or one equal to "null" ignoring case, is stored as
                        // an empty string rather than as the raw text.
                        if (bool || StringsKt.equals(jsonObject.getString("appPrivacyUrl"), "null", true)) {
                            RemoteConfigModel remoteConfigModel2 = SplashActivity.this.remoteConfig;
                            if (remoteConfigModel2 != null) {
                                remoteConfigModel2.setPrivacyPolicy("");
                            }
                        } else {
                            RemoteConfigModel remoteConfigModel2 = SplashActivity.this.remoteConfig;
                            if (remoteConfigModel2 != null) {
                                remoteConfigModel2.setPrivacyPolicy(jsonObject.getString("appPrivacyUrl"));
                            }
                        }
                    }
                    // Ad arrays follow one rule: a missing or null first element skips the key,
                    // because isNull also returns true for an index past the end. Exactly two
                    // entries fill ids 1 and 2. Any other length fills only id 1. For example,
                    // three entries set only id 1 from the first one.
                    if (jsonObject.has("adBanner")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("adBanner");
                        if (!jsonArray.isNull(0)) {
                            if (jsonArray.length() == 2) {
                                // Each element is turned back into text and parsed as an object,
                                // so it must contain "adId" or a JSONException ends the parse.
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                                RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel != null) {
                                    remoteConfigModel.setAdBannerAdId1(jsonObject2.getString("adId"));
                                }
                                JSONObject jsonObject3 = new JSONObject(jsonArray.get(1).toString());
                                RemoteConfigModel remoteConfigModel2 = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel2 != null) {
                                    remoteConfigModel2.setAdBannerAdId2(jsonObject3.getString("adId"));
                                }
                            } else {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                                RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel != null) {
                                    remoteConfigModel.setAdBannerAdId1(jsonObject2.getString("adId"));
                                }
                            }
                        }
                    }
                    // Same array rule as adBanner, feeding interstitial ids 1 and 2.
                    if (jsonObject.has("adInterstitial")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("adInterstitial");
                        if (!jsonArray.isNull(0)) {
                            if (jsonArray.length() == 2) {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                                RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel != null) {
                                    remoteConfigModel.setAdInterstitialAdId1(jsonObject2.getString("adId"));
                                }
                                JSONObject jsonObject3 = new JSONObject(jsonArray.get(1).toString());
                                RemoteConfigModel remoteConfigModel2 = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel2 != null) {
                                    remoteConfigModel2.setAdInterstitialAdId2(jsonObject3.getString("adId"));
                                }
                            } else {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                                RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel != null) {
                                    remoteConfigModel.setAdInterstitialAdId1(jsonObject2.getString("adId"));
                                }
                            }
                        }
                    }
                    // Same array rule as adBanner, feeding reward ids 1 and 2.
                    if (jsonObject.has("adReward")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("adReward");
                        if (!jsonArray.isNull(0)) {
                            if (jsonArray.length() == 2) {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                                RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel != null) {
                                    remoteConfigModel.setAdRewardAdId1(jsonObject2.getString("adId"));
                                }
                                JSONObject jsonObject3 = new JSONObject(jsonArray.get(1).toString());
                                RemoteConfigModel remoteConfigModel2 = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel2 != null) {
                                    remoteConfigModel2.setAdRewardAdId2(jsonObject3.getString("adId"));
                                }
                            } else {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                                RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel != null) {
                                    remoteConfigModel.setAdRewardAdId1(jsonObject2.getString("adId"));
                                }
                            }
                        }
                    }
                    // Same array rule as adBanner, feeding app-open ids 1 and 2.
                    if (jsonObject.has("adAppOpen")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("adAppOpen");
                        if (!jsonArray.isNull(0)) {
                            if (jsonArray.length() == 2) {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                                RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel != null) {
                                    remoteConfigModel.setAdAppOpenAdId1(jsonObject2.getString("adId"));
                                }
                                JSONObject jsonObject3 = new JSONObject(jsonArray.get(1).toString());
                                RemoteConfigModel remoteConfigModel2 = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel2 != null) {
                                    remoteConfigModel2.setAdAppOpenAdId2(jsonObject3.getString("adId"));
                                }
                            } else {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                                RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel != null) {
                                    remoteConfigModel.setAdAppOpenAdId1(jsonObject2.getString("adId"));
                                }
                            }
                        }
                    }
                    // Same array rule as adBanner, feeding native ids 1 and 2.
                    if (jsonObject.has("adNative")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("adNative");
                        if (!jsonArray.isNull(0)) {
                            if (jsonArray.length() == 2) {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                                RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel != null) {
                                    remoteConfigModel.setAdNativeAdId1(jsonObject2.getString("adId"));
                                }
                                JSONObject jsonObject3 = new JSONObject(jsonArray.get(1).toString());
                                RemoteConfigModel remoteConfigModel2 = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel2 != null) {
                                    remoteConfigModel2.setAdNativeAdId2(jsonObject3.getString("adId"));
                                }
                            } else {
                                JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                                RemoteConfigModel remoteConfigModel = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel != null) {
                                    remoteConfigModel.setAdNativeAdId1(jsonObject2.getString("adId"));
                                }
                            }
                        }
                    }
                    if (jsonObject.has("versionCheck")) {
                        RemoteConfigModel remoteConfigModel3 = SplashActivity.this.remoteConfig;
                        if (remoteConfigModel3 != null) {
                            // org.json's getBoolean accepts a JSON boolean or the strings "true"
                            // and "false". Any other value throws JSONException.
                            remoteConfigModel3.setVersionCheck(jsonObject.getBoolean("versionCheck"));
                        }
                    }
                    if (jsonObject.has("versionCode")) {

                        RemoteConfigModel remoteConfigModel5 = SplashActivity.this.remoteConfig;
                        if (remoteConfigModel5 != null) {
                            // The value is read as text and then parsed, so both 42 and "42" give
                            // version code 42.
                            String string = jsonObject.getString("versionCode");
                            Intrinsics.checkNotNullExpressionValue(string, "jsonObject.getString(\"versionCode\")");
                            remoteConfigModel5.setVersionCode(Integer.parseInt(string));
                        }
                    }
                    if (jsonObject.has("versionName")) {
                        RemoteConfigModel remoteConfigModel6 = SplashActivity.this.remoteConfig;
                        if (remoteConfigModel6 != null) {
                            remoteConfigModel6.setVersionName(jsonObject.getString("versionName"));
                        }
                    }
                    if (jsonObject.has("versionDownloadUrl")) {
                        RemoteConfigModel remoteConfigModel7 = SplashActivity.this.remoteConfig;
                        if (remoteConfigModel7 != null) {
                            remoteConfigModel7.setVersionDownloadUrl(jsonObject.getString("versionDownloadUrl"));
                        }
                    }
                    if (jsonObject.has("versionForceUpdate")) {
                        RemoteConfigModel remoteConfigModel8 = SplashActivity.this.remoteConfig;
                        if (remoteConfigModel8 != null) {
                            // Together with isAppSuspend below, this flag makes showUpdateDialog
                            // hide the "later" button.
                            remoteConfigModel8.setVersionForceUpdate(jsonObject.getBoolean("versionForceUpdate"));
                        }
                    }
                    if (jsonObject.has("isAppSuspend")) {
                        RemoteConfigModel remoteConfigModel9 = SplashActivity.this.remoteConfig;
                        if (remoteConfigModel9 != null) {
                            remoteConfigModel9.setAppSuspend(jsonObject.getBoolean("isAppSuspend"));
                        }
                    }
                    if (jsonObject.has("versionUpdateMsg")) {
                        RemoteConfigModel remoteConfigModel10 = SplashActivity.this.remoteConfig;
                        if (remoteConfigModel10 != null) {
                            // This is the text that showUpdateDialog checks before filling its
                            // message view.
                            remoteConfigModel10.setVersionUpdateMsg(jsonObject.getString("versionUpdateMsg"));
                        }
                    }
                    if (jsonObject.has("externalPrimaryAPI")) {
                        RemoteConfigModel remoteConfigModel11 = SplashActivity.this.remoteConfig;
                        if (remoteConfigModel11 != null) {
                            remoteConfigModel11.setExternalPrimaryAPI(jsonObject.getString("externalPrimaryAPI"));
                        }
                    }

                    // Only an array whose first element parses as an object with "downloadUrl"
                    // sets the image URL. A plain string value or an empty array is skipped
                    // without error. For example, [{"downloadUrl":"x"}] sets the image URL to "x".
                    if (jsonObject.has("versionUpdateMsgImage")) {
                        Object obj = jsonObject.get("versionUpdateMsgImage");
                        if (obj instanceof JSONArray && !((JSONArray) obj).isNull(0)) {
                            String obj2 = ((JSONArray) obj).getString(0);
                            JSONObject jsonObject2 = new JSONObject(obj2);
                            if (jsonObject2.has("downloadUrl")) {
                                RemoteConfigModel remoteConfigModel13 = SplashActivity.this.remoteConfig;
                                if (remoteConfigModel13 != null) {
                                    remoteConfigModel13.setVersionUpdateMsgImage(jsonObject2.getString("downloadUrl"));
                                }
                            }
                        }
                    }

                    if (jsonObject.has("externalThirdAPI")) {
                        RemoteConfigModel remoteConfigModel14 = SplashActivity.this.remoteConfig;
                        if (remoteConfigModel14 != null) {
                            remoteConfigModel14.setExternalThirdAPI(jsonObject.getString("externalThirdAPI"));
                        }
                    }
                    RemoteConfigModel remoteConfigModel15 = SplashActivity.this.remoteConfig;
                    if (remoteConfigModel15 != null) {
                        remoteConfigModel15.getExternalThirdAPI();
                    }
                    SplashActivity activity = SplashActivity.this;

                    RemoteConfigModel remoteConfigModel16 = activity.remoteConfig;
                    boolean bool = false;
                    if (remoteConfigModel16 != null) {
                        String externalThirdAPI3 = remoteConfigModel16.getExternalThirdAPI();
                        if (externalThirdAPI3 != null) {
                            boolean bool3 = StringsKt.isBlank(externalThirdAPI3);
                            bool = !bool3;
                        }
                    }
                    // A non-blank externalThirdAPI starts a second request to that URL, which
                    // fills the custom ad fields of the same model. Nothing here waits for it, so
                    // this code does not order that response against the save in onComplete.
                    if (bool) {
                        RemoteConfigModel remoteConfigModel18 = activity.remoteConfig;
                        boolean bool2 = false;
                        if (remoteConfigModel18 != null) {
                            String externalThirdAPI4 = remoteConfigModel18.getExternalThirdAPI();
                            if (externalThirdAPI4 != null) {
                                if (externalThirdAPI4.length() > 0) {
                                    bool2 = true;
                                }
                            }
                        }
                        if (bool2) {
                            // Loads the custom ad unit ids from the external API
                            BaseAsyncTask<Object, Object> customAdIdsTask = new HttpRequestTask(activity.context, 11011, activity.remoteConfig == null ? null : activity.remoteConfig.getExternalThirdAPI(), null, new HttpRequestTask.Callback() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public HashMap<String, String> getHeaders() {
                                    return null;
                                }

                                @Override
                                public void onError(String error, int errorCode) {
                                }

                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onResponse(String response) throws JSONException {

                                    // Empty and blank responses are ignored.
                                    // Keys are matched exactly as spelled, including "intrestial"
                                    // and "openapp".
                                    String it = response;
                                    boolean z = false;
                                    boolean isBlank = StringsKt.isBlank(it);
                                    if (!isBlank) {
                                        if (it.length() > 0) {
                                            z = true;
                                        }
                                        if (z) {
                                            // The JSONObject constructor throws on text that is
                                            // not a JSON object. This method declares
                                            // JSONException, so the exception goes to whoever
                                            // calls onResponse and not to the outer catch, whose
                                            // try block has already finished by then.
                                            JSONObject jsonObject1 = new JSONObject(it);
                                            Log.e("SplashActivity", Intrinsics.stringPlus("parseJson: ", jsonObject1));
                                            if (jsonObject1.has("banner")) {
                                                RemoteConfigModel remoteConfigModel = activity.remoteConfig;
                                                if (remoteConfigModel != null) {
                                                    remoteConfigModel.setBannerCustom(jsonObject1.getString("banner"));
                                                }
                                            }
                                            if (jsonObject1.has("intrestial")) {
                                                RemoteConfigModel remoteConfigModel2 = activity.remoteConfig;
                                                if (remoteConfigModel2 != null) {
                                                    remoteConfigModel2.setInterstitialCustom(jsonObject1.getString("intrestial"));
                                                }
                                            }
                                            if (jsonObject1.has("native")) {
                                                RemoteConfigModel remoteConfigModel3 = activity.remoteConfig;
                                                if (remoteConfigModel3 != null) {
                                                    remoteConfigModel3.setNativeCustom(jsonObject1.getString("native"));
                                                }
                                            }
                                            if (jsonObject1.has("openapp")) {
                                                RemoteConfigModel remoteConfigModel4 = activity.remoteConfig;
                                                if (remoteConfigModel4 != null) {
                                                    remoteConfigModel4.setOpenAdCustom(jsonObject1.getString("openapp"));
                                                    return;
                                                }
                                            }

                                        }
                                        return;
                                    }
                                }

                                @Override
                                public RequestBody buildRequestBody() {
                                    return null;
                                }
                            });
                            // The task starts without blocking, and onResponse returns right
                            // after.
                            customAdIdsTask.execute();

                            return;
                        }
                        return;
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    // Signals onComplete to discard this response and retry on the non-CDN URL if
                    // that fallback is still unused.
                    configParseFailed = true;
                }
            }

            @Override
            public RequestBody buildRequestBody() {
                return null;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        };
    }
}
