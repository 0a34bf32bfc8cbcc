/*
 * Serves categories, data and dataparts from the SQLite database opened through DatabaseHelper. A
 * UriMatcher turns each incoming URI into a code. query maps that code to a table, runs the
 * caller's projection, selection and sort order, and registers the cursor for change notifications
 * on the URI. update accepts only a single datapart addressed by a numeric id and then notifies
 * observers of that URI. getType, insert and delete do no work.
 */
package com.syvaro.image.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.syvaro.image.Database.DatabaseHelper;

/**
 * Content provider for categories, data and dataparts.
 * Queries return a cursor; only dataparts addressed by id can be updated.
 */
public class DataProvider extends ContentProvider {

    /**
     * Created in onCreate, which Android calls before any query or update.
     */
    private DatabaseHelper database;

    // Used for the UriMatcher
    private static final int CATEGORIES = 1;
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAPART = 4;
    private static final int DATAPARTID = 5;


    /**
     * UriMatcher only matches URIs with exactly this authority, so the content URIs below are
     * built from it.
     */
    private static final String AUTHORITY = "com.syvaro.image.ContentProviders.DataProvider";

    private static final String PATH_CATEGORY = "categories";
    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_CATEGORY);

    private static final String PATH_SUBCATEGORY = "subcategories";
    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_SUBCATEGORY);

    private static final String PATH_DATA = "data";
    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_DATA);

    private static final String PATH_DATAPART  = "dataparts";
    public static final Uri CONTENT_URI_DATAPART = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_DATAPART);

    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        // The # wildcard matches one numeric segment, so categories and categories/7 both give
        // CATEGORIES, and query treats them the same.
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY + "/#", CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
        // A datapart id path gets its own code. update accepts that code, but query rejects it in
        // its default branch.
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART + "/#", DATAPARTID);

    }


    @Override
    public boolean onCreate() {
        database = new DatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Set the default table we want to access
        queryBuilder.setTables("categories");

        int uriType = sURIMatcher.match(uri);
        switch (uriType) {
            case CATEGORIES:
                queryBuilder.setTables("categories");
                break;
            case DATA:
                queryBuilder.setTables("data");
                break;
            case DATAPART:
                queryBuilder.setTables("dataparts");
                break;
            // Subcategories read the same categories table, and any narrowing comes from the
            // caller's selection.
            case SUBCATEGORIES:
                queryBuilder.setTables("categories");
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SQLiteDatabase db = database.getWritableDatabase();
        // The two null arguments leave out GROUP BY and HAVING.
        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs,
                null, null, sortOrder);

        // Make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts nothing and returns null. delete below likewise removes nothing and returns 0.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {

            case DATAPARTID:
                // The last path segment is the numeric id matched by #, for example "12" for
                // dataparts/12. It is bound as a query argument rather than written into the SQL.
                String id = uri.getLastPathSegment();

                Log.d("UPDATINGDATA", id);

                // Only the row addressed by the URI id is updated, and only without a selection
                if (TextUtils.isEmpty(selection)) {
                    // If the caller passes any selection, nothing is updated and 0 is returned,
                    // but observers below are still notified.
                    rowsUpdated = sqlDB.update("dataparts",
                            values,
                            "_id=?",
                            new String[]{ id });
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Cursors register for descendants through setNotificationUri, so a cursor queried on
        // dataparts is told to refresh when dataparts/12 changes.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

}
