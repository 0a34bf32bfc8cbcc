/*
 * Names the columns of the data table and turns cursor rows into Data objects, either from the
 * first row or from a chosen position; Data.fromCursor delegates to both overloads.
 */
package com.syvaro.image.Database;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.syvaro.image.Models.Data;

/**
 *  The table "data" which holds the main information (title), from the data(parts)
 */
public class DataDB {
    //names of columns
    public static final String KEY_ROWID = BaseColumns._ID;
    public static final String KEY_TITLE = "title";
    public static final String KEY_CATEGORYID = "categoryid";

    //name of table in sqlite database
    public static final String DATABASE_TABLE = "data";
    public static final String DATABASE_NAME = "APP_DB";

    /**
     * Moves the cursor to its first row before reading, so any earlier position is dropped and the
     * cursor is left on row 0.
     */
    public static Data fromCursor(Cursor c){
        c.moveToFirst();
        long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
        long CategoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));
        String Title = c.getString(c.getColumnIndex(KEY_TITLE));
        return new Data(ID, CategoryID, Title);
    }

    /**
     * Reads the row at the given zero-based position, e.g. position 2 gives the third row, and
     * leaves the cursor there.
     */
    public static Data fromCursor(Cursor c, int position){
        c.moveToPosition(position);
        long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
        long CategoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));
        String Title = c.getString(c.getColumnIndex(KEY_TITLE));
        return new Data(ID, CategoryID, Title);
    }
}
