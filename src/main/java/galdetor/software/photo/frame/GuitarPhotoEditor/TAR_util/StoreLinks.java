package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store: in its app through a market link, else on the web.
 */
public class StoreLinks {

    /**
     * The market link comes first. ActivityNotFoundException means no app handles it, so the web
     * page opens instead.
     */
    private static void open(Activity activity, String marketLink, String webLink) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        }
    }

    /** This app's store page. */
    public static void rateApp(Activity activity) {
        String id = activity.getPackageName();
        open(activity, "market://details?id=" + id,
                "https://play.google.com/store/apps/details?id=" + id);
    }

    /** The store's list of the publisher's apps. */
    public static void moreApps(Activity activity) {
        // Encoded once for both links, so spaces or symbols in the name stay within the query.
        String publisher = Uri.encode(activity.getString(R.string.publisher_name));
        open(activity, "market://search?q=pub:" + publisher,
                "https://play.google.com/store/apps/developer?id=" + publisher);
    }
}
