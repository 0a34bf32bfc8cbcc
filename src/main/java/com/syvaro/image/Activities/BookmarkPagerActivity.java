/*
 * Shows the bookmarked dataparts one per page, each page a BookmarkPageFragment that
 * CursorPagerAdapter builds from the cursor BookmarksFragment.queryBookmarks returns. The
 * bookmarks list passes the tapped position as EXTRA_POSITION, and the pager starts on that page.
 */
package com.syvaro.image.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.syvaro.image.Adapters.CursorPagerAdapter;
import com.syvaro.image.Fragments.BookmarkPageFragment;
import com.syvaro.image.Fragments.BookmarksFragment;
import com.syvaro.image.R;

/**
 * Pages through the bookmarked dataparts, opening at the position given under EXTRA_POSITION.
 */
public class BookmarkPagerActivity extends FragmentActivity {

    public static final String EXTRA_POSITION = "Position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_pager);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new CursorPagerAdapter<>(getSupportFragmentManager(), BookmarkPageFragment.class,
                BookmarksFragment.queryBookmarks(this)));
        // A missing extra means 0, the first bookmark. The position counts rows in queryBookmarks
        // order, so the list and the pager must both keep using that query for a tap to open the
        // same part.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
