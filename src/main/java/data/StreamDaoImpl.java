/*
 * Implements StreamDao over a RoomDatabase through four private helpers: insert writes a list
 * through an EntityInsertionAdapter in one transaction, execute binds and runs a shared UPDATE or
 * DELETE in a transaction, query binds a pooled RoomSQLiteQuery and maps each row through a
 * Reader, and bindAll binds arguments by Java type. The read methods rebuild entities by column
 * name, and each adapter's bind feeds fields in its INSERT column order. Adapters and shared
 * statements are built once in the constructor and reused.
 */
package data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.modelclasses.Series;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the shape room-compiler gives a DAO: insertion adapters, RoomSQLiteQuery with
 * bound arguments, and shared statements for updates and deletes. Lists come back as ArrayList,
 * which callers cast to.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamDaoImpl implements StreamDao {
  // Appended to the sorted queries, which bind the category as ?1 and asc as ?2, turned into 1 or
  // 0 by bindAll. With 1 the first key is name and the second is NULL on every row, giving A-Z;
  // with 0 the first key is NULL everywhere, so all rows tie and the DESC key gives Z-A. Example:
  // names B, A, C come back A, B, C for true and C, B, A for false.
  private static final String SORTED = " ORDER BY CASE WHEN ?2 = 1 THEN name END ASC, CASE WHEN ?2 = 0 THEN name END DESC";

  private final RoomDatabase __db;

  // One adapter per table, each pairing an INSERT OR REPLACE statement with a bind that fills its
  // placeholders from an entity.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  private final EntityInsertionAdapter<LiveTvChannels> __insertionAdapterOfLiveTvChannels;

  private final EntityInsertionAdapter<Movies> __insertionAdapterOfMovies;

  private final EntityInsertionAdapter<Series> __insertionAdapterOfSeries;

  // Shared through acquire and release in execute; the updates take the new flag as parameter 1
  // and the key as parameter 2, the deletes take none.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSeriesFavorite;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLiveTvFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMovies;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeries;

  // Maps the cursor's current row to one entity; query calls it once per row after moveToNext.
  private interface Reader<T> {
    T read(Cursor cursor);
  }

  public StreamDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a key or unique constraint and writes the
        // new one, so a re-insert overwrites stored values, favourite flag included; nullif binds
        // NULL instead of an id of 0.
        return "INSERT OR REPLACE INTO `userinfo` (`id`,`username`,`password`,`playlist`,`url`,`status`,`exp_date`,`isTrial`,`activeConnection`,`createdAt`,`maxConnection`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Argument order must match the column list: id fills parameter 1, username 2, and so on
        // to maxConnection at 11; a shift would put values in the wrong columns.
        bindAll(stmt, value.getId(), value.getUsername(), value.getPassword(), value.getPlaylist(), value.getUrl(), value.getStatus(),
            value.getExp_date(), value.getIsTrial(), value.getActiveConnection(), value.getCreatedAt(), value.getMaxConnection());
      }
    };
    this.__insertionAdapterOfLiveTvChannels = new EntityInsertionAdapter<LiveTvChannels>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns and sixteen placeholders, with the same nullif rule for id.
        return "INSERT OR REPLACE INTO `livetvchannels` (`id`,`categoryChannel`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`isFavorites`,`default_category_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveTvChannels value) {
        // readLiveTvChannels reads streamId back as a String, matching the String key that
        // updateLiveTvFavorite binds.
        bindAll(stmt, value.getId(), value.getCategoryChannel(), value.getNum(), value.getName(), value.getStreamType(), value.getStreamId(),
            value.getStreamIcon(), value.getEpgChannelId(), value.getAdded(), value.getCategoryId(), value.getCustomSid(), value.getTvArchive(),
            value.getDirectSource(), value.getTvArchiveDuration(), value.getIsFavorites(), value.getDefault_category_index());
      }
    };
    this.__insertionAdapterOfMovies = new EntityInsertionAdapter<Movies>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `movieinfo` (`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`categoryMovie`,`isFavorites`,`default_category_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movies value) {
        bindAll(stmt, value.getId(), value.getNum(), value.getName(), value.getStreamType(), value.getStreamId(), value.getStreamIcon(),
            value.getRating(), value.getRating5based(), value.getAdded(), value.getCategoryId(), value.getContainerExtension(),
            value.getCustomSid(), value.getDirectSource(), value.getCategoryMovie(), value.getIsFavorites(), value.getDefault_category_index());
      }
    };
    this.__insertionAdapterOfSeries = new EntityInsertionAdapter<Series>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns; categorySeries and default_category_index sit last here, and bind must
        // follow this order.
        return "INSERT OR REPLACE INTO `series` (`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`,`isFavorites`,`categorySeries`,`default_category_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Series value) {
        bindAll(stmt, value.getId(), value.getNum(), value.getName(), value.getSeriesId(), value.getCover(), value.getPlot(), value.getCast(),
            value.getDirector(), value.getGenre(), value.getReleaseDate(), value.getLastModified(), value.getRating(), value.getRating5based(),
            value.getYoutubeTrailer(), value.getEpisodeRunTime(), value.getCategoryId(), value.getIsFavorites(), value.getCategorySeries(),
            value.getDefault_category_index());
      }
    };
    // Parameter 1 is isFavorites and 2 the key, which is why the public update methods pass the
    // flag before the id.
    this.__preparedStmtOfUpdateFavorite = statement(__db, "UPDATE movieinfo SET isFavorites = ? WHERE streamId = ?");
    this.__preparedStmtOfUpdateSeriesFavorite = statement(__db, "UPDATE series SET isFavorites = ? WHERE seriesId = ?");
    this.__preparedStmtOfUpdateLiveTvFavorite = statement(__db, "UPDATE livetvchannels SET isFavorites = ? WHERE streamId = ?");
    this.__preparedStmtOfDeleteAll = statement(__db, "DELETE FROM livetvchannels");
    this.__preparedStmtOfDeleteAllMovies = statement(__db, "DELETE FROM movieinfo");
    this.__preparedStmtOfDeleteAllSeries = statement(__db, "DELETE FROM series");
  }

  // Wraps fixed SQL in a SharedSQLiteStatement, so acquire can hand back one compiled statement
  // instead of compiling the SQL on every call.
  private static SharedSQLiteStatement statement(RoomDatabase db, final String sql) {
    return new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  /** Binds args to indices 1..n: null, String, Double, Boolean or another Number. */
  private static void bindAll(SupportSQLiteProgram stmt, Object... args) {
    // SQLite parameters are 1-based, hence i + 1. Double is tested before the general Number case
    // so it is not cut to a long, and Boolean needs its own branch because it is not a Number.
    // Example: ("true", 42) binds the string true at 1 and the long 42 at 2. Any other type must
    // be a Number, or the cast throws ClassCastException.
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      if (arg == null) {
        stmt.bindNull(i + 1);
      } else if (arg instanceof String) {
        stmt.bindString(i + 1, (String) arg);
      } else if (arg instanceof Double) {
        stmt.bindDouble(i + 1, (Double) arg);
      } else if (arg instanceof Boolean) {
        stmt.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
      } else {
        stmt.bindLong(i + 1, ((Number) arg).longValue());
      }
    }
  }

  // setTransactionSuccessful runs only after every row is written, so an exception skips it and
  // endTransaction rolls back every row of that call; an empty list commits a transaction that
  // changes nothing.
  private <T> void insert(EntityInsertionAdapter<T> adapter, Iterable<? extends T> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The finally block ends the transaction before releasing the statement, so the shared statement
  // goes back for reuse even when the update throws.
  private void execute(SharedSQLiteStatement prepared, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = prepared.acquire();
    bindAll(_stmt, args);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      prepared.release(_stmt);
    }
  }

  // acquire is given args.length so the pooled query holds every bound value; the sorted queries
  // use ?1 and ?2 and pass exactly two arguments. The finally block closes the cursor and returns
  // the query to its pool even if a reader throws, and no match gives an empty list, never null.
  private <T> List<T> query(String sql, Reader<T> reader, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindAll(_statement, args);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(reader.read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the column by name on each call and throws if the result lacks it; a NULL cell gives
  // null.
  private static String getString(Cursor c, String column) {
    final int i = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(i) ? null : c.getString(i);
  }

  // The isNull check keeps a NULL cell as null instead of reading it as a number.
  private static Integer getInteger(Cursor c, String column) {
    final int i = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(i) ? null : c.getInt(i);
  }

  // UserInfo takes every column except id in its constructor, in this order, so id is set
  // afterwards.
  private static UserInfo readUserInfo(Cursor c) {
    final UserInfo item = new UserInfo(getString(c, "username"), getString(c, "password"), getString(c, "playlist"), getString(c, "url"),
        getString(c, "status"), getString(c, "exp_date"), getInteger(c, "isTrial"), getInteger(c, "activeConnection"),
        getString(c, "createdAt"), getInteger(c, "maxConnection"));
    item.setId(getInteger(c, "id"));
    return item;
  }

  // Reads every column by name, so the order of columns in the table does not matter.
  private static LiveTvChannels readLiveTvChannels(Cursor c) {
    final LiveTvChannels item = new LiveTvChannels();
    item.setId(getInteger(c, "id"));
    item.setCategoryChannel(getString(c, "categoryChannel"));
    item.setNum(getInteger(c, "num"));
    item.setName(getString(c, "name"));
    item.setStreamType(getString(c, "streamType"));
    item.setStreamId(getString(c, "streamId"));
    item.setStreamIcon(getString(c, "streamIcon"));
    item.setEpgChannelId(getString(c, "epgChannelId"));
    item.setAdded(getString(c, "added"));
    item.setCategoryId(getString(c, "categoryId"));
    item.setCustomSid(getString(c, "customSid"));
    item.setTvArchive(getInteger(c, "tvArchive"));
    item.setDirectSource(getString(c, "directSource"));
    item.setTvArchiveDuration(getInteger(c, "tvArchiveDuration"));
    item.setIsFavorites(getString(c, "isFavorites"));
    item.setDefault_category_index(getInteger(c, "default_category_index"));
    return item;
  }

  private static Movies readMovies(Cursor c) {
    final Movies item = new Movies();
    item.setId(getInteger(c, "id"));
    item.setNum(getInteger(c, "num"));
    item.setName(getString(c, "name"));
    item.setStreamType(getString(c, "streamType"));
    item.setStreamId(getInteger(c, "streamId"));
    item.setStreamIcon(getString(c, "streamIcon"));
    item.setRating(getString(c, "rating"));
    // Read with getDouble, not getInteger, so a stored 3.5 stays 3.5 instead of becoming 3.
    final int _rating5based = CursorUtil.getColumnIndexOrThrow(c, "rating5based");
    item.setRating5based(c.isNull(_rating5based) ? null : c.getDouble(_rating5based));
    item.setAdded(getString(c, "added"));
    item.setCategoryId(getString(c, "categoryId"));
    item.setContainerExtension(getString(c, "containerExtension"));
    item.setCustomSid(getString(c, "customSid"));
    item.setDirectSource(getString(c, "directSource"));
    item.setCategoryMovie(getString(c, "categoryMovie"));
    item.setIsFavorites(getString(c, "isFavorites"));
    item.setDefault_category_index(getInteger(c, "default_category_index"));
    return item;
  }

  private static Series readSeries(Cursor c) {
    final Series item = new Series();
    item.setId(getInteger(c, "id"));
    item.setNum(getInteger(c, "num"));
    item.setName(getString(c, "name"));
    item.setSeriesId(getInteger(c, "seriesId"));
    item.setCover(getString(c, "cover"));
    item.setPlot(getString(c, "plot"));
    item.setCast(getString(c, "cast"));
    item.setDirector(getString(c, "director"));
    item.setGenre(getString(c, "genre"));
    item.setReleaseDate(getString(c, "releaseDate"));
    item.setLastModified(getString(c, "lastModified"));
    item.setRating(getString(c, "rating"));
    item.setRating5based(getInteger(c, "rating5based"));
    item.setYoutubeTrailer(getString(c, "youtubeTrailer"));
    item.setEpisodeRunTime(getString(c, "episodeRunTime"));
    item.setCategoryId(getString(c, "categoryId"));
    item.setIsFavorites(getString(c, "isFavorites"));
    item.setCategorySeries(getString(c, "categorySeries"));
    item.setDefault_category_index(getInteger(c, "default_category_index"));
    return item;
  }

  @Override
  public List<UserInfo> getAllUsers() {
    return query("SELECT * FROM userinfo", StreamDaoImpl::readUserInfo);
  }

  @Override
  public void insertAll(List<UserInfo> users) {
    insert(__insertionAdapterOfUserInfo, users);
  }

  @Override
  public List<LiveTvChannels> getAllLiveChannels() {
    return query("SELECT * FROM livetvchannels", StreamDaoImpl::readLiveTvChannels);
  }

  @Override
  public List<LiveTvChannels> getLiveChannelsByCategory(String category) {
    // Exact match on the category name; a null category here matches no rows, because = NULL is
    // never true.
    return query("SELECT * FROM livetvchannels WHERE categoryChannel = ?", StreamDaoImpl::readLiveTvChannels, category);
  }

  @Override
  public List<LiveTvChannels> getLiveChannelsByCategorySorted(String category, boolean asc) {
    // ?1 appears twice but is bound once; a null category makes ?1 IS NULL true and returns every
    // channel in name order.
    return query("SELECT * FROM livetvchannels WHERE (?1 IS NULL OR categoryChannel = ?1)" + SORTED, StreamDaoImpl::readLiveTvChannels, category, asc);
  }

  @Override
  public List<LiveTvChannels> getCategories() {
    // The subquery keeps the lowest id of each categoryChannel, with NULL names forming one group
    // too, so each category yields one row; id breaks ties between equal default_category_index
    // values.
    return query("SELECT * FROM livetvchannels WHERE id IN (SELECT MIN(id) FROM livetvchannels GROUP BY categoryChannel) ORDER BY default_category_index, id", StreamDaoImpl::readLiveTvChannels);
  }

  @Override
  public List<LiveTvChannels> getFavoriteLiveTvChannels() {
    // The flag is compared as the string true, so rows holding false or NULL are left out.
    return query("SELECT * FROM livetvchannels WHERE isFavorites = ?", StreamDaoImpl::readLiveTvChannels, "true");
  }

  @Override
  public void updateLiveTvFavorite(String streamId, String isFavorites) {
    execute(__preparedStmtOfUpdateLiveTvFavorite, isFavorites, streamId);
  }

  @Override
  public List<LiveTvChannels> searchLiveChannels(String text) {
    // Wrapping the text in % lets it match anywhere in the name, e.g. news finds World News HD; %
    // or _ inside the text also act as wildcards, SQLite's LIKE ignores case only for ASCII
    // letters, and a null text becomes the literal pattern %null%.
    return query("SELECT * FROM livetvchannels WHERE name LIKE ?", StreamDaoImpl::readLiveTvChannels, "%" + text + "%");
  }

  @Override
  public void insertLiveChannel(LiveTvChannels channel) {
    // Wrapped in a one-element list so a single channel goes through the same transactional
    // insert.
    insert(__insertionAdapterOfLiveTvChannels, Collections.singletonList(channel));
  }

  @Override
  public void insertLiveChannels(List<LiveTvChannels> channels) {
    insert(__insertionAdapterOfLiveTvChannels, channels);
  }

  @Override
  public void deleteAll() {
    execute(__preparedStmtOfDeleteAll);
  }

  @Override
  public List<Movies> getMovies() {
    return query("SELECT * FROM movieinfo", StreamDaoImpl::readMovies);
  }

  @Override
  public List<Movies> getMovieCategories() {
    // Same one-row-per-category rule as getCategories, grouped on categoryMovie.
    return query("SELECT * FROM movieinfo WHERE id IN (SELECT MIN(id) FROM movieinfo GROUP BY categoryMovie) ORDER BY default_category_index, id", StreamDaoImpl::readMovies);
  }

  @Override
  public List<Movies> getMoviesByCategory(String category) {
    return query("SELECT * FROM movieinfo WHERE categoryMovie = ?", StreamDaoImpl::readMovies, category);
  }

  @Override
  public List<Movies> getMoviesByCategorySorted(String category, boolean asc) {
    return query("SELECT * FROM movieinfo WHERE (?1 IS NULL OR categoryMovie = ?1)" + SORTED, StreamDaoImpl::readMovies, category, asc);
  }

  @Override
  public List<Movies> getMovie(int streamId) {
    // The int is boxed and bound as a long; every row with that streamId comes back.
    return query("SELECT * FROM movieinfo WHERE streamId = ?", StreamDaoImpl::readMovies, streamId);
  }

  @Override
  public List<Movies> getFavoriteMovies() {
    return query("SELECT * FROM movieinfo WHERE isFavorites = ?", StreamDaoImpl::readMovies, "true");
  }

  @Override
  public void updateFavorite(Integer streamId, String isFavorites) {
    // A null streamId binds NULL, and streamId = NULL is never true, so no row changes.
    execute(__preparedStmtOfUpdateFavorite, isFavorites, streamId);
  }

  @Override
  public List<Movies> searchMovies(String text) {
    return query("SELECT * FROM movieinfo WHERE name LIKE ?", StreamDaoImpl::readMovies, "%" + text + "%");
  }

  @Override
  public void insertMovies(List<Movies> movies) {
    insert(__insertionAdapterOfMovies, movies);
  }

  @Override
  public void deleteAllMovies() {
    execute(__preparedStmtOfDeleteAllMovies);
  }

  @Override
  public List<Series> getAllSeries() {
    return query("SELECT * FROM series", StreamDaoImpl::readSeries);
  }

  @Override
  public List<Series> getSeriesCategories() {
    return query("SELECT * FROM series WHERE id IN (SELECT MIN(id) FROM series GROUP BY categorySeries) ORDER BY default_category_index, id", StreamDaoImpl::readSeries);
  }

  @Override
  public List<Series> getSeriesByCategory(String category) {
    return query("SELECT * FROM series WHERE categorySeries = ?", StreamDaoImpl::readSeries, category);
  }

  @Override
  public List<Series> getSeriesByCategorySorted(String category, boolean asc) {
    return query("SELECT * FROM series WHERE (?1 IS NULL OR categorySeries = ?1)" + SORTED, StreamDaoImpl::readSeries, category, asc);
  }

  @Override
  public List<Series> getSeriesById(int seriesId) {
    return query("SELECT * FROM series WHERE seriesId = ?", StreamDaoImpl::readSeries, seriesId);
  }

  @Override
  public List<Series> getFavoriteSeries() {
    return query("SELECT * FROM series WHERE isFavorites = ?", StreamDaoImpl::readSeries, "true");
  }

  @Override
  public void updateSeriesFavorite(Integer seriesId, String isFavorites) {
    execute(__preparedStmtOfUpdateSeriesFavorite, isFavorites, seriesId);
  }

  @Override
  public List<Series> searchSeries(String text) {
    return query("SELECT * FROM series WHERE name LIKE ?", StreamDaoImpl::readSeries, "%" + text + "%");
  }

  @Override
  public Series getFirstSeries() {
    // With no ORDER BY, SQLite picks which row comes back; an empty table gives an empty list and
    // so null.
    final List<Series> _result = query("SELECT * FROM series LIMIT 1", StreamDaoImpl::readSeries);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void insertSeries(List<Series> series) {
    insert(__insertionAdapterOfSeries, series);
  }

  @Override
  public void deleteAllSeries() {
    execute(__preparedStmtOfDeleteAllSeries);
  }
}
