/*
 * Decides at splash time, from the remote config, whether to show the update dialog or go on to
 * login. A forced update or a suspended app always shows the dialog. Otherwise, with version
 * checking on, the dialog appears only when the remote version code is above 21 and the remote
 * version name parses to a number above 2.1. Each other case calls checkLoginAndNavigate, and a
 * missing config does neither.
 */
package app.seriesdetail;

import com.cyravio.xstreamplayer.activities.SplashActivity;
import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;

import java.util.Objects;

public final class SplashVersionCheckTask extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SplashActivity activity;

    public SplashVersionCheckTask(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public kotlin.Unit invoke() {
        RemoteConfigModel remoteConfig = this.activity.remoteConfig;
        if (remoteConfig != null) {
            if (!remoteConfig.getVersionForceUpdate() && !remoteConfig.getAppSuspend()) {
                if (remoteConfig.getVersionCheck()) {
                    String versionName = remoteConfig.getVersionName();
                    if (versionName != null && !kotlin.text.StringsKt.isBlank(versionName)) {
                        versionName = remoteConfig.getVersionName();
                        // Once the name is non-empty, this test holds exactly when the version
                        // code is above 21.
                        if (versionName != null && versionName.length() > 0
                                && (remoteConfig.getVersionCode() > 21
                                        || !Objects.equals(remoteConfig.getVersionName(), "2.1"))
                                && remoteConfig.getVersionCode() > 21) {
                            versionName = remoteConfig.getVersionName();
                            // Names compare as floats: with code 22, "2.2" shows the dialog, while
                            // "2.1" or "2.0" goes on to login.
                            if (Float.parseFloat(versionName) > Float.parseFloat("2.1")) {
                                this.activity.showUpdateDialog();
                            } else {
                                this.activity.checkLoginAndNavigate();
                            }
                        } else {
                            this.activity.checkLoginAndNavigate();
                        }
                    } else {
                        this.activity.checkLoginAndNavigate();
                    }
                } else if (remoteConfig.getVersionCheck() && remoteConfig.getVersionCode() > 21) {
                    this.activity.showUpdateDialog();
                } else {
                    this.activity.checkLoginAndNavigate();
                }
            } else {
                this.activity.showUpdateDialog();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
