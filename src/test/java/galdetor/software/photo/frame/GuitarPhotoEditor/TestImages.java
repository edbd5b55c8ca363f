package galdetor.software.photo.frame.GuitarPhotoEditor;

import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity.TAR_CreationActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Test inputs and readings: PNG files, mounted storage, a view's pixels. */
public class TestImages {

    /**
     * Mounts an empty external storage, as on a phone, and runs AsyncTasks at once. The folder is
     * the same in every test, since FileProvider keeps the roots it has resolved.
     */
    public static void mountStorage() {
        File storage = new File("target/external").getAbsoluteFile();
        // Empties the folder left by earlier tests, then recreates it.
        TAR_CreationActivity.deleteRecursive(storage);
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState("mounted");
        // Tasks run on the calling thread, so a test needs no wait for their results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The folder the editor saves into. */
    public static File saveFolder() {
        return new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /** Writes a PNG whose left half is one colour and right half another. */
    public static File png(File file, int width, int height, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        // With an odd width the right colour gets the extra column: width 5 gives columns 2 to 4.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, right);
            }
        }
        // The file must have a parent folder in its path.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The view as drawn now. */
    public static Bitmap draw(View view) {
        // The view must be laid out first; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
