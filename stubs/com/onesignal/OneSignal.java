// Stand-in for OneSignal (not served here): it takes the app's settings and does nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    /**
     * Ignored here; OneSignal starts its push setup once it has this id and a context.
     */
    public static void setAppId(String appId) {
    }
}
