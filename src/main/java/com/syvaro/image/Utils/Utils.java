/*
 * Static helpers build ACTION_VIEW intents and start them from the caller's Context, choosing
 * between a Facebook app link and a web link by whether that package is installed; another helper
 * turns HTML into plain text. The nested constants and listener interfaces are shared declarations
 * with no logic here.
 */
package com.syvaro.image.Utils;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.syvaro.image.R;

public class Utils {
    public static class CategoryType {
        public static final int SUBCATEGORY = 1;
        public static final int DATA = 2;
    }

    public interface OnFragmentBackButtonPressedListener {
        void FragmentBackButtonPressed(Fragment fragment);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static void likeOnFacebook(Context c, String facebookPageLink, String facebookAppLink) {
        c.startActivity(getOpenFacebookIntent(c, facebookPageLink, facebookAppLink));
    }

    private static Intent getOpenFacebookIntent(Context context, String FacebookURL, String FacebookAppURL) {
        Intent intent;
        // Open the app link when the Facebook app is installed, otherwise the web link
        try {
            // If the package is absent this throws, so control jumps to the catch; any other
            // exception also falls back to the web link.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FacebookAppURL));
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FacebookURL));
        }
        return intent;
    }

    public static void rateUs(Context c) {
        // The link comes from a string resource; if no activity can handle the URI, startActivity
        // throws ActivityNotFoundException, which is not caught.
        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(c.getResources().getString(R.string.RateUsLink))));
    }

    public static void moreAppsFromThisPublisher(Context c) {
        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(c.getResources().getString(R.string.MoreAppsFromThisPublisher))));
    }

    public static String stripHtml(String html) {
        // Tags are dropped and entities decoded, so "<b>a &amp; b</b>" becomes "a & b".
        return Html.fromHtml(html).toString();
    }
}
