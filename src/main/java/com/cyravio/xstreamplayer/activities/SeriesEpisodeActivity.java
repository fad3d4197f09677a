/*
 * Lists the episodes of one season of the series held in MyApplication.seriesInfo, in a three- or
 * five-column grid. The season is chosen by the season_no extra; season_name only labels the
 * header. Episodes whose season string equals that number are copied into episodesList, which
 * backs an EpisodeAdapter with an EpisodeClickHandler built around this activity. If the shared
 * series is null, or lacks its season or episode list, the grid stays empty and the loading
 * animation stays visible.
 */
package com.cyravio.xstreamplayer.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import app.adapters.EpisodeAdapter;
import app.seriesdetail.EpisodeClickHandler;
import app.seriesdetail.SeriesEpisodeBackClickListener;

import java.util.ArrayList;

public class SeriesEpisodeActivity extends AppCompatActivity {

    public SeriesInfoModel seriesInfo;
    public ArrayList<SeriesInfoModel.Episodes> episodesList = new ArrayList<>();
    public RecyclerView episodesRecyclerView;
    public LottieAnimationView animationView;
    public TextView seasonNameTextView;
    public ImageView backBtn;
    public String seasonName, seasonNo;
    public static final int defaultIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_episode);
        AppSetup.setup(this);
        Database.getInstance(this);

        episodesRecyclerView = findViewById(R.id.recycleViewEpisode);
        // Five columns when the isTab resource is true, otherwise three.
        if (getResources().getBoolean(R.bool.isTab)) {
            episodesRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        } else {
            episodesRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        }
        seasonNameTextView = findViewById(R.id.seasonNameTV);
        seasonName = getIntent().getStringExtra("season_name");
        getIntent().getStringExtra("episode_count");

        // Kept as a String because it is compared with equals against each episode's season
        // string, so "2" matches "2" but not "02".
        seasonNo = getIntent().getStringExtra("season_no");
        seasonNameTextView.setText(seasonName);
        backBtn = findViewById(R.id.backBtn);
        animationView = findViewById(R.id.lottieAnim);
        animationView.setVisibility(View.INVISIBLE);
        AdManager.AdDisplay adDisplay = AdManager.interstitialInstance;
        adDisplay.loadInterstitial(this);
        backBtn.setOnClickListener(new SeriesEpisodeBackClickListener(this));

        // Shown here and hidden only after the adapter is set; if either list is missing, it stays
        // visible.
        animationView.setVisibility(View.VISIBLE);
        seriesInfo = MyApplication.seriesInfo;
        if (seriesInfo != null) {
            // Both lists must be non-null, even though only the episodes list is read below.
            if (seriesInfo.getSeasonList() != null && seriesInfo.getEpisodesList() != null) {
                // Keep only the episodes of the chosen season
                for (int i = 0; i < seriesInfo.getEpisodesList().size(); i++) {
                    if (seriesInfo.getEpisodesList().get(i).getSeason().equals(seasonNo)) {
                        // Matching episodes keep the same order they have in the full episodes
                        // list.
                        episodesList.add(seriesInfo.getEpisodesList().get(i));
                    }
                }
                EpisodeClickHandler episodeClickCallback = new EpisodeClickHandler(this);
                EpisodeAdapter episodeAdapter = new EpisodeAdapter(this, episodesList, episodeClickCallback);
                episodesRecyclerView.setAdapter(episodeAdapter);
                animationView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
