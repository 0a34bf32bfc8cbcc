/*
 * Model for one row of the data table, holding an id, the id of its category and a title. Its
 * fromCursor overloads pass the cursor on to DataDB.
 */
package com.syvaro.image.Models;

import android.database.Cursor;

import com.syvaro.image.Database.DataDB;

public class Data {
    private long ID;
    private long CategoryID;
    private String Title;       // data.title

    public Data(long id, long categoryID, String title) {
        this.ID = id;
        this.CategoryID = categoryID;
        this.Title = title;
    }

    public String getTitle()
    {
        return Title;
    }

    public long getID()
    {
        return ID;
    }

    public long getCategoryID() {
        return CategoryID;
    }

    /**
     * Moves the cursor to its first row before reading.
     */
    public static Data fromCursor(Cursor c){
        return DataDB.fromCursor(c);
    }

    /**
     * Moves the cursor to the given position before reading.
     */
    public static Data fromCursor(Cursor c, int position){
        return DataDB.fromCursor(c, position);
    }
}
