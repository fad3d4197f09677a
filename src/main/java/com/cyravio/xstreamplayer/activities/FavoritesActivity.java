/*
 * Shows the user's favourite movies, live channels and series in three grids. Each grid is filled
 * by its own load task, which is handed this activity and can reach its public views, lists and
 * adapters. All three tasks run once in onCreate and again whenever a FavoritesRefreshEvent
 * arrives. The activity stays registered on the default EventBus from onCreate until onDestroy, so
 * refresh events only reach it during that time.
 */
package com.cyravio.xstreamplayer.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.modelclasses.Series;
import com.cyravio.xstreamplayer.modelclasses.ViewModel;

import app.adapters.LiveChannelAdapter;
import app.adapters.MovieAdapter;
import app.adapters.SeriesAdapter;

import app.seriesdetail.FavoritesBackClickListener;
import app.seriesdetail.FavoritesLiveTvLoadTask;
import app.seriesdetail.FavoritesMoviesLoadTask;
import app.seriesdetail.FavoritesSeriesLoadTask;

import ads2.AdManager;
import ads2.AppSetup;

import events.FavoritesRefreshEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoritesActivity extends AppCompatActivity {

    public Database database;

    /**
     * One label and one image per section, kept for the load tasks to switch between empty and
     * filled states.
     */
    public TextView emptyMovieLabel;
    public TextView emptyTvLabel;
    public TextView emptySeriesLabel;

    public ImageView emptyMovieImage;
    public ImageView emptyTvImage;
    public ImageView emptySeriesImage;

    public ImageView backButton;
    public RecyclerView moviesRecycler;
    public RecyclerView tvRecycler;
    public RecyclerView seriesRecycler;

    public MovieAdapter moviesAdapter;
    public SeriesAdapter seriesAdapter;
    public LiveChannelAdapter tvAdapter;

    /**
     * Nothing in this class assigns these lists or adapters; they are public so the task classes
     * that receive the activity can reach them.
     */
    public ArrayList<Movies> moviesList;
    public ArrayList<Series> seriesList;
    public ArrayList<LiveTvChannels> tvChannelsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites_movies);

        AppSetup.init(this);

        EventBus.getDefault().register(this);
        database = Database.getInstance(this);
        ViewModel viewModel = new ViewModelProvider(this).get(ViewModel.class);
        moviesRecycler = findViewById(R.id.recyclerViewMovies);
        tvRecycler = findViewById(R.id.recyclerViewTv);
        seriesRecycler = findViewById(R.id.recyclerViewSeries);
        backButton = findViewById(R.id.backBtn);
        emptyMovieLabel = findViewById(R.id.emptyMovieLbl);
        emptySeriesLabel = findViewById(R.id.emptySeriesLbl);
        emptyTvLabel = findViewById(R.id.emptyTvLbl);
        emptyMovieImage = findViewById(R.id.emptyMovieImage);
        emptyTvImage = findViewById(R.id.emptyTvImage);
        emptySeriesImage = findViewById(R.id.emptySeriesImage);

        // Devices whose resources set isTab get five columns per grid, all others three, for
        // example three posters per row on a phone.
        if (getResources().getBoolean(R.bool.isTab)) {
            moviesRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
            tvRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
            seriesRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        } else {
            moviesRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
            tvRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
            seriesRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        }

        backButton.setOnClickListener(new FavoritesBackClickListener(this));

        // Preloaded here, although nothing else in this class shows an interstitial.
        AdManager.Companion.loadInterstitial(this);

        // The three tasks are independent and nothing here orders them, so the sections may fill
        // in any order.
        new FavoritesMoviesLoadTask(this).execute();

        new FavoritesLiveTvLoadTask(this).execute();

        new FavoritesSeriesLoadTask(this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * ThreadMode.MAIN delivers the event on the UI thread, from which the tasks are started. All
     * three loads rerun so every section reflects the current favourites.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavoritesRefreshEvent event) {
        new FavoritesMoviesLoadTask(this).execute();

        new FavoritesSeriesLoadTask(this).execute();

        new FavoritesLiveTvLoadTask(this).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in onCreate, so the bus stops delivering events
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
