/*
 * Starts the app as a device would and prints each screen it reaches. It starts the server on the
 * port from `iptvserver.port` and points the remote config at it. It then sets up the manifest's
 * providers and follows the launcher intent from screen to screen. For each screen it prints the
 * visible texts, hints and clickable image descriptions, plus any newly shown dialog. The walk
 * ends when a screen starts no further activity.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import iptvserver.IptvServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command's host (README): starts the stand-in server, points the remote-config setting
 * at it, launches the manifest's launcher activity under Robolectric and prints what each screen
 * that opens shows. Before the launch it sets up the manifest's content providers, as a device
 * does. Not part of the test run: `mvn -q -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // `Integer.getInteger` gives 0 when the property is missing or not a number.
        IptvServer server = IptvServer.start(Integer.getInteger("iptvserver.port", 0));
        System.setProperty("xstreamplayer.remoteConfigUrl", server.baseUrl() + "api.php?id=22");
        try {
            Application app = RuntimeEnvironment.getApplication();
            setUpManifestProviders(app);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Dialog shown = null;
            while (intent != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                // Cleared so that the walk ends unless this screen starts another one.
                intent = null;
                // Up to 100 rounds of 100 ms of looper time (10 s for the screen) plus 20 ms of
                // real sleep for background threads. The loop stops early once an intent is
                // started or the screen finishes.
                for (int i = 0; i < 100 && intent == null && !activity.isFinishing(); i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                // An extra 500 ms lets the screen settle before it is printed, and an intent
                // started during that time is still picked up.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                if (intent == null) {
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                System.out.println("== " + screen.getSimpleName());
                print(activity.getWindow().getDecorView(), "  ");
                Dialog dialog = ShadowDialog.getLatestDialog();
                // `shown` holds the last dialog printed, so a dialog that stays the latest is not
                // printed again under later screens.
                if (dialog != null && dialog != shown && dialog.isShowing()) {
                    shown = dialog;
                    System.out.println("  -- dialog");
                    print(dialog.getWindow().getDecorView(), "    ");
                }
            }
        } finally {
            System.clearProperty("xstreamplayer.remoteConfigUrl");
            server.stop();
        }
    }

    /** As a device does at a process start: sets up each provider the manifest declares. */
    public static void setUpManifestProviders(Application app) throws Exception {
        // `providers` is null when the manifest declares none, so the loop falls back to an empty
        // array.
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Each provider class is loaded by name and attached under its declared authority.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not `VISIBLE` is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view prints at most one line: its text, else its hint in brackets, else the
        // description of a clickable image in parentheses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + "[" + ((TextView) view).getHint() + "]");
        } else if (view instanceof ImageView && view.isClickable() && view.getContentDescription() != null) {
            System.out.println(indent + "(" + view.getContentDescription() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the parent's indent, so each screen prints as a flat list.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
