/*
 * Shows one level of the category tree and drills into it through MainActivity.showFragment.
 * newInstance stores the parent id in the arguments, and onCreateView queries the rows with that
 * parent. The click listener reads the tapped row from the same cursor and pushes either another
 * CategoriesFragment for its children or a DataFragment. Each level is its own back-stack entry,
 * so Back climbs one level at a time.
 */
package com.syvaro.image.Fragments;

import android.app.Fragment;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvaro.image.Activities.MainActivity;
import com.syvaro.image.Adapters.CategoriesListAdapter;
import com.syvaro.image.ContentProviders.DataProvider;
import com.syvaro.image.Database.CategoryDB;
import com.syvaro.image.Models.Category;
import com.syvaro.image.R;
import com.syvaro.image.Utils.Utils;

/**
 * Lists the categories under one parent (0 for the top level). A tapped SUBCATEGORY opens its
 * children, a tapped DATA category its data screen.
 */
public class CategoriesFragment extends Fragment {

    private static final String ARG_PARENT_CATEGORY = "ParentCategoryID";

    /**
     * The id goes into the arguments rather than a field, so it is still there when the framework
     * recreates the fragment through its empty constructor.
     */
    public static CategoriesFragment newInstance(long parentCategoryID) {
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_PARENT_CATEGORY, parentCategoryID);
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long parentCategoryID = getArguments().getLong(ARG_PARENT_CATEGORY);
        // The top level, parent 0 on the home screen, queries the category URI and deeper levels
        // query the subcategory URI. Both filter the parent column by the same id.
        Uri uri = (parentCategoryID == 0) ? DataProvider.CONTENT_URI_CATEGORY : DataProvider.CONTENT_URI_SUBCATEGORY;
        final Cursor cursor = getActivity().getContentResolver().query(uri, null,
                CategoryDB.KEY_PARENTCATEGORY + "=?", new String[]{String.valueOf(parentCategoryID)}, null);

        CategoriesListAdapter adapter = new CategoriesListAdapter(getActivity(), cursor, this);
        adapter.setOnItemClickListener((view, position) -> {
            // The cursor is shared with the adapter, so the tapped row is read right here, before
            // any later bind can move the cursor.
            cursor.moveToPosition(position);
            Category category = Category.fromCursor(cursor);
            MainActivity activity = (MainActivity) getActivity();
            // A category whose type is neither SUBCATEGORY nor DATA does nothing when tapped.
            if (category.getCategoryTypeID() == Utils.CategoryType.SUBCATEGORY) {
                activity.showFragment(newInstance(category.getID()));
            } else if (category.getCategoryTypeID() == Utils.CategoryType.DATA) {
                activity.showFragment(DataFragment.newInstance(category.getID()));
            }
        });

        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        return list;
    }
}
