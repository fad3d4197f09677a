/*
 * Opens a category after an interstitial ad. A tap shows the ad in the owner's context, and when
 * the ad closes, the owner's listener, if one is set, gets the position captured at construction.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import ads2.AdManager;

public class ListItemClickListener implements View.OnClickListener {
    public final MovieCategoryAdapter owner;
    public final int position;

    public ListItemClickListener(MovieCategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The owner's context must be an Activity for this cast.
        AdManager.interstitialInstance.showInterstitial((Activity) owner.context,
                false,
                new AdManager.AdDisplay.AdCompletionCallback() {
                    @Override
                    public void onAdClosed() {
                        if (owner.listener != null) {
                            owner.listener.onCategorySelected(position);
                        }
                    }
                });
    }
}
