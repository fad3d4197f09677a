/*
 * Shows the detail page of one series, identified by the id, name, categoryId and pos extras of
 * the starting intent. onCreate binds the views and wires the favorite, play and back buttons to
 * listener objects built with this activity. It also starts loading an interstitial and a native
 * ad, then shows the loading animation and runs SeriesDetailLoadTask. The views and the two model
 * fields are public and are also reachable through static getters and setters that take the
 * activity as an argument. textOrNotAvailable swaps blank or "null" text for the N/A string
 * resource.
 */
package com.cyravio.xstreamplayer.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.MediaInfoModel;
import com.cyravio.xstreamplayer.modelclasses.Series;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;
import com.cyravio.xstreamplayer.nativeTemplate.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import ads2.AdManager;
import ads2.AppSetup;

import app.seriesdetail.SeriesBackClickListener;
import app.seriesdetail.SeriesDetailLoadTask;
import app.seriesdetail.SeriesFavoriteClickListener;
import app.seriesdetail.SeriesSeasonClickListener;

import java.util.HashMap;

/**
 * Suppressing StaticFieldLeak on the class silences that lint check for everything declared inside
 * it.
 */
@SuppressLint("StaticFieldLeak")
public class SeriesDetailActivity extends AppCompatActivity {
    public Database database;
    public ImageView favoriteButton, seriesImage, backButton;
    public TextView titleView, infoView, directedView, releaseView, genreView, castView, ratingTextView;
    public RatingBar ratingBar;
    public LottieAnimationView loadingAnim;
    public Button playButton;
    public TemplateView adView;
    public ShimmerFrameLayout shimmerLayout;
    public SeriesInfoModel seriesInfo;
    public MediaInfoModel mediaInfo;
    public Series series;
    public String seriesName, categoryId;
    public int seriesId,position;
    public static final int defaultPosition = 0;

    public SeriesDetailActivity() {
        new HashMap<>();
    }

    // Returns the N/A text for missing values
    public static String textOrNotAvailable(SeriesDetailActivity activity, String s) {
        // Three cases map to N/A: null, empty, and the word null in any case, such as "NULL" or
        // "Null". Any other string, even a single space, comes back unchanged. The activity is
        // needed only to resolve the string resource.
        return s == null || s.isEmpty() || s.equalsIgnoreCase("null")
                ? activity.getString(R.string.N_A) : s;
    }

    // Static accessors over the public fields, as SeriesDetailCallback reads and sets them
    public static MediaInfoModel getMediaInfoModel(SeriesDetailActivity a) { return a.mediaInfo; }
    public static void setMediaInfoModel(SeriesDetailActivity a, MediaInfoModel m) { a.mediaInfo = m; }
    public static SeriesInfoModel getSeriesInfoModel(SeriesDetailActivity a) { return a.seriesInfo; }
    public static void setSeriesInfoModel(SeriesDetailActivity a, SeriesInfoModel m) { a.seriesInfo = m; }
    public static TextView getTitleView(SeriesDetailActivity a) { return a.titleView; }
    public static ImageView getSeriesImageView(SeriesDetailActivity a) { return a.seriesImage; }
    public static TextView getInfoView(SeriesDetailActivity a) { return a.infoView; }
    public static TextView getCastView(SeriesDetailActivity a) { return a.castView; }
    public static TextView getDirectedView(SeriesDetailActivity a) { return a.directedView; }
    public static TextView getGenreView(SeriesDetailActivity a) { return a.genreView; }
    public static TextView getReleaseView(SeriesDetailActivity a) { return a.releaseView; }
    public static RatingBar getRatingBar(SeriesDetailActivity a) { return a.ratingBar; }
    public static TextView getRatingTextView(SeriesDetailActivity a) { return a.ratingTextView; }
    public static LottieAnimationView getLoadingAnim(SeriesDetailActivity a) { return a.loadingAnim; }
    public static int getSeriesId(SeriesDetailActivity a) { return a.seriesId; }
    public static String getSeriesName(SeriesDetailActivity a) { return a.seriesName; }
    public static String getCategoryId(SeriesDetailActivity a) { return a.categoryId; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_detail);
        AppSetup.setup(this);
        database = Database.getInstance(this);

        seriesImage = findViewById(R.id.seriesImageView);
        infoView = findViewById(R.id.seriesInfoTV);
        titleView = findViewById(R.id.seriesTitleTV);
        directedView = findViewById(R.id.directedTV);
        releaseView = findViewById(R.id.releaseTV);
        genreView = findViewById(R.id.genreTV);
        backButton = findViewById(R.id.backBtn);
        // Kept only as a local, so no field or static getter exposes the duration view.
        TextView durationView = findViewById(R.id.durationTV);
        castView = findViewById(R.id.castTV);

        playButton = findViewById(R.id.playBtn);
        ratingBar = findViewById(R.id.ratings);
        ratingTextView = findViewById(R.id.txtRating);
        loadingAnim = findViewById(R.id.lottieAnim);
        // Hidden first, then made visible again just before the load task starts; only ads and
        // listeners are set up in between.
        loadingAnim.setVisibility(View.INVISIBLE);
        favoriteButton = findViewById(R.id.favIV);

        adView = findViewById(R.id.bannerAds);
        shimmerLayout = findViewById(R.id.shimmerNativeAd);
        // A missing extra gives -1 for seriesId and position, and null for seriesName and
        // categoryId; nothing here checks these before the load task runs.
        seriesId = getIntent().getIntExtra("id", -1);
        seriesName = getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        position = getIntent().getIntExtra("pos", -1);

        // Each listener is built with this activity itself rather than with individual values
        // taken now.
        favoriteButton.setOnClickListener(new SeriesFavoriteClickListener(this));
        playButton.setOnClickListener(new SeriesSeasonClickListener(this));
        backButton.setOnClickListener(new SeriesBackClickListener(this));
        // One shared ad instance serves both the interstitial and the native ad on this screen.
        AdManager.AdDisplay adDisplay = AdManager.interstitialInstance;
        adDisplay.loadInterstitial(this);
        adDisplay.loadNative(this, new AdManager.AdDisplay.AdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.nativead.NativeAd adData) {
                // On success the real ad view replaces the shimmer placeholder; on failure both
                // are hidden, leaving no ad area at all.
                adView.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);
                // A new default StyleOptions is applied before the ad data is set on the view.
                templatestyle.StyleOptions styles = new templatestyle.StyleOptions();
                adView.setStyles(styles);
                adView.setNativeAd(adData);
            }
            @Override
            public void onAdFailed() {
                adView.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
            }
        });
        loadingAnim.setVisibility(View.VISIBLE);
        // Started last, after every view, extra and listener above is in place, because the task
        // is handed the whole activity.
        new SeriesDetailLoadTask(this).execute();

    }
}
