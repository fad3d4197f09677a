/*
 * Concrete Room database for Database. It supplies the open helper that creates, drops and checks
 * five tables, movieinfo, category, livetvchannels, userinfo and series, plus an invalidation
 * tracker over those tables, a clearAllTables that empties them, and a lazily built StreamDaoImpl.
 * Room calls createOpenHelper when the database is built. The helper then calls createAllTables
 * and onCreate for a new file, dropAllTables on a destructive migration, and onValidateSchema and
 * onOpen when the file is opened. The same five table names appear in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, and these lists
 * have to agree.
 */
package com.cyravio.xstreamplayer.db;

import android.content.Context;

import data.StreamDao;
import data.StreamDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // volatile so that a StreamDaoImpl written inside the synchronized block in getDao is seen fully
  // built by threads reading it on the unlocked fast path.
  private volatile StreamDao _streamDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 27 is the schema version. When the version stored in the file differs and no migration
    // applies, the destructive fallback set in Database makes Room call dropAllTables and then
    // createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(27) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps a repeat run from failing on a table already present.
        // default_category_index is NOT NULL with no default, so every insert must supply it.
        // Column names, types and nullability here must match the TableInfo built for movieinfo in
        // onValidateSchema, or opening the file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movieinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` REAL, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `categoryMovie` TEXT, `isFavorites` TEXT, `default_category_index` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` TEXT)");
        // streamId is TEXT in this table but INTEGER in movieinfo. The expected column at the
        // matching onValidateSchema entry uses TEXT as well, so the two places stay consistent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `livetvchannels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryChannel` TEXT, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` TEXT, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `isFavorites` TEXT, `default_category_index` INTEGER NOT NULL)");
        // isTrial, activeConnection and maxConnection are NOT NULL with no default, so every
        // insert must give them a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `password` TEXT, `playlist` TEXT, `url` TEXT, `status` TEXT, `exp_date` TEXT, `isTrial` INTEGER NOT NULL, `activeConnection` INTEGER NOT NULL, `createdAt` TEXT, `maxConnection` INTEGER NOT NULL)");
        // rating5based is INTEGER here, while the movieinfo column of the same name is REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` INTEGER, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `isFavorites` TEXT, `categorySeries` TEXT, `default_category_index` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table stores the identity string. On later opens, RoomOpenHelper
        // reads this row and compares it with the strings passed to its constructor below, so the
        // literal here must equal the first of those.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b299ed61d5382737643633185d5aac7')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `movieinfo`");
        db.execSQL("DROP TABLE IF EXISTS `category`");
        db.execSQL("DROP TABLE IF EXISTS `livetvchannels`");
        db.execSQL("DROP TABLE IF EXISTS `userinfo`");
        db.execSQL("DROP TABLE IF EXISTS `series`");
        // The tables are dropped before the callbacks run. Database registers only openCallback,
        // which overrides onCreate alone, so the default onDestructiveMigration is what runs.
        final List<? extends RoomDatabase.Callback> _callbacks = Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs once, when the file is first created. This is how Database.openCallback.onCreate
        // gets called and starts its DatabaseWarmupTask.
        final List<? extends RoomDatabase.Callback> _callbacks = Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker is initialised before the callbacks run,
        // so an onOpen callback can already query through this database.
        Database_Impl.this.mDatabase = db;
        Database_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration runs. None of the five tables here
        // is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the five tables in order. For each table it builds the expected TableInfo, reads
      // the real one from the file with TableInfo.read and compares the two. The first mismatch
      // returns a failed result whose text holds both descriptions, and RoomOpenHelper then
      // refuses to open the database by throwing an IllegalStateException.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // The initial map capacity equals the column count: 16 here, 4 for category, 16 for
        // livetvchannels, 11 for userinfo and 19 for series.
        final HashMap<String, TableInfo.Column> _columnsMovieinfo = new HashMap<String, TableInfo.Column>(16);
        // TableInfo.Column takes the name, the SQL type, whether it is NOT NULL, its position in
        // the primary key (0 means not part of the key) and a default value, here null.
        _columnsMovieinfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMovieinfo.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
        _columnsMovieinfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, 1));
        _columnsMovieinfo.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0, null, 1));
        _columnsMovieinfo.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("categoryMovie", new TableInfo.Column("categoryMovie", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("isFavorites", new TableInfo.Column("isFavorites", "TEXT", false, 0, null, 1));
        _columnsMovieinfo.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
        // Empty sets, because createAllTables declares no foreign keys or indices for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovieinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovieinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovieinfo = new TableInfo("movieinfo", _columnsMovieinfo, _foreignKeysMovieinfo, _indicesMovieinfo);
        final TableInfo _existingMovieinfo = TableInfo.read(db, "movieinfo");
        if (!_infoMovieinfo.equals(_existingMovieinfo)) {
          // The message names the entity class mapped to the table (Movies), which tells a
          // maintainer which model class to compare with the SQL.
          return new RoomOpenHelper.ValidationResult(false, "movieinfo(com.cyravio.xstreamplayer.modelclasses.Movies).\n"
                  + " Expected:\n" + _infoMovieinfo + "\n"
                  + " Found:\n" + _existingMovieinfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsCategory.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.cyravio.xstreamplayer.modelclasses.MovieCategory).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsLivetvchannels = new HashMap<String, TableInfo.Column>(16);
        _columnsLivetvchannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLivetvchannels.put("categoryChannel", new TableInfo.Column("categoryChannel", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
        _columnsLivetvchannels.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        // Expected as TEXT, matching the CREATE statement for livetvchannels and not the INTEGER
        // streamId of movieinfo.
        _columnsLivetvchannels.put("streamId", new TableInfo.Column("streamId", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", false, 0, null, 1));
        _columnsLivetvchannels.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", false, 0, null, 1));
        _columnsLivetvchannels.put("isFavorites", new TableInfo.Column("isFavorites", "TEXT", false, 0, null, 1));
        _columnsLivetvchannels.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLivetvchannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLivetvchannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLivetvchannels = new TableInfo("livetvchannels", _columnsLivetvchannels, _foreignKeysLivetvchannels, _indicesLivetvchannels);
        final TableInfo _existingLivetvchannels = TableInfo.read(db, "livetvchannels");
        if (!_infoLivetvchannels.equals(_existingLivetvchannels)) {
          return new RoomOpenHelper.ValidationResult(false, "livetvchannels(com.cyravio.xstreamplayer.modelclasses.LiveTvChannels).\n"
                  + " Expected:\n" + _infoLivetvchannels + "\n"
                  + " Found:\n" + _existingLivetvchannels);
        }
        final HashMap<String, TableInfo.Column> _columnsUserinfo = new HashMap<String, TableInfo.Column>(11);
        _columnsUserinfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserinfo.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("playlist", new TableInfo.Column("playlist", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("exp_date", new TableInfo.Column("exp_date", "TEXT", false, 0, null, 1));
        // The three userinfo columns marked NOT NULL in createAllTables are the only ones with
        // notNull set to true, apart from id.
        _columnsUserinfo.put("isTrial", new TableInfo.Column("isTrial", "INTEGER", true, 0, null, 1));
        _columnsUserinfo.put("activeConnection", new TableInfo.Column("activeConnection", "INTEGER", true, 0, null, 1));
        _columnsUserinfo.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsUserinfo.put("maxConnection", new TableInfo.Column("maxConnection", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserinfo = new TableInfo("userinfo", _columnsUserinfo, _foreignKeysUserinfo, _indicesUserinfo);
        final TableInfo _existingUserinfo = TableInfo.read(db, "userinfo");
        if (!_infoUserinfo.equals(_existingUserinfo)) {
          return new RoomOpenHelper.ValidationResult(false, "userinfo(com.cyravio.xstreamplayer.modelclasses.UserInfo).\n"
                  + " Expected:\n" + _infoUserinfo + "\n"
                  + " Found:\n" + _existingUserinfo);
        }
        final HashMap<String, TableInfo.Column> _columnsSeries = new HashMap<String, TableInfo.Column>(19);
        _columnsSeries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSeries.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSeries.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsSeries.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
        _columnsSeries.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        _columnsSeries.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
        _columnsSeries.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsSeries.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeries.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating5based", new TableInfo.Column("rating5based", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0, null, 1));
        _columnsSeries.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "TEXT", false, 0, null, 1));
        _columnsSeries.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsSeries.put("isFavorites", new TableInfo.Column("isFavorites", "TEXT", false, 0, null, 1));
        _columnsSeries.put("categorySeries", new TableInfo.Column("categorySeries", "TEXT", false, 0, null, 1));
        _columnsSeries.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableInfo _existingSeries = TableInfo.read(db, "series");
        if (!_infoSeries.equals(_existingSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "series(com.cyravio.xstreamplayer.modelclasses.Series).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        // Reached only when all five tables match column for column.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b299ed61d5382737643633185d5aac7", "01d0d16f2f42716701fd62ff265934cb");
    final Context _context = config.context;
    final String _name = config.name;
    // Fails before the factory is reached, because the SQLite configuration builder below needs a
    // context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The file name is config.name, which Database passes as category_database. The RoomOpenHelper
    // becomes the callback that SQLite uses on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The tracker
    // watches exactly the five named tables, so writes to any other table would not notify
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "movieinfo","category","livetvchannels","userinfo","series");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when this is called on the main thread, unless main-thread
    // queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.assertNotMainThread();
      super.beginTransaction();
      // The five deletes share one transaction, so either all tables are emptied or, if a
      // statement throws, endTransaction rolls all of them back. DELETE does not reset the
      // AUTOINCREMENT counters: if movieinfo last used id 120, the next inserted row gets 121.
      _db.execSQL("DELETE FROM `movieinfo`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `livetvchannels`");
      _db.execSQL("DELETE FROM `userinfo`");
      _db.execSQL("DELETE FROM `series`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the deletes succeeded. A full checkpoint moves the write-ahead log
      // back into the main file before the space is reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when _db.inTransaction() is false.
      if (!_db.inTransaction()) {
        // SQLite rejects VACUUM inside a transaction. If the caller had opened an outer
        // transaction, endTransaction above does not close it, so the check skips VACUUM instead
        // of letting it fail.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // StreamDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(StreamDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and, in getAutoMigrations, no auto-migrations. A schema version
    // change therefore falls back to the destructive recreate set in Database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public StreamDao getDao() {
    // Double-checked locking: the unlocked read serves every call after the first. The check
    // inside synchronized ensures that two threads racing on the first call share one
    // StreamDaoImpl.
    if (_streamDao != null) {
      return _streamDao;
    } else {
      synchronized(this) {
        if(_streamDao == null) {
          _streamDao = new StreamDaoImpl(this);
        }
        return _streamDao;
      }
    }
  }
}
