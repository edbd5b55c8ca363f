/*
 * Turns typed text into a bitmap and returns it to the screen that started this one. onCreate
 * wires the Done button: blank input only shows a toast and the screen stays open. Otherwise
 * drawText renders the text, and the result goes into the static savedDrawable before RESULT_OK is
 * set and the activity finishes. The caller must therefore read savedDrawable only after it
 * receives RESULT_OK.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Text screen. The typed text is drawn into a bitmap just big enough for it and handed back
 * through the static savedDrawable with RESULT_OK; the editor adds it as a sticker.
 */
public class TAR_EditTextActivity extends AppCompatActivity {

    /**
     * This is static, so it outlives the activity. This activity only ever assigns it, so leaving
     * the screen without pressing Done keeps whatever drawable an earlier visit stored.
     */
    public static Drawable savedDrawable;

    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tar_activity_edit_text);
        editText = findViewById(R.id.editText);

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = editText.getText().toString();
                // The trim applies only to the emptiness check. The bitmap is drawn from the
                // untrimmed text, so "  hi" keeps its leading spaces and widens the bitmap.
                if (text.trim().isEmpty()) {
                    Toast.makeText(TAR_EditTextActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                    return;
                }
                savedDrawable = new BitmapDrawable(getResources(), drawText(text));
                // The result is set before finish so that the caller sees RESULT_OK rather than
                // the default cancelled result.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private Bitmap drawText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // This converts 40dp to pixels: at a density of 2.0 the text size is 80px.
        paint.setTextSize(40 * getResources().getDisplayMetrics().density);
        paint.setShadowLayer(3, 2, 2, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Four extra pixels on each side leave room for the shadow, which is offset 2px right and
        // down with a blur radius of 3. Without them the shadow would be clipped at the right and
        // bottom edges.
        int shadow = 4;
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + shadow,
                (int) Math.ceil(metrics.descent - metrics.ascent) + shadow, Bitmap.Config.ARGB_8888);
        // The baseline sits at -ascent because ascent is negative, so the tallest glyphs reach the
        // top edge. For example, an ascent of -74 puts the baseline at y = 74.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }
}
