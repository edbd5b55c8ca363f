/*
 * Tests the share screen against a real saved PNG. setUp writes a 200 by 200 image to the save
 * folder, points AppState.savedImagePath at it, and sets AppState.imagePath to a path with no file
 * behind it. The screen shows the image, blurs it into a backdrop after a delay, and shares it
 * through a content URI. On creation it may show a rate prompt whose answer and visit count go to
 * RatePrefs.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.AppState;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.RatePrefs;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static galdetor.software.photo.frame.GuitarPhotoEditor.TestImages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private File saved;

    @Before
    public void setUp() throws Exception {
        mountStorage();
        // Remind later sets this to false, so each test turns it back on to let the prompt show.
        RatePrefs.enabled = true;
        AppState.imagePath = "/nowhere/temp_photo.jpg";
        saved = png(new File(saveFolder(), "saved.png"), 200, 200, Color.RED, Color.BLUE);
        AppState.savedImagePath = saved.getAbsolutePath();
    }

    /**
     * A share must be ACTION_SEND with a content URI ending in the file's name, and it must grant
     * read permission so the receiving app can open that URI.
     */
    private static void assertSharesThroughTheProvider(Intent send, File file) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(file.getName()));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void showsTheSavedImageBlurredBehindAndShares() throws Exception {
        TAR_ShareActivity share = Robolectric.buildActivity(TAR_ShareActivity.class).setup().visible().get();
        // The rate prompt appears on the first visit, so it is dismissed before the image checks.
        ShadowDialog.getLatestDialog().dismiss();
        Bitmap shown = ((BitmapDrawable) share.shareImage.getDrawable()).getBitmap();
        // A width of 200 shows the saved file is displayed at its own size.
        assertEquals(200, shown.getWidth());

        // After the delay the backdrop is blurred: where red meets blue, the colours mix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Bitmap blurred = ((BitmapDrawable) share.blurImage.getDrawable()).getBitmap();
        int edge = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        // Red and blue both above 40 at the centre, where the halves meet, show that the blur
        // mixed them. An unblurred pixel there would have one of the two channels at 0.
        assertTrue(Color.red(edge) > 40 && Color.blue(edge) > 40);

        share.findViewById(R.id.lyMore).performClick();
        assertSharesThroughTheProvider(shadowOf(share).getNextStartedActivity(), saved);

        // WhatsApp is not installed in the test environment, so the screen shows a toast and
        // starts nothing.
        share.findViewById(R.id.lyWhatsapp).performClick();
        assertEquals("Install WhatsApp first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void ratePromptShowsOnTheFirstVisitAndStoresTheAnswer() {
        TAR_ShareActivity share = Robolectric.buildActivity(TAR_ShareActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Remind later disables the prompt, leaves isRated false and counts this visit as 1.
        prompt.findViewById(R.id.remindlater).performClick();
        assertFalse(RatePrefs.enabled);
        assertFalse(RatePrefs.getBoolean(share, "isRated"));
        assertEquals(1, RatePrefs.getCount(share, "dialog_count"));

        // Turned back on so that the second screen shows the prompt again.
        RatePrefs.enabled = true;
        share = Robolectric.buildActivity(TAR_ShareActivity.class).setup().get();
        prompt = ShadowDialog.getLatestDialog();
        // Rate dismisses the prompt, stores isRated, counts visit 2 and opens the market URI for
        // this package.
        prompt.findViewById(R.id.rate).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(RatePrefs.getBoolean(share, "isRated"));
        assertEquals(2, RatePrefs.getCount(share, "dialog_count"));
        assertEquals("market://details?id=" + share.getPackageName(),
                shadowOf(share).getNextStartedActivity().getDataString());

        // Rated, the count moves on each visit and the prompt stays away until it wraps to 1.
        ShadowDialog.reset();
        // A third screen, checked after ShadowDialog is reset, opens no dialog at all, while the
        // count still moves to 3.
        Robolectric.buildActivity(TAR_ShareActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, RatePrefs.getCount(share, "dialog_count"));
    }

    @Test
    public void storeLinksOpenTheWebWithoutAStoreApp() {
        TAR_ShareActivity share = Robolectric.buildActivity(TAR_ShareActivity.class).setup().get();
        // checkActivities(true) makes a start fail for any intent that no activity resolves, so
        // the market link cannot open. Only the browser registered below resolves the web link the
        // screen falls back to.
        shadowOf(share.getApplication()).checkActivities(true);
        // The expected developer page, with the publisher name read from resources and
        // URL-encoded.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="
                + Uri.encode(share.getString(R.string.publisher_name))));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(web, browser);
        share.findViewById(R.id.lyMoreApp).performClick();
        assertEquals(web.getData(), shadowOf(share).getNextStartedActivity().getData());
    }
}
