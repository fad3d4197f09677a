/*
 * Lists the seasons of the series stored in MyApplication.seriesInfo in a single column, with the
 * name extra as the title. Seasons are filtered into seasonList, which backs a SeasonAdapter built
 * with this activity. When the season list is null or empty, the loading animation is hidden and
 * the empty layout is shown instead. When seriesInfo itself is null, neither happens and the
 * animation stays visible. The back button goes to SeriesSeasonBackClickListener, and an
 * interstitial is preloaded on the shared ad instance.
 */
package com.cyravio.xstreamplayer.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;
import com.cyravio.xstreamplayer.utils.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import ads2.AdManager;
import ads2.AppSetup;

import app.adapters.SeasonAdapter;
import app.seriesdetail.SeriesSeasonBackClickListener;

import java.util.ArrayList;

public class SeriesSeasonActivity extends AppCompatActivity {
    public SeriesInfoModel seriesInfo;
    public ArrayList<SeriesInfoModel.Seasons> seasonList = new ArrayList<>();
    public TextView seriesTitleTV;
    public ImageView backBtn;
    public ConstraintLayout emptyLayout;
    public LottieAnimationView lottieAnimationView;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_season);
        AppSetup.setup(this);
        Database.getInstance(this);

        recyclerView = findViewById(R.id.seasonRecycleView);
        // A span count of 1 turns the grid into a plain vertical list with one season per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        seriesTitleTV = findViewById(R.id.seriesNameTv);
        getIntent().getIntExtra("id", -1);
        String seriesName = getIntent().getStringExtra("name");
        seriesTitleTV.setText(seriesName);
        // Selection is what lets a marquee-ellipsized TextView scroll a long name.
        seriesTitleTV.setSelected(true);
        backBtn = findViewById(R.id.backBtn);
        lottieAnimationView = findViewById(R.id.lottieAnim);
        emptyLayout = findViewById(R.id.emptyConstraint);
        lottieAnimationView.setVisibility(View.INVISIBLE);
        AdManager.AdDisplay adDisplay = AdManager.interstitialInstance;
        adDisplay.loadInterstitial(this);
        backBtn.setOnClickListener(new SeriesSeasonBackClickListener(this));

        lottieAnimationView.setVisibility(View.VISIBLE);
        seriesInfo = MyApplication.seriesInfo;
        if (seriesInfo != null) {
            if (seriesInfo.getSeasonList() != null && seriesInfo.getSeasonList().size() > 0) {
                // Skip empty seasons and season 0
                for (int i = 0; i < seriesInfo.getSeasonList().size(); i++) {
                    // Both counts are stored as strings and parsed here, so a non-numeric value
                    // throws NumberFormatException. Example: seasons numbered 0, 1 and 2 with
                    // episode counts 3, 0 and 8 leave only season 2.
                    if (Integer.parseInt(seriesInfo.getSeasonList().get(i).getEpisode_count()) > 0) {
                        if (Integer.parseInt(seriesInfo.getSeasonList().get(i).getSeason_number()) > 0) {
                            seasonList.add(seriesInfo.getSeasonList().get(i));
                        }
                    }
                }
                // The filtered list handed to the adapter can be empty even when the source was
                // not; the empty layout appears only when the source list is missing or empty.
                SeasonAdapter seasonAdapter = new SeasonAdapter(this, seasonList);
                recyclerView.setAdapter(seasonAdapter);
                lottieAnimationView.setVisibility(View.INVISIBLE);
            } else {
                lottieAnimationView.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
