/*
 * Shows every datapart whose bookmark flag is 1 in a RecyclerView and opens BookmarkPagerActivity
 * on a tap. The view is inflated once, while the cursor and adapter are rebuilt in onResume. The
 * tapped adapter position goes to the pager as EXTRA_POSITION, and because the pager runs the same
 * query it opens on the same row.
 */
package com.syvaro.image.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvaro.image.Activities.BookmarkPagerActivity;
import com.syvaro.image.Adapters.BookmarksListAdapter;
import com.syvaro.image.ContentProviders.DataProvider;
import com.syvaro.image.Database.DataPartDB;
import com.syvaro.image.R;

/**
 * Lists the bookmarked dataparts; a tap opens them in the pager at that position.
 */
public class BookmarksFragment extends Fragment {

    private RecyclerView list;

    /**
     * Used by both the list and the pager so that their row orders match. The selection is bound
     * as the string "1", and no sort order is given, so both screens take the provider's default
     * order.
     */
    public static Cursor queryBookmarks(Context context) {
        return context.getContentResolver().query(DataProvider.CONTENT_URI_DATAPART, null,
                DataPartDB.KEY_ISBOOKMARKED + "=?", new String[]{"1"}, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queried on each resume, so that a bookmark changed in the pager shows when the list does.
        BookmarksListAdapter adapter = new BookmarksListAdapter(getActivity(), queryBookmarks(getActivity()), this);
        adapter.setOnItemClickListener((view, position) -> startActivity(
                new Intent(getActivity(), BookmarkPagerActivity.class)
                        .putExtra(BookmarkPagerActivity.EXTRA_POSITION, position)));
        list.setAdapter(adapter);
    }
}
