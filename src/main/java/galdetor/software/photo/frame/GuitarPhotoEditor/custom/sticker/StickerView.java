/*
 * Draws one bitmap over a full-size view through its own Matrix and edits that matrix by touch.
 * Dragging the sticker moves it, dragging the bottom-right handle scales and rotates it about its
 * centre, and tapping the top-left handle asks the listener to delete it. Placement is lazy: the
 * first draw with a real size, or the first touch, after setBitmap centres and shrinks the
 * sticker. Touching the body of a sticker not in edit mode calls onEdit, and any body touch calls
 * onTop, leaving it to the owner to switch edit mode and reorder views.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.custom.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker over the photo. The view fills its parent and draws the bitmap through its own
 * matrix. In edit mode it shows a border, a delete handle at the top left and a resize/rotate
 * handle at the bottom right. Touches that miss the sticker and its handles are not taken, so the
 * views below get them.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDelete();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * The mode is chosen on ACTION_DOWN, used by ACTION_MOVE and reset to NONE on up or cancel.
     */
    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * setBitmap resets this, so a new bitmap is centred again and the old transform is dropped.
     */
    private boolean placed;
    private boolean inEdit;
    private OperationListener operationListener;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The handles are drawn at 12dp, and touches count as hitting a handle within 1.5 times that,
     * 18dp.
     */
    private final float handleRadius;

    private int mode = NONE;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.GRAY);
        deletePaint.setColor(Color.RED);
        resizePaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Corners of the sticker on screen: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        // Mapping through the matrix makes the corners follow rotation and scale. c[0], c[1] is
        // the delete handle's position and c[4], c[5] is the resize handle's.
        matrix.mapPoints(points);
        return points;
    }

    private float[] center() {
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    /** Centres the sticker, shrunk to at most half the view when it is larger. */
    private void place() {
        // For example, a 1080x1920 view and an 800x400 bitmap give 540 / 800 = 0.675. The sticker
        // becomes 540x270 and moves to (270, 825). A 200px bitmap keeps scale 1.
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f
                / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of 0 means the view has no layout yet; placing then would compute a scale of 0.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        if (!placed) {
            place();
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // The modulo wraps the last edge from the bottom-left corner back to the top-left,
                // giving four edges.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, resizePaint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private boolean onSticker(float x, float y) {
        // The inverse maps the touch back into bitmap pixels, so the hit test stays correct after
        // rotation.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0
                && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // A touch can arrive before the first draw, so placement runs here too, giving the corners
        // and the hit test a real transform.
        if (!placed) {
            place();
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The delete handle is checked first, so a tap where it overlaps the body deletes
                // the sticker. The mode stays NONE, so later moves of that gesture do nothing.
                if (inEdit && near(x, y, c[0], c[1])) {
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = RESIZE;
                } else if (onSticker(x, y)) {
                    mode = DRAG;
                    if (operationListener != null) {
                        if (!inEdit) {
                            operationListener.onEdit(this);
                        }
                        operationListener.onTop(this);
                    }
                } else {
                    // Returning false on a miss gives up the gesture, so the touch goes to the
                    // views below.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    float[] m = center();
                    // With the centre at (500,500), moving from (600,500) to (500,600) keeps the
                    // distance at 100, giving scale 1, and turns the angle from 0 to 90 degrees,
                    // giving a 90-degree rotation.
                    double before = Math.hypot(lastX - m[0], lastY - m[1]);
                    double after = Math.hypot(x - m[0], y - m[1]);
                    // A zero distance would divide by zero or leave the angle undefined, so a
                    // finger on the exact centre changes nothing.
                    if (before > 0 && after > 0) {
                        float scale = (float) (after / before);
                        float degrees = (float) Math.toDegrees(Math.atan2(y - m[1], x - m[0])
                                - Math.atan2(lastY - m[1], lastX - m[0]));
                        // Both transforms pivot on the centre, and scaling about it leaves it in
                        // place, so the rotation uses the same pivot.
                        matrix.postScale(scale, scale, m[0], m[1]);
                        matrix.postRotate(degrees, m[0], m[1]);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                // Other actions, such as a second finger going down, are consumed only while a
                // drag or resize is active.
                return mode != NONE;
        }
    }
}
