/*
 * Runs a search screen with three tabs, Live Tv, Movies and Series, over one grid RecyclerView.
 * onCreate binds the views into public fields. It then registers a tab listener and a text
 * watcher, each built with this activity, so they reach the lists, adapters, query and layouts
 * held here. This class itself only sets the grid's layout manager and never sets an adapter.
 * Pressing back first asks the shared interstitial to show, and goes back only from its ad-closed
 * callback.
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
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.modelclasses.Series;

import androidx.appcompat.app.AppCompatActivity;

import ads2.AdManager;
import ads2.AppSetup;

import app.adapters.LiveChannelAdapter;
import app.adapters.MovieAdapter;
import app.adapters.SeriesAdapter;
import app.seriesdetail.SearchTabListener;
import app.seriesdetail.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    public Database db;
    public TabLayout tbLayout;
    public TextInputEditText et_search;
    public TextView tvNotFound, tvSearch;
    /**
     * These start as empty lists, not null, so they can be sized or cleared before any search has
     * run.
     */
    public List<Series> seriesList = new ArrayList<>();
    public List<Movies> moviesList = new ArrayList<>();
    public List<LiveTvChannels> tvList = new ArrayList<>();
    public ConstraintLayout emptyLayout, searchLayout;
    public RecyclerView recyclerView;
    public MovieAdapter mAdapter;
    public SeriesAdapter sAdapter;
    public LiveChannelAdapter tvAdapter;
    public LottieAnimationView lottieAnimationView;
    public String searchQuery;
    public ImageView btnback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        AppSetup.setup(this);
        db = Database.getInstance(this);

        tbLayout = findViewById(R.id.tabLayout);
        et_search = findViewById(R.id.searchET);
        tvNotFound = findViewById(R.id.emptyLbl);
        tvSearch = findViewById(R.id.sLbl);
        emptyLayout = findViewById(R.id.emptyConstraint);
        searchLayout = findViewById(R.id.sConstraint);
        recyclerView = findViewById(R.id.recyclerViewMain);
        btnback = findViewById(R.id.backBtn);
        // Read once at creation, before any typing, so it holds only the field's initial text;
        // later edits go to the text watcher, not to this field.
        searchQuery = et_search.getText().toString();
        lottieAnimationView = findViewById(R.id.lottieAnim);
        // Starts hidden, and nothing in this class makes it visible again.
        lottieAnimationView.setVisibility(View.INVISIBLE);
        // Preloaded here so the shared instance has an ad ready when the back button asks it to
        // show one.
        AdManager.interstitialInstance.loadInterstitial(this);

        tbLayout.addTab(tbLayout.newTab().setText("Live Tv"));
        tbLayout.addTab(tbLayout.newTab().setText("Movies"));
        tbLayout.addTab(tbLayout.newTab().setText("Series"));
        // GRAVITY_FILL spreads the three tabs evenly across the full width of the bar.
        tbLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tbLayout.addOnTabSelectedListener(new SearchTabListener(this));

        et_search.addTextChangedListener(new SearchTextWatcher(this));

        // Must run after recyclerView is bound above, since it replaces that view's layout
        // manager.
        updateGridLayout();

        // onBackPressed runs only inside onAdClosed, so the screen stays open until the ad
        // callback fires.
        btnback.setOnClickListener(v -> AdManager.interstitialInstance.showInterstitial(SearchActivity.this, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                onBackPressed();
            }
        }));

        // The screen starts on the search prompt layout with its label set, before any query
        // produces results.
        searchLayout.setVisibility(View.VISIBLE);
        tvSearch.setText(getString(R.string.search_screen_tv_search_lbl));
    }

    @Override
    public void onResume() {
        super.onResume();
        tbLayout.addOnTabSelectedListener(new SearchTabListener(this));
        et_search.addTextChangedListener(new SearchTextWatcher(this));
        // Re-applied on each resume, reading the column count from the current isTab resource.
        updateGridLayout();
    }

    // Tablets show five columns, phones three
    public final void updateGridLayout() {
        // isTab is a boolean resource. With it true, 12 items lay out as 3 rows of 5; otherwise
        // they lay out as 4 rows of 3.
        if (getResources().getBoolean(R.bool.isTab)) {
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        }
    }
}
