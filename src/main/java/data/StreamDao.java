/*
 * Declares the reads, inserts, favourite updates and clears for four tables: userinfo,
 * livetvchannels, movieinfo and series. Queries answer lists, even lookups by id, and an empty
 * list when nothing matches; getFirstSeries alone answers one row or null. Several default methods
 * only forward to one abstract method, so an implementation supplies just the abstract ones.
 */
package data;

import androidx.room.Dao;

import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.modelclasses.Series;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import java.util.List;

/**
 * The one DAO of Database. StreamDaoImpl holds the SQL. A category argument is the category name
 * (categoryChannel, categoryMovie, categorySeries); asc picks name order A-Z (true) or Z-A (false).
 * Favourite flags are the strings "true" and "false".
 */
@Dao
public interface StreamDao {

    // userinfo
    List<UserInfo> getAllUsers();

    /**
     * Alias of getAllUsers, as is getUserInfoList; both return the same list.
     */
    default List<UserInfo> getUserInfo() {
        return getAllUsers();
    }

    default List<UserInfo> getUserInfoList() {
        return getAllUsers();
    }

    void insertAll(List<UserInfo> users);

    /**
     * Forwards to insertAll, so only insertAll needs an implementation.
     */
    default void insertUsers(List<UserInfo> users) {
        insertAll(users);
    }

    // livetvchannels
    List<LiveTvChannels> getAllLiveChannels();

    /**
     * Alias of getAllLiveChannels.
     */
    default List<LiveTvChannels> getChannels() {
        return getAllLiveChannels();
    }

    List<LiveTvChannels> getLiveChannelsByCategory(String category);

    /**
     * A null category drops the category filter and returns every channel, still sorted; the movie
     * and series forms behave alike.
     */
    List<LiveTvChannels> getLiveChannelsByCategorySorted(String category, boolean asc);

    /** The first channel of each category, in the server's category order. */
    List<LiveTvChannels> getCategories();

    List<LiveTvChannels> getFavoriteLiveTvChannels();

    /**
     * streamId is a String here, while the movie and series favourite updates take an Integer key.
     */
    void updateLiveTvFavorite(String streamId, String isFavorites);

    /** Channels whose name contains text (any case). */
    List<LiveTvChannels> searchLiveChannels(String text);

    void insertLiveChannel(LiveTvChannels channel);

    void insertLiveChannels(List<LiveTvChannels> channels);

    /**
     * Clears only the live channel table; movies and series have their own deletes.
     */
    void deleteAll();

    // movieinfo
    List<Movies> getMovies();

    /** The first movie of each category, in the server's category order. */
    List<Movies> getMovieCategories();

    List<Movies> getMoviesByCategory(String category);

    List<Movies> getMoviesByCategorySorted(String category, boolean asc);

    /**
     * Returns a list, empty when no movie has that streamId.
     */
    List<Movies> getMovie(int streamId);

    List<Movies> getFavoriteMovies();

    void updateFavorite(Integer streamId, String isFavorites);

    /** Movies whose name contains text (any case). */
    List<Movies> searchMovies(String text);

    void insertMovies(List<Movies> movies);

    void deleteAllMovies();

    // series
    List<Series> getAllSeries();

    /** The first series of each category, in the server's category order. */
    List<Series> getSeriesCategories();

    List<Series> getSeriesByCategory(String category);

    List<Series> getSeriesByCategorySorted(String category, boolean asc);

    List<Series> getSeriesById(int seriesId);

    List<Series> getFavoriteSeries();

    void updateSeriesFavorite(Integer seriesId, String isFavorites);

    /** Series whose name contains text (any case). */
    List<Series> searchSeries(String text);

    /** Any one stored series, or null when the table is empty. */
    Series getFirstSeries();

    void insertSeries(List<Series> series);

    void deleteAllSeries();
}
