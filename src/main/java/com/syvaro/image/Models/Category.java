/*
 * Plain model for one category row: values are set once in the constructor and exposed through
 * getters. fromCursor hands the cursor to CategoryDB, which reads its current row.
 */
package com.syvaro.image.Models;

import android.database.Cursor;

import com.syvaro.image.Database.CategoryDB;

/**
 * Parent-model class of our data
 */
public class Category {
    private long ID;                  // categories._id
    private String CategoryName;      // categories.categoryname
    /**
     * Holds the parentcategoryid column as read; no lookup of that category happens in this class.
     */
    private long ParentCategoryID;    // categories.parentcategoryid
    private long CategoryTypeID;      // categories.categorytypeid

    public Category(long id, String categoryName, long parentCategoryID, long categoryTypeID) {
        this.ID = id;
        this.CategoryName = categoryName;
        this.ParentCategoryID = parentCategoryID;
        this.CategoryTypeID = categoryTypeID;
    }

    public long getID() {
        return ID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public long getParentCategoryID() {
        return ParentCategoryID;
    }

    public long getCategoryTypeID() {
        return CategoryTypeID;
    }

    /**
     * Reads the row the cursor currently points at; positioning the cursor is up to the caller.
     */
    public static Category fromCursor(Cursor c){
        return CategoryDB.fromCursor(c);
    }
}
