/*
 * Answers the single-image delete confirmation. Yes calls the album adapter's deleteImage with the
 * stored URI's string and the row position, No only dismisses the dialog, and any other button
 * value returns without dismissing.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import android.content.DialogInterface;

class DeleteDialogListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteClickListener;

    DeleteDialogListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which != DialogInterface.BUTTON_POSITIVE) {
                return;
            }
            TAR_CreationActivity.AlbumAdapter adapter = deleteClickListener.albumAdapter;
            // The URI was parsed from a file path, so its string form is that path again, which
            // deleteImage opens as a File.
            adapter.deleteImage(String.valueOf(deleteClickListener.uri), deleteClickListener.position);
        }
        dialogInterface.dismiss();
    }
}
