/*
 * Tests two view helpers on their own, outside any activity. The first is the image filters
 * applyFilter0 to applyFilter18, called by reflection on one ImageView. The second is the pinch
 * zoom and one-finger pan of TAR_TouchImageView. Each test lays the view out by hand, renders it
 * with draw, and reads the result from a sampled pixel or from the image matrix.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static galdetor.software.photo.frame.GuitarPhotoEditor.TestImages.draw;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void filterZeroKeepsTheImageAndEachOtherFilterDiffers() throws Exception {
        ImageView view = new ImageView(context);
        view.setImageResource(R.drawable.tar_filter);
        // A manual layout gives the view a 10 by 10 size, so draw has pixels to sample.
        view.layout(0, 0, 10, 10);
        int original = draw(view).getPixel(5, 5);
        Set<Integer> colors = new HashSet<>();
        // The filters run one after another on the same view. The centre colour after filter 0
        // must equal the unfiltered one, and 19 distinct colours in the set mean no two filters
        // gave the same centre pixel.
        for (int i = 0; i <= 18; i++) {
            ImageFilters.class.getMethod("applyFilter" + i, ImageView.class).invoke(null, view);
            colors.add(draw(view).getPixel(5, 5));
            if (i == 0) {
                assertEquals(original, draw(view).getPixel(5, 5));
            }
        }
        assertEquals(19, colors.size());
    }

    /**
     * Builds a two-finger event at y = 100 with the fingers spread pixels left and right of x =
     * 100, so the gap between them is 2 * spread.
     */
    private static MotionEvent pinch(int action, float spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + (i == 0 ? -spread : spread);
            coords[i].y = 100;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // MSCALE_X is the matrix's horizontal scale factor.
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void touchImageZoomsFromOneToFourTimesAndPans() {
        TAR_TouchImageView view = new TAR_TouchImageView(context, null);
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 200, 200);
        draw(view);
        // A 100-pixel bitmap fits the 200-pixel view at scale 2, the base that the zoom limits are
        // measured from.
        assertEquals(2f, scale(view), 0.01f);

        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 90, 100, 0));
        // The second finger goes down at pointer index 1 with spread 100, a gap of 200.
        view.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100));
        // The gap grows from 200 to 1800, nine times its start, yet the scale stops at 8, four
        // times the base of 2.
        for (int spread = 150; spread <= 900; spread += 50) {
            view.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, spread));
        }
        assertEquals(8f, scale(view), 0.01f);
        // Closing the fingers back to a gap of 200 brings the scale back to the base of 2.
        for (int spread = 850; spread >= 100; spread -= 50) {
            view.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, spread));
        }
        assertEquals(2f, scale(view), 0.01f);
        view.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 100, 0));

        float[] before = new float[9], after = new float[9];
        view.getImageMatrix().getValues(before);
        // After the pinch ends, a one-finger move of (30, 10) shifts the translation by exactly
        // (30, 10).
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 80, 60, 0));
        view.getImageMatrix().getValues(after);
        assertEquals(30, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01f);
        assertEquals(10, after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y], 0.01f);
    }
}
