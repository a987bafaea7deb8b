/*
 * Defines the schema for "database.db" through SQLiteOpenHelper, which calls onCreate on the first
 * open and onUpgrade when the stored version is lower than 10. The users table is keyed by an id
 * the caller supplies, while records and stats have autoincrement ids.
 */
package com.ralvivan.minesweeper3dbase.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    protected DatabaseHelper(Context context) {
        // Raising this version number makes onUpgrade run on existing installs; the null factory
        // keeps the default cursor type.
        super(context, "database.db", null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // users._id has no autoincrement, so insertUser must supply the id; user_token is the only
        // nullable column in the three tables.
        database.execSQL("CREATE TABLE users (_id integer primary key, user_login text not null, user_country text not null, user_token text)");
        database.execSQL("CREATE TABLE records (_id integer primary key autoincrement, user_id integer not null, level_id integer not null, "
                + "record_value integer not null, record_upload text not null, record_status integer not null)");
        // saveStats writes the user id into _id, so each user has at most one stats row.
        database.execSQL("CREATE TABLE stats (_id integer primary key autoincrement, " +
                "stats_user_rank text not null, stats_record_id integer not null, stats_winner_score integer not null, stats_winner_id integer not null, " +
                "stats_winner_login text not null, stats_winner_country integer not null)");
    }

    /**
     * An upgrade from any older version drops and recreates all three tables with the same
     * definitions as onCreate, so every stored user, record and stat is lost. The SQL here and in
     * onCreate must be changed together.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS users");
        db.execSQL("CREATE TABLE users (_id integer primary key, user_login text not null, user_country text not null, user_token text)");
        db.execSQL("DROP TABLE IF EXISTS records");
        db.execSQL("CREATE TABLE records (_id integer primary key autoincrement, user_id integer not null, level_id integer not null, "
                + "record_value integer not null, record_upload text not null, record_status integer not null)");
        db.execSQL("DROP TABLE IF EXISTS stats");
        db.execSQL("CREATE TABLE stats (_id integer primary key autoincrement, " +
                "stats_user_rank text not null, stats_record_id integer not null, stats_winner_score integer not null, stats_winner_id integer not null, " +
                "stats_winner_login text not null, stats_winner_country integer not null)");
    }

}
