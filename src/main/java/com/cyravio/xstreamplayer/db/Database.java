/*
 * Room database kept as one process-wide instance. getInstance builds it lazily against the
 * application context under the name category_database, recreates the tables when no migration
 * path exists, and registers openCallback. On first creation of the file, openCallback starts a
 * DatabaseWarmupTask that touches the DAO. Data access goes through getDao or its alias moviesDao.
 */
package com.cyravio.xstreamplayer.db;

import android.content.Context;
import android.os.AsyncTask;

import data.StreamDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Database extends RoomDatabase {


    public abstract StreamDao getDao();

    public StreamDao moviesDao() {
        return getDao();
    }

    public static Database instance;

    public static RoomDatabase.Callback openCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // This callback will be triggered when the database is first created
            new DatabaseWarmupTask(instance).execute();
        }

    };
    /**
     * synchronized so that two threads calling this for the first time cannot build two databases.
     * The application context is used so the shared instance does not hold on to the calling
     * activity.
     */
    public static synchronized Database getInstance(Context context) {

        if (instance == null) {
            RoomDatabase.Builder<Database> builder = Room.databaseBuilder(context.getApplicationContext(), Database.class, "category_database");
            // When the stored schema version differs and no Migration is registered, Room drops
            // and recreates every table, so all stored rows are lost.
            builder.fallbackToDestructiveMigration();
            // Register the open callback on the builder
            builder.addCallback(openCallback);

            instance = builder.build();
        }
        return instance;
    }


    public static class DatabaseWarmupTask extends AsyncTask<Void, Void, Void> {

        /**
         * The DAO is fetched in the constructor, that is, on the thread that creates the task, and
         * doInBackground returns null.
         */
        public DatabaseWarmupTask(Database db) {
            // Access the DAO to prime the database connection
            db.getDao();
        }

        @Override
        public Void doInBackground(Void... voids) {

            return null;
        }

    }


}
