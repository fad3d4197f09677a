/*
 * Shows the details of one movie, identified by the intent extras "id", "extension", "type",
 * "name" and "pos". These are copied into public fields for the listener and task classes, each
 * built with this activity. The loading animation is made visible just before MovieInfoLoadTask
 * starts at the end of onCreate. Back, favourite and play clicks each go to their own listener
 * class. A native ad replaces the shimmer placeholder when it loads, and the activity is
 * subscribed to the default EventBus between onCreate and onDestroy.
 */
package com.cyravio.xstreamplayer.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.nativeTemplate.TemplateView;

import app.seriesdetail.MovieBackClickListener;
import app.seriesdetail.MovieFavoriteClickListener;
import app.seriesdetail.MovieInfoLoadTask;
import app.seriesdetail.MoviePlayClickListener;

import ads2.AdManager;
import ads2.AppSetup;

import events.MovieDetailEvent;

import templatestyle.StyleOptions;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the StaticFieldLeak lint check for the whole class.
 */
@SuppressLint("StaticFieldLeak")
public class MovieDetailActivity extends AppCompatActivity {

    public ImageView movieImageView;
    public ImageView favoriteIcon;
    public Database database;

    public TextView infoView;
    public TextView titleView;
    public TextView directedView;
    public TextView releaseView;
    public TextView genreView;
    public TextView durationView;
    public TextView castView;
    public TextView ratingView;
    public RatingBar ratingBar;
    public Button playButton;
    public LottieAnimationView loadingAnimation;

    public TemplateView bannerAdView;
    public ShimmerFrameLayout shimmerAdView;


    public Movies movie;
    /**
     * Copied from intent extras in onCreate; they are null when the extra is absent.
     */
    public String extension, type, name;


    public static final int DEFAULT_POSITION = 0;
    /**
     * Both are -1 when the "id" or "pos" extra is missing.
     */
    public int movieId;
    public int position;

    public MovieDetailActivity() {
        new HashMap<>();
    }

    // Returns the "N/A" text for missing values
    public static String orNotAvailable(MovieDetailActivity activity, String value) {
        return value == null || value.isEmpty() || value.equalsIgnoreCase("null")
                ? activity.getString(R.string.N_A) : value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);

        AppSetup.init(this);

        EventBus.getDefault().register(this);

        database = Database.getInstance(this);

        movieImageView = findViewById(R.id.movieImageView);
        infoView = findViewById(R.id.movieInfoTV);
        titleView = findViewById(R.id.movieTitleTV);
        directedView = findViewById(R.id.directedTV);
        releaseView = findViewById(R.id.releaseTV);
        genreView = findViewById(R.id.genreTV);
        durationView = findViewById(R.id.durationTV);
        castView = findViewById(R.id.castTV);
        playButton = findViewById(R.id.playBtn);
        ratingBar = findViewById(R.id.ratings);
        ratingView = findViewById(R.id.txtRating);
        favoriteIcon = findViewById(R.id.favIV);
        bannerAdView = findViewById(R.id.bannerAds);
        shimmerAdView = findViewById(R.id.shimmerNativeAd);
        loadingAnimation = findViewById(R.id.lottieAnim);
        // Kept hidden while the views are wired, then shown just before the info task starts.
        loadingAnimation.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();

        movieId = intent.getIntExtra("id", -1);
        extension = intent.getStringExtra("extension");
        type = intent.getStringExtra("type");
        name = intent.getStringExtra("name");
        position = intent.getIntExtra("pos", -1);

        findViewById(R.id.backBtn).setOnClickListener(new MovieBackClickListener(this));

        favoriteIcon.setOnClickListener(new MovieFavoriteClickListener(this));

        playButton.setOnClickListener(new MoviePlayClickListener(this));


        AdManager.Companion.loadInterstitial(this);

        // On success the template view is shown and styled, and the shimmer is hidden; on failure
        // both are hidden.
        AdManager.Companion.loadNativeAd(this, new AdManager.Companion.AdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                bannerAdView.setVisibility(View.VISIBLE);
                shimmerAdView.setVisibility(View.GONE);
                StyleOptions styles = new StyleOptions();
                bannerAdView.setStyles(styles);
                bannerAdView.setNativeAd(nativeAd);
            }

            @Override
            public void onAdFailed() {
                bannerAdView.setVisibility(View.GONE);
                shimmerAdView.setVisibility(View.GONE);
            }
        });


        loadingAnimation.setVisibility(View.VISIBLE);

        new MovieInfoLoadTask(this).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MovieDetailEvent event) {
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(intent);
        finish();

        return super.onOptionsItemSelected(item);
    }
}
