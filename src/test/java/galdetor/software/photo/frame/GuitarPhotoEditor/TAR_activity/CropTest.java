/*
 * Drives the crop screen through Robolectric. Each test starts it with an intent that carries a
 * file path under "uri", clicks ratio, rotate and Done or Cancel controls, then reads the activity
 * result and the bitmap left in the screen's static croppedBitmap. That static field outlives each
 * screen, so setUp clears it first, which keeps a null result distinct from a leftover one. The
 * last test swaps the screen's private interstitialAd by reflection to reach the path where Done
 * shows an overlay dialog and waits on the main looper before finishing.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import static galdetor.software.photo.frame.GuitarPhotoEditor.TestImages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under RobolectricTestRunner, so activities, views and the main looper all work inside a
 * plain JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /**
     * The source image, 400 wide and 200 high, written to the app's files directory before each
     * test. Because it is wider than high, a square or 16:9 crop has to cut off the sides.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        // croppedBitmap is static, so a bitmap left by an earlier test could satisfy or break the
        // null checks in later ones.
        TAR_CutImageActivity.croppedBitmap = null;
        // The assertions read this image as red on the left half and blue on the right. A single
        // pixel then shows where a crop was taken and which way a rotation turned.
        photo = png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "wide.png"),
                400, 200, Color.RED, Color.BLUE);
    }

    /** Starts the crop screen as the editor does, taps the given controls and returns the screen. */
    private static TAR_CutImageActivity crop(String path, int... controls) {
        // The path travels as the "uri" extra, the same key the editor uses when it starts this
        // screen in EditorTest.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TAR_CutImageActivity.class);
        intent.putExtra("uri", path);
        // setup() runs create, start and resume, and visible() attaches the window, so clicks
        // reach the real listeners. Controls are clicked in the given order, and a later ratio or
        // rotation acts on the result of the earlier ones.
        TAR_CutImageActivity screen = Robolectric.buildActivity(TAR_CutImageActivity.class, intent)
                .setup().visible().get();
        for (int control : controls) {
            screen.findViewById(control).performClick();
        }
        return screen;
    }

    @Test
    public void squareCropIsAsHighAsTheShownImage() throws Exception {
        TAR_CutImageActivity screen = crop(photo.getPath(), R.id.lll_1_1);
        // With no ad loaded, Done returns at once, so no looper idling is needed before the result
        // is read.
        screen.findViewById(R.id.buttonDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        Bitmap result = TAR_CutImageActivity.croppedBitmap;
        // The expected size comes from sourceBitmap, the image as the screen holds it, not from
        // the file's 200, so the check holds at whatever size the image is loaded.
        int height = screen.sourceBitmap.getHeight();
        assertEquals(height, result.getWidth());
        assertEquals(height, result.getHeight());
        // Centred: the left half red, the right half blue.
        assertEquals(Color.RED, result.getPixel(2, height / 2));
        // Samples sit a few pixels in from each edge. For a 200-pixel height the centred square
        // covers source columns 100 to 299, so column 2 of the crop lies in red and column 197 in
        // blue.
        assertEquals(Color.BLUE, result.getPixel(height - 3, height / 2));
    }

    @Test
    public void ratiosHoldAfterRotation() {
        // The ratio is chosen first, then the image is turned, so the 16:9 crop is taken from the
        // rotated image.
        TAR_CutImageActivity screen = crop(photo.getPath(), R.id.lll_16_9, R.id.buttonRotateRight, R.id.buttonDone);
        Bitmap result = TAR_CutImageActivity.croppedBitmap;
        // Turned upright, the image is as wide as it was high.
        assertEquals(screen.sourceBitmap.getHeight(), result.getWidth());
        assertEquals(16f / 9, (float) result.getWidth() / result.getHeight(), 0.03f);
        // Turned right, red is on top.
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, 1));

        // This is a fresh, unrotated screen. A 4:6 crop of 400 by 200 is limited by the height,
        // giving about 133 by 200, which is 0.665 against 0.667.
        result = crop(photo.getPath(), R.id.lll_4_6, R.id.buttonDone).croppedBitmap;
        assertEquals(4f / 6, (float) result.getWidth() / result.getHeight(), 0.02f);

        // Original, clicked after 16:9, replaces that ratio, so the whole image is kept. Turned
        // left, its height equals the source's width, and the red left half ends up along the
        // bottom.
        result = crop(photo.getPath(), R.id.lll_16_9, R.id.lll_Original, R.id.buttonRotateLeft, R.id.buttonDone).croppedBitmap;
        assertEquals(screen.sourceBitmap.getWidth(), result.getHeight());
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() - 2));
    }

    @Test
    public void cancelAndAMissingFile() {
        // Cancel after a ratio choice returns RESULT_CANCELED and hands no bitmap back.
        TAR_CutImageActivity screen = crop(photo.getPath(), R.id.lll_1_1, R.id.buttonCancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertNull(TAR_CutImageActivity.croppedBitmap);

        // For a path with no file behind it, Done neither finishes the screen nor sets a bitmap.
        screen = crop(new File(photo.getParent(), "none.png").getPath(), R.id.buttonDone);
        assertFalse(screen.isFinishing());
        assertNull(TAR_CutImageActivity.croppedBitmap);
    }

    /** An ad that is loaded when Done asks and gone by the time the overlay's delay ends. */
    private static void adGoneAfterDone(TAR_CutImageActivity screen) throws Exception {
        // interstitialAd is private, so reflection puts an anonymous subclass in its place on this
        // screen.
        Field field = TAR_CutImageActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        field.set(screen, new InterstitialAd(screen, "test") {
            int asked;

            @Override
            public boolean isAdLoaded() {
                // asked++ == 0 is true only on the first call (asked is 0), then false at 1, 2 and
                // on. The ad is therefore loaded when Done asks and gone when the delay ends.
                return asked++ == 0;
            }
        });
        screen.findViewById(R.id.buttonDone).performClick();
        // The first answer, loaded, made Done show adDialog instead of finishing at once.
        assertTrue(screen.adDialog.isShowing());
    }

    @Test
    public void theAdOverlayNeverStaysUp() throws Exception {
        TAR_CutImageActivity screen = crop(photo.getPath(), R.id.lll_1_1);
        adGoneAfterDone(screen);
        // Three seconds of main-looper time run the overlay's delayed step. Its isAdLoaded answer
        // is false, so the overlay closes and the crop result is still delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(screen.adDialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNotNull(TAR_CutImageActivity.croppedBitmap);

        // Destroyed while waiting, as on a rotation: the overlay goes with the screen.
        TAR_CutImageActivity.croppedBitmap = null;
        // A controller is kept here so this screen can be driven through pause, stop and destroy.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TAR_CutImageActivity.class).putExtra("uri", photo.getPath());
        ActivityController<TAR_CutImageActivity> controller = Robolectric.buildActivity(TAR_CutImageActivity.class, intent).setup().visible();
        adGoneAfterDone(controller.get());
        // Destroying the screen during the delay dismisses adDialog. Idling afterwards shows that
        // the pending step sets no croppedBitmap once the screen is gone.
        controller.pause().stop().destroy();
        assertFalse(controller.get().adDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(TAR_CutImageActivity.croppedBitmap);
    }
}
