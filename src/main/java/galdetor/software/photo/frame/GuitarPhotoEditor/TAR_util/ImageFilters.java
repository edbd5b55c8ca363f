/*
 * Provides nineteen numbered filters for an ImageView. Each filter builds a 4x5 colour matrix from
 * a few helpers and sets it as the view's colour filter. The helpers cover saturation, per-channel
 * scaling, linear contrast with an offset, hue rotation about one channel axis and a sepia mix,
 * and then chains two of them. Each call replaces the view's previous filter rather than stacking
 * on it, so applyFilter0 brings back the plain photo after any other filter.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The editor's filters, 0 to 18, each a colour matrix set on the view; 0 is the photo unfiltered.
 */
public class ImageFilters {

    private static void apply(ImageView imageView, ColorMatrix colorMatrix) {
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * The 20 values are row-major: four rows, for red, green, blue and alpha output. Each row
     * holds weights for R, G, B and A followed by an offset in 0..255 units.
     */
    private static ColorMatrix matrix(float... values) {
        return new ColorMatrix(values);
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        return colorMatrix;
    }

    /**
     * The alpha scale is fixed at 1, so transparency passes through unchanged.
     */
    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setScale(red, green, blue, 1);
        return colorMatrix;
    }

    /** Each channel times contrast, then plus offset. */
    private static ColorMatrix contrast(float contrast, float offset) {
        // Results are clamped to 0..255. For example, contrast(-1, 255) maps a red of 200 to -200
        // + 255 = 55, which inverts the colour. contrast(1.6, -77) maps 200 to 320 - 77 = 243
        // while leaving 128 near 128.
        return matrix(contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0);
    }

    /**
     * The axis is 0 for red, 1 for green or 2 for blue, as ColorMatrix.setRotate expects.
     */
    private static ColorMatrix hue(int axis, float degrees) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setRotate(axis, degrees);
        return colorMatrix;
    }

    private static ColorMatrix sepia() {
        return matrix(0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0);
    }

    /**
     * postConcat makes the second matrix act on the first one's output. The first matrix is
     * changed in place and returned; every caller passes a matrix built just for this call.
     */
    private static ColorMatrix then(ColorMatrix first, ColorMatrix second) {
        first.postConcat(second);
        return first;
    }

    /** None. */
    public static void applyFilter0(ImageView imageView) {
        apply(imageView, new ColorMatrix());
    }

    /** Grey. */
    public static void applyFilter1(ImageView imageView) {
        apply(imageView, saturation(0));
    }

    public static void applyFilter2(ImageView imageView) {
        apply(imageView, sepia());
    }

    /** Invert. */
    public static void applyFilter3(ImageView imageView) {
        apply(imageView, contrast(-1, 255));
    }

    /** Warm. */
    public static void applyFilter4(ImageView imageView) {
        apply(imageView, scale(1.25f, 1.05f, 0.75f));
    }

    /** Cool. */
    public static void applyFilter5(ImageView imageView) {
        apply(imageView, scale(0.75f, 1.0f, 1.3f));
    }

    /** Brighter. */
    public static void applyFilter6(ImageView imageView) {
        // This adds 50 to each channel, so a value of 220 would reach 270 and is clamped at 255.
        apply(imageView, contrast(1, 50));
    }

    /** Darker. */
    public static void applyFilter7(ImageView imageView) {
        apply(imageView, scale(0.6f, 0.6f, 0.6f));
    }

    /** More contrast. */
    public static void applyFilter8(ImageView imageView) {
        apply(imageView, contrast(1.6f, -77));
    }

    /** Less saturation. */
    public static void applyFilter9(ImageView imageView) {
        apply(imageView, saturation(0.4f));
    }

    /** More saturation. */
    public static void applyFilter10(ImageView imageView) {
        apply(imageView, saturation(2));
    }

    /** Red only. */
    public static void applyFilter11(ImageView imageView) {
        apply(imageView, scale(1, 0.2f, 0.2f));
    }

    /** Green tint. */
    public static void applyFilter12(ImageView imageView) {
        apply(imageView, scale(0.8f, 1.4f, 0.8f));
    }

    /** Blue tint. */
    public static void applyFilter13(ImageView imageView) {
        apply(imageView, scale(0.6f, 0.7f, 1.6f));
    }

    /** Faded sepia. */
    public static void applyFilter14(ImageView imageView) {
        // Sepia runs first, then 0.7x + 40: black lifts to 40 and white drops to 218.5, which
        // flattens the tones.
        apply(imageView, then(sepia(), contrast(0.7f, 40)));
    }

    /** Colours turned about the red axis. */
    public static void applyFilter15(ImageView imageView) {
        apply(imageView, hue(0, 90));
    }

    /** Colours turned about the blue axis. */
    public static void applyFilter16(ImageView imageView) {
        apply(imageView, hue(2, 180));
    }

    /** Hard black and white. */
    public static void applyFilter17(ImageView imageView) {
        // The image is made grey first, then each value becomes 2x - 128. Grey 100 becomes 72,
        // grey 200 becomes 272 and clamps to 255, values at or below 64 go black, and only 128
        // stays where it was.
        apply(imageView, then(saturation(0), contrast(2, -128)));
    }

    /** Faded. */
    public static void applyFilter18(ImageView imageView) {
        // The output becomes 0.6x + 60, so the full 0..255 range is squeezed into 60..213.
        apply(imageView, contrast(0.6f, 60));
    }
}
