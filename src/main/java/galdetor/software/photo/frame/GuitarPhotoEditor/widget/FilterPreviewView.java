package galdetor.software.photo.frame.GuitarPhotoEditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Shows the photo fitted inside its bounds, centred; a filtered rendering can take its place.
 */
public class FilterPreviewView extends View {

    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();

    public FilterPreviewView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    /**
     * Shows the given filtered rendering instead. It is copied, since the caller hands over a
     * drawing cache that it may rebuild or free.
     */
    public void setFilteredBitmap(Bitmap filtered) {
        // Kept as an immutable ARGB_8888 copy, whatever the source's config.
        bitmap = filtered.copy(Bitmap.Config.ARGB_8888, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null bitmap from the constructor draws nothing.
        if (bitmap == null) {
            return;
        }
        // The fit is worked out on every draw, so a new bitmap or view size needs no extra step.
        // CENTER keeps the aspect ratio.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
