package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import android.content.DialogInterface;

class DeleteDialogListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteClickListener;

    DeleteDialogListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // -2 is the negative button, -1 the positive one
        if (i != -2) {
            if (i != -1) {
                return;
            }
            TAR_CreationActivity.AlbumAdapter adapter = deleteClickListener.albumAdapter;
            // The URI's string form is the plain file path taken from imagePaths, so it can be
            // passed to File unchanged.
            adapter.deleteImage(String.valueOf(deleteClickListener.uri), deleteClickListener.position);
        }
        dialogInterface.dismiss();
    }
}
