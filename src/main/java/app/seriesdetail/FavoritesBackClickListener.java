/*
 * Handles the back button on the favorites screen by asking AdManager to show an interstitial. It
 * navigates back only from that request's onAdClosed callback.
 */
package app.seriesdetail;

import android.view.View;

import ads2.AdManager;
import com.cyravio.xstreamplayer.activities.FavoritesActivity;

public class FavoritesBackClickListener implements View.OnClickListener {

    public final FavoritesActivity favoritesActivity;

    public FavoritesBackClickListener(FavoritesActivity favoritesActivity) {
        this.favoritesActivity = favoritesActivity;
    }

    @Override
    public void onClick(View view) {
        // The back press is deferred into onAdClosed, so if that callback never fires, this
        // listener leaves the screen open.
        AdManager.instance.showInterstitial(favoritesActivity, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                favoritesActivity.onBackPressed();
            }
        });

    }
}
