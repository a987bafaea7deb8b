/*
 * Package-private concrete helper that ensureOpen creates; it adds nothing to DatabaseHelper.
 */
package com.ralvivan.minesweeper3dbase.database;

import android.content.Context;

class DatabaseHelperImpl extends DatabaseHelper {

    DatabaseHelperImpl(Context context) {
        super(context);
    }

}
