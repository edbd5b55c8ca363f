/*
 * Stand-in for the SimpleCropView library's CropImageView, which no package registry serves. It
 * holds only the members that this app calls: it shows the image fitted in the view, with the crop
 * frame (the largest centred rectangle of the chosen ratio) on top and the area outside it dimmed.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropMode {
        FREE, FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9
    }

    public enum RotateDegrees {
        ROTATE_90D, ROTATE_M90D
    }

    private Bitmap imageBitmap;
    /** Width and height of the crop ratio; 0 for the whole image. */
    private int ratioX, ratioY;
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropMode mode) {
        switch (mode) {
            case SQUARE:
                setCustomRatio(1, 1);
                break;
            case RATIO_3_4:
                setCustomRatio(3, 4);
                break;
            case RATIO_4_3:
                setCustomRatio(4, 3);
                break;
            case RATIO_9_16:
                setCustomRatio(9, 16);
                break;
            case RATIO_16_9:
                setCustomRatio(16, 9);
                break;
            default:
                setCustomRatio(0, 0);
                break;
        }
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void rotateImage(RotateDegrees degrees) {
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(imageBitmap, 0, 0,
                imageBitmap.getWidth(), imageBitmap.getHeight(), rotation, true));
    }

    /** The crop frame in the image's own pixels. */
    private Rect cropRect() {
        int width = imageBitmap.getWidth(), height = imageBitmap.getHeight();
        if (ratioX <= 0 || ratioY <= 0) {
            return new Rect(0, 0, width, height);
        }
        int cropWidth = width, cropHeight = height;
        if ((long) width * ratioY > (long) height * ratioX) {
            cropWidth = Math.round((float) height * ratioX / ratioY);
        } else {
            cropHeight = Math.round((float) width * ratioY / ratioX);
        }
        int left = (width - cropWidth) / 2, top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    /**
     * The frame is always the largest centred rectangle of the ratio, because this stub handles no
     * touches, unlike SimpleCropView, where the user drags and resizes the frame and the crop
     * follows it.
     */
    public Bitmap getCroppedBitmap() {
        Rect rect = cropRect();
        return Bitmap.createBitmap(imageBitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBitmap == null) {
            return;
        }
        RectF frame = new RectF(cropRect());
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        int width = getWidth(), height = getHeight();
        canvas.drawRect(0, 0, width, frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, width, height, dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, dimPaint);
        canvas.drawRect(frame, framePaint);
    }
}
