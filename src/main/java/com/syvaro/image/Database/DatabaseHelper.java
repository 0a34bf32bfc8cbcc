/*
 * Creates the app's SQLite database on first open and seeds it from a bundled JSON resource.
 * onCreate builds the category, data and datapart tables, reads the whole resource into one
 * string, and inserts each JSON row through ContentValues. CategoryDB, DataDB and DataPartDB
 * supply the table and column names, which the JSON keys must match exactly.
 */
package com.syvaro.image.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvaro.image.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Scanner;

/**
 * Opens APP_DB. On creation it makes the three tables and fills them from res/raw/content.json,
 * which holds one array of rows per table; a column a row leaves out is NULL.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * While onUpgrade does nothing, raising this number would run that empty onUpgrade and keep
     * the old tables and rows as they are.
     */
    private static final int DATABASE_VERSION = 1;

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, CategoryDB.DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CategoryDB.DATABASE_TABLE + " ("
                + CategoryDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
                + CategoryDB.KEY_CATEGORY_NAME + " TEXT, "
                + CategoryDB.KEY_PARENTCATEGORY + " INTEGER, "
                + CategoryDB.KEY_CATEGORYTYPEID + " INTEGER)");
        db.execSQL("CREATE TABLE " + DataDB.DATABASE_TABLE + " ("
                + DataDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
                + DataDB.KEY_CATEGORYID + " INTEGER, "
                + DataDB.KEY_TITLE + " TEXT)");
        db.execSQL("CREATE TABLE " + DataPartDB.DATABASE_TABLE + " ("
                + DataPartDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
                + DataPartDB.KEY_DATAID + " INTEGER, "
                + DataPartDB.KEY_HEADER + " TEXT, "
                + DataPartDB.KEY_SUBHEADER + " TEXT, "
                + DataPartDB.KEY_IMAGEFILE + " TEXT, "
                + DataPartDB.KEY_CONTENT + " TEXT, "
                + DataPartDB.KEY_ISBOOKMARKED + " INTEGER)");

        // The \\A delimiter matches only at the start of the input, so the single next() returns
        // the whole file. Try-with-resources closes both the stream and the scanner, even when
        // parsing throws.
        try (InputStream in = context.getResources().openRawResource(R.raw.content);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject content = new JSONObject(scanner.next());
            // Tables are filled in this fixed order. Each one must be present as an array, because
            // getJSONArray throws JSONException otherwise.
            for (String table : new String[]{CategoryDB.DATABASE_TABLE, DataDB.DATABASE_TABLE, DataPartDB.DATABASE_TABLE}) {
                JSONArray rows = content.getJSONArray(table);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (Iterator<String> columns = row.keys(); columns.hasNext(); ) {
                        String column = columns.next();
                        // Every value is put as a string. SQLite's INTEGER affinity turns numeric
                        // text such as "3" back into an integer in the INTEGER columns.
                        values.put(column, row.getString(column));
                    }
                    // insertOrThrow makes a bad row, such as one with a duplicate row id or an
                    // unknown column, abort creation with an SQLException instead of being
                    // skipped.
                    db.insertOrThrow(table, null, values);
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("The bundled content can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one version of the database exists.
    }
}
