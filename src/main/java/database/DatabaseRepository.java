/*
 * Opens the database through Database.getInstance and keeps its DAO in a public field that callers
 * use directly. The three static nested AsyncTask classes take their DAO from the caller rather
 * than from a repository instance, and each passes the first list given to execute to one DAO
 * insert call. They return null and override no other callback, so the caller gets no completion
 * or error signal.
 */
package database;

import android.app.Application;
import android.os.AsyncTask;

import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.modelclasses.Series;

import java.util.List;

import data.StreamDao;

/**
 * Gives ViewModel the DAO of the app's database; each insert task writes its list off the main
 * thread.
 */
public class DatabaseRepository {
    public StreamDao dao;

    public DatabaseRepository(Application application) {
        dao = Database.getInstance(application).getDao();
    }

    public static class InsertAllChannelTask extends AsyncTask<List<LiveTvChannels>, Void, Void> {
        private final StreamDao dao;

        public InsertAllChannelTask(StreamDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<LiveTvChannels>... lists) {
            // execute must receive at least one list, or lists[0] throws
            // ArrayIndexOutOfBoundsException; lists after the first are ignored, as in the movie
            // and series tasks.
            dao.insertLiveChannels(lists[0]);
            return null;
        }
    }

    public static class InsertAllMovieTask extends AsyncTask<List<Movies>, Void, Void> {
        private final StreamDao dao;

        public InsertAllMovieTask(StreamDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<Movies>... lists) {
            dao.insertMovies(lists[0]);
            return null;
        }
    }

    public static class InsertAllSeriesTask extends AsyncTask<List<Series>, Void, Void> {
        private final StreamDao dao;

        public InsertAllSeriesTask(StreamDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<Series>... lists) {
            dao.insertSeries(lists[0]);
            return null;
        }
    }
}
