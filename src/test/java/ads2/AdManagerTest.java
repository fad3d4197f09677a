/*
 * Checks that when no interstitial fills, both show calls still run their close callback at once,
 * so callers never wait on an ad.
 */
package ads2;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.cyravio.xstreamplayer.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void unfilledAdsLetTheCallerGoOn() {
        // Stores a remote config carrying an interstitial id, so loading has one to request.
        MyApplication.getInstance().getConfigManager().editor.putString("KEY_REMOTECONFIG",
                "{\"adInterstitialAdId1\":\"inter-1\"}").commit();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] closed = {0};

        AdManager.Companion.loadInterstitial(activity);
        // Runs the load's posted main-thread work before showing.
        ShadowLooper.idleMainLooper();
        AdManager.Companion.showInterstitial(activity, true, () -> closed[0]++);
        AdManager.INSTANCE.showInterstitial(activity, false, () -> closed[0]++);
        assertEquals(2, closed[0]);
    }
}
