/*
 * Image view that fits its drawable into its bounds on first draw, then lets a pinch scale the
 * image about the fingers' focus point and a single finger pan it. Both gestures edit one Matrix
 * and hand it to setImageMatrix. The zoom field tracks the total scale relative to the fitted
 * size, which keeps pinches between 1x and 4x. The fit in onDraw resets both the matrix and zoom
 * whenever the drawable or the view size changes, discarding any pan or zoom done before.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that shows its image fitted, zooms it by pinch from 1x to 4x and pans it by drag,
 * all through its image matrix.
 */
public class TAR_TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private Drawable fitted;
    private int fittedWidth, fittedHeight;
    private float lastX, lastY;
    private boolean dragging;

    public TAR_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed for setImageMatrix to take effect; the other scale types
        // compute their own matrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The cumulative zoom is clamped, and only the ratio to the old zoom is
                        // posted. At zoom 3.5, a factor of 1.5 would give 5.25, which clamps to 4,
                        // so a factor of 4 / 3.5 ≈ 1.14 is applied.
                        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                        float factor = target / zoom;
                        zoom = target;
                        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        setImageMatrix(matrix);
                        return true;
                    }
                });
    }

    /** Fits a new image, or the same one at a new view size, and resets the zoom. */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // The drawable is compared by identity together with the view size. Setting a different
        // drawable, or a layout change such as a rotation, triggers a fresh fit on the next draw.
        if (drawable != null && (drawable != fitted || getWidth() != fittedWidth || getHeight() != fittedHeight)) {
            fitted = drawable;
            fittedWidth = getWidth();
            fittedHeight = getHeight();
            zoom = 1f;
            // CENTER keeps the aspect ratio, leaving empty bands on the two sides that do not
            // fill.
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, fittedWidth, fittedHeight), Matrix.ScaleToFit.CENTER);
            setImageMatrix(matrix);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below reflects the current event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The three checks keep a two-finger move from also panning. Once a second finger
                // has cleared dragging, panning waits for a new ACTION_DOWN.
                if (dragging && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // The last position is updated even when no pan happens, so the next pan step is
                // measured from the finger's current place.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch, or its end, does not turn into a jump of the image.
                dragging = false;
                break;
        }
        // Returning true for every event keeps the later events of each gesture coming to this
        // view.
        return true;
    }
}
