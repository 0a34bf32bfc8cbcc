/*
 * Maps the dataparts table, whose rows hold a header, subheader, image file name, content and
 * bookmark flag for one part of a data entry. Both fromCursor variants build a DataPart from one
 * cursor row and read the same columns in the same way. One reads the current row, and the other
 * first moves to a given position.
 */
package com.syvaro.image.Database;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.syvaro.image.Models.DataPart;

/**
 * the table "dataparts" which holds the parts of the data and the content
 */
public class DataPartDB {
    public static final String KEY_ROWID = BaseColumns._ID;
    public static final String DATABASE_TABLE = "dataparts";
    public static final String DATABASE_NAME = "APP_DB"; // name of database
    public static final String KEY_DATAID = "dataid";
    public static final String KEY_HEADER = "header";
    public static final String KEY_SUBHEADER = "subheader";
    public static final String KEY_IMAGEFILE =  "imagefile";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_ISBOOKMARKED = "isbookmarked";

    /**
     * Reads the current row without moving the cursor, so the caller positions it beforehand.
     */
    public static DataPart fromCursor(Cursor c){
        long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
        long DataID = c.getLong(c.getColumnIndex(KEY_DATAID));
        // Each text column is checked with isNull first, so a SQL NULL becomes a Java null, which
        // DataPart.toString then skips.
        String Header= c.isNull(c.getColumnIndex(KEY_HEADER))?null:c.getString(c.getColumnIndex(KEY_HEADER));
        String SubHeader = c.isNull(c.getColumnIndex(KEY_SUBHEADER))?null:c.getString(c.getColumnIndex(KEY_SUBHEADER));
        String Imagefile = c.isNull(c.getColumnIndex(KEY_IMAGEFILE))?null:c.getString(c.getColumnIndex(KEY_IMAGEFILE));
        String Content = c.isNull(c.getColumnIndex(KEY_CONTENT))?null:c.getString(c.getColumnIndex(KEY_CONTENT));
        // Only a stored 1 counts as bookmarked; 0 or any other number, e.g. 2, gives false.
        boolean isBookmarked = c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1;
        return new DataPart(ID, DataID, Header, SubHeader, Imagefile, Content, isBookmarked);
    }

    public static DataPart fromCursor(Cursor c, int position) {
        // Moves to the zero-based position first, then reads exactly the columns the one-argument
        // version reads.
        c.moveToPosition(position);
        long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
        long DataID = c.getLong(c.getColumnIndex(KEY_DATAID));
        String Header = c.isNull(c.getColumnIndex(KEY_HEADER)) ? null : c.getString(c.getColumnIndex(KEY_HEADER));
        String SubHeader = c.isNull(c.getColumnIndex(KEY_SUBHEADER)) ? null : c.getString(c.getColumnIndex(KEY_SUBHEADER));
        String Imagefile = c.isNull(c.getColumnIndex(KEY_IMAGEFILE)) ? null : c.getString(c.getColumnIndex(KEY_IMAGEFILE));
        String Content = c.isNull(c.getColumnIndex(KEY_CONTENT)) ? null : c.getString(c.getColumnIndex(KEY_CONTENT));
        boolean isBookmarked = c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1;
        return new DataPart(ID, DataID, Header, SubHeader, Imagefile, Content, isBookmarked);
    }
}
