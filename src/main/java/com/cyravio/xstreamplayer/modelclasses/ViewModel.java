/*
 * AndroidViewModel that owns one DatabaseRepository and passes lists of channels, movies or series
 * to that repository's insert tasks. Each insert method builds a new task around the repository's
 * dao and calls execute with the list, then returns without a result.
 */
package com.cyravio.xstreamplayer.modelclasses;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import database.DatabaseRepository;

public class ViewModel extends AndroidViewModel {
    private LiveData<List<MovieCategory>> categories;
    private DatabaseRepository repository;
    private LiveData<List<Movies>> allCategories;

    public ViewModel(Application application) {
        super(application);
        // Built from the Application rather than an Activity, so the repository is not tied to a
        // screen that may be destroyed.
        repository = new DatabaseRepository(application);
        allCategories = null;
    }

    public void insertAllChannel(List<LiveTvChannels> channels) {
        // A fresh task object is created for every call, and the list is handed to it as the
        // execute argument.
        new DatabaseRepository.InsertAllChannelTask(repository.dao).execute(channels);
    }

    public void insertAllMovie(List<Movies> movies) {
        new DatabaseRepository.InsertAllMovieTask(repository.dao).execute(movies);
    }

    public void insertAllSeries(List<Series> series) {
        new DatabaseRepository.InsertAllSeriesTask(repository.dao).execute(series);
    }

}
