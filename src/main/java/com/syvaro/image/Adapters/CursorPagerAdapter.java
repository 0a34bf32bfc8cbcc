/*
 * Turns each cursor row into a pager page. getItem creates a new fragment of the given class and
 * hands it the row as a parcelable DataPart argument, while getCount follows the cursor size.
 * swapCursor replaces the cursor and asks the pager to refresh.
 */
package com.syvaro.image.Adapters;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.syvaro.image.Models.DataPart;

public class CursorPagerAdapter<F extends Fragment> extends FragmentStatePagerAdapter {
    private final Class<F> fragmentClass;
    private Cursor cursor;

    public CursorPagerAdapter(FragmentManager fm, Class<F> fragmentClass, Cursor cursor) {
        super(fm);
        this.fragmentClass = fragmentClass;
        this.cursor = cursor;
    }

    @Override
    public F getItem(int i) {
        if (cursor == null){
            return null;
        }
        Fragment fragment;

        try {
            // The fragment class needs a public no-argument constructor, and any reflection
            // failure is rethrown unchecked.
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        DataPart item = DataPart.fromCursor(cursor, i);

        Bundle bundle = new Bundle();

        // Add the parcelable object to the arguments.
        bundle.putParcelable("Selected_Datapart", item);

        fragment.setArguments(bundle);

        return (F) fragment;
    }

    @Override
    public int getCount() {
        return (cursor == null) ? 0 : cursor.getCount();
    }

    public void swapCursor(Cursor c) {
        // Passing the cursor already held does nothing, so no refresh is triggered.
        if (cursor == c)
            return;

        this.cursor = c;
        notifyDataSetChanged();
    }

    public Cursor getCursor() {
        return cursor;
    }
}
