/*
 * Adds nothing to FileProvider and serves content URIs exactly as it does.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util;

import androidx.core.content.FileProvider;

public class TAR_GenericFileProvider extends FileProvider {
}
