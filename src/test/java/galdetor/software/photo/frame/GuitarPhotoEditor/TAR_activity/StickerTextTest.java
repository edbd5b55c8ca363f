/*
 * Covers the sticker picker, the text screen, and how the editor places, moves, resizes, selects
 * and deletes sticker views. The picker and text screens hand results back through the static
 * drawables selectedSticker and savedDrawable, which setUp clears. The editor test sets those
 * fields itself and replays the results with receiveResult. Sticker checks render a view and
 * sample pixels: red at the sticker's top-left corner is the delete handle shown in edit mode,
 * green is the sticker image, and 0 is transparent.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.custom.sticker.StickerView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static galdetor.software.photo.frame.GuitarPhotoEditor.TestImages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerTextTest {

    /**
     * Expected centre colours of the first sticker in the categories at menu positions 0 and 2.
     */
    private static final int EMOJI = 0xFFFDD835, BOOM = 0xFFF4511E;

    @Before
    public void setUp() {
        mountStorage();
        TAR_AddStickerActivity.selectedSticker = null;
        TAR_EditTextActivity.savedDrawable = null;
    }

    /** The first sticker's colour is the category's, give or take the PNG's colour profile. */
    private static void assertFirstStickerColor(int expected, RecyclerView list) {
        ImageView item = (ImageView) list.findViewHolderForAdapterPosition(0).itemView;
        Bitmap bitmap = ((BitmapDrawable) item.getDrawable()).getBitmap();
        int color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each colour channel is compared on its own with a tolerance of 4, and alpha is not
        // compared.
        assertEquals(Color.red(expected), Color.red(color), 4);
        assertEquals(Color.green(expected), Color.green(color), 4);
        assertEquals(Color.blue(expected), Color.blue(color), 4);
    }

    @Test
    public void stickerScreenShowsCategoriesAndReturnsThePick() {
        TAR_AddStickerActivity screen = Robolectric.buildActivity(TAR_AddStickerActivity.class).setup().visible().get();
        idle();
        // The sticker list opens on the first category, which shows three items.
        assertEquals(3, screen.stickerRecyclerView.getAdapter().getItemCount());
        assertFirstStickerColor(EMOJI, screen.stickerRecyclerView);

        // Tapping menu row 2 switches the sticker list to that category and moves the highlight.
        // The tapped row gets a colour background, and row 0 has none.
        screen.menuRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertFirstStickerColor(BOOM, screen.stickerRecyclerView);
        assertTrue(screen.menuRecyclerView.findViewHolderForAdapterPosition(2).itemView.getBackground() instanceof ColorDrawable);
        assertNull(screen.menuRecyclerView.findViewHolderForAdapterPosition(0).itemView.getBackground());

        // Tapping a sticker returns RESULT_OK and a drawable around the very bitmap held at that
        // position in stickerBitmaps.
        screen.stickerRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertSame(screen.stickerBitmaps.get(1), ((BitmapDrawable) TAR_AddStickerActivity.selectedSticker).getBitmap());
    }

    @Test
    public void textScreenDrawsTheTextOrAsksForIt() {
        TAR_EditTextActivity screen = Robolectric.buildActivity(TAR_EditTextActivity.class).setup().get();
        // Done with empty text shows a toast and keeps the screen open without setting a result.
        screen.findViewById(R.id.done).performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(TAR_EditTextActivity.savedDrawable);

        ((EditText) screen.findViewById(R.id.editText)).setText("Hi");
        // With text entered, Done sets RESULT_OK and puts a bitmap drawable in savedDrawable. More
        // than 20 white pixels show the text is drawn in white, and a size under 200 by 100 shows
        // the bitmap fits the short text.
        screen.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap text = ((BitmapDrawable) TAR_EditTextActivity.savedDrawable).getBitmap();
        int white = 0;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                white += text.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        assertTrue(white > 20);
        assertTrue(text.getWidth() < 200 && text.getHeight() < 100);
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the trailing 0 is the meta state.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** Sends a down, a move to (toX, toY) and an up; returns whether the down was taken. */
    private static boolean drag(View view, float x, float y, float toX, float toY) {
        // Only the down's answer is returned, because in normal dispatch a view that refuses the
        // down receives no further events of that gesture.
        boolean taken = view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, toY));
        return taken;
    }

    private static boolean isRed(Bitmap bitmap, int x, int y) {
        return bitmap.getPixel(x, y) == Color.RED;
    }

    @Test
    public void editorAddsMovesResizesAndDeletesStickers() throws Exception {
        TAR_MainActivity editor = Robolectric.buildActivity(TAR_MainActivity.class).setup().visible().get();
        // A bitmap is set directly so that clickSticker and clickText do not stop at the no-photo
        // toast.
        editor.currentBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

        editor.clickSticker(null);
        Intent sticker = shadowOf(editor).getNextStartedActivityForResult().intent;
        Bitmap square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.GREEN);
        // The pick goes into the static field before the result is replayed, as the picker would
        // leave it, and the editor reads it on RESULT_OK.
        TAR_AddStickerActivity.selectedSticker = new BitmapDrawable(editor.getResources(), square);
        shadowOf(editor).receiveResult(sticker, Activity.RESULT_OK, null);

        editor.clickText(null);
        Intent text = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TAR_EditTextActivity.class.getName(), text.getComponent().getClassName());
        // The same 100 by 100 green square serves as the text drawable, so both stickers have the
        // same size and position.
        TAR_EditTextActivity.savedDrawable = new BitmapDrawable(editor.getResources(), square);
        shadowOf(editor).receiveResult(text, Activity.RESULT_OK, null);
        idle();

        // Each result adds one sticker view. The last one added sits in contentRoot and is the
        // selected one.
        assertEquals(2, editor.stickerViews.size());
        StickerView first = (StickerView) editor.stickerViews.get(0), second = (StickerView) editor.stickerViews.get(1);
        assertSame(editor.contentRoot, second.getParent());
        assertSame(second, editor.selectedSticker);
        // The delete handle shows at the top left corner of the sticker in edit mode only.
        int size = editor.contentRoot.getWidth(), corner = (size - 100) / 2;
        assertTrue(isRed(draw(second), corner, corner));
        assertFalse(isRed(draw(first), corner, corner));

        // A touch beside every sticker is not taken; a drag on the sticker moves it, here clear
        // of the one below.
        assertFalse(second.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5)));
        // Dragging up by 105, more than the sticker's 100 pixels, moves it clear of the first
        // sticker. Its handle moves to corner - 105, green appears above the centre, and the
        // centre turns transparent.
        assertTrue(drag(editor.contentRoot, size / 2f, size / 2f, size / 2f, size / 2f - 105));
        assertTrue(isRed(draw(second), corner, corner - 105));
        assertEquals(Color.GREEN, draw(second).getPixel(size / 2, corner - 50));
        assertEquals(0, draw(second).getPixel(size / 2, size / 2));

        // Touching the sticker below puts it in edit mode and takes the other out.
        assertTrue(drag(editor.contentRoot, size / 2f, size / 2f, size / 2f, size / 2f));
        assertSame(first, editor.selectedSticker);
        assertSame(first, editor.stickerViews.get(1));
        assertTrue(isRed(draw(first), corner, corner));
        assertFalse(isRed(draw(second), corner, corner - 105));

        // The resize handle, dragged out from the centre, makes the sticker larger.
        int far = corner + 100;
        drag(editor.contentRoot, far, far, far + 30, far + 30);
        assertEquals(Color.GREEN, draw(first).getPixel(far + 20, far + 20));

        // The delete handle removes the sticker.
        assertTrue(drag(editor.contentRoot, corner - 30, corner - 30, corner - 30, corner - 30));
        assertEquals(1, editor.stickerViews.size());
        assertNull(first.getParent());
    }
}
