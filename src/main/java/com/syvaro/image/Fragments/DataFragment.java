/*
 * Builds the screen for one DATA category. It looks up that category's data row by category id and
 * then lists that row's dataparts. The data cursor is read and closed at once, while the datapart
 * cursor goes to DatapartListAdapter, which binds the cards from it.
 */
package com.syvaro.image.Fragments;

import android.app.Fragment;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvaro.image.Adapters.DatapartListAdapter;
import com.syvaro.image.ContentProviders.DataProvider;
import com.syvaro.image.Database.DataDB;
import com.syvaro.image.Database.DataPartDB;
import com.syvaro.image.Models.Data;
import com.syvaro.image.R;

/**
 * Shows the data row of one DATA category: its title and its dataparts as cards.
 */
public class DataFragment extends Fragment {

    private static final String ARG_CATEGORY = "CategoryID";

    /**
     * The category id travels in the arguments, as CategoriesFragment's parent id does, so it is
     * there again when the fragment is recreated.
     */
    public static DataFragment newInstance(long categoryID) {
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_CATEGORY, categoryID);
        DataFragment fragment = new DataFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContentResolver resolver = getActivity().getContentResolver();
        Cursor dataCursor = resolver.query(DataProvider.CONTENT_URI_DATA, null, DataDB.KEY_CATEGORYID + "=?",
                new String[]{String.valueOf(getArguments().getLong(ARG_CATEGORY))}, null);
        Data data = Data.fromCursor(dataCursor);
        // The data cursor is closed once its title and id have been copied out. The parts cursor
        // stays open because the adapter is given it to bind from.
        dataCursor.close();
        // The parts are selected by the data row's own id, not by the category id that found that
        // row.
        Cursor parts = resolver.query(DataProvider.CONTENT_URI_DATAPART, null, DataPartDB.KEY_DATAID + "=?",
                new String[]{String.valueOf(data.getID())}, null);

        View view = inflater.inflate(R.layout.fragment_data, container, false);
        ((TextView) view.findViewById(R.id.TvTitle)).setText(data.getTitle());
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new DatapartListAdapter(getActivity(), parts));
        return view;
    }
}
