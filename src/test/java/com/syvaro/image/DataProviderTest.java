/*
 * Tests DataProvider through the application's ContentResolver against the seeded database, and
 * tests DataPart's cursor and parcel conversions. bookmarks() reads every datapart's flag in
 * row-id order, so a single change shows up as one flipped entry. The update test expects the seed
 * to bookmark every datapart except the third.
 */
package com.syvaro.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;

import com.syvaro.image.ContentProviders.DataProvider;
import com.syvaro.image.Database.DataPartDB;
import com.syvaro.image.Models.DataPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Sorted by row id so the list order is fixed. For example, updating row 3 is expected to flip
     * the entry at index 2.
     */
    private List<Boolean> bookmarks() {
        List<Boolean> flags = new ArrayList<>();
        try (Cursor cursor = resolver.query(DataProvider.CONTENT_URI_DATAPART, null, null, null, DataPartDB.KEY_ROWID)) {
            while (cursor.moveToNext()) {
                flags.add(DataPart.fromCursor(cursor).isBookmarked());
            }
        }
        return flags;
    }

    private static ContentValues bookmarked(int flag) {
        ContentValues values = new ContentValues();
        values.put(DataPartDB.KEY_ISBOOKMARKED, flag);
        return values;
    }

    @Test
    public void updateOfADatapartIdChangesThatRowOnly() {
        assertEquals(List.of(true, true, false, true), bookmarks());
        // Updating row 3 through its own URI is expected to report one row changed and to flip
        // only that row's flag, from false to true.
        assertEquals(1, resolver.update(ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATAPART, 3), bookmarked(1), null, null));
        assertEquals(List.of(true, true, true, true), bookmarks());

        // An id in the URI together with a selection is expected to change nothing: the provider
        // reports 0 rows, and row 1 stays bookmarked.
        assertEquals(0, resolver.update(ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATAPART, 1), bookmarked(0),
                DataPartDB.KEY_ROWID + "=?", new String[]{"1"}));
        assertEquals(List.of(true, true, true, true), bookmarks());
    }

    @Test
    public void unknownUrisAndADatapartIdQueryAreRefused() {
        // A path the provider doesn't match, an update on the whole datapart table, and a query
        // for a single datapart by id are each expected to throw IllegalArgumentException.
        Uri unknown = Uri.parse("content://com.syvaro.image.ContentProviders.DataProvider/unknown");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(DataProvider.CONTENT_URI_DATAPART, bookmarked(1), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.query(
                ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATAPART, 1), null, null, null, null));
    }

    @Test
    public void cursorRowsBecomeDataParts() {
        // Rows are built by hand, so fromCursor is tested without the database. Row 0 has every
        // text column null and a flag of 2, and row 1 has HTML content.
        MatrixCursor cursor = new MatrixCursor(new String[]{DataPartDB.KEY_ROWID, DataPartDB.KEY_DATAID, DataPartDB.KEY_HEADER,
                DataPartDB.KEY_SUBHEADER, DataPartDB.KEY_IMAGEFILE, DataPartDB.KEY_CONTENT, DataPartDB.KEY_ISBOOKMARKED});
        cursor.addRow(new Object[]{7, 3, null, null, null, null, 2});
        cursor.addRow(new Object[]{8, 3, "Header", null, "image", "<b>Bold</b> &amp; plain", 1});

        // The two-argument form reads the row at the given index. A flag of 2 is expected to read
        // as not bookmarked, so only 1 counts, and an all-null part prints as an empty string.
        DataPart absent = DataPart.fromCursor(cursor, 0);
        assertNull(absent.getHeader());
        assertNull(absent.getSubHeader());
        assertNull(absent.getContent());
        assertFalse(absent.isBookmarked());
        assertEquals("", absent.toString());

        cursor.moveToNext();
        // The one-argument form reads the row the cursor is on, which moveToNext made row 1.
        // toString is expected to print the header and the content with its markup rendered, each
        // followed by a newline, and to skip the null subheader.
        DataPart part = DataPart.fromCursor(cursor);
        assertTrue(part.isBookmarked());
        assertEquals("Header\nBold & plain\n", part.toString());

        Parcel parcel = Parcel.obtain();
        part.writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from the first value written.
        parcel.setDataPosition(0);
        DataPart copy = DataPart.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The copy is expected to keep the raw markup, not the rendered text, and the subheader is
        // expected to stay null.
        assertEquals(List.of(8L, 3L, "Header", "image", "<b>Bold</b> &amp; plain", true),
                List.of(copy.getID(), copy.getDataID(), copy.getHeader(), copy.getImageFile(), copy.getContent(), copy.isBookmarked()));
        assertNull(copy.getSubHeader());
    }
}
