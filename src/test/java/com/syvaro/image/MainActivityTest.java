/*
 * Drives MainActivity end to end on the seeded content: the home categories, drilling into
 * subcategory and data screens, Back, the part cards, the bookmark pager, the menu links and the
 * licenses dialog. Each test gets a fresh activity that has already been through setup. The
 * helpers idle the main looper before reading any views, so pending fragment transactions and
 * RecyclerView layout have run first. shownTexts collects the text of the visible TextViews in
 * tree order, so an assertion can compare a whole screen.
 */
package com.syvaro.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.syvaro.image.Activities.BookmarkPagerActivity;
import com.syvaro.image.Activities.MainActivity;
import com.syvaro.image.ContentProviders.DataProvider;
import com.syvaro.image.Models.DataPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Walks the tree depth first, and a view that isn't visible hides its whole subtree, so GONE
     * headers and subheaders are left out. Buttons are collected too, since they are TextViews.
     */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that hasn't been laid out, so the
     * position must be on screen after idling.
     */
    private static View card(Activity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> screen() {
        shadowOf(Looper.getMainLooper()).idle();
        return shownTexts(activity.findViewById(R.id.container));
    }

    @Test
    public void homeShowsTopLevelCategoriesWithIcons() {
        List<String> texts = screen();
        assertTrue(texts.containsAll(List.of("Image basics", "Techniques")));
        // A child category must not appear on the top-level screen.
        assertFalse(texts.contains("Composition"));
        for (int position = 0; position < 2; position++) {
            ImageView icon = (ImageView) card(activity, position).findViewById(R.id.IvCategoryImage);
            assertTrue(icon.getDrawable() instanceof IconDrawable);
        }
    }

    @Test
    public void subcategoryCardShowsChildrenAndBackReturnsHome() {
        // Card 1 is a subcategory whose children include Composition and Lighting. Back must then
        // pop the pushed fragment instead of finishing the activity.
        card(activity, 1).performClick();
        List<String> texts = screen();
        assertTrue(texts.containsAll(List.of("Composition", "Lighting")));
        assertFalse(texts.contains("Image basics"));

        activity.onBackPressed();
        assertTrue(screen().containsAll(List.of("Image basics", "Techniques")));
    }

    @Test
    public void dataCardShowsTitleAndParts() {
        // Card 0 is a data category. Its screen shows the title, then each part's header and
        // content.
        card(activity, 0).performClick();
        assertTrue(screen().containsAll(List.of("What an image is made of", "Pixels",
                "A digital image is a grid of pixels, each holding one colour.",
                "Resolution", "Width & height in pixels give the resolution.")));

        // The first part has an image and no subheader, and the second has no header and no image,
        // so both visibility branches get checked.
        View withImage = card(activity, 0);
        assertEquals(View.VISIBLE, withImage.findViewById(R.id.IvImage).getVisibility());
        assertTrue(((ImageView) withImage.findViewById(R.id.IvImage)).getDrawable() != null);
        assertEquals(View.GONE, withImage.findViewById(R.id.TvSubHeader).getVisibility());
        View withoutHeader = card(activity, 1);
        assertEquals(View.GONE, withoutHeader.findViewById(R.id.TvHeader).getVisibility());
        assertEquals(View.GONE, withoutHeader.findViewById(R.id.IvImage).getVisibility());
    }

    @Test
    public void recycledPartCardHidesWhatTheNewPartLacks() {
        card(activity, 0).performClick();
        RecyclerView list = (RecyclerView) card(activity, 0).getParent();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Rebinding one holder to another row checks that a view shown for part 0, such as its
        // image, is hidden again for part 1, and that binding back to part 0 restores it.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(List.of("Resolution", "Width & height in pixels give the resolution."), shownTexts(holder.itemView));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.IvImage).getVisibility());

        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals(List.of("Pixels", "A digital image is a grid of pixels, each holding one colour."), shownTexts(holder.itemView));
    }

    /**
     * Reads the stored flag directly by row id, without going through any screen.
     */
    private boolean bookmarkedInDatabase(long id) {
        try (Cursor cursor = activity.getContentResolver().query(DataProvider.CONTENT_URI_DATAPART, null,
                "_id=?", new String[]{String.valueOf(id)}, null)) {
            return DataPart.fromCursor(cursor, 0).isBookmarked();
        }
    }

    @Test
    public void bookmarksListOpensPagerWhoseButtonTogglesTheBookmark() {
        shadowOf(activity).clickMenuItem(R.id.Bookmarks);
        // The seeded bookmarks appear in query order, one text each.
        assertEquals(List.of("Pixels", "Resolution", "Soft light & long shadows come early and late in the day."), screen());

        card(activity, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The pager is built from the intent the list started, so it opens at the tapped position,
        // 1.
        BookmarkPagerActivity pager = Robolectric.buildActivity(BookmarkPagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        // The pager keeps neighbouring pages as fragments too; only the page on screen has its
        // user-visible hint set.
        for (Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                page = fragment.getView();
            }
        }
        assertEquals("Resolution\nWidth & height in pixels give the resolution.\n",
                ((TextView) page.findViewById(R.id.TvText)).getText().toString());
        TextView button = (TextView) page.findViewById(R.id.BtnBookmark);
        assertEquals("Remove bookmark", button.getText().toString());

        button.performClick();
        // Row 2 is the Resolution part, and the click writes its flag through the provider at
        // once.
        assertFalse(bookmarkedInDatabase(2));
        assertEquals("Bookmark", button.getText().toString());
        // Pausing and resuming the main activity reruns onResume's bookmark query, so the list
        // drops Resolution and, after the second click, shows it again.
        controller.pause().resume();
        assertFalse(screen().contains("Resolution"));

        button.performClick();
        assertTrue(bookmarkedInDatabase(2));
        controller.pause().resume();
        assertTrue(screen().contains("Resolution"));
    }

    /**
     * Selects a menu item and returns the ACTION_VIEW intent it started.
     */
    private Intent linkAfter(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void linkItemsOpenTheirLinks() {
        assertEquals("market://details?id=com.syvaro.image", linkAfter(R.id.RateUs).getDataString());
        assertEquals("market://search?q=pub:Syvaro", linkAfter(R.id.MoreApps).getDataString());
        assertEquals(activity.getString(R.string.FacebookPageLink), linkAfter(R.id.LikeOnFacebook).getDataString());

        // Without that package installed the page link is opened, and once it is installed the app
        // link is opened instead.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals(activity.getString(R.string.FacebookAppLink), linkAfter(R.id.LikeOnFacebook).getDataString());
    }

    @Test
    public void licensesShowsTheParsedNames() {
        shadowOf(activity).clickMenuItem(R.id.Licenses);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // Each name must be followed by a newline, because showLicenses puts the name on its own
        // line before the license text.
        for (String name : new String[]{"Android Support Library", "Android Iconify", "Font Awesome font", "Material Design Icons font"}) {
            assertTrue(message.contains(name + "\n"));
        }
    }
}
