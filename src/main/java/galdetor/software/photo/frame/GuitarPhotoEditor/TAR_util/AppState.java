package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util;

import android.net.Uri;

/**
 * What the screens hand on to each other: the picked photo, the saved image, the chosen frame and
 * the image opened from My Creations.
 */
public class AppState {
    /** The picked photo as copied to the temp file, before crop and frame. */
    public static String imagePath;
    /** The finished image that the editor saved last. */
    public static String savedImagePath;
    /** The saved image that My Creations opens in full. */
    public static Uri selectedImageUri;
    /** The chosen frame's drawable id. */
    public static int selectedFrame;
    /** The chosen frame's position in the frame list. */
    public static int selectedPosition;
}
