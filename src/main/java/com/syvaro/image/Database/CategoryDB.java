/*
 * Maps the categories table: the constants name its columns, table and database, and fromCursor
 * turns the cursor's current row into a Category without moving the cursor.
 */
package com.syvaro.image.Database;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.syvaro.image.Models.Category;

/**
 * the table "categories" which holds the categories(parts) of the data
 */
public class CategoryDB {
    public static final String KEY_ROWID = BaseColumns._ID;
    public static final String KEY_CATEGORY_NAME = "categoryname";
    public static final String KEY_PARENTCATEGORY = "parentcategoryid";
    public static final String KEY_CATEGORYTYPEID = "categorytypeid";
    public static final String DATABASE_TABLE = "categories";
    public static final String DATABASE_NAME = "APP_DB";

    //fill fields from cursor, (column names)
    public static Category fromCursor(Cursor c){
        // Reads whatever row the cursor already points at, so the caller has to position it first,
        // as Category.fromCursor callers do.
        long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
        String CategoryName = c.getString(c.getColumnIndex(KEY_CATEGORY_NAME));
        long ParentCategory = c.getLong(c.getColumnIndex(KEY_PARENTCATEGORY));
        long CategoryTypeID = c.getLong(c.getColumnIndex(KEY_CATEGORYTYPEID));
        return new Category(ID, CategoryName, ParentCategory, CategoryTypeID);
    }
}
