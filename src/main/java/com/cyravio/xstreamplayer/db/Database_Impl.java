package com.cyravio.xstreamplayer.db;

import android.content.Context;

import data.StreamDao;
import data.StreamDaoImpl;

import j1.i_2;
import j1.p_2;
import j1.q;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Volatile, so a DAO published by getDao is seen fully built by every thread.
  private volatile StreamDao _streamDao;

  @Override
  public n1.c_2 e(final j1.c_2 config) {
    final q _openCallback = new q(config, new q.a_2(27) {
      @Override
      public void a(final n1.b_2 db) {
        // IF NOT EXISTS turns each statement into a no-op for a table that is already present.
        // Every column here must match the column map in g() exactly, or validation fails.
        db.p("CREATE TABLE IF NOT EXISTS `movieinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` REAL, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `categoryMovie` TEXT, `isFavorites` TEXT, `default_category_index` INTEGER NOT NULL)");
        db.p("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` TEXT)");
        // streamId is TEXT here but INTEGER in movieinfo. The maps in g() keep that difference.
        db.p("CREATE TABLE IF NOT EXISTS `livetvchannels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryChannel` TEXT, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` TEXT, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `isFavorites` TEXT, `default_category_index` INTEGER NOT NULL)");
        db.p("CREATE TABLE IF NOT EXISTS `userinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `password` TEXT, `playlist` TEXT, `url` TEXT, `status` TEXT, `exp_date` TEXT, `isTrial` INTEGER NOT NULL, `activeConnection` INTEGER NOT NULL, `createdAt` TEXT, `maxConnection` INTEGER NOT NULL)");
        // rating5based is INTEGER here but REAL in movieinfo. The map in g() mirrors this.
        db.p("CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` INTEGER, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `isFavorites` TEXT, `categorySeries` TEXT, `default_category_index` INTEGER NOT NULL)");
        db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id of 42 with INSERT OR REPLACE keeps a single row. The hash must stay identical
        // to the first string passed after this callback, so change both together.
        db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b299ed61d5382737643633185d5aac7')");
      }

      @Override
      public void b(final n1.b_2 db) {
        // IF EXISTS lets the drops run even when only some of the tables exist.
        db.p("DROP TABLE IF EXISTS `movieinfo`");
        db.p("DROP TABLE IF EXISTS `category`");
        db.p("DROP TABLE IF EXISTS `livetvchannels`");
        db.p("DROP TABLE IF EXISTS `userinfo`");
        db.p("DROP TABLE IF EXISTS `series`");
        final List<? extends p_2.b_2> _callbacks = Database_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Entries are only checked for null here. A null entry throws, and nothing else is
            // called.
            Objects.requireNonNull(Database_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void c(final n1.b_2 db) {
        // A null list means no callbacks. Each entry gets the same handle, in list order.
        final List<? extends p_2.b_2> _callbacks = Database_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Database_Impl.this.f.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final n1.b_2 db) {
        // The handle is stored before l(db) and the callbacks run.
        Database_Impl.this.a = db;
        Database_Impl.this.l(db);
        final List<? extends p_2.b_2> _callbacks = Database_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Database_Impl.this.f.get(_i).b(db);
          }
        }
      }

      @Override
      public void e(final n1.b_2 db) {
      }

      @Override
      public void f(final n1.b_2 db) {
        l1.c_2.a(db);
      }

      // Tables are checked in the order movieinfo, category, livetvchannels, userinfo, series. The
      // first mismatch returns at once, so only one bad table is reported per run.
      @Override
      public q.b_2 g(
          final n1.b_2 db) {
        // The initial capacity equals the column count. With 16 entries this passes the 12-entry
        // threshold of a 16-slot map and resizes once. The 11- and 19-column maps round up to 16
        // and 32 slots and do not resize.
        final HashMap<String, l1.d_2.a_2> _columnsMovieinfo = new HashMap<String, l1.d_2.a_2>(16);
        // Matching the CREATE statement, the third argument is true exactly for NOT NULL columns,
        // and the fourth is 1 only for the primary key.
        _columnsMovieinfo.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMovieinfo.put("num", new l1.d_2.a_2("num", "INTEGER", false, 0, null, 1));
        _columnsMovieinfo.put("name", new l1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("streamType", new l1.d_2.a_2("streamType", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("streamId", new l1.d_2.a_2("streamId", "INTEGER", false, 0, null, 1));
        _columnsMovieinfo.put("streamIcon", new l1.d_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("rating", new l1.d_2.a_2("rating", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("rating5based", new l1.d_2.a_2("rating5based", "REAL", false, 0, null, 1));
        _columnsMovieinfo.put("added", new l1.d_2.a_2("added", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("categoryId", new l1.d_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("containerExtension", new l1.d_2.a_2("containerExtension", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("customSid", new l1.d_2.a_2("customSid", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("directSource", new l1.d_2.a_2("directSource", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("categoryMovie", new l1.d_2.a_2("categoryMovie", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("isFavorites", new l1.d_2.a_2("isFavorites", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("default_category_index", new l1.d_2.a_2("default_category_index", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the table declares no foreign keys or indices. An index
        // added to the CREATE statement must also be added here.
        final HashSet<l1.d_2.b_2> _foreignKeysMovieinfo = new HashSet<l1.d_2.b_2>(0);
        final HashSet<l1.d_2.d_3> _indicesMovieinfo = new HashSet<l1.d_2.d_3>(0);
        final l1.d_2 _infoMovieinfo = new l1.d_2("movieinfo", _columnsMovieinfo, _foreignKeysMovieinfo, _indicesMovieinfo);
        final l1.d_2 _existingMovieinfo = l1.d_2.a(db, "movieinfo");
        if (!_infoMovieinfo.equals(_existingMovieinfo)) {
          // The message names the model class and shows both the expected and the found layout.
          return new q.b_2(false, "movieinfo(com.cyravio.xstreamplayer.modelclasses.Movies).\n"
                  + " Expected:\n" + _infoMovieinfo + "\n"
                  + " Found:\n" + _existingMovieinfo);
        }
        final HashMap<String, l1.d_2.a_2> _columnsCategory = new HashMap<String, l1.d_2.a_2>(4);
        _columnsCategory.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("categoryId", new l1.d_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsCategory.put("categoryName", new l1.d_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsCategory.put("parentId", new l1.d_2.a_2("parentId", "TEXT", false, 0, null, 1));
        final HashSet<l1.d_2.b_2> _foreignKeysCategory = new HashSet<l1.d_2.b_2>(0);
        final HashSet<l1.d_2.d_3> _indicesCategory = new HashSet<l1.d_2.d_3>(0);
        final l1.d_2 _infoCategory = new l1.d_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final l1.d_2 _existingCategory = l1.d_2.a(db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new q.b_2(false, "category(com.cyravio.xstreamplayer.modelclasses.MovieCategory).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, l1.d_2.a_2> _columnsLivetvchannels = new HashMap<String, l1.d_2.a_2>(16);
        _columnsLivetvchannels.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLivetvchannels.put("categoryChannel", new l1.d_2.a_2("categoryChannel", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("num", new l1.d_2.a_2("num", "INTEGER", false, 0, null, 1));
        _columnsLivetvchannels.put("name", new l1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("streamType", new l1.d_2.a_2("streamType", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("streamId", new l1.d_2.a_2("streamId", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("streamIcon", new l1.d_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("epgChannelId", new l1.d_2.a_2("epgChannelId", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("added", new l1.d_2.a_2("added", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("categoryId", new l1.d_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("customSid", new l1.d_2.a_2("customSid", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("tvArchive", new l1.d_2.a_2("tvArchive", "INTEGER", false, 0, null, 1));
        _columnsLivetvchannels.put("directSource", new l1.d_2.a_2("directSource", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("tvArchiveDuration", new l1.d_2.a_2("tvArchiveDuration", "INTEGER", false, 0, null, 1));
        _columnsLivetvchannels.put("isFavorites", new l1.d_2.a_2("isFavorites", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("default_category_index", new l1.d_2.a_2("default_category_index", "INTEGER", true, 0, null, 1));
        final HashSet<l1.d_2.b_2> _foreignKeysLivetvchannels = new HashSet<l1.d_2.b_2>(0);
        final HashSet<l1.d_2.d_3> _indicesLivetvchannels = new HashSet<l1.d_2.d_3>(0);
        final l1.d_2 _infoLivetvchannels = new l1.d_2("livetvchannels", _columnsLivetvchannels, _foreignKeysLivetvchannels, _indicesLivetvchannels);
        final l1.d_2 _existingLivetvchannels = l1.d_2.a(db, "livetvchannels");
        if (!_infoLivetvchannels.equals(_existingLivetvchannels)) {
          return new q.b_2(false, "livetvchannels(com.cyravio.xstreamplayer.modelclasses.LiveTvChannels).\n"
                  + " Expected:\n" + _infoLivetvchannels + "\n"
                  + " Found:\n" + _existingLivetvchannels);
        }
        final HashMap<String, l1.d_2.a_2> _columnsUserinfo = new HashMap<String, l1.d_2.a_2>(11);
        _columnsUserinfo.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserinfo.put("username", new l1.d_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("password", new l1.d_2.a_2("password", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("playlist", new l1.d_2.a_2("playlist", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("url", new l1.d_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("status", new l1.d_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("exp_date", new l1.d_2.a_2("exp_date", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("isTrial", new l1.d_2.a_2("isTrial", "INTEGER", true, 0, null, 1));
        _columnsUserinfo.put("activeConnection", new l1.d_2.a_2("activeConnection", "INTEGER", true, 0, null, 1));
        _columnsUserinfo.put("createdAt", new l1.d_2.a_2("createdAt", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("maxConnection", new l1.d_2.a_2("maxConnection", "INTEGER", true, 0, null, 1));
        final HashSet<l1.d_2.b_2> _foreignKeysUserinfo = new HashSet<l1.d_2.b_2>(0);
        final HashSet<l1.d_2.d_3> _indicesUserinfo = new HashSet<l1.d_2.d_3>(0);
        final l1.d_2 _infoUserinfo = new l1.d_2("userinfo", _columnsUserinfo, _foreignKeysUserinfo, _indicesUserinfo);
        final l1.d_2 _existingUserinfo = l1.d_2.a(db, "userinfo");
        if (!_infoUserinfo.equals(_existingUserinfo)) {
          return new q.b_2(false, "userinfo(com.cyravio.xstreamplayer.modelclasses.UserInfo).\n"
                  + " Expected:\n" + _infoUserinfo + "\n"
                  + " Found:\n" + _existingUserinfo);
        }
        final HashMap<String, l1.d_2.a_2> _columnsSeries = new HashMap<String, l1.d_2.a_2>(19);
        _columnsSeries.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSeries.put("num", new l1.d_2.a_2("num", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("name", new l1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsSeries.put("seriesId", new l1.d_2.a_2("seriesId", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("cover", new l1.d_2.a_2("cover", "TEXT", false, 0, null, 1));
        _columnsSeries.put("plot", new l1.d_2.a_2("plot", "TEXT", false, 0, null, 1));
        _columnsSeries.put("cast", new l1.d_2.a_2("cast", "TEXT", false, 0, null, 1));
        _columnsSeries.put("director", new l1.d_2.a_2("director", "TEXT", false, 0, null, 1));
        _columnsSeries.put("genre", new l1.d_2.a_2("genre", "TEXT", false, 0, null, 1));
        _columnsSeries.put("releaseDate", new l1.d_2.a_2("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeries.put("lastModified", new l1.d_2.a_2("lastModified", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating", new l1.d_2.a_2("rating", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating5based", new l1.d_2.a_2("rating5based", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("youtubeTrailer", new l1.d_2.a_2("youtubeTrailer", "TEXT", false, 0, null, 1));
        _columnsSeries.put("episodeRunTime", new l1.d_2.a_2("episodeRunTime", "TEXT", false, 0, null, 1));
        _columnsSeries.put("categoryId", new l1.d_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsSeries.put("isFavorites", new l1.d_2.a_2("isFavorites", "TEXT", false, 0, null, 1));
        _columnsSeries.put("categorySeries", new l1.d_2.a_2("categorySeries", "TEXT", false, 0, null, 1));
        _columnsSeries.put("default_category_index", new l1.d_2.a_2("default_category_index", "INTEGER", true, 0, null, 1));
        final HashSet<l1.d_2.b_2> _foreignKeysSeries = new HashSet<l1.d_2.b_2>(0);
        final HashSet<l1.d_2.d_3> _indicesSeries = new HashSet<l1.d_2.d_3>(0);
        final l1.d_2 _infoSeries = new l1.d_2("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final l1.d_2 _existingSeries = l1.d_2.a(db, "series");
        if (!_infoSeries.equals(_existingSeries)) {
          return new q.b_2(false, "series(com.cyravio.xstreamplayer.modelclasses.Series).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        // Reached only when all five tables match.
        return new q.b_2(true, null);
      }
    }, "6b299ed61d5382737643633185d5aac7", "01d0d16f2f42716701fd62ff265934cb");
    // The context is checked before the helper configuration is built, so a null context fails
    // here with IllegalArgumentException.
    final Context _context = config.b;
    final String _name = config.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n1.c_2.b_2 _sqliteConfig = new n1.c_2.b_2(_context, _name, _openCallback, false);
    return config.a.a(_sqliteConfig);
  }

  @Override
  public i_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same five tables as the schema above. A new table has to be added here as well.
    return new i_2(this, _shadowTablesMap, _viewTables, "movieinfo","category","livetvchannels","userinfo","series");
  }

  // Empties all five tables but keeps their schema.
  @Override
  public void c() {
    super.a();
    final n1.b_2 _db = c.f0();
    try {
      super.a();
      super.j();
      // Deletes run in the same order as the tables are created. Nothing here depends on that
      // order, since there are no foreign keys.
      _db.p("DELETE FROM `movieinfo`");
      _db.p("DELETE FROM `category`");
      _db.p("DELETE FROM `livetvchannels`");
      _db.p("DELETE FROM `userinfo`");
      _db.p("DELETE FROM `series`");
      super.o();
    } finally {
      super.k();
      // Forces a full WAL checkpoint. Only its side effect matters, so the result is closed at
      // once.
      _db.h0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when _db.H() is false.
      if (!_db.H()) {
        _db.p("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // StreamDao takes no type converters.
    _typeConvertersMap.put(StreamDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends k1.a_2>> g() {
    // There are no auto-migration specs, and f returns an empty migration list.
    final HashSet<Class<? extends k1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends k1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<k1.b_2> f(
      final Map<Class<? extends k1.a_2>, k1.a_2> autoMigrationSpecs) {
    return Arrays.asList(new k1.b_2[0]);
  }

  @Override
  public StreamDao getDao() {
    // Fast path with no lock once the DAO exists.
    if (_streamDao != null) {
      return _streamDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two racing threads do not each create a DAO.
        if(_streamDao == null) {
          _streamDao = new StreamDaoImpl(this);
        }
        return _streamDao;
      }
    }
  }
}
