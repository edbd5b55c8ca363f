/*
 * Stand-in for the GifProgressBar library's GifView, which no package registry serves. It holds
 * only the member that this app calls: it shows an image resource, and animates it when it is an
 * animated image.
 */
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            super.setImageResource(resId);
            return;
        }
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
            setImageDrawable(drawable);
            if (drawable instanceof AnimatedImageDrawable) {
                ((AnimatedImageDrawable) drawable).start();
            }
        } catch (IOException e) {
            super.setImageResource(resId);
        }
    }
}
