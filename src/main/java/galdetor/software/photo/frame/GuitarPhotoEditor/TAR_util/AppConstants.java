package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util;

import android.net.Uri;
import android.provider.MediaStore;

public class AppConstants {
    /** The media store's external images, where the camera writes when no storage is mounted. */
    public static final Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
}
