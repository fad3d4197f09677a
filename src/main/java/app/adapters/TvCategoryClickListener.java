/*
 * Handles a tap on a live TV category row by showing an interstitial ad and, when the ad callback
 * reports it closed, passing the bind-time position to the adapter's listener if one is set. The
 * adapter's context is cast to Activity.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import ads2.AdManager;

public class TvCategoryClickListener implements View.OnClickListener{
    public final TvCategoryAdapter adapter;
    public final int position;

    public TvCategoryClickListener(TvCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        AdManager.interstitialInstance.showInterstitial((Activity) adapter.context, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {

                if (adapter.listener != null) {
                    adapter.listener.onCategorySelected(position);
                }
            }
        });
    }

}
