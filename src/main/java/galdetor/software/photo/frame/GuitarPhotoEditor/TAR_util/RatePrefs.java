package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rate prompt's stored values, in one preferences file.
 */
public class RatePrefs {
    /** Cleared by "remind later" for the rest of the process. */
    public static boolean enabled = true;

    /**
     * Every key lives in the one private file "rate_prefs".
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE);
    }

    /** The stored count; 1 when nothing is stored, so the prompt shows on the first visit. */
    public static int getCount(Context context, String key) {
        return prefs(context).getInt(key, 1);
    }

    public static boolean getBoolean(Context context, String key) {
        // false when nothing is stored under the key.
        return prefs(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        // apply writes in the background. Later reads in this process see the new value at once.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
