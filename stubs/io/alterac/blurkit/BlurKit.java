/*
 * Stand-in for the BlurKit library, which no package registry serves. It holds only the members
 * that this app calls, and blurs in plain Java with a box blur.
 */
package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public class BlurKit {

    private static BlurKit instance;

    private BlurKit() {
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new BlurKit();
        }
    }

    /**
     * Before init this gives null, unlike BlurKit, which throws.
     */
    public static BlurKit getInstance() {
        return instance;
    }

    /**
     * Draws the view into a bitmap, blurs it, shows the result in the view (an ImageView as its
     * image, any other view as its background) and returns it. A view not laid out yet gives null.
     */
    public Bitmap blur(View view, int radius) {
        int width = view.getWidth(), height = view.getHeight();
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[width * height];
        int[] turned = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass blurs the rows and writes them as columns, so two passes blur both ways.
        blurRowsTurned(pixels, turned, width, height, radius);
        blurRowsTurned(turned, pixels, height, width, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
        return bitmap;
    }

    /** Averages each pixel with the radius pixels either side in its row, edges repeated. */
    private static void blurRowsTurned(int[] in, int[] out, int width, int height, int radius) {
        int size = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[row + Math.min(Math.max(i, 0), width - 1)], 1);
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (sum[0] / size) << 24 | (sum[1] / size) << 16
                        | (sum[2] / size) << 8 | sum[3] / size;
                add(sum, in[row + Math.min(x + radius + 1, width - 1)], 1);
                add(sum, in[row + Math.max(x - radius, 0)], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xff);
        sum[2] += sign * (color >> 8 & 0xff);
        sum[3] += sign * (color & 0xff);
    }
}
