/*
 * Robolectric tests for the saved-images screen and the full-image screen. Each test starts with
 * two 100x100 PNGs, one red and one blue, in the save folder. The tests then drive the real
 * activities through their package-visible fields and views: opening a row, deleting one image and
 * then all of them, the empty and unlistable folder cases, and sharing from the full view.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.AppState;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static galdetor.software.photo.frame.GuitarPhotoEditor.TestImages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreationTest {

    /**
     * setUp recreates both files before each test.
     */
    private File first, second;

    @Before
    public void setUp() throws Exception {
        // This runs before the PNGs are written, because they go into the save folder.
        mountStorage();
        first = png(new File(saveFolder(), "first.png"), 100, 100, Color.RED, Color.RED);
        second = png(new File(saveFolder(), "second.png"), 100, 100, Color.BLUE, Color.BLUE);
    }

    private static TAR_CreationActivity open() {
        TAR_CreationActivity screen = Robolectric.buildActivity(TAR_CreationActivity.class).setup().visible().get();
        idle();
        return screen;
    }

    private static View row(TAR_CreationActivity screen, File file) {
        // The row is found by file path rather than a fixed index, so the test does not depend on
        // listing order. findViewHolderForAdapterPosition returns null for a row that is not laid
        // out.
        int position = screen.imagePaths.indexOf(file.getAbsolutePath());
        return screen.imageRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsOpensAndDeletesSavedImages() throws Exception {
        TAR_CreationActivity screen = open();
        assertEquals(2, screen.imageRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.noImageLayout.getVisibility());

        // Opening a row must both start the full-image screen and store the file path, as a Uri
        // string, in AppState.
        row(screen, second).findViewById(R.id.imageView).performClick();
        assertEquals(TAR_FullImageActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), AppState.selectedImageUri.toString());

        // Deleting the first row must leave the second file on disk, which shows the per-row
        // delete removes only its own file.
        row(screen, first).findViewById(R.id.imgDelete).performClick();
        answerYes();
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, screen.imageRecyclerView.getAdapter().getItemCount());

        // The delete-all control removes the remaining file, and the empty view appears once the
        // count reaches 0.
        screen.deleteLayout.performClick();
        answerYes();
        assertFalse(second.exists());
        assertEquals(0, screen.imageRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.noImageLayout.getVisibility());
    }

    @Test
    public void anEmptyOrUnlistableFolderShowsNoImage() throws Exception {
        first.delete();
        second.delete();
        assertEquals(View.VISIBLE, open().noImageLayout.getVisibility());

        // A plain file where the folder should be exists but lists as null.
        saveFolder().delete();
        // createNewFile returns false if anything is still at the path, so this also confirms the
        // folder was removed.
        assertTrue(saveFolder().createNewFile());
        assertEquals(View.VISIBLE, open().noImageLayout.getVisibility());
    }

    @Test
    public void fullImageSharesItsFile() {
        // The static state is set directly, in place of a tap on the creations screen.
        AppState.selectedImageUri = Uri.parse(second.getAbsolutePath());
        TAR_FullImageActivity full = Robolectric.buildActivity(TAR_FullImageActivity.class).setup().visible().get();
        assertNotNull(full.imageView.getDrawable());
        full.findViewById(R.id.lyMore).performClick();
        Intent send = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a content Uri rather than a file path; only the end of its
        // path is checked.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("second.png"));
    }
}
