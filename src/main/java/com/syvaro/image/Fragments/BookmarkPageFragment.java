/*
 * Reads one DataPart from the fragment arguments, shows its text, and keeps a bookmark button in
 * step with it. A click first flips the flag on the in-memory part, then writes the new 0 or 1 to
 * that part's URI with ContentResolver.update, and only then relabels the button, so the label
 * matches the value just written.
 */
package com.syvaro.image.Fragments;

import android.content.ContentUris;
import android.content.ContentValues;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syvaro.image.ContentProviders.DataProvider;
import com.syvaro.image.Database.DataPartDB;
import com.syvaro.image.Models.DataPart;
import com.syvaro.image.R;

/**
 * One page of the bookmarks pager: the text of the DataPart under "Selected_Datapart", and a
 * button that flips its bookmark and writes it through the provider.
 */
public class BookmarkPageFragment extends Fragment {

    private DataPart part;
    private Button bookmarkButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        part = getArguments().getParcelable("Selected_Datapart");
        View view = inflater.inflate(R.layout.fragment_bookmark_page, container, false);
        ((TextView) view.findViewById(R.id.TvText)).setText(part.toString());
        bookmarkButton = view.findViewById(R.id.BtnBookmark);
        showBookmark();
        bookmarkButton.setOnClickListener(v -> {
            part.setIsBookmarked(!part.isBookmarked());
            ContentValues values = new ContentValues();
            // The flag is stored as 1 or 0, and BookmarksFragment lists only rows whose value
            // equals 1.
            values.put(DataPartDB.KEY_ISBOOKMARKED, part.isBookmarked() ? 1 : 0);
            getActivity().getContentResolver().update(
                    ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATAPART, part.getID()), values, null, null);
            showBookmark();
        });
        return view;
    }

    /**
     * Runs at creation and again after each toggle, so the label always names the action the next
     * click will take.
     */
    private void showBookmark() {
        bookmarkButton.setText(part.isBookmarked() ? R.string.RemoveBookmark : R.string.Bookmark);
    }
}
