/*
 * Handles a tap on one album row's delete button by showing a Yes/No confirmation dialog. Both
 * buttons share one DeleteDialogListener, which reads this listener's adapter, URI and position to
 * delete the file and its row.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DeleteClickListener implements View.OnClickListener {

    final TAR_CreationActivity.AlbumAdapter albumAdapter;
    final Uri uri;
    /**
     * Row index captured at bind time; deleteImage uses it as the index into the adapter's path
     * list.
     */
    final int position;

    DeleteClickListener(TAR_CreationActivity.AlbumAdapter albumAdapter, Uri uri, int position) {
        this.albumAdapter = albumAdapter;
        this.uri = uri;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DeleteDialogListener deleteDialogListener = new DeleteDialogListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(albumAdapter.activity);
        builder.setMessage("Are you sure to delete?");
        builder.setPositiveButton("Yes", deleteDialogListener);
        builder.setNegativeButton("No", deleteDialogListener);
        builder.show();
    }
}
