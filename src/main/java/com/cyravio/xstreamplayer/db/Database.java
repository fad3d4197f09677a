package com.cyravio.xstreamplayer.db;

import android.content.Context;
import android.os.AsyncTask;

import data.StreamDao;

import j1.o;
import j1.p_2;

import java.util.ArrayList;

/**
 * Process-wide singleton backed by the file "category_database".
 */
public abstract class Database extends p_2 {


    public abstract StreamDao getDao();

    public static Database instance;

    public static p_2.b_2 openCallback = new p_2.b_2() {
        @Override
        public void a(n1.b_2 db) {
            // This callback will be triggered when the database is first created
            new DatabaseWarmupTask(instance).execute();
        }

    };
    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized Database getInstance(Context context) {

        if (instance == null) {
            // The application context is used so the singleton never holds on to an activity.
            p_2.a_2 builder = o.a(context.getApplicationContext(), Database.class, "category_database");
            builder.i = false;
            builder.j = true;
            p_2.b_2 callback = openCallback;
            // Register the open callback on the builder
            if (builder.d == null) {
                builder.d = new ArrayList<>();
            }
            builder.d.add(callback);

            instance = (Database) builder.b();
        }
        return instance;
    }


    /**
     * The DAO lookup runs in the constructor on the caller's thread. doInBackground does nothing.
     */
    public static class DatabaseWarmupTask extends AsyncTask<Void, Void, Void> {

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
