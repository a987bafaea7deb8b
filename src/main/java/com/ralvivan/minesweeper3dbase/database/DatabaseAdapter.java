/*
 * Static SQLite access layer over three tables: users, records and stats. Each method works on the
 * shared static database handle, which DatabaseService opens before it calls in; nothing here
 * opens it, so every method needs the handle to be set first. Record rows carry an upload token
 * and a status: status 0 marks local rows that queryRecords lists, and status 1 marks rows taken
 * from the server. Methods that return a Cursor leave closing it to the caller, while the others
 * close their own cursors.
 */
package com.ralvivan.minesweeper3dbase.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.ralvivan.minesweeper3dbase.common.AppLog;

public class DatabaseAdapter {

    /**
     * Shared with DatabaseService: it builds the helper, stores the opened handle in database and
     * counts failed opens in m_openAttempts, while the methods here read database without checking
     * it.
     */
    protected static DatabaseHelper m_helper = null;
    protected static SQLiteDatabase database = null;
    protected static int m_openAttempts = 0;

    /**
     * Writes one stats row keyed by the user id. If getUserRank finds a row, that row is updated
     * and the count of changed rows is returned; otherwise a new row is inserted and its row id is
     * returned, or -1 if the insert fails.
     */
    protected static long saveStats(Context parent, long userID, String sRank, String sRecordID,
                                    long lWinnerPoints, long lWinnerID, String sWinnerName, long lWinnerCountry, boolean bTutorial) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("_id", userID);
        initialValues.put("stats_record_id", sRecordID);
        initialValues.put("stats_winner_score", lWinnerPoints);
        initialValues.put("stats_winner_id", lWinnerID);
        initialValues.put("stats_winner_login", sWinnerName);
        initialValues.put("stats_winner_country", lWinnerCountry);

        // This lookup also picks insert or update below: stats_user_rank is declared not null, so
        // a null result means the user has no stats row yet.
        String userRank = getUserRank(parent, (int) userID);
        // A "-" rank never overwrites a stored rank. With "-" and a stored "12" the row keeps
        // "12"; with "-" and no row or an empty stored rank, "-" is written; any other rank, such
        // as "5", is written as given.
        if (sRank.equals("-")) {

            if (userRank == null || (userRank != null && userRank.equals("")))
                initialValues.put("stats_user_rank", sRank);
            else
                initialValues.put("stats_user_rank", userRank);

        } else
            initialValues.put("stats_user_rank", sRank);

        return userRank != null ? database.update("stats", initialValues, "_id=" + userID, null) : database.insert("stats", null, initialValues);
    }

    /**
     * The id arrives as text and becomes the primary key, so a non-numeric id makes Long.parseLong
     * throw NumberFormatException. The result is the new row id, or -1 when SQLite rejects the
     * row, for example when the id already exists.
     */
    protected static long insertUser(Context context, String userID, String userLogin, String userCountry, String userToken) {
        ContentValues initialValues = new ContentValues();
        long lUserId = Long.parseLong(userID);
        initialValues.put("_id", lUserId);
        initialValues.put("user_login", userLogin);
        initialValues.put("user_country", userCountry);
        initialValues.put("user_token", userToken);

        return database.insert("users", null, initialValues);
    }

    /**
     * Rows with id 0 or below are left out, and the rest are sorted by login; the caller must
     * close the cursor.
     */
    protected static Cursor queryUsers(Context context) {
        return database.query("users", new String[]{"_id", "user_login", "user_country", "user_token"}, "_id > 0", null, null, null, "user_login");
    }

    /**
     * Returns the stored rank text, or null when the user has no stats row; saveStats depends on
     * that null.
     */
    protected static String getUserRank(Context context, int iUserID) {
        String sRank = null;
        Cursor cursor = database.rawQuery("SELECT stats_user_rank FROM stats WHERE _id = ?", new String[]{iUserID + ""});
        if (cursor != null) {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                sRank = cursor.getString(0);
            }
            cursor.close();
        }
        return sRank;
    }

    /**
     * Server records get the token "downloaded" and status 1, which keeps them out of
     * queryRecords.
     */
    protected static void updateDownloadedRecord(int userID, int levelID, int recordValue) {
        updateRecord(userID, levelID, recordValue, "downloaded", 1);
    }

    /**
     * Local records get status 0, so queryRecords lists them until updateRecordStatus sets a
     * different status.
     */
    protected static void updateRecord(int userID, int levelID, int recordValue, String sToken) {
        updateRecord(userID, levelID, recordValue, sToken, 0);
    }

    /**
     * Upsert per level. The query is used only to count rows for the level. If any row exists,
     * every row with that level id has all five columns overwritten, user id included; otherwise
     * one row is inserted. Stored and new values are not compared here.
     */
    private static void updateRecord(int userID, int levelID, int recordValue, String sToken, int iStatus) {
        final String rawQuery = "SELECT record_value FROM records WHERE level_id = ? ORDER BY record_value DESC";
        Cursor cursor = database.rawQuery(rawQuery, new String[]{levelID + ""});

        ContentValues initialValues = new ContentValues();
        initialValues.put("user_id", userID);
        initialValues.put("level_id", levelID);
        initialValues.put("record_value", recordValue);
        initialValues.put("record_upload", sToken);
        initialValues.put("record_status", iStatus);

        if (cursor != null) {
            if (cursor.getCount() != 0) {

                database.update("records", initialValues, "level_id = " + levelID, null);
                AppLog.debug("[DatabaseAdapter]", "updateRecord - update value");
            } else {
                database.insert("records", null, initialValues);
                AppLog.debug("[DatabaseAdapter]", "updateRecord - insert value");
            }
            cursor.close();
        }

    }

    /**
     * Moves the user row to a new id with a new login, country and token, then empties records and
     * stats. Because execSQL throws on the first failure, a failed UPDATE also skips both deletes,
     * and the caught exception leaves the caller without any signal.
     */
    protected static void updateUser(Context context, int oldUserID, int newUserID, String userLogin, String userCountry, String userToken) {
        try {
            database.execSQL("UPDATE users SET _id = " + newUserID + ", user_login = ?, user_country = ?, user_token = ? WHERE _id = " + oldUserID,
                    new Object[]{userLogin, userCountry, userToken});
            database.execSQL("DELETE FROM records");
            database.execSQL("DELETE FROM stats");
        } catch (SQLException ex) {
        }
    }

    protected static void updateUserCountry(Context context, int userID, String userCountry) {
        try {
            database.execSQL("UPDATE users SET user_country = ? WHERE _id = " + userID, new Object[]{userCountry});
        } catch (SQLException ex) {
            AppLog.error("[DatabaseAdapter]", "updateUserCountry - exception / sql");
        }
    }

    /**
     * Any non-zero key takes the record out of the queryRecords list; setting it back to 0 returns
     * the record to that list.
     */
    protected static void updateRecordStatus(Context context, long recordID, long key) {
        try {
            database.execSQL("UPDATE records SET record_status = " + key + " WHERE _id = " + recordID);
        } catch (SQLException ex) {

        }
    }

    /**
     * Gives every record saved under user 0 to the given user; the id is bound as a parameter
     * rather than joined into the SQL.
     */
    protected static void updateRecordUser(Context context, String userID) {
        try {
            database.execSQL("UPDATE records SET user_id = ? WHERE user_id = 0", new Object[]{userID});
        } catch (SQLException ex) {
            AppLog.error("[DatabaseAdapter]", "updateRecordUser - exception / sql");
        }
    }

    /**
     * Takes the first row of a descending sort, so this is the highest value for the level across
     * all users. For example, stored values 80 and 120 give 120; a level with no rows gives -1.
     */
    protected static int getBestRecord(Context context, int levelID) {
        int iBestRecord = -1;
        String rawQuery = "SELECT record_value FROM records WHERE level_id = ? ORDER BY record_value DESC";
        Cursor cursor = database.rawQuery(rawQuery, new String[]{levelID + ""});

        if (cursor != null) {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                iBestRecord = cursor.getInt(0);
            }
            cursor.close();
        }

        return iBestRecord;
    }

    /**
     * Lists only status-0 rows of users with an id above 0, oldest row id first; the caller must
     * close the cursor.
     */
    protected static Cursor queryRecords(Context context) {
        return database.query("records", new String[]{"_id", "user_id", "level_id", "record_value", "record_upload", "record_status"}, "user_id > 0 AND record_status=0", null, null, null, "_id");
    }

    /**
     * A failure is ignored without logging, unlike in updateUserCountry.
     */
    protected static void updateUserToken(Context context, int userID, String token) {
        try {
            database.execSQL("UPDATE users SET user_token = ? WHERE _id = " + userID, new Object[]{token});
        } catch (SQLException ex) {

        }
    }

    /**
     * A failure is ignored without logging, as in updateUserToken.
     */
    protected static void updateUserLogin(Context context, int userID, String name) {
        try {
            database.execSQL("UPDATE users SET user_login = ? WHERE _id = " + userID, new Object[]{name});
        } catch (SQLException ex) {

        }
    }

}
