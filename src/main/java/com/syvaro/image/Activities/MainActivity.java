/*
 * Hosts the category, data and bookmark screens as framework fragments in R.id.container and
 * handles the options menu. onCreate puts the top-level CategoriesFragment there only on a fresh
 * start. Every later screen goes through showFragment, which puts it on the back stack, and
 * onBackPressed pops that stack before letting the activity finish. The menu items open the
 * bookmarks list or a dialog of the bundled licenses, or hand a link to Utils.
 */
package com.syvaro.image.Activities;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.syvaro.image.Fragments.BookmarksFragment;
import com.syvaro.image.Fragments.CategoriesFragment;
import com.syvaro.image.License.License;
import com.syvaro.image.License.ParseLicenseXml;
import com.syvaro.image.R;
import com.syvaro.image.Utils.Utils;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The launcher: opens on the top-level categories, and its options menu leads to the bookmarks,
 * the licenses and the links.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a configuration change the fragment manager restores the previous screens itself,
        // so adding the home list again would lay a second list over them.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, CategoriesFragment.newInstance(0))
                    .commit();
        }
    }

    /**
     * Shows the fragment in place of the current screen, which Back brings back.
     */
    public void showFragment(Fragment fragment) {
        // replace removes the current fragment's view, and addToBackStack(null) records the
        // transaction so that onBackPressed can undo it.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Robolectric's Activity.onBackPressed only finishes: the framework fragments' back stack is
        // popped here, as Android's own Activity.onBackPressed does.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Bookmarks:
                showFragment(new BookmarksFragment());
                return true;
            case R.id.Licenses:
                showLicenses();
                return true;
            case R.id.RateUs:
                Utils.rateUs(this);
                return true;
            case R.id.MoreApps:
                Utils.moreAppsFromThisPublisher(this);
                return true;
            case R.id.LikeOnFacebook:
                Utils.likeOnFacebook(this, getString(R.string.FacebookPageLink), getString(R.string.FacebookAppLink));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds one block per license, the name and then the text, with a blank line between blocks;
     * trim removes the blank lines after the last block. If the licenses resource can't be parsed,
     * the error is rethrown unchecked rather than shown as an empty dialog.
     */
    private void showLicenses() {
        StringBuilder text = new StringBuilder();
        try {
            for (License license : ParseLicenseXml.Parse(getResources().getXml(R.xml.licenses))) {
                text.append(license.getName()).append("\n").append(license.getLicense()).append("\n\n");
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("res/xml/licenses.xml can't be read", e);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.Licenses)
                .setMessage(text.toString().trim())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
