/*
 * Tests the editor screen end to end with Robolectric. The frame picker opens it on a chosen
 * frame, the image dialog starts a gallery pick or camera capture, the crop result appears under
 * the frame, filters and frames change the preview, and save writes a PNG and opens the share
 * screen. Screens pass results through intents replayed with receiveResult and through static
 * fields such as croppedBitmap and AppState.savedImagePath. Colours are checked by rendering
 * contentRoot and sampling a corner pixel for the frame and the centre for the photo.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.AppState;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static galdetor.software.photo.frame.GuitarPhotoEditor.TestImages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Colours expected at pixel (3, 3) of the rendered editor for the frames at adapter positions
     * 3 and 4. The names count from 1, the positions from 0.
     */
    private static final int FRAME_4 = 0xFF039BE5, FRAME_5 = 0xFF00897B;

    @Before
    public void setUp() {
        // Storage is mounted before anything touches external storage, where the test photo and
        // the save folder live.
        mountStorage();
        TAR_CutImageActivity.croppedBitmap = null;
    }

    private static void clickItem(RecyclerView list, int position) {
        // Idling first lets the list lay out and bind its holders, and idling after lets posted
        // work finish. Filter rows take the click on R.id.img, other lists on R.id.imageView.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(
                list.getId() == R.id.recyclerViewFilter ? R.id.img : R.id.imageView).performClick();
        idle();
    }

    /**
     * Opens the editor as a user would, by tapping position 3 in the frame picker. The editor is
     * then built from the very intent the picker started, so its extras reach the editor.
     */
    private static TAR_MainActivity openEditorOnFrame4() {
        TAR_FrameActivity picker = Robolectric.buildActivity(TAR_FrameActivity.class).setup().visible().get();
        clickItem(picker.findViewById(R.id.recyclerView), 3);
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(TAR_MainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TAR_MainActivity.class, started).setup().visible().get();
    }

    @Test
    public void framePickerOpensTheEditorOnTheChosenFrame() {
        TAR_MainActivity editor = openEditorOnFrame4();
        assertEquals(FRAME_4, draw(editor.contentRoot).getPixel(3, 3));
        // With a null view, clickFrame opens the frame list. Only the current frame's row,
        // position 3, shows its selected mark.
        editor.clickFrame(null);
        idle();
        assertEquals(View.VISIBLE, editor.frameList.findViewHolderForAdapterPosition(3)
                .itemView.findViewById(R.id.imageViewSelected).getVisibility());
        assertEquals(View.GONE, editor.frameList.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.imageViewSelected).getVisibility());
    }

    @Test
    public void galleryCropFilterFrameAndSave() throws Exception {
        TAR_MainActivity editor = openEditorOnFrame4();
        // A 300 by 300 image in a single green, so before any filter the centre of the photo
        // should read that green.
        File photo = png(new File(Environment.getExternalStorageDirectory(), "in/photo.png"),
                300, 300, Color.rgb(0, 200, 0), Color.rgb(0, 200, 0));

        // 1. Gallery: the picked image is copied to the temp file and the crop screen starts.
        editor.clickImage(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imgGallery).performClick();
        // The pick is started for a result, and receiveResult then returns a file URI as the
        // gallery's answer.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The editor copies the picked file to a temp path and passes that path to the crop screen
        // as "uri". Equal lengths show the copy is complete.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TAR_CutImageActivity.class.getName(), crop.getComponent().getClassName());
        File temp = new File(crop.getStringExtra("uri"));
        assertEquals(photo.length(), temp.length());

        // 2. The crop screen's result is shown under the frame.
        TAR_CutImageActivity cropper = Robolectric.buildActivity(TAR_CutImageActivity.class, crop).setup().get();
        cropper.findViewById(R.id.buttonDone).performClick();
        shadowOf(editor).receiveResult(crop, shadowOf(cropper).getResultCode(), null);
        idle();
        Bitmap shown = draw(editor.contentRoot);
        int middle = shown.getWidth() / 2;
        assertEquals(Color.rgb(0, 200, 0), shown.getPixel(middle, middle));
        assertEquals(FRAME_4, shown.getPixel(3, 3));

        // 3. A filter changes the preview's pixels: grey has equal channels.
        editor.clickFilter(null);
        // Filter position 1. The grey value is kept so it can be compared with the saved PNG's
        // centre later.
        clickItem(editor.filterList, 1);
        int grey = draw(editor.contentRoot).getPixel(middle, middle);
        assertNotEquals(Color.rgb(0, 200, 0), grey);
        assertEquals(Color.red(grey), Color.green(grey));

        // 4. Another frame.
        editor.clickFrame(null);
        // Position 4 is the frame whose corner colour is FRAME_5.
        clickItem(editor.frameList, 4);
        assertEquals(FRAME_5, draw(editor.contentRoot).getPixel(3, 3));

        // 5. Save writes the photo under the frame and opens the share screen.
        editor.clickSave(null);
        idle();
        // The save folder must hold exactly one file, and AppState.savedImagePath must point to
        // it; the share screen's tests feed that same field.
        File[] saved = saveFolder().listFiles();
        assertEquals(1, saved.length);
        assertEquals(saved[0].getAbsolutePath(), AppState.savedImagePath);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(FRAME_5, png.getPixel(3, 3));
        // The saved PNG keeps the filtered grey at its centre and the new frame at its corner, so
        // the save renders the preview as edited.
        assertEquals(grey, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        assertEquals(TAR_ShareActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSaveOpensNoShareScreen() throws Exception {
        TAR_MainActivity editor = openEditorOnFrame4();
        // A bitmap is set directly so the save is not refused for lack of a photo.
        editor.currentBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Cleared so that a path left by another test cannot pass the null check below.
        AppState.savedImagePath = null;
        // A plain file where the folder should be: the image cannot be written into it.
        assertTrue(saveFolder().createNewFile());
        editor.clickSave(null);
        idle();
        // A failed save leaves savedImagePath unset, starts no share screen and shows a toast.
        assertNull(AppState.savedImagePath);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraWritesToTheTempFileThroughTheProvider() {
        TAR_MainActivity editor = openEditorOnFrame4();
        editor.clickImage(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.imgCamera).performClick();
        Intent capture = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture target is a content URI from the app's file provider, with the package name
        // plus a fixed suffix as its authority, and it names temp_photo.jpg.
        Uri output = capture.getParcelableExtra("output");
        assertEquals("content", output.getScheme());
        assertEquals(editor.getPackageName() + ".my.package.name.provider", output.getAuthority());
        assertTrue(output.getPath().endsWith("temp_photo.jpg"));
    }

    @Test
    public void withoutAPhotoTheToolsAskForOne() {
        TAR_MainActivity editor = openEditorOnFrame4();
        // Each tool is called by name through reflection with a null view. With no photo, each
        // must show the toast and start no screen.
        for (String tool : new String[]{"clickFilter", "clickSticker", "clickText", "clickSave"}) {
            // Reset so that each tool's own toast is read, not the one left by the previous tool.
            ShadowToast.reset();
            try {
                TAR_MainActivity.class.getMethod(tool, View.class).invoke(editor, (View) null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            assertEquals(tool, "Pick Image First", ShadowToast.getTextOfLatestToast());
            assertNull(tool, shadowOf(editor).getNextStartedActivity());
        }
        // The filter list stays hidden because clickFilter stopped before opening it.
        assertEquals(View.GONE, editor.filterList.getVisibility());
    }
}
