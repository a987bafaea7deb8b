/*
 * Public static entry point over DatabaseAdapter. Each method first calls ensureOpen to open the
 * shared handle and then delegates to the matching adapter method. When opening fails, a method
 * returns a fallback instead: -1 for ids and counts, null for cursors, "" for the rank, or
 * nothing. assignRecordUser combines queries: records kept under user 0 get a new token for each
 * level and are then handed to the real user.
 */
package com.ralvivan.minesweeper3dbase.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

public class DatabaseService extends DatabaseAdapter {

    public static void saveDownloadedRecord(Context parent, int userID, int levelID, int recordValue) {
        if (!ensureOpen(parent)) {
            return;
        }

        DatabaseAdapter.updateDownloadedRecord(userID, levelID, recordValue);
    }

    public static long recordStats(Context parent, long userID, String sRank, String sRecordID, long lWinnerPoints, long lWinnerID, String sWinnerName, long lWinnerCountry, boolean bTutorial) {
        if (!ensureOpen(parent))
            return -1;

        return DatabaseAdapter.saveStats(parent, userID, sRank, sRecordID, lWinnerPoints, lWinnerID, sWinnerName, lWinnerCountry, bTutorial);
    }

    /**
     * -1 means either that the database could not be opened or that the insert failed.
     */
    public static long addUser(Context context, String userID, String userLogin, String userCountry, String sToken) {
        if (!ensureOpen(context)) {
            return -1;
        }
        return insertUser(context, userID, userLogin, userCountry, sToken);
    }

    /**
     * Besides changing the user, this empties the records and stats tables.
     */
    public static void editUser(Context context, int oldUserID, int newUserID, String userLogin, String userCountry, String sToken) {
        if (!ensureOpen(context)) {
            return;
        }
        updateUser(context, oldUserID, newUserID, userLogin, userCountry, sToken);
    }

    public static void saveRecordWithToken(Context context, int userId, int levelID, int recordValue) {
        if (!ensureOpen(context)) {
            return;
        }
        // Hash of the record data, stored as the upload verification token
        final String verificationStr = userId + "" + levelID + recordValue + "1" + "token" + "TOKEN_SALT_PLACEHOLDER";
        // The numbers are joined with no separator: userId 7, level 3 and value 120 start the
        // input as "73120", followed by "1" and "token".
        final String sToken = android.deviceid.DeviceId.hash(verificationStr);
        // Saved with status 0, so the row waits in listRecords until setRecordStatus changes its
        // status.
        updateRecord(userId, levelID, recordValue, sToken);
    }

    public static void setRecordStatus(Context context, long recordID, long key) {
        if (!ensureOpen(context)) {
            return;
        }

        DatabaseAdapter.updateRecordStatus(context, recordID, key);
    }

    /**
     * userID must parse as an int, or Integer.parseInt throws NumberFormatException inside the
     * loop.
     */
    public static void assignRecordUser(Context context, String userID) {
        if (!ensureOpen(context)) {
            return;
        }
        // Records won before the player existed carry a token made for user 0: make it again for
        // the new user, or the server refuses the upload.
        Cursor cursor = database.rawQuery("SELECT level_id, record_value FROM records WHERE user_id = 0", null);
        // Each pass goes through updateRecord, which also sets user_id on every row of that level,
        // so the final UPDATE only catches rows that the loop left at user 0.
        while (cursor.moveToNext())
            saveRecordWithToken(context, Integer.parseInt(userID), cursor.getInt(0), cursor.getInt(1));
        cursor.close();
        // This must run after the loop, because the SELECT finds rows only while they still carry
        // user 0.
        updateRecordUser(context, userID);
    }

    /**
     * -1 stands both for a database that could not be opened and for a level with no record.
     */
    public static int bestRecord(Context context, int levelID) {
        if (!ensureOpen(context)) {
            return -1;
        }
        return getBestRecord(context, levelID);
    }

    /**
     * Returns null when the database can't be opened; otherwise the caller owns and closes the
     * cursor.
     */
    public static Cursor listUsers(Context context) {
        if (!ensureOpen(context)) {
            return null;
        }
        return queryUsers(context);
    }

    public static Cursor listRecords(Context context) {
        if (!ensureOpen(context)) {
            return null;
        }
        return queryRecords(context);
    }

    /**
     * Returns "" when the database can't be opened, but null when it is open and the user has no
     * stats row.
     */
    public static String userRank(Context context, int userID) {
        if (!ensureOpen(context)) {
            return "";
        }
        return DatabaseAdapter.getUserRank(context, userID);
    }

    public static void setUserCountry(Context context, int userID, String country) {
        if (!ensureOpen(context)) {
            return;
        }
        updateUserCountry(context, userID, country);
    }

    public static void setUserToken(Context context, int userID, String token) {
        if (!ensureOpen(context)) {
            return;
        }
        updateUserToken(context, userID, token);
    }

    // Opens the database if needed; gives up after three failed attempts in total
    private static boolean ensureOpen(Context context) {
        // Reopens whenever there is no handle or the handle was closed, and each reopen replaces
        // m_helper with a new helper.
        if (DatabaseAdapter.database == null || !DatabaseAdapter.database.isOpen()) {
            DatabaseAdapter.m_helper = new DatabaseHelperImpl(context);
            // m_openAttempts is not reset after a success, so failures from earlier calls still
            // count; once the count reaches 3, this loop is skipped and the method returns false
            // at once.
            while (DatabaseAdapter.m_openAttempts < 3) {

                try {
                    // The first call to getWritableDatabase runs onCreate or onUpgrade; any
                    // exception from it counts as one failed attempt.
                    DatabaseAdapter.database = DatabaseAdapter.m_helper.getWritableDatabase();
                } catch (SQLiteException ex) {
                    DatabaseAdapter.database = null;
                } catch (Exception e) {
                    DatabaseAdapter.database = null;
                }

                if (DatabaseAdapter.database == null) {
                    DatabaseAdapter.m_openAttempts++;
                    continue;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public static void setUserLogin(Context context, int userID, String name) {
        if (!ensureOpen(context)) {
            return;
        }
        updateUserLogin(context, userID, name);
    }
}
